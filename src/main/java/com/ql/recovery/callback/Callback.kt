package com.ql.recovery.callback

/**
 * Result of a save without a value. Callers report failure with onFailed(msg); a callback that
 * needs no message overrides onFailed() instead.
 */
interface Callback {
    fun onSuccess()

    fun onFailed(msg: String) {
        onFailed()
    }

    fun onFailed() {
    }
}
