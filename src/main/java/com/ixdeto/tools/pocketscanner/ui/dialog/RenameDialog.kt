/*
 * Centered dialog that edits a name: the field starts with name and shows hintText when empty, the
 * clear icon empties it, and confirming passes the text to func only when it is not blank.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.databinding.DialogRenameBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

/**
 * 重新命名
 */
class RenameDialog(
    private val activity: Activity,
    private val name:String,
    private val hintText:String,
    private val func:(newName:String)->Unit
) : BaseDialog(activity) {

    private lateinit var binding: DialogRenameBinding

    override fun initData() {

    }

    override fun initView() {
        binding = DialogRenameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        binding.etAlbumName.setText(name)
        binding.etAlbumName.hint = hintText
        binding.ivClear.setOnClickListener {
            //清除名称
            binding.etAlbumName.setText("")
        }
        binding.btnCancel.setOnClickListener {
            cancel()
        }
        binding.btnTask.setOnClickListener {
            val newName = binding.etAlbumName.editableText.toString()
            // Empty or whitespace-only text is ignored and the dialog stays open; other text is
            // passed as typed, without trimming.
            if(!newName.isBlank()){
                cancel()
                func(newName)
            }
        }
    }

    override fun show() {
        val width = AppUtil.getScreenWidth(activity)
        window?.let { window ->
            window.decorView.setPadding(0,0,0,0)
            window.attributes = window.attributes.apply {
                gravity = Gravity.CENTER
                // Width is 90% of the screen, multiplied before dividing in integer math; a 1080
                // px screen gives 972.
                this.width = width * 9 / 10
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning flags replaces any flags already set on the window, leaving only
                // dim-behind.
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = 0.5f
            }
        }

        super.show()
    }
}
