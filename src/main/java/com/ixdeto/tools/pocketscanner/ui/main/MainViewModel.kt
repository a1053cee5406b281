/*
 * Keeps a private UserInfo list and sends user changes through read-only LiveData backed by a
 * private MutableLiveData, so observers cannot post values.
 */
package com.ixdeto.tools.pocketscanner.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ql.recovery.bean.UserInfo
import com.ixdeto.tools.pocketscanner.ui.base.BaseViewModel

class MainViewModel : BaseViewModel(){


    private val userList: MutableList<UserInfo> = mutableListOf()

    private val mUserChangeLiveData: MutableLiveData<UserInfo> = MutableLiveData()
    val userChangeLiveData: LiveData<UserInfo> = mUserChangeLiveData
}
