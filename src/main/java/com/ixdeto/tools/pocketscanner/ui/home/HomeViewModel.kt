/*
 * Builds the data behind the home screen: an ordered list of tool entries made from keys that
 * DataManager.getHomeFunc delivers, and the current user's recent files read through DBManager.
 * Results come back through callbacks instead of return values, because each source answers
 * asynchronously. Changes to a file record are written with DBManager.updateFileName. Both paths
 * that change a record then send message 65537 to Config.baseFragmentHandler, but only when that
 * handler is set.
 */
package com.ixdeto.tools.pocketscanner.ui.home

import android.content.Context
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.bean.Resource
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.model.DBManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseViewModel
import com.ixdeto.tools.pocketscanner.util.RomUtil
import com.ixdeto.tools.pocketscanner.util.ShareUtil

class HomeViewModel : BaseViewModel() {

    /**
     * Entries keep the order of the keys received, and a repeated key adds its entry again. For
     * example, the keys ["table", "foo", "count"] give Excel, SCAN_COUNT, More.
     */
    fun getFuncSort(context: Context, callback: (MutableList<Resource>) -> Unit) {
        DataManager.getHomeFunc {
            // With no keys at all, the callback gets an empty list, so the trailing "More" entry
            // is not added either.
            if (it.isEmpty()) {
                callback.invoke(arrayListOf())
                return@getHomeFunc
            }
            val list = arrayListOf<Resource>()
            // Map the configured function keys to home menu entries; unknown keys are skipped
            for (s in it) {
                when (s) {

                    "cropEnhanceImage" -> {
                        list.add(
                            Resource(
                                "ImgFix",
                                R.drawable.ic_im_word,
                                context.getString(R.string.tool_word_1)
                            )
                        )
                    }
                    "demoire" -> {
                        list.add(
                            Resource(
                                "ImgScreen",
                                R.drawable.ic_img_screen,
                                context.getString(R.string.tool_word_2)
                            )
                        )
                    }
                    "watermarkRemove" -> {
                        // The watermark entry is left out whenever RomUtil.isEmui() returns true,
                        // even if its key was sent.
                        if (!RomUtil.isEmui()) {
                            list.add(
                                Resource(
                                    "ImgWatermark",
                                    R.drawable.ic_img_watermark,
                                    context.getString(R.string.tool_word_3)
                                )
                            )
                        }
                    }
                    "textPaperHandwrittenErase" -> {
                        list.add(
                            Resource(
                                "ImgHandwrite",
                                R.drawable.ic_img_handwrite,
                                context.getString(R.string.tool_word_4)
                            )
                        )
                    }
                    "photoTextPaper" -> {
                        list.add(
                            Resource(
                                "ImgExam",
                                R.drawable.ic_img_exam,
                                context.getString(R.string.tool_word_5)
                            )
                        )
                    }
                    "photoBook" -> {
                        list.add(
                            Resource(
                                "ImgBook",
                                R.drawable.ic_img_book,
                                context.getString(R.string.tool_word_6)
                            )
                        )
                    }
                    "imageIdentification" -> {
                        list.add(
                            Resource(
                                "Img",
                                R.drawable.ic_recognize_2,
                                context.getString(R.string.tool_recognize_2)
                            )
                        )
                    }
                    "table" -> {
                        list.add(
                            Resource(
                                "Excel",
                                R.drawable.ic_recognize_3,
                                context.getString(R.string.tool_recognize_3)
                            )
                        )
                    }
                    "photoranslation" -> {
                        list.add(
                            Resource(
                                "Translate",
                                R.drawable.ic_recognize_4,
                                context.getString(R.string.tool_recognize_4)
                            )
                        )
                    }

                    "certificate" -> {
                        list.add(
                            Resource(
                                "SCAN_ID",
                                R.drawable.ic_scan_2,
                                context.getString(R.string.tool_scan_2)
                            )
                        )
                    }
                    "count" -> {
                        list.add(
                            Resource(
                                "SCAN_COUNT",
                                R.drawable.ic_scan_3,
                                context.getString(R.string.tool_scan_3)
                            )
                        )
                    }
                    "fileConvert" -> {
                        list.add(
                            Resource(
                                "FileConvert",
                                R.drawable.ic_doc_trans,
                                context.getString(R.string.tool_subtitle_3_1)
                            )
                        )
                    }
                    "arDistance" -> {
                        // These two labels are literal text, not string resources, so they do not
                        // change with the context's locale.
                        list.add(Resource("ARDistance", R.drawable.ar_space, "AR测距"))
                    }
                    "arSquare" -> {
                        list.add(Resource("ARSquare", R.drawable.ar_square, "AR面积"))
                    }
                }
            }

            // Once the key list is non-empty, "More" is always added last, even when none of the
            // keys matched.
            list.add(Resource("More", R.drawable.ic_menu_more, "更多功能"))
            callback.invoke(list)
        }
    }

    /**
     * The user is fetched first, because the database query needs the user's id.
     */
    fun getRecentlyList(context: Context, callback: (MutableList<FileWithType>) -> Unit) {

        getUserInfo {
            // With no user, the callback runs at once with an empty list, inside getUserInfo's
            // callback, and no database query is made.
            it ?: kotlin.run {
                callback.invoke(arrayListOf())
                return@getUserInfo
            }
            launchIO {
                // The query is started from launchIO, and its result is passed back through
                // launchMain before the caller sees it.
                DBManager.getRecentlyFiles(context, it.id) {
                    launchMain {
                        // A null or empty result becomes a new empty list, so the caller never
                        // receives null.
                        if (it.isNullOrEmpty()) {
                            callback.invoke(arrayListOf())
                            return@launchMain
                        }
                        // The result is copied into a mutable list, so the caller can change it
                        // without touching the list DBManager returned.
                        callback.invoke(it.toMutableList())
                    }
                }
            }

        }
    }

    fun shareFile(context: Context, file: FileWithType, callback: () -> Unit) {
        ShareUtil.shareFile(context, file.path)
    }

    fun deleteFile(context: Context, file: FileWithType, callback: () -> Unit) {
        // Status 1 is set on the passed object before it is saved, so the caller's instance shows
        // the change even if the write does not complete.
        file.status = 1
        DBManager.updateFileName(context, file, callback)
        // This message is sent straight after the write is started, not from its callback, so it
        // may arrive before the update has finished. updateFileName below, by contrast, sends it
        // only from the completion callback.
        Config.baseFragmentHandler?.sendEmptyMessage(65537)
    }

    fun updateFileName(context: Context, id: Long, name: String) {
        // An id of 0 makes the method return without writing anything or sending the refresh
        // message.
        if (id == 0L) {
            return
        }
        DBManager.updateFileName(context, id, name) {
            Config.baseFragmentHandler?.sendEmptyMessage(65537)
        }
    }


}
