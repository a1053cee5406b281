/*
 * Shares the path of a generated PDF through ShareUtil, passing null along as is.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ixdeto.tools.pocketscanner.util.ShareUtil

internal class SharePdfHandler(private val context: Context) : (String?) -> Unit {
    override fun invoke(path: String?) {
        ShareUtil.shareFile(context, path)
    }
}
