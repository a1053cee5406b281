/*
 * Fetches the user info each time it is invoked. The stream from BaseLoader.getUserInfo goes
 * through handleResult and the shared schedulers. UserInfoLoadedSuccess then receives a UserInfo,
 * and UserInfoLoadedFailure calls fail on any error.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.UserInfo
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider

internal class GetUserInfoCall(
        private val result: (UserInfo) -> Unit,
        private val fail: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        BaseLoader.getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(UserInfoLoadedSuccess(result), UserInfoLoadedFailure(fail))
    }
}
