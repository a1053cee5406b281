/*
 * Converts any Throwable into result(null), so a null HHResult signals failure to callers.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.HHResult

internal class RecognizeExcelFailure(private val result: (HHResult?) -> Unit) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        result(null)
    }
}
