/*
 * Converts between images and PDF files using Android's PdfDocument and PdfRenderer. The writers
 * (readResourceIdGeneratePdf, viewToPdf and the generatePdf overloads) each start a page, draw
 * onto its canvas, finish it, and repeat per image. They then stream the document to a
 * FileOutputStream under an app-specific external directory and close it. The generateImg pair
 * works the other way: it renders each PDF page into a bitmap and hands it to FileUtil for saving,
 * reporting the saved paths or a zip path through a callback. imageScale fits bitmaps into a page
 * box with a fixed aspect ratio, and scaleBitmapWithSquare crops and scales a square.
 */
package com.ixdeto.tools.pocketscanner.util

import android.content.Context
import com.ql.recovery.util.JLog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import com.ql.recovery.callback.FileCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object PDFUtil {

    /**
     * Builds a three-page PDF at transfer/generate.pdf, deleting any file already there, with one
     * drawable per page. Each page takes the view's size; the drawable is fitted and centered, and
     * then the view itself is drawn over it.
     */
    fun readResourceIdGeneratePdf(view: View, drawableIdA: Int, drawableIdB: Int, drawableIdC: Int) {
        //生成的文件绝对路径
        val targetFilePath = view.context.getExternalFilesDir("transfer")?.absolutePath +
                File.separator + "generate" + ".pdf"
        Log.i("TAG", "generatePdf:===$targetFilePath")
        val file = File(targetFilePath)
        if (file.exists()) {
            file.delete()
        }

        val document = PdfDocument()
        // The page count is fixed, and the when below maps indices 0, 1 and 2 to drawables A, B
        // and C.
        val size = 3

        // 主要思想是循环将图片画入PDF对应的页面, 循环结束, 使用PDFDocument的writeTo方法输出成文件即可
        for (i in 0 until size) {
            // The page size is the view's current pixel size, which is 0 before layout, and the
            // builder rejects a non-positive width or height.
            val outPageDescription = PdfDocument.PageInfo.Builder(view.width, view.height, size).create()
            val outPage = document.startPage(outPageDescription)

            val canvas = outPage.canvas
            val bmp = when (i) {
                0 -> BitmapFactory.decodeResource(view.context.resources, drawableIdA)
                1 -> BitmapFactory.decodeResource(view.context.resources, drawableIdB)
                2 -> BitmapFactory.decodeResource(view.context.resources, drawableIdC)
                else -> BitmapFactory.decodeResource(view.context.resources, drawableIdA)
            }
            // The copy is a mutable ARGB_8888 bitmap that imageScale fits into the page. For a
            // 2000x1000 drawable on a 1080x1920 view the factor is min(0.54, 1.92) = 0.54, giving
            // 1080x540. The draw below centers it at left 540 - 540 = 0 and top 960 - 270 = 690.
            val bmpScale =  imageScale(bmp.copy(Bitmap.Config.ARGB_8888, true), view.width, view.height)

            /**
             * bitmap      绘制的bitmap
             * left        图片左上角x坐标
             * top         图片左上角y坐标
             * paint       用来做颜色填充等工作
             */
            canvas.drawBitmap(bmpScale, view.width / 2f - bmpScale.width / 2, view.height / 2f - bmpScale.height / 2, Paint())
            // 如果想要输出内嵌文字或者其它需求, 都可以通过 view.draw(canvas)
            view.draw(canvas)

            // PdfDocument allows only one started page at a time, so each page must be finished
            // before the next startPage.
            document.finishPage(outPage)

            // The scaled bitmap is recycled only after its page is finished.
            bmpScale.recycle()
        }

        try {
            //将 pdf 文档内容写入文件
            val fos = FileOutputStream(file)
            // The use call closes the stream even when writeTo throws. An IOException is only
            // logged, and the document is still closed below.
            fos.use { document.writeTo(it) }
            Log.i("TAG", "文件已生成")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.i("TAG", "文件生成失败---${Unit}")
        }

        // 使用pdfDocument.close()关闭文档
        document.close()
    }


    /**
     * 将view绘制到三页PDF中，输出为transfer目录下的generate.pdf
     */
    fun viewToPdf(view: View) {
        //生成的文件绝对路径
        val targetFilePath = view.context.getExternalFilesDir("transfer")?.absolutePath +
                File.separator + "generate" + ".pdf"
        Log.i("TAG", "generatePdf:===$targetFilePath")
        val file = File(targetFilePath)
        if (file.exists()) {
            file.delete()
        }

        val document = PdfDocument()
        val size = 3

        // Every page receives the same view drawing, so the output holds three identical pages.
        for (i in 0 until size) {
            val outPageDescription = PdfDocument.PageInfo.Builder(view.width, view.height, size).create()
            val outPage = document.startPage(outPageDescription)

            val canvas = outPage.canvas
            view.draw(canvas)

            document.finishPage(outPage)

        }

        // There is no return value or callback, so the caller learns of a failed write only from
        // the log.
        try {
            //将 pdf 文档内容写入文件
            val fos = FileOutputStream(file)
            fos.use { document.writeTo(it) }
            Log.i("TAG", "文件已生成")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.i("TAG", "文件生成失败---${Unit}")
        }

        // 使用pdfDocument.close()关闭文档
        document.close()
    }


    // list为图片路径集合, 生成完成后通过callback返回PDF文件路径
    fun generatePdf(view: View, name: String, list: List<String>,  callback: (String) -> Unit) {
        //生成的文件绝对路径
        val targetFilePath = view.context.getExternalFilesDir("transfer")?.absolutePath +
                File.separator + name + ".pdf"

        // The start time is kept to log the elapsed milliseconds once the write finishes.
        val startTime = System.currentTimeMillis()
        Log.i("TAG", "PDF的文件生成，正在开始----$startTime")

        //获取得到图片的数量
        val size = list.size

        // An empty list returns before any callback, so a caller waiting on the callback gets
        // nothing.
        if (list.isEmpty()) {
            Log.i("TAG", "list为空")
            return
        }
        val document = PdfDocument()

        // 主要思想是循环将图片画入PDF对应的页面, 循环结束, 使用PDFDocument的writeTo方法输出成文件即可
        for (i in 0 until size) {
            // Every page takes the view's size, whatever the image's own size.
            val outPageDescription = PdfDocument.PageInfo.Builder(
                    view.width,
                    view.height,
                    size).create()
            val file = File(list[i])
            val absolutePath = file.absolutePath
            val outPage = document.startPage(outPageDescription)
            val canvas = outPage.canvas
            var src = BitmapFactory.decodeFile(absolutePath)

            src = src.copy(Bitmap.Config.ARGB_8888, true)
            // The image is fitted into the view box keeping its aspect ratio, then centered by the
            // draw below, and the view is drawn over it.
            src = imageScale(src, view.width, view.height)
            /**
             * bitmap      绘制的bitmap
             * left        图片左上角x坐标
             * top         图片左上角y坐标
             * paint       用来做颜色填充等工作
             */

            canvas.drawBitmap(src, view.width / 2f - src.width / 2, view.height / 2f - src.height / 2, Paint())
            //如果想要输出内嵌文字或者其它需求, 都可以通过 view.draw(canvas)
            view.draw(canvas)


            document.finishPage(outPage)

            //回收Bitmap
            src.recycle()
        }


        // A write failure here is only logged. The catch does not return, so the callback below
        // still receives the path.
        try {
            //将 pdf 文档内容写入文件
            FileOutputStream(File(targetFilePath)).use { document.writeTo(it) }
            val endTime = System.currentTimeMillis()
            Log.i("TAG", "PDF的文件生成，已完成---" + (endTime - startTime))
        } catch (e: IOException) {
            e.printStackTrace()
            Log.i("TAG", "文件生成失败---${Unit}")
        }

        document.close()

        // This runs whether or not the write succeeded.
        callback.invoke(targetFilePath)
    }


    /*
    生成pdf

     */

    fun generatePdf(context: Context, view: View, name: String, list: List<String>, callback: (String?) -> Unit) {
        //生成的文件绝对路径
        val targetFilePath = context.getExternalFilesDir("scan")?.absolutePath +
                File.separator + name + ".pdf"

        val startTime = System.currentTimeMillis()
        JLog.d("PDF的文件生成，正在开始----$startTime")

        //获取得到图片的数量
        val size = list.size

        // Output goes to the scan directory rather than transfer, and a failed write reports null.
        val document = PdfDocument()

        // 主要思想是循环将图片画入PDF对应的页面, 循环结束, 使用PDFDocument的writeTo方法输出成文件即可
        for (i in 0 until size) {
            // The page box comes from the view, but unlike the previous overload the image is not
            // resized to fit it.
            val outPageDescription = PdfDocument.PageInfo.Builder(
                    view.width,
                    view.height,
                    size)
                .create()
            val outPage = document.startPage(outPageDescription)
            val canvas = outPage.canvas
            var src = BitmapFactory.decodeFile(list[i])
            src = src.copy(Bitmap.Config.ARGB_8888, true)
            // Passing the bitmap's own size makes both factors 1.0, so imageScale returns a
            // same-size copy. A 1200x1600 image on a 1080x1920 page is drawn at left 540 - 600 =
            // -60 and top 960 - 800 = 160, and its sides fall outside the page.
            src = imageScale(src, src.width, src.height)
            /**
             * bitmap      绘制的bitmap
             * left        图片左上角x坐标
             * top         图片左上角y坐标
             * paint       用来做颜色填充等工作
             */

            canvas.drawBitmap(src, view.width / 2f - src.width / 2, view.height / 2f - src.height / 2, Paint())

            document.finishPage(outPage)

            //回收Bitmap
            src.recycle()
        }
        // On failure the document is closed, null is passed and the method returns, so the success
        // path below is skipped.
        try {
            //将 pdf 文档内容写入文件
            FileOutputStream(File(targetFilePath)).use { document.writeTo(it) }
            val endTime = System.currentTimeMillis()
            JLog.d("PDF的文件生成，已完成---" + (endTime - startTime))
        } catch (e: IOException) {
            e.printStackTrace()
            JLog.d("文件生成失败---${Unit}")
            document.close()
            callback.invoke(null)
            return
        }

        document.close()

        callback.invoke(targetFilePath)
    }

    /**
     *
     * 直接传bitmap
     */
    fun generatePdf(context: Context, name: String, bitmap: Bitmap , list: List<String>, callback: (String?) -> Unit) {
        //生成的文件绝对路径
        val targetFilePath = context.getExternalFilesDir("scan")?.absolutePath +
                File.separator + name + ".pdf"

        val startTime = System.currentTimeMillis()
        JLog.d("PDF的文件生成，正在开始----$startTime")

        //获取得到图片的数量
        val size = list.size

        val document = PdfDocument()

        // 主要思想是循环将图片画入PDF对应的页面, 循环结束, 使用PDFDocument的writeTo方法输出成文件即可
        for (i in 0 until size) {
            // The bitmap argument only sets the page size and is never drawn.
            val outPageDescription = PdfDocument.PageInfo.Builder(
                    bitmap.width,
                    bitmap.height,
                    size)
                    .create()
            val outPage = document.startPage(outPageDescription)
            val canvas = outPage.canvas
            var src = BitmapFactory.decodeFile(list[i])
            src = src.copy(Bitmap.Config.ARGB_8888, true)
            // The scale factor is 1.0 here too, so each image keeps its decoded size and is
            // centered on the bitmap-sized page.
            src = imageScale(src, src.width, src.height)
            /**
             * bitmap      绘制的bitmap
             * left        图片左上角x坐标
             * top         图片左上角y坐标
             * paint       用来做颜色填充等工作
             */

            canvas.drawBitmap(src, bitmap.width / 2f - src.width / 2, bitmap.height / 2f - src.height / 2, Paint())

            document.finishPage(outPage)

            //回收Bitmap
            src.recycle()
        }


        try {
            //将 pdf 文档内容写入文件
            FileOutputStream(File(targetFilePath)).use { document.writeTo(it) }
            val endTime = System.currentTimeMillis()
            JLog.d("PDF的文件生成，已完成---" + (endTime - startTime))
        } catch (e: IOException) {
            e.printStackTrace()
            JLog.d("文件生成失败---${Unit}")
            document.close()
            callback.invoke(null)
            return
        }

        document.close()

        callback.invoke(targetFilePath)
    }


    /**
     * 通过bitmap生成pdf
     */

    fun generatePdf(context: Context, name: String, bitmap: Bitmap, callback: (String?) -> Unit) {
        //生成的文件绝对路径
        val targetFilePath = context.getExternalFilesDir("transfer")?.absolutePath +
                File.separator + name + ".pdf"

        val startTime = System.currentTimeMillis()
        JLog.d("PDF的文件生成，正在开始----$startTime")

        // This overload writes a single page sized exactly to the bitmap, into the transfer
        // directory.
        val document = PdfDocument()

        // 将图片画入单页PDF, 使用PDFDocument的writeTo方法输出成文件
        val outPageDescription = PdfDocument.PageInfo.Builder(
                bitmap.width,
                bitmap.height,
                1)
                .create()
        val outPage = document.startPage(outPageDescription)
        val canvas = outPage.canvas

        // Drawing works on a copy, so the caller's bitmap is never recycled here; only the copy is
        // freed after the page is finished.
        var src = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // The target size equals the bitmap's size, so the factor is 1.0 and the copy fills the
        // page from its top-left corner.
        src = imageScale(src, bitmap.width, bitmap.height)
        /**
         * bitmap      绘制的bitmap
         * left        图片左上角x坐标
         * top         图片左上角y坐标
         * paint       用来做颜色填充等工作
         */

        canvas.drawBitmap(src, bitmap.width / 2f - src.width / 2, bitmap.height / 2f - src.height / 2, Paint())

        document.finishPage(outPage)

        //回收Bitmap
        src.recycle()


        try {
            //将 pdf 文档内容写入文件
            FileOutputStream(File(targetFilePath)).use { document.writeTo(it) }
            val endTime = System.currentTimeMillis()
            JLog.d("PDF的文件生成，已完成---" + (endTime - startTime))
        } catch (e: IOException) {
            e.printStackTrace()
            JLog.d("文件生成失败---${Unit}")
            document.close()
            callback.invoke(null)
            return
        }

        document.close()

        callback.invoke(targetFilePath)
    }



    /**
     * Each page takes the size of its own decoded image, so pages in one document can differ in
     * size.
     */
    fun generatePdf(context: Context, name: String, list: List<String>, callback: (String?) -> Unit) {
        //生成的文件绝对路径
        val targetFilePath = context.getExternalFilesDir("scan")?.absolutePath +
                File.separator + name + ".pdf"

        val startTime = System.currentTimeMillis()
        JLog.d("PDF的文件生成，正在开始----$startTime")

        //获取得到图片的数量
        val size = list.size

        val document = PdfDocument()

        // 主要思想是循环将图片画入PDF对应的页面, 循环结束, 使用PDFDocument的writeTo方法输出成文件即可
        for (i in 0 until size) {
            // The image is decoded before the page is built because its width and height become
            // the page size.
            var src = BitmapFactory.decodeFile(list[i])
            val outPageDescription = PdfDocument.PageInfo.Builder(
                    src.width,
                    src.height,
                    size)
                .create()
            val outPage = document.startPage(outPageDescription)
            val canvas = outPage.canvas

            // The draw below places the copy at left w/2f - w/2. For an even width this is 0; for
            // a width of 1001 it is 500.5 - 500 = 0.5, a half-pixel shift.
            src = src.copy(Bitmap.Config.ARGB_8888, true)
            /**
             * bitmap      绘制的bitmap
             * left        图片左上角x坐标
             * top         图片左上角y坐标
             * paint       用来做颜色填充等工作
             */

            canvas.drawBitmap(src, src.width / 2f - src.width / 2, src.height / 2f - src.height / 2, Paint())

            document.finishPage(outPage)

            //回收Bitmap
            src.recycle()
        }


        // This follows the same failure handling as the other context overloads: close, report
        // null and return.
        try {
            //将 pdf 文档内容写入文件
            FileOutputStream(File(targetFilePath)).use { document.writeTo(it) }
            val endTime = System.currentTimeMillis()
            JLog.d("PDF的文件生成，已完成---" + (endTime - startTime))
        } catch (e: IOException) {
            e.printStackTrace()
            JLog.d("文件生成失败---${Unit}")
            document.close()
            callback.invoke(null)
            return
        }

        document.close()

        callback.invoke(targetFilePath)
    }


    /**
     * ParcelFileDescriptor.open and the PdfRenderer constructor can throw, and neither is caught
     * here, so a missing or unreadable PDF reaches the caller as an exception.
     */
    @Throws(IOException::class)
    fun generateImg(context: Context, path: String, callback: (List<String>?) -> Unit) {
        //生成的文件绝对路径
        val targetFileDir = context.getExternalFilesDir("transfer")?.absolutePath

        // getExternalFilesDir returns null when shared storage is unavailable. The directory is
        // only checked here, because saving goes through FileUtil.
        if (targetFileDir == null) {
            callback.invoke(null)
            return
        }

        // 打开pdf文件
        val fd = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
        // 用PdfRenderer渲染pdf.
        val renderer = PdfRenderer(fd)

        val pdfPageCount = renderer.pageCount

        // PdfRenderer owns the descriptor it was given, so closing the renderer also closes fd.
        if (pdfPageCount == 0) {
            renderer.close()
            callback.invoke(null)
            return
        }

        //图片路径
        val list = ArrayList<String>()

        for (i in 0 until pdfPageCount) {
            // 打开第i页
            val page = renderer.openPage(i)
            //在bitmap上渲染Page内容
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)

            // The bitmap matches the page's width and height in points, so a 612x792 page renders
            // to a 612x792 bitmap. With a null clip and a null transform, the page fills the whole
            // bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // 关闭当前页, 之后将bitmap保存为jpg
            page.close()

            // The page is closed before saving because PdfRenderer allows only one open page. Both
            // callback branches recycle the bitmap, and only successful saves add a path.
            FileUtil.saveImageToCache(context, bitmap, Bitmap.CompressFormat.JPEG, object : FileCallback {
                override fun onSuccess(filePath: String) {
                    list.add(filePath)

                    bitmap.recycle()
                }

                override fun onFailed(message: String) {
                    bitmap.recycle()
                }
            })
        }

        renderer.close()

        // A null result means no save reported success; a partly successful run returns just the
        // saved paths.
        if (list.isEmpty()) {
            callback.invoke(null)
        } else {
            callback.invoke(list)
        }
    }


    /**
     * Copies the content behind uri into a local PDF and renders each page to PNG. It then zips
     * the images into transfer/name.zip and passes the zip path, or null on any failure.
     */
    fun generateImg(context: Context, uri: Uri, name: String, callback: (String?) -> Unit) {
        //生成的文件绝对路径
        val targetFileDir = context.getExternalFilesDir("transfer")?.absolutePath

        if (targetFileDir == null) {
            callback.invoke(null)
            return
        }

        // The name comes from the current milliseconds, so each call writes a new cache file.
        val fileName = System.currentTimeMillis().toString() + ".pdf"

        val file = File(context.externalCacheDir, fileName)
        // The uri bytes are written to a real file because the renderer below opens a file
        // descriptor from a File.
        FileUtil.byteToFile(FileUtil.uriToByteArray(context, uri), file.path)

        // If the copy produced no file, null is reported before any rendering.
        if (!file.exists()) {
            callback.invoke(null)
            return
        }

        // 打开pdf文件
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // 用PdfRenderer渲染pdf.
        val renderer = PdfRenderer(fd)

        val pdfPageCount = renderer.pageCount
        if (pdfPageCount == 0) {
            renderer.close()
            callback.invoke(null)
            return
        }

        //图片路径
        val list = ArrayList<String>()

        for (i in 0 until pdfPageCount) {
            // 打开第i页
            val page = renderer.openPage(i)
            //在bitmap上渲染Page内容
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)

            // Unlike the path-based variant, this one renders in print mode and saves PNG instead
            // of JPEG.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
            // 关闭当前页, 之后将bitmap保存为png
            page.close()

            FileUtil.saveImageToCache(context, bitmap, Bitmap.CompressFormat.PNG, object : FileCallback {
                override fun onSuccess(filePath: String) {
                    JLog.d("filePath = $filePath")

                    list.add(filePath)

                    bitmap.recycle()
                }

                override fun onFailed(message: String) {
                    bitmap.recycle()
                }
            })
        }

        renderer.close()

        if (list.isEmpty()) {
            callback.invoke(null)
        } else {
            val zipPath = targetFileDir + File.separator + name + ".zip"
            // FileUtil.zipFiles returning null is treated as failure and reported as null.
            val zipResult = FileUtil.zipFiles(list, zipPath)
            if (zipResult != null) {
                callback.invoke(zipResult)
            } else {
                callback.invoke(null)
            }
        }
    }


    /**
     * 对图片进行等比例缩放处理
     */
    private fun imageScale(bitmap: Bitmap, dst_w: Int, dst_h: Int): Bitmap {
        // Fits the bitmap inside dst_w x dst_h while keeping its aspect ratio, by applying the
        // smaller of the two axis factors to both axes.
        val src_w = bitmap.width
        val src_h = bitmap.height
        val scaleWidth = dst_w.toFloat() / src_w
        val scaleHeight = dst_h.toFloat() / src_h

        Log.i("---", "imageScale: ----$scaleWidth----$scaleHeight")
        val m = Matrix()

        // The smaller factor wins. For 3000x2000 into 1080x1920, scaleWidth is 0.36 and
        // scaleHeight is 0.96, so 0.36 gives 1080x720, which fits both ways.
        if (scaleWidth > scaleHeight) {
            m.postScale(scaleHeight, scaleHeight)
        } else {
            m.postScale(scaleWidth, scaleWidth)
        }

        // The filter flag true gives smoothed scaling, and the full source rectangle is used.
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, m, true)
    }


    /**
     * 读取root目录下所有的jpg或者png图片
     */
    @Suppress("UNUSED")
    private fun imageFileListReader(root: File): ArrayList<File> {
        val listFiles = ArrayList<File>()
        // An unreadable directory (null listing) and an empty one both give an empty list.
        if (root.listFiles() == null || root.listFiles()?.isEmpty()!!) {
            return listFiles
        }

        val count = root.listFiles().size
        for (i in 0 until count) {
            // Only names ending in lowercase .jpg or .png match.
            if (root.listFiles()[i].name.endsWith(".jpg") || root.listFiles()[i].name.endsWith(".png")) {
                listFiles.add(root.listFiles()[i])
            }
        }
        return listFiles
    }

    /**
     * 将bitmap裁剪为正方形并进行等比缩放
     */
    fun scaleBitmapWithSquare(origin: Bitmap?, ratio: Float): Bitmap? {
        // Null input gives null, so callers can pass an unchecked bitmap.
        if (origin == null) {
            return null
        }
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        // preScale applies the ratio to the cropped region, so the output side is the shorter edge
        // times ratio.
        matrix.preScale(ratio, ratio)
        // The crop is the top-left square whose side is the shorter edge. An 800x600 bitmap with
        // ratio 0.5 becomes a 600x600 crop scaled to 300x300.
        val newBM = Bitmap.createBitmap(origin,
            0,
            0,
            if (width > height) height else width,
            if (width > height) height else width, matrix, false)
        // createBitmap can return the source itself when nothing changes, for example a square
        // input with ratio 1. Recycling it then would free the returned bitmap, so origin is
        // recycled only when a new bitmap was made.
        if (newBM == origin) {
            return newBM
        }
        origin.recycle()
        return newBM
    }
}
