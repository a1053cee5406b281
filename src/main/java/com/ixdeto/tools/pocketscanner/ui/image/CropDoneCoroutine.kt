/*
 * Records one saved crop and, once as many paths are collected as the activity has in pathList,
 * sends the list to a result page chosen by the intent's type.
 */
package com.ixdeto.tools.pocketscanner.ui.image

internal class CropDoneCoroutine(
    private val activity: ImageCropActivity,
    private val index: Int,
    private val cropList: ArrayList<String>,
    private val p: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Progress shows this item's index plus one, and cropList grows in completion order, not
        // index order.
        activity.hud.setProgress(index + 1)
        cropList.add(p)
        if (cropList.size == activity.pathList.size) { // 全部完成
            // With no type extra, the HUD stays shown and no page opens.
            activity.intent.getStringExtra("type")?.let {
                activity.hud.dismiss()
                val fileName = activity.viewModel.getFileName(it)
                when (it) {
                    "IDBook" -> activity.toScanIdResultPage(fileName, cropList, it)
                    "DrivingLicense" -> activity.toScanIdResultPage(fileName, cropList, it)
                    "Passport" -> activity.toScanIdResultPage(fileName, cropList, it)
                    "IDLicense" -> activity.toScanIdResultPage(fileName, cropList, it)
                    "BankCard" -> activity.toScanIdResultPage(fileName, cropList, it)
                    "BusinessLicense" -> activity.toScanIdResultPage(fileName, cropList, it)
                    "SCAN_DOC" -> activity.toScanDocResultPage(fileName, cropList, it)
                    else -> {}
                }
            }
        }
    }
}
