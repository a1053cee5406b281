/*
 * Gathers the image work behind the scanner screens in one view model: naming results by feature
 * type, applying GPUImage filters, saving bitmaps to cache, files or the album, exporting pages as
 * text, PDF, ZIP or images and sharing them, and storing results in the local database. Remote
 * work (conversion, detection, OCR, table recognition, identification) starts here and hands its
 * response to callback classes, most of which also receive this view model. The internal
 * transferAndSave overloads turn a response string or result into a saved file. The same type
 * strings drive getFileName, getTypeName, getTypeByName and transferAndSave, so a new feature type
 * has to be added to each of them that should know it. Page files are named from the current time
 * plus the shared saveCount, while result names carry a feature label and a minute-precision date.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.view.Window

import com.google.gson.JsonParser
import com.ql.recovery.bean.Convert
import com.ql.recovery.bean.HHResult
import com.ql.recovery.bean.Image
import com.ql.recovery.bean.Resource
import com.ql.recovery.callback.Callback
import com.ql.recovery.callback.FileCallback
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.model.DBManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseViewModel
import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.util.BitmapUtil
import com.ixdeto.tools.pocketscanner.util.FileUtil
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.PDFUtil
import com.ixdeto.tools.pocketscanner.util.ShareUtil
import com.ql.recovery.util.ToastUtil

import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

/**
 * launchIO and getUserInfo, used below to wrap background and database work, come from
 * BaseViewModel.
 */
class ImageViewModel : BaseViewModel() {
    // Pages are saved under the current time; the counter keeps names apart within one millisecond.
    private val saveCount = AtomicInteger()

    /**
     * Builds a fresh list on each call, with five entries in display order. Each key matches a
     * branch of getEffectBitmap, and "origin" falls to its unchanged else case.
     */
    fun getEnhanceList(): MutableList<Resource> {
        val enhanceList: MutableList<Resource> = ArrayList()
        enhanceList.add(
            Resource(
                "origin",
                R.drawable.effect_1,
                "原图"
            )
        )
        enhanceList.add(
            Resource(
                "enhance",
                R.drawable.effect_2,
                "增强"
            )
        )
        enhanceList.add(
            Resource(
                "enhance_and_sharpen",
                R.drawable.effect_3,
                "增强并锐化"
            )
        )
        enhanceList.add(
            Resource(
                "black_white",
                R.drawable.effect_4,
                "黑白"
            )
        )
        enhanceList.add(
            Resource(
                "gray",
                R.drawable.effect_5,
                "灰度"
            )
        )
        return enhanceList
    }

    fun getFileName(type: String): String {
        // 获取当前时间戳
        val date = AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")

        //文件名
        var fileName = ""

        // Keys are matched exactly and case-sensitively, so "scanHollow" and "solid" must keep
        // their lowercase form. The fourteen object-counting types and SCAN_COUNT share one
        // prefix. An unknown type yields just an underscore followed by the date.
        when (type) {
            "ImgFix" -> fileName = "文档矫正_${date}" //文档矫正
            "ImgBook" -> fileName = "拍书本_${date}" //拍书本
            "ImgExam" -> fileName = "拍试卷_${date}" //拍试卷
            "Img" -> fileName = "图片识别_${date}" //图片识别
            "Text" -> fileName = "文字识别_${date}" //文字识别
            "Excel" -> fileName = "表格识别_${date}" //表格识别
            "DrivingLicense" -> fileName = "驾照_${date}" //驾驶证
            "IDLicense" -> fileName = "身份证_${date}" //身份证
            "Passport" -> fileName = "护照_${date}" //护照
            "IDBook" -> fileName = "户口本_${date}" //户口本
            "BusinessLicense" -> fileName = "营业执照_${date}"  //营业执照
            "BankCard" -> fileName = "银行卡_${date}" //银行卡
            "ImgWatermark" -> fileName = "去除水印_${date}"
            "ImgHandwrite" -> fileName = "手写擦除_${date}"
            "ImgScreen" -> fileName = "去屏幕纹_${date}"
            "Translate" -> fileName = "拍照翻译_${date}"
            "SCAN_DOC" -> fileName = "扫描文档_${date}"
            "WoodSquare",
            "ScanRound",
            "scanHollow",
            "RoundWood",
            "ClothRoll",
            "BambooSticks",
            "ScanChopsticks",
            "ScanSquare",
            "ScanSquareTube",
            "ScanRebar",
            "solid",
            "ScanSteelPipe",
            "ScanButtons",
            "ScanPearl" ->
                fileName = "扫描计数_${date}"

            "SCAN_COUNT" ->
                fileName = "扫描计数_${date}"

            else -> fileName = "_${date}"
        }
        return fileName
    }

    /**
     * Gives the type label that savedToDB stores beside a file. Any unlisted type comes back
     * unchanged; for example, "Foo" returns "Foo". Unlike getFileName, this method gives
     * SCAN_COUNT and the object-counting types two different labels.
     */
    fun getTypeName(type: String): String {
        var fileName = type

        when (type) {
            "ImgFix" -> fileName = "文档矫正" //文档矫正
            "ImgBook" -> fileName = "拍书本" //拍书本
            "ImgExam" -> fileName = "拍试卷" //拍试卷
            "Img" -> fileName = "图片识别" //图片识别
            "Text" -> fileName = "文字识别" //文字识别
            "Excel" -> fileName = "表格识别" //表格识别
            "DrivingLicense" -> fileName = "驾照" //驾驶证
            "IDLicense" -> fileName = "身份证" //身份证
            "Passport" -> fileName = "护照" //护照
            "IDBook" -> fileName = "户口本" //户口本
            "BusinessLicense" -> fileName = "营业执照"  //营业执照
            "BankCard" -> fileName = "银行卡" //银行卡
            "ImgWatermark" -> fileName = "去除水印"
            "ImgHandwrite" -> fileName = "手写擦除"
            "ImgScreen" -> fileName = "去屏幕纹"
            "Translate" -> fileName = "拍照翻译"
            "SCAN_DOC" -> fileName = "扫描文档"
            "SCAN_COUNT" -> fileName = "扫描记数"
            "WoodSquare",
            "ScanRound",
            "scanHollow",
            "RoundWood",
            "ClothRoll",
            "BambooSticks",
            "ScanChopsticks",
            "ScanSquare",
            "ScanSquareTube",
            "ScanRebar",
            "solid",
            "ScanSteelPipe",
            "ScanButtons",
            "ScanPearl" ->
                fileName = "扫描件数"

            else -> fileName = type
        }
        return fileName
    }

    fun copyToClipboard(context: Context, content: String) {
        FileUtil.copyToClipboard(context, content)
        ToastUtil.showShort(context, "已复制到剪切板")
    }

    /**
     * The callback runs synchronously with whatever path FileUtil.base64ToFile returns for the
     * "excel" folder and the "xlsx" extension.
     */
    fun savedAsExcel(context: Context, name: String, imgPath: String, base64: String, callback: (String) -> Unit) {
        val excelPath = FileUtil.base64ToFile(context, "excel", base64, "xlsx", name)
        callback.invoke(excelPath)
    }

    fun savedAsTxt(context: Context, text: String, name: String) {
        // On success, the new text file goes straight to ShareUtil.shareFile. A failure only shows
        // a toast.
        FileUtil.savedToTxt(context, name, text, object : FileCallback {
            override fun onSuccess(path: String) {
                ShareUtil.shareFile(context, path)
            }

            override fun onFailed(message: String) {
                ToastUtil.showShort(context, "导出失败")
            }
        })
    }

    fun savedToAlbum(context: Context, view: View, window: Window, name: String) {
        // A null bitmap from the capture ends the chain silently: nothing is saved and no toast is
        // shown.
        viewToBitmap(context, view, window) { bitmap ->
            bitmap?.let { savedToAlbum(context, it, name) }
        }
    }

    fun savedToAlbum(context: Context, bitmap: Bitmap, name: String) {
        // Success gives no feedback here; only a failure shows a toast.
        FileUtil.saveImage(context, bitmap, name, object : Callback {
            override fun onSuccess() {
            }

            override fun onFailed() {
                ToastUtil.showShort(context, "导出失败")
            }
        })
    }

    /**
     * The callback gets the running count of saved paths after each save, and list.size after a
     * failure, so the caller's progress ends either way. An empty list never triggers it.
     */
    fun savedToAlbum(context: Context, list: List<String>, callback: (Int) -> Unit) {
        // One shared holder, starting at 0, is handed to every per-file callback, so they all
        // advance the same running count.
        val count = Ref.IntRef()

        list.forEach {
            // Each path gets its own callback object, but all of them share count, list and
            // callback.
            FileUtil.saveImage(context, it, SavedToAlbumCountCallback(count, callback, list, context))
        }
    }

    /**
     * There are five savedAsPdf overloads. Four pass different inputs to PDFUtil.generatePdf, and
     * one captures a view first. In every overload, a non-null result path is shared and a null
     * path shows a toast.
     */
    fun savedAsPdf(context: Context, name: String, list: List<String>) {
        PDFUtil.generatePdf(context, name, list) { path ->
            if (path != null) ShareUtil.shareFile(context, path) else ToastUtil.showShort(context, "导出失败")
        }
    }

    fun savedAsPdf(context: Context, view: View, name: String, list: List<String>) {
        PDFUtil.generatePdf(context, view, name, list) { path ->
            if (path != null) ShareUtil.shareFile(context, path) else ToastUtil.showShort(context, "导出失败")
        }
    }

    fun savedAsPdf(context: Context, name: String, bitmap: Bitmap, list: List<String>) {
        PDFUtil.generatePdf(context, name, bitmap, list) { path ->
            if (path != null) ShareUtil.shareFile(context, path) else ToastUtil.showShort(context, "导出失败")
        }
    }

    fun savedAsPdf(context: Context, view: View, window: Window, name: String) {
        // As with the other view captures, a null bitmap produces no PDF and no message.
        viewToBitmap(context, view, window) { bitmap ->
            bitmap?.let { savedAsPdf(context, it, name) }
        }
    }

    fun savedAsPdf(context: Context, bitmap: Bitmap, name: String) {
        PDFUtil.generatePdf(context, name, bitmap) { path ->
            if (path != null) ShareUtil.shareFile(context, path) else ToastUtil.showShort(context, "导出失败")
        }
    }

    fun savedAsZip(context: Context, list: List<String>) {
        // Two or more paths are packed into one archive in the external cache, named by the
        // minute-precision date. A single path is shared as it is, without zipping. list.first()
        // needs at least one entry, so an empty list throws NoSuchElementException.
        if (list.size > 1) {
            // 获取当前时间戳
            val date = AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")

            val zipOriginalScanPath = context.externalCacheDir?.absolutePath + File.separator + "$date.zip"
            // A null result from zipFiles is the failure signal checked here. It shows a toast and
            // returns before anything is shared.
            val zipOriginalScanFilePath = FileUtil.zipFiles(list, zipOriginalScanPath)

            if (zipOriginalScanFilePath == null) {
                ToastUtil.showShort(context, "导出失败")
                return
            }

            ShareUtil.shareFile(context, zipOriginalScanFilePath)
        } else {
            ShareUtil.shareFile(context, list.first())
        }
    }

    fun savedAsImage(context: Context, view: View, window: Window, name: String) {
        // A null bitmap from the capture means nothing is written or shared.
        viewToBitmap(context, view, window) { bitmap ->
            bitmap?.let { savedAsImage(context, it, name) }
        }
    }

    fun savedAsImage(context: Context, bitmap: Bitmap, name: String) {
        // The bitmap is written to the cache under the given name, and the cached file is then
        // shared.
        FileUtil.saveImageToCache(context, bitmap, name, object : FileCallback {
            override fun onSuccess(path: String) {
                ShareUtil.shareFile(context, path)
            }

            override fun onFailed(message: String) {
                ToastUtil.showShort(context, "导出失败")
            }
        })
    }

    fun shareImage(context: Context, view: View, window: Window) {
        // The current millisecond time becomes the cache file name, so shares made in different
        // milliseconds get different names.
        viewToBitmap(context, view, window) { bitmap ->
            bitmap?.let { savedAsImage(context, it, System.currentTimeMillis().toString()) }
        }
    }

    /**
     * Every view-capturing method here goes through this. Its callback may receive null, and each
     * caller in this class treats null as nothing to do.
     */
    fun viewToBitmap(context: Context, view: View, window: Window, callback: (bitmap: Bitmap?) -> Unit) {
        FileUtil.copyViewToBitmap(view, window, ViewToBitmapCallback(callback, context))
    }

    /**
     * Caches the bitmap, then records it with the cached path as both cover and path. The callback
     * gets the Long that DBManager.saveFile reports. A failed cache write makes no callback.
     */
    fun savedFromId(context: Context, id: Long, bitmap: Bitmap, name: String, type: String, callback: (Long) -> Unit) {
        launchIO {
            FileUtil.saveImageToCache(context, bitmap, name, object : FileCallback {
                override fun onSuccess(path: String) {
                    savedToDB(context, id, name, path, path, type, null, callback)
                }

                override fun onFailed(message: String) {
                }
            })
        }
    }

    /**
     * Same flow as the overload above, but the new image is only the cover, while path holds the
     * whole page list as JSON, for example ["a.png","b.png"].
     */
    fun savedFromId(context: Context, id: Long, bitmap: Bitmap, list: List<String>, name: String, type: String, callback: (Long) -> Unit) {
        launchIO {
            FileUtil.saveImageToCache(context, bitmap, name, object : FileCallback {
                override fun onSuccess(path: String) {
                    savedToDB(context, id, name, path, GsonUtils.toJson(list), type, null, callback)
                }

                override fun onFailed(message: String) {
                }
            })
        }
    }

    /**
     * The image is cached as PNG before identification. If caching fails, the callback is never
     * invoked.
     */
    fun getImageIdentification(context: Context, type: String, bitmap: Bitmap, callback: (value: String?) -> Unit) {
        FileUtil.saveImageToCache(context, bitmap, Bitmap.CompressFormat.PNG, ImageViewModelGetImageIdentification(context, type, callback))
    }

    fun fileToConvert(context: Context, path: String, type: String, callback: (json: String, errMsg: String?) -> Unit) {
        launchIO {
            // Maps the screen type to the conversion service name before upload; for example,
            // ImgExam becomes crop_enhance_image.
            val convertType = getTypeByName(type)

            // The whole image file is read into memory as one byte array before it is sent.
            val imageByteArray = FileUtil.pathToByteArray(context, path)

            // The handler receives the original type rather than convertType, together with this
            // view model.
            DataManager.fileConvert(imageByteArray, convertType, ImageViewModelFileToConvert(this, context, type, callback))
        }
    }

    /**
     * Counts objects on the saved page; the callback gets (file name, detections JSON) or ("", null).
     */
    fun detectionBody(context: Context, path: String, type: String, callback: (value: String, errMsg: String?) -> Unit) {
        // The type is passed to detection unchanged, without going through getTypeByName.
        DataManager.detection(context, path, type, ImageViewModelDetectionBody(callback, context, this, type))
    }

    /**
     * The callback gets (saved file path, OCR JSON), or ("", null) when nothing was read.
     */
    fun ocr(context: Context, bitmap: Bitmap, type: String, name: String, callback: (value: String, errorMessage: String?) -> Unit) {
        // name becomes the cached file name. Unlike getImageIdentification, no compression format
        // is chosen here.
        FileUtil.saveImageToCache(context, bitmap, name, generateOCRCallback(type, context, callback, this))
    }

    /**
     * Runs the table recognition inside launchIO, so the save and the upload start off the
     * calling thread.
     */
    fun getExcel(context: Context, type: String, name: String, bitmap: Bitmap, callback: (value: String, errorMessage: String?) -> Unit) {
        launchIO(ImageViewModelGetExcel(bitmap, context, name, this, type, callback))
    }

    fun updateFileName(context: Context, id: Long, name: String) {
        // An id of 0 is skipped, so no database update is issued for it.
        if (id == 0L) return

        // The completion lambda is empty, so the caller learns nothing about the outcome.
        DBManager.updateFileName(context, id, name) {}
    }

    fun savedToDB(context: Context, id: Long, name: String, cover: String, path: String, type: String, json: String? = null, callback: (Long) -> Unit) {
        // The save runs inside getUserInfo, and the stored label comes from getTypeName(type).
        // json defaults to null, and both savedFromId overloads also pass null.
        getUserInfo {
            DBManager.saveFile(context, id, name, cover, path, type, getTypeName(type), json, callback)
        }
    }

    /**
     * Six screen types map to four service names, with ImgFix, ImgBook and ImgExam all sharing
     * crop_enhance_image. Every other name, for example Text or Excel, is sent unchanged.
     */
    private fun getTypeByName(name: String): String {
        return when (name) {
            "ImgWatermark" -> "watermark_remove"
            "ImgHandwrite" -> "handwritten_erase"
            "ImgScreen" -> "demoire"
            "ImgFix", "ImgBook", "ImgExam" -> "crop_enhance_image"
            else -> name
        }
    }

    /**
     * Only Excel is handled; any other type returns without calling back. A present excelBase64 is
     * written with the "xls" extension and the callback gets (name, path). A null excelBase64
     * gives (name, null).
     */
    internal fun transferAndSave(context: Context, type: String, result: HHResult, callback: (value: String, path: String?) -> Unit) {
        // The name carries the same minute-precision date as getFileName.
        val date = AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")

        when (type) {
            "Excel" -> {
                val name = "表格识别_${date}" //表格识别

                result.result.excelBase64?.let {
                    saveResult(context, it, "xls", name, callback)
                } ?: callback(name, null)
            }
        }
    }

    /**
     * Turns a file-convert response into a saved image. When parsing gives null, every type listed
     * here calls back with (name, null). Any type not listed here makes no callback.
     */
    internal fun transferAndSave(context: Context, type: String, b: String, callback: (value: String, path: String?) -> Unit) {
        // 获取当前时间戳
        val date = AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")

        // The three correction types parse a Convert, while the three removal types parse a single
        // Image. All six write PNG data through saveResult.
        when (type) {
            "ImgFix" -> {
                val name = "文档矫正_${date}" //文档矫正
                // 转单图
                val json = GsonUtils.fromJson(b, Convert::class.java)

                json?.let {
                    // Only the first entry of imageList is saved. first() throws
                    // NoSuchElementException when the list is empty.
                    saveResult(context, it.imageList.first().image, "png", name, callback)
                } ?: callback(name, null)
            }

            "ImgBook" -> {
                val name = "拍书本_${date}" //拍书本
                val json = GsonUtils.fromJson(b, Convert::class.java)

                json?.let {
                    saveResult(context, it.imageList.first().image, "png", name, callback)
                } ?: callback(name, null)
            }

            "ImgExam" -> {
                val name = "拍试卷_${date}" //拍试卷
                val json = GsonUtils.fromJson(b, Convert::class.java)

                json?.let {
                    saveResult(context, it.imageList.first().image, "png", name, callback)
                } ?: callback(name, null)
            }

            "ImgWatermark" -> {
                // The names for the removal types come from this method, not from getFileName, so
                // their prefixes do not have to match it.
                val name = "去水印_${date}"
                val json = GsonUtils.fromJson(b, Image::class.java)

                json?.let {
                    saveResult(context, it.image, "png", name, callback)
                } ?: callback(name, null)
            }

            "ImgHandwrite" -> {
                val name = "去手写_${date}"
                val json = GsonUtils.fromJson(b, Image::class.java)

                json?.let {
                    saveResult(context, it.image, "png", name, callback)
                } ?: callback(name, null)
            }

            "ImgScreen" -> {
                val name = "去屏幕纹_${date}"
                // The raw response is logged before parsing for this type only.
                JLog.d("b = $b")
                val json = GsonUtils.fromJson(b, Image::class.java)

                json?.let {
                    saveResult(context, it.image, "png", name, callback)
                } ?: callback(name, null)
            }
        }
    }

    /**
     * Decodes the base64 data into a file with ext as the extension, via FileUtil.base64ToFile
     * under "image". It then calls back synchronously with the name and the returned path.
     */
    private fun saveResult(context: Context, b: String, ext: String, name: String, callback: (value: String, path: String?) -> Unit) {
        val path = FileUtil.base64ToFile(context, "image", b, ext, name)
        callback.invoke(name, path)
    }

    fun deleteFile(context: Context, id: Long) {
        // The completion lambda is empty, so a delete gives no result to the caller.
        DBManager.deleteFileById(context, id) {}
    }

    fun savedFilesInDB(context: Context, id: Long, name: String, list: List<String>, type: String, typeName: String, callback: (Long) -> Unit) {
        // The whole page list is stored as JSON in path, and its first page becomes the cover.
        // list[0] throws IndexOutOfBoundsException on an empty list.
        val json = GsonUtils.toJson(list)
        val cover = list[0]

        savedFileInDB(context, id, name, cover, json, type, typeName, callback)
    }

    fun savedFileInDB(context: Context, id: Long, name: String, cover: String, path: String, type: String, typeName: String, callback: (Long) -> Unit) {
        // Unlike savedToDB, the caller supplies typeName directly and json is always null.
        getUserInfo {
            DBManager.saveFile(context, id, name, cover, path, type, typeName, null, callback)
        }
    }

    fun savedBitmapToFile(context: Context, bitmap: Bitmap, fileType: String, callback: (path: String?) -> Unit) {
        var pictureBitmap = bitmap

        // Only images wider or taller than 3000 px are scaled. For example, 4000x2000 is scaled
        // and 3000x3000 is kept as is. The file name is the current millisecond time and a count.
        val maxSideLength = 3000

        if (pictureBitmap.width > maxSideLength || pictureBitmap.height > maxSideLength) {
            pictureBitmap = BitmapUtil.getScaledBitmap(pictureBitmap, maxSideLength.toFloat(), maxSideLength.toFloat())
        }

        val time = System.currentTimeMillis()

        // A failed write reaches the callback as null, so the caller hears back on failure as well
        // as on success.
        FileUtil.saveImageToFile(context, pictureBitmap, "${time}_${saveCount.getAndIncrement()}", fileType, object : FileCallback {
            override fun onSuccess(path: String) {
                callback.invoke(path)
            }

            override fun onFailed(message: String) {
                callback.invoke(null)
            }
        })
    }

    /*****************
     *****滤镜效果*****
     *****************/
    fun getEnhanceBitmap(context: Context, bitmap: Bitmap, callback: (value: Bitmap) -> Unit) {
        // 增强后的图片
        val enhanceImg: GPUImage = GPUImage(context)
        enhanceImg.setImage(bitmap)

        // Filters in a group run in the order they are added: contrast 1.3 (1.0 is neutral), then
        // brightness +0.3 (0.0 is neutral), then saturation 1.5 (1.0 is neutral).
        val enhanceFilter = GPUImageFilterGroup()
        val contrastFilter = GPUImageContrastFilter(1.3f)
        val brightnessFilter = GPUImageBrightnessFilter(0.3f)
        val saturationFilter = GPUImageSaturationFilter(1.5f)

        enhanceFilter.addFilter(contrastFilter)
        enhanceFilter.addFilter(brightnessFilter)
        enhanceFilter.addFilter(saturationFilter)
        enhanceImg.setFilter(enhanceFilter)
        // Renders the filtered image into a new bitmap as a blocking call, so the callback runs
        // before this method returns.
        val enhanceBitmap = enhanceImg.getBitmapWithFilterApplied()
        callback.invoke(enhanceBitmap)
    }

    fun getEnhanceAndSharpenBitmap(context: Context, bitmap: Bitmap, callback: (value: Bitmap) -> Unit) {
        // 增强后的图片
        val enhanceImg: GPUImage = GPUImage(context)
        enhanceImg.setImage(bitmap)

        val enhanceFilter = GPUImageFilterGroup()
        val contrastFilter = GPUImageContrastFilter(1.3f)
        val brightnessFilter = GPUImageBrightnessFilter(0.3f)
        val saturationFilter = GPUImageSaturationFilter(1.5f)
        // Same chain as getEnhanceBitmap, with sharpening at 2.0 added as the last step; 0.0 would
        // leave edges unchanged.
        val sharpenFilter = GPUImageSharpenFilter(2.0f)

        enhanceFilter.addFilter(contrastFilter)
        enhanceFilter.addFilter(brightnessFilter)
        enhanceFilter.addFilter(saturationFilter)
        enhanceFilter.addFilter(sharpenFilter)
        enhanceImg.setFilter(enhanceFilter)
        val enhanceBitmap = enhanceImg.getBitmapWithFilterApplied()
        callback.invoke(enhanceBitmap)
    }

    fun getBlackAndWhiteBitmap(context: Context, bitmap: Bitmap, callback: (value: Bitmap) -> Unit) {
        // 黑白后的图片
        val blackAndWhiteImg: GPUImage = GPUImage(context)
        blackAndWhiteImg.setImage(bitmap)

        val blackAndWhiteFilter = GPUImageFilterGroup()
        val grayScaleFilter = GPUImageGrayscaleFilter()
        val contrastFilter = GPUImageContrastFilter(1.3f)
        val brightnessFilter = GPUImageBrightnessFilter(0.3f)
        val saturationFilter = GPUImageSaturationFilter(1.5f)
        val sharpenFilter = GPUImageSharpenFilter(2.0f)

        // Grayscale comes first here, so contrast, brightness and sharpening act on the already
        // gray image.
        blackAndWhiteFilter.addFilter(grayScaleFilter)
        blackAndWhiteFilter.addFilter(contrastFilter)
        blackAndWhiteFilter.addFilter(brightnessFilter)
        blackAndWhiteFilter.addFilter(saturationFilter)
        blackAndWhiteFilter.addFilter(sharpenFilter)
        blackAndWhiteImg.setFilter(blackAndWhiteFilter)
        val blackAndWhiteBitmap = blackAndWhiteImg.getBitmapWithFilterApplied()
        callback.invoke(blackAndWhiteBitmap)
    }

    fun getGrayscaleBitmap(context: Context, bitmap: Bitmap, callback: (value: Bitmap) -> Unit) {
        // 灰度后的图片
        val grayscaleImg: GPUImage = GPUImage(context)
        grayscaleImg.setImage(bitmap)

        val grayscaleImgFilter = GPUImageFilterGroup()
        val contrastFilter = GPUImageContrastFilter(1.1f)
        val brightnessFilter = GPUImageBrightnessFilter(-0.1f)
        val saturationFilter = GPUImageSaturationFilter(0.0f)
        val sharpenFilter = GPUImageSharpenFilter(0.0f)
        val grayScaleFilter = GPUImageGrayscaleFilter()

        // The order differs from getBlackAndWhiteBitmap: grayscale is applied last, after a milder
        // contrast of 1.1, a slight darkening of -0.1 and a saturation of 0.0.
        grayscaleImgFilter.addFilter(contrastFilter)
        grayscaleImgFilter.addFilter(brightnessFilter)
        grayscaleImgFilter.addFilter(saturationFilter)
        grayscaleImgFilter.addFilter(sharpenFilter)
        grayscaleImgFilter.addFilter(grayScaleFilter)
        grayscaleImg.setFilter(grayscaleImgFilter)
        val grayBitmap = grayscaleImg.getBitmapWithFilterApplied()
        callback.invoke(grayBitmap)
    }

    /**
     * Applies the filter named by an enhance list type; "origin" and unknown types give the bitmap
     * back unchanged.
     */
    fun getEffectBitmap(context: Context, bitmap: Bitmap, effect: String, callback: (value: Bitmap) -> Unit) {
        // Every branch calls back synchronously, so the caller gets exactly one bitmap per call.
        when (effect) {
            "enhance" -> getEnhanceBitmap(context, bitmap, callback)
            "enhance_and_sharpen" -> getEnhanceAndSharpenBitmap(context, bitmap, callback)
            "black_white" -> getBlackAndWhiteBitmap(context, bitmap, callback)
            "gray" -> getGrayscaleBitmap(context, bitmap, callback)
            else -> callback(bitmap)
        }
    }

    fun getPathFromBitmap(context: Context, bitmap: Bitmap, rotation: Int, type: String, callback: (path: String) -> Unit) {
        launchIO {
            // 按角度旋转后再保存
            val matrix = Matrix()
            // Rotation is in degrees. For 90, a 4000x3000 bitmap comes out as 3000x4000; for 0,
            // the size stays the same.
            matrix.postRotate(rotation.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            // Uses the same naming scheme as savedBitmapToFile and shares saveCount with it. A
            // failed write makes no callback.
            FileUtil.saveImageToFile(context, rotatedBitmap, "${System.currentTimeMillis()}_${saveCount.getAndIncrement()}", type, object : FileCallback {
                override fun onSuccess(path: String) {
                    callback.invoke(path)
                }

                override fun onFailed(message: String) {
                }
            })
        }
    }

    /**
     * Normalises an OCR payload that may arrive as a JSON object, as a JSON string that holds
     * JSON, or as escaped text. It always returns a string.
     */
    fun decodeOcrData(raw: String): String {
        var content = raw.trim()

        // 如果本身就是 JSON 对象，原样返回
        try {
            val jsonElement = JsonParser.parseString(content)
            // Example: {"code":200} is recognised as an object and returned as it is, after
            // trimming.
            if (jsonElement.isJsonObject) {
                return content
                // 双重编码
            } else if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString) {
                // Example: "{\"code\":200}" parses as a JSON string, so its unquoted content
                // {"code":200} is returned.
                return jsonElement.asString
            }
        } catch (e: Exception) {
            // 解析失败，说明不是合法 JSON，下面兜底
        }

        // 仍然可能是被转义过的字符串，例如：{\"code\":200,...}  或  {\x7B\x22
        if (content.length > 1 && content[0] == '{' && content[1] == '\\') {
            // Reached for text such as {\"code\":200} that failed the first parse. Wrapping it in
            // quotes turns it into a JSON string whose unescaped value {"code":200} is returned.
            // The length check protects content[1] for inputs of zero or one character.
            try {
                content = JsonParser.parseString("\"$content\"").asString
            } catch (e: Exception) {
                // 再兜底：直接返回 content
            }
        }
        // Anything else, including numbers, arrays and text that still fails to parse, comes back
        // trimmed but otherwise unchanged.
        return content
    }
}
