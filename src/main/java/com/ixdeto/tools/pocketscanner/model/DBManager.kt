/*
 * Runs file-record database work on a background thread and delivers each result through a
 * callback on the main thread. Every public method gets the DAO from
 * AppDatabase.getDatabase(context), does one lookup or write inside launchIO, then hands the
 * outcome to launchUI. The list queries load every row for a uid and drop rows with status 1 in
 * memory. Updates and deletes first reload the row by id, and when it is missing they skip both
 * the write and the callback.
 */
package com.ixdeto.tools.pocketscanner.model

import android.content.Context
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.bean.UserInfo
import com.tencent.mmkv.MMKV
import com.ixdeto.tools.pocketscanner.model.db.AppDatabase
import com.ixdeto.tools.pocketscanner.ui.image.SavedFileRecordHandler
import com.ql.recovery.util.JLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * All coroutines share the MainScope of this singleton, and nothing here cancels that scope.
 */
object DBManager : CoroutineScope by MainScope() {

    fun insertFile(context: Context, file: FileWithType, callback: (FileWithType?) -> Unit) {
        launchIO {
            val dao = AppDatabase.getDatabase(context).fileDao()
            // Looking up by uid and path first keeps the same file from being inserted twice; an
            // existing row goes back to the caller unchanged.
            var f = dao.find(file.uid, file.path)
            if (f == null) {
                val p = dao.insert(file)
                // The insert result is used as the new row id; when it is not positive, f stays
                // null and the callback receives null.
                if (p > 0) {
                    f = dao.findById(p)
                }
            }
            launchUI { callback(f) }
        }
    }

    /**
     * Saves a record for the signed-in user (MMKV user_info): an id of 0 inserts and reports the
     * new id, any other id rewrites that row. Without a signed-in user nothing is written.
     */
    fun saveFile(context: Context, id: Long, name: String, cover: String, path: String, type: String, typeName: String, json: String?, callback: (Long) -> Unit) {
        val userInfo = MMKV.defaultMMKV().decodeParcelable("user_info", UserInfo::class.java)
        SavedFileRecordHandler(path, id, name, cover, type, typeName, json, context, callback).invoke(userInfo)
    }

    fun getFile(context: Context, id: Long, callback: (FileWithType?) -> Unit) {
        launchIO {
            val file = AppDatabase.getDatabase(context).fileDao().findById(id)
            launchUI { callback(file) }
        }
    }

    fun getFiles(context: Context, uid: Int, callback: (List<FileWithType>) -> Unit) {
        launchIO {
            // Rows with status 1 are filtered out after loading, so each call reads every row for
            // the uid.
            val files = AppDatabase.getDatabase(context).fileDao().getAll(uid).filter { it.status != 1 }
            when {
                files == null || files.isEmpty() -> {
                    launchUI { callback(ArrayList()) }
                }
                else -> {
                    launchUI { callback(files) }
                }
            }
        }
    }

    fun getRecentlyFiles(context: Context, uid: Int, callback: (List<FileWithType>) -> Unit) {
        launchIO {
            // Keeps the first ten visible rows in the order getAll returns them; for example, 15
            // visible rows yield 10 and 4 yield all 4.
            val files = AppDatabase.getDatabase(context).fileDao().getAll(uid).filter { it.status != 1 }.take(10)
            when {
                files == null || files.isEmpty() -> {
                    launchUI { callback(ArrayList()) }
                }
                else -> {
                    launchUI { callback(files) }
                }
            }
        }
    }

    fun getFiles(context: Context, uid: Int, type: String, callback: (List<FileWithType>) -> Unit) {
        launchIO {
            // docType must equal type exactly, and the status filter applies as well.
            val files = AppDatabase.getDatabase(context).fileDao().getAll(uid).filter { it.docType == type && it.status != 1 }
            when {
                files == null || files.isEmpty() -> {
                    launchUI { callback(ArrayList()) }
                }
                else -> {
                    launchUI { callback(files) }
                }
            }
        }
    }

    /**
     * 关键字搜索
     */
    fun getFilesByKeyword(context: Context, uid: Int, keyword: String, callback: (List<FileWithType>) -> Unit) {
        launchIO {
            val files = AppDatabase.getDatabase(context).fileDao().getAllByKeyword(uid, keyword).filter { it.status != 1 }
            when {
                files == null || files.isEmpty() -> {
                    launchUI { callback(ArrayList()) }
                }
                else -> {
                    launchUI { callback(files) }
                }
            }
        }
    }

    fun updateFileName(context: Context, file: FileWithType, callback: () -> Unit) {
        launchIO {
            val dao = AppDatabase.getDatabase(context).fileDao()
            // The lookup only confirms that the id exists; the caller's object then replaces the
            // stored row as a whole.
            val r = dao.findById(file.id)
            r?.let {
                JLog.d("r = $it")
                JLog.d("update r = $file")
                dao.update(file)
                launchUI { callback() }
            }
        }
    }

    fun updateFileName(context: Context, id: Long, name: String, callback: () -> Unit) {
        launchIO {
            val dao = AppDatabase.getDatabase(context).fileDao()
            val r = dao.findById(id)
            r?.let {
                // Only the name changes, and every other field keeps its stored value.
                it.name = name
                dao.update(it)
                launchUI { callback() }
            }
        }
    }

    fun deleteFile(context: Context, file: FileWithType, callback: () -> Unit) {
        launchIO {
            val dao = AppDatabase.getDatabase(context).fileDao()
            // The row reloaded by id is deleted, not the object the caller passed in.
            val r = dao.findById(file.id)
            r?.let {
                dao.delete(r)
                launchUI { callback() }
            }
        }
    }

    fun deleteFileById(context: Context, id: Long, callback: () -> Unit) {
        launchIO {
            val dao = AppDatabase.getDatabase(context).fileDao()
            val r = dao.findById(id)
            r?.let {
                dao.delete(r)
                launchUI { callback() }
            }
        }
    }

    private fun launchIO(callback: () -> Unit) {
        // Each block runs on the IO dispatcher, and the DAO calls inside it block that thread.
        launch(Dispatchers.IO) {
            callback()
        }
    }

    private fun launchUI(callback: () -> Unit) {
        // Callbacks are posted to the main dispatcher, so they may update views directly.
        launch(Dispatchers.Main) {
            callback()
        }
    }
}
