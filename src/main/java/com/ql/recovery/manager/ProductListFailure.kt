package com.ql.recovery.manager

/**
 * Shared stateless object; errors are swallowed, so the callback of ProductListTask never runs.
 */
internal object ProductListFailure : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
      //ignore
   }
}
