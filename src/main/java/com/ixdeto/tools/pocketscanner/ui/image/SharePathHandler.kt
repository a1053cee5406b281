/*
 * Shares whatever path it receives through ShareUtil, passing a null path along as is.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ixdeto.tools.pocketscanner.util.ShareUtil

internal class SharePathHandler(private val context: Context) : (String?) -> Unit {
    override fun invoke(path: String?) {
        ShareUtil.shareFile(context, path)
    }
}
