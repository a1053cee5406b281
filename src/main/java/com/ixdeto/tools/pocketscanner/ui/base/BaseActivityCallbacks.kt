/*
 * Factory functions build the lambdas that BaseActivity passes on, closing over the caller's
 * continuation and the activity. The two membership checks ask DataManager for the account status
 * and either continue or open the subscription page through toFeatureLockPage. Permission handling
 * is a two-step chain: requestPermissionResult turns a PermissionResult into a string and hands it
 * to one of the per-permission callbacks, which open the permission settings page on deny or
 * rationale and continue on grant. Only the read/write and camera callbacks cancel the top toast
 * first.
 */
package com.ixdeto.tools.pocketscanner.ui.base

import android.content.Intent
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.manager.DataManager
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity
import com.ixdeto.tools.pocketscanner.util.FreeQuotaManager
import com.ixdeto.tools.pocketscanner.util.PermissionPageUtils
import com.ixdeto.tools.pocketscanner.util.PermissionResult
import com.ixdeto.tools.pocketscanner.util.UmengEvent

/*
 * The callbacks BaseActivity hands to checkLogin, getUserInfo and its permission requests.
 */

// 支付检查：登录后直接继续
internal fun checkPayLogin(callback: () -> Unit): (UserInfo) -> Unit = {
    callback()
}

// 会员检查：会员继续，非会员打开订阅页
internal fun checkMemberLogin(res: (AccountStatus) -> Unit, coroutineScope: BaseActivity): (UserInfo) -> Unit = {
    DataManager.getAccountStatus { accountStatus ->
        if (accountStatus != null) {
            // A non-null status counts as membership and is handed to the caller.
            res(accountStatus)
        } else {
            // A null status ends here; res is not called, so the caller's action does not run.
            toFeatureLockPage(coroutineScope)
        }
    }
}

// 文字识别：会员或还有免费次数时继续，否则打开订阅页
internal fun checkTextOcrLogin(onAllowed: () -> Unit, coroutineScope: BaseActivity): (UserInfo) -> Unit = {
    // The status call also refreshes Config.IS_MEMBER, which FreeQuotaManager reads on consume.
    DataManager.getAccountStatus { accountStatus ->
        if (accountStatus != null || FreeQuotaManager.canUseFree()) {
            // The free quota is only consulted when the status is null, and nothing is consumed
            // here; the continuation must do that.
            onAllowed()
        } else {
            // Reached only when there is no status and no free use left.
            toFeatureLockPage(coroutineScope)
        }
    }
}

/**
 * Shared by both membership checks when access is refused.
 */
private fun toFeatureLockPage(activity: BaseActivity) {
    val intent = Intent(activity, SubscriptionActivity::class.java)
    // Tags the subscription page with the "feature_lock" scene for analytics.
    UmengEvent.putSubscribeScene(intent, "feature_lock")
    activity.startActivity(intent)
}

// 读写权限结果
internal fun readWritePermissionResult(activity: BaseActivity, isPermitted: () -> Unit): (String) -> Unit = {
    activity.cancelTopToast()
    when (it) {
        "deny", "rationale" -> PermissionPageUtils(activity).jumpPermissionPage()
        "grant" -> isPermitted()
    }
}

// 相机权限结果
internal fun cameraPermissionResult(activity: BaseActivity, success: () -> Unit): (String) -> Unit = {
    activity.cancelTopToast()
    when (it) {
        "deny", "rationale" -> PermissionPageUtils(activity).jumpPermissionPage()
        "grant" -> success()
    }
}

// 电话状态权限结果
internal fun phoneStatePermissionResult(isPermitted: () -> Unit, activity: BaseActivity): (String) -> Unit = {
    when (it) {
        "deny", "rationale" -> PermissionPageUtils(activity).jumpPermissionPage()
        "grant" -> isPermitted()
    }
}

// 定位权限结果
internal fun locationPermissionResult(success: () -> Unit, activity: BaseActivity): (String) -> Unit = {
    when (it) {
        "deny", "rationale" -> PermissionPageUtils(activity).jumpPermissionPage()
        "grant" -> success()
    }
}

/**
 * Turns a permission result into the "grant" / "rationale" / "deny" strings the callbacks above
 * take. Each result is reported once, however many permissions it names.
 */
internal fun requestPermissionResult(method: (String) -> Unit, activity: BaseActivity): (PermissionResult) -> Unit = {
    when (it) {
        is PermissionResult.Grant -> method("grant")
        is PermissionResult.Rationale -> {
            // A rationale is only logged; unlike a denial it shows no toast before the settings
            // page opens.
            JLog.i("Rationale:${it.permissions.joinToString()}")
            method("rationale")
        }
        is PermissionResult.Deny -> {
            JLog.i("deny:${it.permissions.joinToString()}")
            // The toast is shown before the callback so the user sees it as the settings page
            // opens.
            ToastUtil.showShort(activity, "please open the related permissions")
            method("deny")
        }
    }
}

// 服务端返回的用户信息
internal fun userInfoResult(callback: (UserInfo?) -> Unit): (UserInfo) -> Unit = {
    callback(it)
}

// 匿名注册后取得的用户信息，DataManager 已将其保存
internal fun registerUserInfoResult(): (UserInfo?) -> Unit = {
    JLog.d("guest user: ${it?.id}")
}
