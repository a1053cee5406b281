package com.ixdeto.tools.pocketscanner.ui.image

import android.graphics.Bitmap

/**
 * Saves the cropped bitmap, then hands the resulting path to SavedBitmapPathCallback along with
 * the original path.
 */
internal class SaveBitmapCoroutine(private val activity: ImageCropActivity, private val bitmap: Bitmap, private val type: String, private val path: String) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.viewModel.savedBitmapToFile(activity, bitmap, type, SavedBitmapPathCallback(activity, type, bitmap, path))
    }
}
