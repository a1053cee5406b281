package com.ql.recovery.manager

/**
 * Shared stateless object; a failed guest login is dropped and no callback runs.
 */
internal object GuestAuthFailure : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
      //ignore
   }
}
