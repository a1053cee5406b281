/*
 * Sends the delete-user-info request when invoked and delivers its Boolean outcome to result
 * through DeleteUserInfoResult; errors go to DeleteUserInfoError, so result is not called on
 * failure.
 */
package com.ql.recovery.manager

import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider

class DeleteUserInfoTask(private val result:(Boolean) -> Unit) : () -> Unit{
    override fun invoke() {
        BaseLoader.deleteUserInfo()
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(DeleteUserInfoResult(result), DeleteUserInfoError)
    }

}
