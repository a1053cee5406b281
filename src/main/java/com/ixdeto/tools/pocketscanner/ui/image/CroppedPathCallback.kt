/*
 * Takes the saved path and calls launchMain: a null path reports a save failure, any other path
 * counts as one finished crop.
 */
package com.ixdeto.tools.pocketscanner.ui.image

internal class CroppedPathCallback(private val activity: ImageCropActivity, private val index: Int, private val cropList: ArrayList<String>) :
    Function1<String?, Unit> {
    override fun invoke(p: String?) {
        if (p == null) {
            activity.launchMain(SaveFailedCoroutine(activity))
            return
        }
        activity.launchMain(CropDoneCoroutine(activity, index, cropList, p))
    }
}
