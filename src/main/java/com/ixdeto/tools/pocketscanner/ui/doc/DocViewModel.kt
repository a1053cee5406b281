package com.ixdeto.tools.pocketscanner.ui.doc

import android.content.Context
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.config.Config
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.model.DBManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseViewModel
import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.util.FileUtil
import com.ql.recovery.util.GsonUtils
import com.ixdeto.tools.pocketscanner.util.ShareUtil
import com.ql.recovery.util.ToastUtil
import java.io.File

open class DocViewModel : BaseViewModel() {

    fun getTotalList(context: Context, callback: (List<FileWithType>) -> Unit) {
        getUserInfo { userInfo ->
            if (userInfo == null) {
                // 没有用户信息，返回空列表
                callback(ArrayList())
                return@getUserInfo
            }

            DBManager.getFiles(context, userInfo.id) { list ->
                launchMain {
                    // A null or empty result becomes an empty list, so callers always receive a
                    // non-null list on the main thread.
                    if (list.isNullOrEmpty()) {
                        // 没有数据，返回空列表
                        callback(ArrayList())
                        return@launchMain
                    }
                    JLog.d("getFiles:" + list.size)
                    JLog.d("list = $list")
                    callback(list)
                }
            }
        }
    }

    fun getTransferList(context: Context, callback: (List<FileWithType>) -> Unit) {
        getUserInfo { userInfo ->
            if (userInfo == null) {
                // 没有用户信息，返回空列表
                callback(ArrayList())
                return@getUserInfo
            }

            // 从数据库获取文件列表
            DBManager.getFiles(context, userInfo.id,
                    "doc"
            ) { list ->
                launchMain {
                    if (list.isNullOrEmpty()) {
                        // 没有数据，返回空列表
                        callback(ArrayList())
                        return@launchMain
                    }

                    callback(list)
                }
            }
        }
    }

    /**
     * Files must not be empty. A record whose path is a JSON list of pages (a scan) counts as its
     * pages. More than one file is zipped into the external cache and named by the current minute.
     * A single file is shared directly.
     */
    fun shareFiles(context: Context, files: List<FileWithType>) {
        val paths = files.flatMap {
            if (it.path.startsWith("[")) GsonUtils.fromJson(it.path, Array<String>::class.java).toList() else listOf(it.path)
        }
        if (paths.size > 1) {
            val timeString =
                AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
            val path = FileUtil.zipFiles(paths,
                    context.externalCacheDir?.absolutePath + File.separator + timeString + ".zip")
            if (path == null) {
                ToastUtil.showShort(context, "导出失败")
                return
            }

            ShareUtil.shareFile(context, path)
        } else {
            ShareUtil.shareFile(context, paths.first())
        }
    }

    fun shareFile(context: Context, file: FileWithType, callback: () -> Unit) {
        shareFiles(context, listOf(file))
    }

    /**
     * The callback fires once, after the last deletion reports back, and the document list is
     * told to reload. With an empty list no deletion runs, so the callback is never invoked.
     */
    fun deleteFiles(context: Context, files: List<FileWithType>, callback: () -> Unit) {
        val size = files.size
        var count = 0
        files.forEach { file ->
            deleteFile(context, file) {
                count++
                if (count == size) {
                    // 通知 BaseFragment 的 Handler
                    Config.baseFragmentHandler?.sendEmptyMessage(65537)
                    callback()
                }
            }
        }
    }

    /**
     * The file is only marked with status 1 and saved through updateFileName. The callback runs
     * when that update completes.
     */
    fun deleteFile(context: Context, file: FileWithType, callback: () -> Unit) {
        file.status = 1
        DBManager.updateFileName(context, file, callback)
    }

    fun updateFileName(context: Context, id: Long, name: String) {
        // An id of 0 is ignored, so no update is made and no message is sent.
        if (id == 0L) {
            return
        }
        DBManager.updateFileName(context, id, name) {
            // 通知 BaseFragment 的 Handler
            Config.baseFragmentHandler?.sendEmptyMessage(65537)
        }
    }
}
