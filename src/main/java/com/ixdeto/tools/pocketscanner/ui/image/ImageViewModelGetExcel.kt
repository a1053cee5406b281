/*
 * Suspend function object that caches the bitmap under the given name, sends the cached file's
 * path to DataManager.recognizeExcel, and passes a non-null recognition result to transferAndSave.
 * The callback always runs through model.launchMain. A cache failure or a null recognition result
 * reports an empty name and a null path. Success reports the name and path that transferAndSave
 * produces.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap
import com.ql.recovery.callback.FileCallback
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.util.FileUtil
import com.ql.recovery.util.JLog
import java.nio.ByteBuffer

internal class ImageViewModelGetExcel(
    private val bitmap: Bitmap,
    private val context: Context,
    private val name: String,
    private val model: ImageViewModel,
    private val type: String,
    private val callback: (String, String?) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        val buffer = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(buffer)
        FileUtil.saveImageToCache(context, bitmap, name, object : FileCallback {
            override fun onSuccess(filePath: String) {
                // The recognizer works on the cached file's path, not on the bitmap in memory.
                DataManager.recognizeExcel(context, filePath) { result ->
                    if (result == null) {
                        model.launchMain {
                            callback("", null)
                        }
                    } else {
                        JLog.d("result = $result")
                        // This lambda's name parameter shadows the constructor's name, so the
                        // callback gets the name chosen by transferAndSave.
                        model.transferAndSave(context, type, result) { name, path ->
                            model.launchMain {
                                callback(name, path)
                            }
                        }
                    }
                }
            }

            // If caching fails, the callback is invoked with no result.
            override fun onFailed(message: String) {
                model.launchMain {
                    callback("", null)
                }
            }
        })
    }
}
