/*
 * Passes the delete request's Boolean outcome unchanged to result.
 */
package com.ql.recovery.manager

class DeleteUserInfoResult(private val result:(Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        result(state)
    }
}
