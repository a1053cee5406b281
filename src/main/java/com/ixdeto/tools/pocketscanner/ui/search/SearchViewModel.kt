package com.ixdeto.tools.pocketscanner.ui.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ql.recovery.bean.FileWithType
import com.ixdeto.tools.pocketscanner.model.DBManager
import com.ixdeto.tools.pocketscanner.ui.doc.DocViewModel

/**
 * Searches the signed-in user's documents by name. Sharing and deleting reuse DocViewModel.
 */
class SearchViewModel : DocViewModel() {

    private val searchResult = MutableLiveData<List<FileWithType>?>()
    val searchResults: LiveData<List<FileWithType>?> = searchResult

    /**
     * Posts the documents whose name contains text, newest first; without a user it posts null.
     */
    fun search(context: Context, text: String) {
        getUserInfo { userInfo ->
            if (userInfo == null) {
                searchResult.postValue(null)
                return@getUserInfo
            }
            DBManager.getFilesByKeyword(context, userInfo.id, "%$text%") {
                searchResult.postValue(it)
            }
        }
    }

    fun shareFiles(context: Context, files: List<FileWithType>, callback: () -> Unit) {
        shareFiles(context, files)
        callback()
    }
}
