/*
 * Forwards the HHResult, possibly null, to the stored result. The parameter shadows the field of
 * the same name, which is why the call needs this.result.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.HHResult

internal class RecognizeExcelSuccess(private val result: (HHResult?) -> Unit) : Function1<HHResult?, Unit> {

    override fun invoke(result: HHResult?) {
        this.result(result)
    }
}
