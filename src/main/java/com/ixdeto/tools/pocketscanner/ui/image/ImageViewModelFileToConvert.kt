/*
 * Handles a conversion response by reading its top-level "result" member. If that member is
 * absent, it reports an empty name and a null path. Otherwise it serialises the member and hands
 * it to transferAndSave. Either way, the callback runs through model.launchMain.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import com.google.gson.JsonObject
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.JLog

internal class ImageViewModelFileToConvert(
    private val model: ImageViewModel,
    private val context: Context,
    private val type: String,
    private val callback: (String, String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        val jsonResult = GsonUtils.fromJson(result, JsonObject::class.java).get("result")
        // Only a missing key reaches this branch, because Gson returns JsonNull, not null, for an
        // explicit JSON null.
        if (jsonResult == null) {
            model.launchMain {
                callback("", null)
            }
        } else {
            JLog.d("result = $jsonResult")
            val json = GsonUtils.toJson(jsonResult)
            model.transferAndSave(context, type, json) { name, path ->
                model.launchMain {
                    callback(name, path)
                }
            }
        }
    }
}
