/*
 * Completion callback that sends empty message 65537 to baseFragmentHandler when one is set.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.config.Config

internal object UpdateFileNameDone : () -> Unit {

    override fun invoke() {
        Config.baseFragmentHandler?.sendEmptyMessage(65537)
    }

}
