/*
 * Passes each received path, null included, straight to ShareUtil to share it.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ixdeto.tools.pocketscanner.util.ShareUtil

internal class SharePathHandlerD(private val context: Context) : (String?) -> Unit {
    override fun invoke(path: String?) {
        ShareUtil.shareFile(context, path)
    }
}
