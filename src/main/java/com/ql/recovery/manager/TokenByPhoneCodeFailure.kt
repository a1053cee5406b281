/*
 * A single stateless error handler that ignores every Throwable it receives.
 */
package com.ql.recovery.manager

internal object TokenByPhoneCodeFailure : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
    }
}
