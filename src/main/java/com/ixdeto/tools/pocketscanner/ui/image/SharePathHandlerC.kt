/*
 * Shares the received path through ShareUtil, passing a null path on unchanged.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ixdeto.tools.pocketscanner.util.ShareUtil

internal class SharePathHandlerC(private val context: Context) : (String?) -> Unit {
    override fun invoke(path: String?) {
        ShareUtil.shareFile(context, path)
    }
}
