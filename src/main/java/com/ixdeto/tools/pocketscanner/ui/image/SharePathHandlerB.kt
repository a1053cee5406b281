/*
 * Hands any received path, null included, directly to ShareUtil for sharing.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ixdeto.tools.pocketscanner.util.ShareUtil

internal class SharePathHandlerB(private val context: Context) : (String?) -> Unit {
    override fun invoke(path: String?) {
        ShareUtil.shareFile(context, path)
    }
}
