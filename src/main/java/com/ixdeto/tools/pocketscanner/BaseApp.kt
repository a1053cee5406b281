package com.ixdeto.tools.pocketscanner

import android.app.Activity
import android.app.Application
import android.content.Context
import com.ql.recovery.config.Config
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.ixdeto.tools.pocketscanner.model.db.AppDatabase

/**
 * The application. MMKV is ready before any screen is created, because every Base* class reads it
 * in its field initialisers. Umeng and the database start only after the privacy consent.
 */
class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }

    companion object {

        /**
         * Called by StartActivity once the user agreed to the privacy terms.
         */
        fun initUMAndDB(app: Application?, context: Context, activity: Activity) {
            UMConfigure.init(
                context,
                Config.umengKey,
                Config.getChannelName(Config.CHANNEL_ID),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            AppDatabase.getDatabase(context)
        }
    }
}
