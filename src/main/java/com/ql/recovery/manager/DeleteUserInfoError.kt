/*
 * Shared stateless error handler for the delete request; it ignores the throwable.
 */
package com.ql.recovery.manager

object DeleteUserInfoError : (Throwable?) -> Unit{
    override fun invoke(p1: Throwable?) {

    }

}
