/*
 * Reports a bind-card error by passing its displayMessage to onFailed, treating the throwable as
 * an ApiException.
 */
package com.ql.recovery.manager

import com.ql.recovery.http.exception.ApiException

class BaofuBindCardFailure(private val onFailed:(String) -> Unit) : (Throwable?) -> Unit{
    override fun invoke(e: Throwable?) {
        val exception = e as ApiException
        onFailed(exception.displayMessage)
    }

}
