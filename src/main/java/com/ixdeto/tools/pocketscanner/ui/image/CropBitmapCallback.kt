/*
 * Crops one loaded bitmap with the activity's crop view, trims a margin, and saves the result,
 * passing the saved path on to CroppedPathCallback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.graphics.Bitmap

internal class CropBitmapCallback(private val activity: ImageCropActivity, private val index: Int, private val type: String, private val cropList: ArrayList<String>) :
    Function1<Bitmap, Unit> {
    override fun invoke(b: Bitmap) {
        // A null first point means no corners were set for this image, so detected points replace
        // the entry.
        if (activity.pointList[index][0] == null) {
            activity.pointList[index] = activity.binding.ocImg.getAutoCropPoints(b)
        }
        val work = activity.binding.ocImg.crop(b, activity.pointList[index])
        if (work == null) {
            activity.launchMain(DismissHudCoroutine(activity))
            return
        }
        var w = work.width
        var h = work.height
        if (w > 0 && h > 0) {
            // Trims 1/60 from each side, e.g. width 1200 gives spaceW 20 and a 1160-wide copy.
            val spaceW = w / 60
            val spaceH = h / 60
            w = work.width - spaceW * 2
            h = work.height - spaceH * 2
            val work2 = Bitmap.createBitmap(work, spaceW, spaceH, w, h)
            activity.viewModel.savedBitmapToFile(activity, work2, type, CroppedPathCallback(activity, index, cropList))
        } else {
            activity.viewModel.savedBitmapToFile(activity, work, type, CroppedPathCallback(activity, index, cropList))
        }
    }
}
