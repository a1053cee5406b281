/*
 * Gives ViewModels helpers that run suspend blocks in viewModelScope, so they are cancelled when
 * the ViewModel is cleared, plus access to the default MMKV store. getUserInfo tries the cached
 * UserInfo first and falls back to DataManager only when an access token is stored.
 */
package com.ixdeto.tools.pocketscanner.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.manager.DataManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel :ViewModel(){
    private val mk = MMKV.defaultMMKV()
    fun launchIO(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { block() }
    }

    fun launchMain(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { block() }
    }

    fun launch(block: suspend () -> Unit) {
        // No dispatcher is given, so the scope's own one, Dispatchers.Main.immediate, is used.
        viewModelScope.launch { block() }
    }

    protected fun getLocalStorage(): MMKV {
        return MMKV.defaultMMKV()
    }

    /**
     * 读取本地用户数据
     * @param callback 回调，读取不到时传 null
     */
    protected fun getUserInfo(callback: (UserInfo?) -> Unit) {
        //首先从本地读取
        var userInfo = mk.decodeParcelable("user_info", UserInfo::class.java)
        if (userInfo != null) {
            callback.invoke(userInfo)
        } else {
            //本地读不到，从服务器去请求获取
            val access_token = mk.decodeString("access_token")
            // Without a stored token no request is made and the callback gets null at once.
            if (access_token != null) {
                DataManager.getUserInfo (callback = {
                    callback.invoke(it)
                })
            } else {
                callback.invoke(null)
            }
        }
    }
}
