/*
 * Backs the "mine" screen: it measures and clears the external cache off the main thread,
 * publishes the user's info through LiveData, and handles account deletion and logout. Deletion
 * success leads into logout, which clears the stored user, broadcasts a logged-out event and sets
 * the LiveData to null.
 */
package com.ixdeto.tools.pocketscanner.ui.mine

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.event.LoginEvent
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MineViewModel : ViewModel() {
    private val _userInfoLiveData = MutableLiveData<UserInfo?>()
    val userInfoLiveData: LiveData<UserInfo?>
        get() = _userInfoLiveData

    /**
     * Size is computed on the IO dispatcher, then onResult runs back on viewModelScope's main
     * dispatcher, so callers may touch views there.
     */
    fun getCacheSize(context: Context, onResult: (String) -> Unit) {
        viewModelScope.launch {
            val size = withContext(Dispatchers.IO) {
                AppUtil.getExternalCacheSize(context)
            }
            onResult(size)
        }
    }

    fun clearCacheSize(context: Context, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                AppUtil.cleanExternalCache(context)
            }
            onComplete?.invoke()
        }

    }

    /**
     * postValue is used because DataManager's callback thread is not guaranteed to be main.
     */
    fun getUserInfo() {
        DataManager.getUserInfo {
            _userInfoLiveData.postValue(it)
        }
    }


    /**
     * Launching in viewModelScope moves the toast onto the main thread; a failed deletion does
     * nothing.
     */
    fun deleteAccount(context: Context) {
        DataManager.deleteUserInfo { isSuccess ->
            viewModelScope.launch {
                if (isSuccess) {
                    ToastUtil.showShort(context, "注销成功")
                    logout()
                }
            }
        }
    }

    fun logout() {
        DataManager.clearUser()
        // Sticky, so subscribers registering later still receive the logged-out state.
        EventBus.getDefault().postSticky(LoginEvent(false, null))
        _userInfoLiveData.postValue(null)
    }
}
