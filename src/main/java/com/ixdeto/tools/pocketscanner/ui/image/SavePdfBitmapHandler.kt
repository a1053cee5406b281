/*
 * Takes a bitmap and has PDFUtil write it into a PDF with the given name, then shares the
 * resulting path.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap

import com.ixdeto.tools.pocketscanner.util.PDFUtil

internal class SavePdfBitmapHandler(private val context: Context, private val name: String) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        PDFUtil.generatePdf(context, name, bitmap, SharePdfHandler(context))
    }
}
