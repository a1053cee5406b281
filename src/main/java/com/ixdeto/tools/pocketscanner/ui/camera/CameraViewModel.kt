/*
 * Supplies the camera screen's fixed catalogs: function entries (type key, icon, localized title),
 * the identity-document tasks and the single document-scan task. It also provides lookups that map
 * type strings onto those entries. Nothing is cached, so each call builds new lists. getTaskByType
 * picks from getScanIds by position, so the two must stay in the same order. generateFileName
 * joins the same type keys to a label and a timestamp accurate to the minute.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ql.recovery.bean.Resource
import com.ql.recovery.bean.Task
import com.ixdeto.tools.pocketscanner.R
import com.ql.recovery.util.AppUtil

class CameraViewModel: ViewModel() {
    fun getFunctionList(context: Context): List<Resource> {
        val functions: MutableList<Resource> = ArrayList()
        // Two entries with an empty type and title come before the first real function and two
        // come after the last, so index 2 ("FIX") is the first entry that has a type.
        functions.add(Resource("",R.drawable.ic_scan_1,""))
        functions.add(Resource("",R.drawable.ic_scan_1,""))
        // Titles are resolved through the Context passed on each call, so they follow that
        // context's current resources.
        functions.add(Resource("FIX",R.drawable.ic_scan_1,context.getString(R.string.tool_subtitle_4)))

        functions.add(Resource("Img",R.drawable.ic_recognize_2,context.getString(R.string.tool_recognize_2)))
        functions.add(Resource("SCAN_ID",R.drawable.ic_scan_2,context.getString(R.string.tool_scan_2)))
        functions.add(Resource("SCAN_DOC",R.drawable.ic_scan_1,context.getString(R.string.tool_scan_1)))
        functions.add(Resource("Text",R.drawable.ic_recognize_1,context.getString(R.string.tool_recognize_1)))
        functions.add(Resource("Excel",R.drawable.ic_recognize_3,context.getString(R.string.tool_recognize_3)))
        functions.add(Resource("SCAN_COUNT",R.drawable.ic_scan_3,context.getString(R.string.tool_scan_3)))
        functions.add(Resource("Translate",R.drawable.ic_recognize_4,context.getString(R.string.tool_recognize_4)))
        functions.add(Resource("EXAM",R.drawable.ic_recognize_4,context.getString(R.string.tool_exam)))
        functions.add(Resource("",R.drawable.ic_scan_1,""))
        functions.add(Resource("",R.drawable.ic_scan_1,""))

        return functions
    }

    /**
     * getTaskByType indexes this list by position, so reordering or inserting entries changes
     * which Task each type returns. The integer argument is 1 or 2 depending on the document.
     */
    fun getScanIds(): MutableList<Task> {
        val ids = mutableListOf<Task>()
        ids.add(Task("IDLicense",R.drawable.id_sfz,"身份证",2,"SCAN_ID"))
        ids.add(Task("IDBook",R.drawable.id_hkb,"户口本",2,"SCAN_ID"))
        ids.add(Task("Passport",R.drawable.id_hz,"护照",1,"SCAN_ID"))
        ids.add(Task("DrivingLicense",R.drawable.id_jz,"驾照",2,"SCAN_ID"))
        ids.add(Task("BankCard",R.drawable.id_yhk,"银行卡",2,"SCAN_ID"))
        ids.add(Task("BusinessLicense",R.drawable.id_yyzz,"营业执照",1,"SCAN_ID"))

        return ids
    }

    fun getScanDocs(): MutableList<Task> {
        val ids = mutableListOf<Task>()
        ids.add(Task("SCAN_DOC",R.drawable.ic_scan_1,"扫描文档",30,"SCAN_DOC"))

        return ids
    }

    /**
     * Folds the sub-types that ExamWorkWidget reports back onto their parent function key, e.g.
     * "ImgBook" -> "EXAM" and "ImgScreen" -> "FIX". Any other string, unknown ones included, comes
     * back unchanged.
     */
    fun getTypeByType(type:String): String {
        return when(type) {
            "ImgHandwrite","ImgExam","ImgBook" -> "EXAM"
            "ImgFix","ImgScreen","ImgWatermark" -> "FIX"
            else -> type
        }
    }

    /**
     * Returns null for any type that is not an ID document, e.g. "SCAN_DOC". Each branch rebuilds
     * the list and picks by index, e.g. "Passport" -> getScanIds()[2].
     */
    fun getTaskByType(resource: Resource):Task? {
        return when(resource.type){
            "IDLicense" -> getScanIds()[0]
            "IDBook" -> getScanIds()[1]
            "Passport" -> getScanIds()[2]
            "DrivingLicense" -> getScanIds()[3]
            "BankCard" -> getScanIds()[4]
            "BusinessLicense" -> getScanIds()[5]
            else -> null
        }
    }

    /**
     * Because the timestamp is accurate only to the minute, two files of the same type created
     * within one minute get the same name. Unknown types yield an empty string rather than a bare
     * timestamp.
     */
    fun generateFileName(type:String): String {
        val time = AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
        return when(type){
            "IDLicense" -> "身份证_$time"
            "IDBook" -> "户口本_$time"
            "Passport" -> "护照_$time"
            "DrivingLicense" -> "驾照_$time"
            "BankCard" -> "银行卡_$time"
            "BusinessLicense" -> "营业执照_$time"
            else -> ""
        }
    }
}
