/*
 * Single-method callback that reports one boolean, the bind flag, back to the caller.
 */
package com.ql.recovery.callback

interface CheckCallback {
    fun onCallBack(bind: Boolean)
}
