/*
 * Shows text lines parsed from a JSON result passed in the intent, in an editable field, and lets
 * the user rename the file, copy the text or export it as a text file. Intent extras supply the
 * file id, the name and the JSON, and initIntent fills the name label and the content. Copy and
 * export both read the current edited text, reject blank content, log an analytics event and then
 * hand the work to ImageViewModel.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.ql.recovery.bean.BdOCR
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityTextResultBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class TextResultActivity : BaseActivity() {
    private lateinit var binding: ActivityTextResultBinding
    private lateinit var viewModel: ImageViewModel
    private var fileName: String? = null
    /**
     * Stays 0 when the "file_id" extra is missing, and that 0 is still passed to updateFileName on
     * rename.
     */
    private var fileId: Long = 0

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityTextResultBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        initCharCounter()
        binding.ivBack.setOnClickListener { finish() }
        binding.copy.setOnClickListener { copyContent() }
        binding.export.setOnClickListener { savedToText() }
        binding.tvName.setOnClickListener { showRenameDialog() }
    }

    override fun initData() {
        initIntent()
        UmengEvent.trackBrowsePageCommonPerview(this, "Text")
    }

    private fun initCharCounter() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Counts the whole text after each edit, including the newline added after every line,
            // so lines "ab" and "c" show 5 characters.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val count = it.length
                    binding.tvCount.text = "共${count}字符"
                }
            }
        })
    }

    private fun initIntent() {
        fileId = intent.getLongExtra("file_id", 0)
        // Without a "name" extra, fileName stays null, so rename and export do nothing.
        intent.getStringExtra("name")?.let {
            fileName = it
            binding.tvName.text = fileName
        }

        intent.getStringExtra("json")?.let {
            val ocr = GsonUtils.fromJson(it, BdOCR::class.java)
            // Each entry gets a trailing newline; a null wordsResult leaves the field empty.
            ocr.wordsResult?.forEach { word ->
                binding.etContent.append("${word.words}\n")
            }
        }
    }

    private fun showRenameDialog() {
        fileName?.let {
            // On confirm, the local name, the label and the stored file name are all updated.
            RenameDialog(this, it, "请输入文件名") { newName ->
                fileName = newName
                binding.tvName.text = newName
                viewModel.updateFileName(this, fileId, newName)
            }.show()
        }
    }

    private fun savedToText() {
        val content = binding.etContent.text.toString()
        // isBlank also rejects text that holds only whitespace, such as the appended newlines.
        if (content.isBlank()) {
            ToastUtil.showShort(this, "内容不能为空")
            return
        }
        UmengEvent.trackBrowsePageCommon(this, "export", "Text")
        fileName?.let { viewModel.savedAsTxt(this, content, it) }
    }

    private fun copyContent() {
        val content = binding.etContent.text.toString()
        if (content.isBlank()) {
            ToastUtil.showShort(this, "内容不能为空")
            return
        }
        UmengEvent.trackBrowsePageCommon(this, "copy", "Text")
        viewModel.copyToClipboard(this, content)
    }
}
