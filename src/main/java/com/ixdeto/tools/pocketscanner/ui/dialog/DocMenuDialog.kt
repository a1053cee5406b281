/*
 * Shows a bottom menu for one converted document, with its name, formatted date and a type icon,
 * and offers rename, delete and export actions. Each action button closes the dialog and then
 * passes a Type value to the caller's callback, which does the real work. show() pins the window
 * to the bottom at full width over a dimmed background.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.ql.recovery.bean.FileWithType
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.DialogDocMenuBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

/**
 * The file is only read in initData to fill the header. The callback receives just the chosen
 * Type, so the caller must keep its own reference to the file it acts on.
 */
class DocMenuDialog(private val activity: Activity,
                    private val file: FileWithType,
                    private val callback: (type: Type) -> Unit) : BaseDialog(activity) {

    private lateinit var binding: DialogDocMenuBinding

    enum class Type {
        RENAME, DELETE, EXPORT
    }

    override fun initView() {
        binding = DialogDocMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        // Each listener cancels before calling back, so the caller can open a follow-up dialog or
        // screen without this menu still on top.
        binding.rename.setOnClickListener {
            cancel()
            callback(Type.RENAME)
        }

        binding.delete.setOnClickListener {
            cancel()
            callback(Type.DELETE)
        }

        binding.export.setOnClickListener {
            cancel()
            callback(Type.EXPORT)
        }
    }

    override fun initData() {
        binding.name.text = file.name
        binding.time.text = AppUtil.timeStamp2Date(file.date, "yyyy-MM-dd HH:mm")
        // Matching on the type string is exact and case-sensitive. Any unlisted value falls to the
        // zip icon, and so do the image-output types. For example "PdfToPpt" shows the ppt icon,
        // while "pdftoppt" gets the zip icon.
        when (file.type) {
            "PdfToWord" -> binding.img.setImageResource(R.drawable.ic_doc_word)
            "WordToImg" -> binding.img.setImageResource(R.drawable.ic_doc_zip)
            "WordToPdf" -> binding.img.setImageResource(R.drawable.ic_doc_pdf)
            "PdfToExcel" -> binding.img.setImageResource(R.drawable.ic_doc_excel)
            "PdfToImg" -> binding.img.setImageResource(R.drawable.ic_doc_zip)
            "PdfToPpt" -> binding.img.setImageResource(R.drawable.ic_doc_ppt)
            "ImgToPdf" -> binding.img.setImageResource(R.drawable.ic_doc_pdf)
            "ExcelToPdf" -> binding.img.setImageResource(R.drawable.ic_doc_pdf)
            "ImgToWord" -> binding.img.setImageResource(R.drawable.ic_doc_word)
            else -> binding.img.setImageResource(R.drawable.ic_doc_zip)
        }
    }

    override fun show() {
        AppUtil.getScreenWidth(activity)

        window!!.decorView.setPadding(0, 0, 0, 0)

        val dialogWindow = window!!
        val attributes = window!!.attributes

        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        attributes.dimAmount = 0.5f

        dialogWindow.attributes = attributes

        super.show()
    }

    override fun cancel() {
        super.cancel()
    }
}
