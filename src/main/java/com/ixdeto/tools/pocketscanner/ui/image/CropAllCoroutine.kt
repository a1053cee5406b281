/*
 * Starts cropping of every path in pathsToCrop: each path's bitmap is loaded through ImageManager
 * with a CropBitmapCallback that carries the path's position and one shared cropList.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ixdeto.tools.pocketscanner.manager.ImageManager

internal class CropAllCoroutine(private val pathsToCrop: MutableList<String>, private val activity: ImageCropActivity, private val type: String) : suspend () -> Unit {
    override suspend fun invoke() {
        val cropList = ArrayList<String>()
        val errorList = ArrayList<String>()
        var i =0
        pathsToCrop.forEach {
            ImageManager.getBitmap(activity, it,CropBitmapCallback(activity, i, type, cropList))
            i++
        }
    }
}
