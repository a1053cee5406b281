/*
 * Posts an empty message with what-code 65537 to the shared base fragment handler, or does nothing
 * if no handler is set.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.config.Config

private object ImageViewModelDeleteFile : () -> Unit {
    override fun invoke() {
        Config.baseFragmentHandler?.sendEmptyMessage(65537)
    }
}
