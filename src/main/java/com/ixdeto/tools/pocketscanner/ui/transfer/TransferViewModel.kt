/*
 * Offers a fixed menu of document-conversion tools, builds the file picker for each tool, runs the
 * chosen conversion and records the results in the database. The tool keys from getDocList
 * ("PdfToWord" and the others) are the shared vocabulary: getIntentByType, both fileConvert
 * overloads and getTypeByName all switch on them. Image-to-PDF and PDF-to-image run locally
 * through PDFUtil. Every other conversion sends the file bytes to DataManager and passes the JSON
 * "result" to transferAndSave, which writes it to a file through saveResult. Each path ends by
 * handing the caller a display name and a nullable output path, which the caller can then pass to
 * savedToDB.
 */
package com.ixdeto.tools.pocketscanner.ui.transfer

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
import java.io.File

class TransferViewModel:BaseViewModel(){

    /**
     * Builds a new list of nine tools on each call. The first field of each Resource is the key
     * the other methods switch on, so renaming one here means changing it in getIntentByType,
     * fileConvert and getTypeByName too.
     */
    fun getDocList(context:Context) : List<Resource>{
        val list : ArrayList<Resource> = ArrayList()
        list.add(Resource(
            "ImgToPdf",
            R.drawable.ic_img_pdf,
            context.getString(R.string.tool_doc_1)
        ))
        list.add(Resource(
            "ImgToWord",
            R.drawable.ic_img_word,
            context.getString(R.string.tool_doc_2)
        ))
        list.add(Resource(
            "PdfToWord",
            R.drawable.ic_pdf_word,
            context.getString(R.string.tool_doc_3)
        ))
        list.add(Resource(
            "PdfToExcel",
            R.drawable.ic_pdf_excel,
            context.getString(R.string.tool_doc_4)
        ))
        list.add(Resource(
            "PdfToPpt",
            R.drawable.ic_pdf_ppt,
            context.getString(R.string.tool_doc_5)
        ))
        list.add(Resource(
            "PdfToImg",
            R.drawable.ic_pdf_img,
            context.getString(R.string.tool_doc_6)
        ))
        list.add(Resource(
            "WordToPdf",
            R.drawable.ic_word_pdf,
            context.getString(R.string.tool_doc_7)
        ))
        list.add(Resource(
            "ExcelToPdf",
            R.drawable.ic_excel_pdf,
            context.getString(R.string.tool_doc_8)
        ))
        list.add(Resource(
            "WordToImg",
            R.drawable.ic_word_img,
            context.getString(R.string.tool_doc_9)
        ))

        return list
    }


    /**
     * Converts one picked file. The two local conversions call back with a name built from a
     * minute-resolution timestamp and the path PDFUtil produced. The server path calls back with
     * whatever name and path transferAndSave produces.
     */
    fun fileConvert(context:Context,uri:Uri,type:String,callback: (String,String?)-> Unit){
        if(type == "ImgToPdf"){
            //图片转pdf
            launchIO {
                val docName = "转pdf_"+AppUtil.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd HH:mm")
                ImageManager.getBitmap(context, uri){
                    PDFUtil.generatePdf(context,docName,it){
                        launchMain {
                            callback(docName,it)
                        }
                    }
                }
            }
        }else if(type == "PdfToImg"){
            //pdf转图片
            launchIO {
                val docName = "转图片_"+AppUtil.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd HH:mm")
                PDFUtil.generateImg(context,uri,docName){
                    // Both branches report the same way, so a null result keeps docName and passes
                    // a null path.
                    if(it==null){
                        launchMain {
                            callback(docName,null)
                        }
                    }else{
                        launchMain {
                            callback(docName,it)
                        }
                    }
                }
            }
        }else{
            launchIO {
                //其他文档转换
                val resultType = getTypeByName(type)
                val bytes = FileUtil.uriToByteArray(context,uri)
                DataManager.fileConvert(bytes,resultType){
                    // The safe call covers a response that does not parse into a JSON object; that
                    // case also ends in the failure callback below.
                    val jsonObject = GsonUtils.fromJson(it, JsonObject::class.java)
                    val result = jsonObject?.get("result")
                    // A failed request or a response without "result" reports failure as an empty name and a null
                    // path.
                    if(result==null){
                        launchMain {
                            callback("",null)
                        }
                    }else{
                        launchMain {
                            // The "result" element is serialized back to text, because
                            // transferAndSave and saveResult work on strings. For "image-to-word"
                            // it is an object that still holds a "docx" field.
                            val resultStr = GsonUtils.toJson(result)
                            transferAndSave(context,resultType,resultStr){docName,path->
                                callback(docName, path)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Converts several picked images; only "ImgToPdf" and "ImgToWord" are handled, and any other
     * type never calls back. An empty list never enters the loop, so nothing is generated and the
     * callback is not called.
     */
    fun fileConvert(context:Context,uris:List<Uri>,type:String,callback: (String,String?)-> Unit){
        if(type == "ImgToPdf"){
            //图片转pdf
            launchIO {
                val docName = "转pdf_"+AppUtil.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd HH:mm")
                val fileList = ArrayList<String>()
                // Each image is resolved to a file path. The PDF is built only when the count of
                // collected paths reaches uris.size. With three images, the third getPath callback
                // triggers generatePdf with all three paths, in the order getPath reported them,
                // plus the bitmap from that last callback.
                for(item in uris){
                    ImageManager.getPath(context,item){bitmap,path->
                        fileList.add(path)
                        if(fileList.size==uris.size){
                            PDFUtil.generatePdf(context,docName,bitmap,fileList){
                                launchMain {
                                    callback(docName,it)
                                }
                            }
                        }
                    }
                }
            }
        }else if(type == "ImgToWord"){
            launchIO {
                val docName = "转word_"+AppUtil.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd HH:mm")
                val fileList = ArrayList<String>()
                for(item in uris){
                    ImageManager.getPath(context, item){bitmap,path->
                        fileList.add(path)
                        if(fileList.size==uris.size){
                            // The pages go to Word as the PDF that holds them, through the PDF-to-Word conversion.
                            PDFUtil.generatePdf(context,docName,bitmap,fileList){
                                // On success this re-enters the single-Uri fileConvert with the
                                // generated PDF. The final callback therefore carries the name and
                                // path that transferAndSave chose for the Word file, not this
                                // docName.
                                if(it==null) launchMain { callback(docName,null) }
                                else fileConvert(context,Uri.fromFile(File(it)),"PdfToWord",callback)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Saves a server result: b is the JSON text of "result". Each type picks a file extension and
     * a name prefix joined to a fresh timestamp. For example, "pdf-to-excel" gives an "xlsx" file
     * named with the "转excel_" prefix.
     */
    fun transferAndSave(context:Context,type:String,b:String,callback: (String,String?)-> Unit){
        val docName = AppUtil.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd HH:mm")
        when (type) {
            "image-to-pdf" ->{
                saveResult(context,b,"pdf","转pdf_$docName",callback)
            }

            "pdf-to-word" ->{
                saveResult(context,b,"docx","转word_$docName",callback)
            }

            "pdf-to-excel" ->{
                saveResult(context,b,"xlsx","转excel_$docName",callback)
            }

            "pdf-to-ppt" ->{
                saveResult(context,b,"pptx","转ppt_$docName",callback)
            }

            "excel-to-pdf" ->{
                saveResult(context,b,"pdf","转pdf_$docName",callback)
            }

            "image-to-word" ->{
                val docxName = "转word_$docName"
                // Here the result is an object. Only its "docx" field is saved, and if that field
                // is absent the callback is not called.
                val outJO = GsonUtils.fromJson(b, JsonObject::class.java)
                val element = outJO.get("docx")
                if (element != null) {
                    val b64 = GsonUtils.toJson(element)
                    JLog.d("b64 = $b64")
                    saveResult(context,b64,"docx",docxName,callback)
                }
            }
            "word-to-image" ->{
                val imgName = "转图片_$docName"
                saveResult(context,b,"zip",imgName,callback)
            }

            "pdf-to-image" ->{
                val imgName = "转图片_$docName"
                saveResult(context,b,"zip",imgName,callback)
            }

            "word-to-pdf" ->{
                saveResult(context,b,"pdf","转pdf_$docName",callback)
            }

            else -> {
            }
        }
    }
    /**
     * Hands the base64 text, the extension and the display name to FileUtil.base64ToFile under the
     * fixed save name "transfer". It calls back at once, in the caller's context, with the display
     * name and the possibly null path.
     */
    private fun saveResult(context:Context,b: String,ext:String,docxName:String,callback: (String,String?)-> Unit){
        val saveName = "transfer"
        val path = FileUtil.base64ToFile(context,saveName,b,ext,docxName)
        callback(docxName, path)
    }

    /**
     * The reverse of nothing: this only translates tool keys to server type strings and returns
     * any unlisted name as it is.
     */
    fun getTypeByName(name:String) : String{
        return when(name){
            "PdfToWord" -> {"pdf-to-word"}
            "WordToImg" -> {"word-to-image"}
            "WordToPdf" -> {"word-to-pdf"}
            "PdfToExcel" -> {"pdf-to-excel"}
            "PdfToImg" -> {"pdf-to-image"}
            "PdfToPpt" -> {"pdf-to-ppt"}
            "ImgToPdf" -> {"image-to-pdf"}
            "ExcelToPdf" -> {"excel-to-pdf"}
            "ImgToWord" -> {"image-to-word"}
            else -> {
                name
            }
        }
    }


    fun savedToDB(context:Context,name:String,path:String,type:String){
        // A row is written only when getUserInfo yields a user, so without one the call stores
        // nothing. The id of 0 is passed for the new row.
        getUserInfo {
            if(it!=null){
                val file = File(path)
                // type holds the conversion type and docType "doc" marks a converted file. size is 0
                // if the file does not exist, because File.length returns 0 then.
                val fileWithType = FileWithType(
                    id = 0,
                    uid = it.id,
                    name = name,
                    cover = "",
                    path = path,
                    size = file.length(),
                    date = System.currentTimeMillis(),
                    type = type,
                    docType = "doc",
                    typeName = "文件转换"
                )
                // The insert callback is empty, so its outcome is not reported back to the caller.
                DBManager.insertFile(context, fileWithType) {
                }
            }
        }
    }

    /**
     * Builds the picker for each tool key. "ImgToPdf" alone allows several selections, which
     * matches the list overload of fileConvert. Unknown keys fall through to a single-file picker
     * for any type.
     */
    fun getIntentByType(type:String) : Intent{
        when (type) {
            "PdfToWord", "PdfToExcel", "PdfToImg" ,"PdfToPpt"-> {
                val pdfIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                pdfIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                pdfIntent.addCategory(Intent.CATEGORY_OPENABLE)
                pdfIntent.type = "application/pdf"
                return pdfIntent
            }

            "WordToImg", "WordToPdf" -> {
                val pdfIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                pdfIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                pdfIntent.addCategory(Intent.CATEGORY_OPENABLE)
                pdfIntent.type = "*/*"
                pdfIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
                return pdfIntent
            }

            "ImgToPdf" -> {
                val pdfIntent = Intent()
                pdfIntent.action = Intent.ACTION_OPEN_DOCUMENT
                pdfIntent.addCategory(Intent.CATEGORY_OPENABLE)
                pdfIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                pdfIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*")
                return pdfIntent
            }

            "ExcelToPdf" -> {
                val pdfIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                pdfIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                pdfIntent.addCategory(Intent.CATEGORY_OPENABLE)
                pdfIntent.type = "*/*"
                // The same narrowing applies here for the legacy and the OOXML spreadsheet types.
                pdfIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/vnd.ms-excel", "application/x-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
                return pdfIntent
            }

            "ImgToWord" -> {
                val wordIntent = Intent()
                // ACTION_PICK opens a gallery-style chooser over the image collection instead of
                // the document picker.
                wordIntent.action = Intent.ACTION_PICK
                wordIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*")
                return wordIntent
            }

            else -> {
                //整体搜索文件
                val otherIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                otherIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                otherIntent.addCategory(Intent.CATEGORY_OPENABLE)
                otherIntent.type = "*/*"
                return otherIntent
            }
        }
    }
}
