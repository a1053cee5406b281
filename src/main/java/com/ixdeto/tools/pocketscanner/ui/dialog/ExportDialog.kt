/*
 * Collects a file name and an export target from a bottom dialog whose text field is prefilled
 * with the given name. Each of the three export buttons goes through export(), which checks the
 * typed name, closes the dialog, records an event and hands the target Type and the text to func.
 * The cancel button closes the dialog without calling func.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.databinding.DialogExportBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class ExportDialog(private val activity: Activity,
                   private val name: String?,
                   private val func: (type: Type, name: String) -> Unit) : BaseDialog(activity) {

    private lateinit var binding: DialogExportBinding

    enum class Type {
        PDF, IMAGE, ALBUM
    }

    override fun initView() {
        binding = DialogExportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        binding.etName.setText(name)

        binding.exportPdf.setOnClickListener {
            export(Type.PDF)
        }

        binding.exportImg.setOnClickListener {
            export(Type.IMAGE)
        }

        binding.exportAlbum.setOnClickListener {
            export(Type.ALBUM)
        }

        binding.cancel.setOnClickListener {
            cancel()
        }
    }

    override fun initData() {

    }

    /**
     * Blank input such as "   " shows a toast and returns with the dialog still open, so func
     * never receives a blank name. Any other text is passed exactly as typed, including leading or
     * trailing spaces.
     */
    private fun export(type: Type) {
        val text = binding.etName.editableText.toString()
        if (text.isBlank()) {
            ToastUtil.showShort(activity, "请输入文件名")
            return
        }

        cancel()
        // The event tag is chosen per target, and ALBUM is reported as "save" rather than with an
        // export tag.
        val sign = when (type) {
            Type.PDF -> "export_pdf"
            Type.IMAGE -> "export_img"
            Type.ALBUM -> "save"
        }
        UmengEvent.trackBrowsePageCommon(activity, sign)
        func(type, text)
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
