/*
 * Supplies the tool-menu entries for the box screen, builds the document-picker intent for a
 * chosen tool, and runs file conversions. The tool keys put into each Resource list are the same
 * strings that getIntentByType and fileConvert switch on; getTypeByName turns them into the
 * hyphenated type names that DataManager.fileConvert receives and transferAndSave switches on.
 * Image-to-PDF and PDF-to-image run locally through PDFUtil, while the other conversions upload
 * the file's bytes and write the response's "result" member to a file through
 * FileUtil.base64ToFile. Work starts inside launchIO and callbacks are delivered from launchMain
 * blocks, and savedToDB records a finished file under the current user.
 */
package com.ixdeto.tools.pocketscanner.ui.box

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.google.gson.JsonObject
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.bean.Resource
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.manager.ImageManager
import com.ixdeto.tools.pocketscanner.model.DBManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseViewModel
import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.util.FileUtil
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.PDFUtil
import com.ixdeto.tools.pocketscanner.util.RomUtil
import java.io.File

/**
 * Holds no fields of its own; threading and the user lookup come from the BaseViewModel helpers
 * launchIO, launchMain and getUserInfo.
 */
class BoxViewModel : BaseViewModel() {

    /**
     * Builds a new list on each call, in fixed order: a tool key, an icon and a label read from
     * string resources.
     */
    fun getScanList(context: Context): List<Resource> {
        val list = ArrayList<Resource>()
        list.add(Resource("SCAN_DOC", R.drawable.ic_scan_1, context.getString(R.string.tool_scan_1)))
        list.add(Resource("SCAN_ID", R.drawable.ic_scan_2, context.getString(R.string.tool_scan_2)))
        list.add(Resource("SCAN_COUNT", R.drawable.ic_scan_3, context.getString(R.string.tool_scan_3)))
        return list
    }

    /**
     * None of these keys has a case in getTypeByName, so they pass through it unchanged.
     */
    fun getRecognizeList(context: Context): List<Resource>{
        val list = ArrayList<Resource>()
        list.add(Resource("Text", R.drawable.ic_recognize_1,context.getString(R.string.tool_recognize_1)))
        list.add(Resource("Img", R.drawable.ic_recognize_2,context.getString(R.string.tool_recognize_2)))
        list.add(Resource("Excel", R.drawable.ic_recognizex_3,context.getString(R.string.tool_recognize_3)))
        list.add(Resource("Translate", R.drawable.ic_recognizex_4,context.getString(R.string.tool_recognize_4)))
        return list
    }

    /**
     * Every key here has a case in both getTypeByName and getIntentByType.
     */
    fun getDocList(context: Context): List<Resource> {
        val list = ArrayList<Resource>()
        list.add(Resource("ImgToPdf", R.drawable.ic_img_pdf, context.getString(R.string.tool_doc_1)))
        list.add(Resource("ImgToWord", R.drawable.ic_img_word, context.getString(R.string.tool_doc_2)))
        list.add(Resource("PdfToWord", R.drawable.ic_pdf_word, context.getString(R.string.tool_doc_3)))
        list.add(Resource("PdfToExcel", R.drawable.ic_pdf_excel, context.getString(R.string.tool_doc_4)))
        list.add(Resource("PdfToPpt", R.drawable.ic_pdf_ppt, context.getString(R.string.tool_doc_5)))
        list.add(Resource("PdfToImg", R.drawable.ic_pdf_img, context.getString(R.string.tool_doc_6)))
        list.add(Resource("WordToPdf", R.drawable.ic_word_pdf, context.getString(R.string.tool_doc_7)))
        list.add(Resource("ExcelToPdf", R.drawable.ic_excel_pdf, context.getString(R.string.tool_doc_8)))
        list.add(Resource("WordToImg", R.drawable.ic_word_img, context.getString(R.string.tool_doc_9)))
        return list
    }

    fun getImgList(context: Context): List<Resource> {
        val list = ArrayList<Resource>()
        list.add(Resource("ImgFix", R.drawable.ic_im_word, context.getString(R.string.tool_word_1)))
        list.add(Resource("ImgScreen", R.drawable.ic_img_screen, context.getString(R.string.tool_word_2)))
        // The watermark entry is left out when RomUtil.isEmui() is true, so the list has five
        // entries there and six elsewhere; callers must not rely on fixed positions.
        if(RomUtil.isEmui().not()){
            list.add(Resource("ImgWatermark", R.drawable.ic_img_watermark, context.getString(R.string.tool_word_3)))
        }
        list.add(Resource("ImgHandwrite", R.drawable.ic_img_handwrite, context.getString(R.string.tool_word_4)))
        list.add(Resource("ImgExam", R.drawable.ic_img_exam, context.getString(R.string.tool_word_5)))
        list.add(Resource("ImgBook", R.drawable.ic_img_book, context.getString(R.string.tool_word_6)))
        return list
    }


    /**
     * Maps a tool key to the type name used by DataManager.fileConvert and transferAndSave, e.g.
     * "PdfToWord" becomes "pdf-to-word"; both sides must keep the same strings.
     */
    fun getTypeByName(name: String): String {
        return when (name) {
            "PdfToWord" -> "pdf-to-word"
            "WordToImg" -> "word-to-image"
            "WordToPdf" -> "word-to-pdf"
            "PdfToExcel" -> "pdf-to-excel"
            "PdfToImg" -> "pdf-to-image"
            "PdfToPpt" -> "pdf-to-ppt"
            "ImgToPdf" -> "image-to-pdf"
            "ExcelToPdf" -> "excel-to-pdf"
            "ImgToWord" -> "image-to-word"
            else -> {
                // Unknown keys come back as given, e.g. "Text" stays "Text", for which
                // transferAndSave has no case.
                name
            }
        }
    }

    /**
     * 转换文件
     */
    fun fileConvert(context: Context, uri: Uri, type: String, callback: (String, String?) -> Unit) {
        // The callback gets the output name and the saved path; a null path marks a failed
        // conversion.
        if (type == "ImgToPdf") {
            launchIO {
                // The timestamp is only precise to the minute, so two conversions of the same kind
                // within one minute get the same name.
                val filename = "转pdf_" + AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
                ImageManager.getBitmap(context, uri) {
                    PDFUtil.generatePdf(context, filename, it) { path ->
                        launchMain {
                            callback(filename, path)
                        }
                    }
                }
            }
        } else if (type == "PdfToImg") {
            // PDF to images is also done locally, without going through the upload.
            launchIO {
                val filename = "转图片_" + AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
                PDFUtil.generateImg(context, uri, filename){
                    launchMain {
                        callback(filename, it)
                    }
                }
            }
        } else {
            // Every other key is mapped to its type name and sent as raw bytes to
            // DataManager.fileConvert.
            launchIO {
                val n = getTypeByName(type)
                // The whole file is read into memory before it is sent.
                val fileByteArray = FileUtil.uriToByteArray(context, uri)
                DataManager.fileConvert(fileByteArray, n) {
                    // A failed request or a response without a "result" member is reported to the
                    // caller as ("", null).
                    val fromJson = GsonUtils.fromJson(it, JsonObject::class.java)
                    // A response that does not parse gives a null fromJson and is treated like one
                    // with no "result" member.
                    val element = fromJson?.get("result")
                    if (element == null) {
                        launchMain {
                            callback("", null)
                        }
                    } else {
                        // transferAndSave runs inside this launchMain block, so the decoding and
                        // file write happen there rather than on the IO coroutine.
                        launchMain {
                            val json = GsonUtils.toJson(element)
                            transferAndSave(context, n, json, callback)
                        }
                    }
                }
            }
        }
    }

    /**
     * 转换文件
     */
    fun fileConvert(
        context: Context, uris: List<Uri>, type: String, callback: (String, String?) -> Unit
    ) {
        // Only ImgToPdf and ImgToWord are handled for several files; any other type returns
        // without calling the callback.
        if (type == "ImgToPdf") {
            launchIO {
                val filename = "转pdf_" + AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
                // Paths are gathered in the order the getPath callbacks arrive, which sets the
                // page order.
                val tempList = ArrayList<String>()
                uris.forEach {
                    ImageManager.getPath(context, it) { bitmap, path ->
                        tempList.add(path)
                        // The PDF is built once the count reaches uris.size, e.g. after the third
                        // callback for three images; an empty list never reaches this point, so no
                        // callback fires.
                        if (tempList.size == uris.size) {
                            // The bitmap passed is the one from the callback that completed the
                            // set.
                            PDFUtil.generatePdf(context, filename, bitmap, tempList) { path ->
                                launchMain {
                                    callback(filename, path)
                                }
                            }
                        }
                    }
                }
            }
        } else if (type == "ImgToWord") {
            // The file name is fixed here, but the PdfToWord step below names its own output with
            // its own timestamp.
            launchIO {
                val filename = "转word_" + AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
                val tempList = ArrayList<String>()
                uris.forEach {
                    ImageManager.getPath(context, it) { bitmap, path ->
                        tempList.add(path)
                        if (tempList.size == uris.size) {
                            // The pages go to Word as the PDF that holds them, through the PDF-to-Word conversion.
                            PDFUtil.generatePdf(context, filename, bitmap, tempList) { path ->
                                if (path == null) launchMain { callback(filename, null) }
                                else fileConvert(context, Uri.fromFile(File(path)), "PdfToWord", callback)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Chooses the file-name prefix and extension for a server result and saves it; the timestamp
     * is taken at save time, not when the conversion started.
     */
    private fun transferAndSave(
        context: Context,
        type: String,
        b: String,
        callback: (String, String?) -> Unit
    ) {
        val dateTdf = AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
        // A type with no case here, such as an unmapped key, ends without calling the callback.
        when (type) {
            "pdf-to-word" -> {
                val filename = "转word_$dateTdf"
                saveResult(context, b, "docx", filename, callback)
            }
            "word-to-image" -> {
                val filename = "转图片_$dateTdf"
                saveResult(context, b, "zip", filename, callback)
            }
            "word-to-pdf" -> {
                val filename = "转pdf_$dateTdf"
                saveResult(context, b, "pdf", filename, callback)
            }
            "excel-to-pdf" -> {
                val filename = "转pdf_$dateTdf"
                saveResult(context, b, "pdf", filename, callback)
            }
            "pdf-to-image" -> {
                val filename = "转图片_$dateTdf"
                saveResult(context, b, "zip", filename, callback)
            }
            "pdf-to-ppt" -> {
                val filename = "转ppt_$dateTdf"
                saveResult(context, b, "pptx", filename, callback)
            }
            "image-to-pdf" -> {
                val filename = "转pdf_$dateTdf"
                saveResult(context, b, "pdf", filename, callback)
            }
            "pdf-to-excel" -> {
                val filename = "转excel_$dateTdf"
                saveResult(context, b, "xlsx", filename, callback)
            }
            "image-to-word" -> {
                // For this type the result must be an object with a "docx" member; without it
                // nothing is saved and the callback is not called.
                val filename = "转word_$dateTdf"
                val fromJson = GsonUtils.fromJson(b, JsonObject::class.java)
                val element = fromJson.get("docx")
                if (element != null) {
                    val base64 = GsonUtils.toJson(element)
                    JLog.d("b64 = $base64")
                    saveResult(context, base64, "docx", filename, callback)
                }
            }
        }
    }

    /**
     * Writes the encoded result under the "transfer" location with the given extension and passes
     * the returned path on the caller's thread.
     */
    private fun saveResult(
        context: Context, b: String, s: String, filename: String, callback: (String, String?) -> Unit
    ) {
        val path = FileUtil.base64ToFile(context, "transfer", b, s, filename)
        callback(filename, path)
    }

    /**
     * Returns a single-file document picker, except for the image tools, which allow several
     * files.
     */
    fun getIntentByType(type: String): Intent {
        return when (type) {
            "PdfToWord", "PdfToExcel", "PdfToImg", "PdfToPpt" -> {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    setType("application/pdf")
                }
            }
            "WordToImg", "WordToPdf" -> {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // The broad type is narrowed by EXTRA_MIME_TYPES to the .doc and .docx types.
                    setType("*/*")
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
                }
            }
            "ImgToPdf", "ImgToWord" -> {
                Intent().apply {
                    action = Intent.ACTION_OPEN_DOCUMENT
                    addCategory(Intent.CATEGORY_OPENABLE)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    // setDataAndType sets both at once; a separate setType call would clear the
                    // data URI set before it.
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }
            }
            "ExcelToPdf" -> {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    setType("*/*")
                    // Narrowed to the older and newer spreadsheet types plus the x-excel alias.
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
                }
            }
            else -> {
                // Any other key gets an unfiltered single-file picker.
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    setType("*/*")
                }
            }
        }
    }


    /**
     * Saves nothing when getUserInfo yields no user; the insert's completion callback is ignored.
     */
    fun savedToDB(context: Context, name: String, path: String, type: String) {
        getUserInfo {
            if (it != null) {
                // The size comes from the file at path; File.length() gives 0 if it does not
                // exist.
                val f = File(path)
                val fileWithType = FileWithType(
                    0, it.id, name, "", path, f.length(), System.currentTimeMillis(),
                    type, "doc", "文件转换"
                )
                DBManager.insertFile(context, fileWithType) {

                }
            }
        }
    }


}
