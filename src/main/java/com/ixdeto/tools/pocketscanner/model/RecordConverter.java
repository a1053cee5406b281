package com.ixdeto.tools.pocketscanner.model;

import com.google.gson.reflect.TypeToken;
import com.ql.recovery.bean.Record;
import com.ql.recovery.util.GsonUtils;

/**
 * Converts Record to and from JSON strings through GsonUtils, so a stored string can be turned
 * back into a Record.
 */
public class RecordConverter{


        /**
         * @param record The object to convert.
         * @return The String converted from the record object.
         *  Record 转 String
         */

        public String recordToString(Record record) {
          return GsonUtils.toJson(record);
        }


        /**
         * @param json The JSON String converted from a Record object.
         * @return The Record object.
         *  String 转 Record
         */

        public  Record stringToRecord(String json) {
            // The anonymous TypeToken subclass supplies Record as the target type for fromJson.
            return GsonUtils.fromJson(json,new TypeToken<Record>(){}.getType());
        }
}
