/*
 * On any Throwable, calls fail first and then prints the error's stack trace. The error itself is
 * not passed to fail.
 */
package com.ql.recovery.manager

internal class UserInfoLoadedFailure(private val fail: () -> Unit) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        fail()
        error.printStackTrace()
    }
}
