/*
 * Shows the outcome of a document conversion and lets the user open or share the produced file.
 * The "type" and "path" extras are read once in initData: the type picks an icon and a label in
 * showResult, and the path stays in a field that the preview and export click handlers read later.
 * Both handlers report the action with the stored type before acting, and skip the file step when
 * the path is null.
 */
package com.ixdeto.tools.pocketscanner.ui.transfer

import android.content.Intent
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityTransferResultBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.mine.ImagePreviewActivity
import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.util.ShareUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class TransferResultActivity : BaseActivity() {
    private lateinit var binding: ActivityTransferResultBinding
    private var selectType: String? = null
    /**
     * Null when the extra is missing; preview and export then only send their tracking event.
     */
    private var path: String? = null

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // Passing true attaches the inflated layout to flBase right away, so nothing else has to
        // add it to the base view.
        binding = ActivityTransferResultBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        binding.includeTitle.ivBack.setOnClickListener { finish() }
        binding.preview.setOnClickListener {
            preview()
        }
        binding.export.setOnClickListener {
            export()
        }
    }

    override fun initData() {
        binding.includeTitle.tvName.text = getString(R.string.transfer_title)
        selectType = intent.getStringExtra("type")
        path = intent.getStringExtra("path")
        // Both extras are needed. If either is missing, the icon and name stay as laid out and
        // only the title shows the failure text.
        if (selectType != null && path != null) {
            showResult(selectType!!)
        } else {
            binding.title.text = "转换失败"
        }
    }

    /**
     * The label is the record's name from the "name" extra; without it, a name from the time of
     * display, down to the minute. An unknown type leaves the icon unchanged.
     */
    private fun showResult(type: String) {
        // The time is formatted to the minute, so two results shown within the same minute get the
        // same generated label.
        val fileName =
            AppUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
        when (type) {
            "PdfToWord" -> {
                binding.icon.setImageResource(R.drawable.ic_doc_word)
                binding.name.setText("转word_${fileName}")
            }

            "WordToImg" -> {
                // Both image outputs, from Word and from PDF, show the zip icon rather than an
                // image icon.
                binding.icon.setImageResource(R.drawable.ic_doc_zip)
                binding.name.setText("转图片_${fileName}")
            }

            "WordToPdf" -> {
                binding.icon.setImageResource(R.drawable.ic_doc_pdf)
                binding.name.setText("转pdf_${fileName}")
            }

            "PdfToExcel" -> {
                binding.icon.setImageResource(R.drawable.ic_doc_excel)
                binding.name.setText("转excel_${fileName}")
            }

            "PdfToImg" -> {
                binding.icon.setImageResource(R.drawable.ic_doc_zip)
                binding.name.setText("转图片_${fileName}")
            }

            "PdfToPpt" -> {
                binding.icon.setImageResource(R.drawable.ic_doc_ppt)
                binding.name.setText("转ppt_${fileName}")
            }

            "ImgToPdf" -> {
                binding.icon.setImageResource(R.drawable.ic_doc_pdf)
                binding.name.setText("转pdf_${fileName}")
            }

            "ExcelToPdf" -> {
                binding.icon.setImageResource(R.drawable.ic_doc_pdf)
                binding.name.setText("转pdf_${fileName}")
            }

            "ImgToWord" -> {
                binding.icon.setImageResource(R.drawable.ic_doc_word)
                binding.name.setText("转word_${fileName}")
            }
        }
        // This runs after the when, so a supplied name replaces the generated label even for a
        // known type.
        intent.getStringExtra("name")?.let { binding.name.setText(it) }
    }

    private fun preview() {
        UmengEvent.trackDocConvertAction(this, selectType, "Preview")
        path?.let {
            // The choice rests on the suffix alone: any path ending in "zip", with or without a
            // dot, goes to the archive opener, and every other path goes to the document opener.
            if (it.endsWith("zip")) {
                AppUtil.openZip(this, it)
            } else {
                AppUtil.openDoc(this, it)
            }
        }
    }

    private fun toImagePreviewPage(list: List<String>) {
        val intent = Intent(this, ImagePreviewActivity::class.java)
        //传递集合
        intent.putExtra("pic_list", list as ArrayList<String>)
        startActivity(intent)
    }

    private fun export() {
        UmengEvent.trackDocConvertAction(this, selectType, "export")
        path?.let {
            // The path is handed over unchanged; nothing here checks that the file still exists.
            ShareUtil.shareFile(this, it)
        }
    }
}
