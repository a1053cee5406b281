/*
 * Holds StartActivity's startup work. getUserInfo syncs the channel id between local storage and
 * Config, using the same -1 rule as the activity. cleanCache hands cache removal to
 * FileUtil.clearAllCache.
 */
package com.ixdeto.tools.pocketscanner.ui.start

import android.content.Context
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.ui.base.BaseViewModel
import com.ixdeto.tools.pocketscanner.util.FileUtil

class StartViewModel : BaseViewModel() {

    fun getUserInfo(context: Context) {
        val channelId = getLocalStorage().decodeInt("channel_id", -1)
        if (channelId == -1) {
            val channel = AppUtil.getChannel(context)
            getLocalStorage().encode("channel_id", channel)
        } else {
            Config.CHANNEL_ID = channelId
        }
        val accessToken = getLocalStorage().decodeString("access_token")
        // Only a stored access token triggers the DataManager user-info request.
        if (accessToken != null) {
            DataManager.getUserInfo { info ->
            }
        }
    }

    fun cleanCache(context: Context){
        FileUtil.clearAllCache(context)
    }
}
