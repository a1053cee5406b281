package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.config.Config

/**
 * This singleton holds no state, so one instance serves every rename. Nothing is sent if no
 * handler is registered.
 */
internal object FileRenameDone : () -> Unit {
    override fun invoke() {
        // notify the base fragment through its handler
        Config.baseFragmentHandler?.sendEmptyMessage(65537)
    }
}
