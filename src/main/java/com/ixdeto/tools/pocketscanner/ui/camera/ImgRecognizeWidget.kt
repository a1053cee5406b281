/*
 * Replaces whatever the given container holds with a single task button that opens a
 * RecognizeDialog. When the dialog reports a choice, the callback gets the chosen type and the
 * button shows the returned title. All setup runs in the constructor, so the container is filled
 * as soon as the widget is built.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.view.ViewGroup
import com.ixdeto.tools.pocketscanner.constant.RecognizeTaskType
import com.ixdeto.tools.pocketscanner.databinding.LayoutImgRecgnizeBinding
import com.ixdeto.tools.pocketscanner.ui.dialog.RecognizeDialog

class ImgRecognizeWidget(
    private val activity: Activity,
    private val group: ViewGroup,
    private val type: RecognizeTaskType,
    private var callback: (RecognizeTaskType) -> Unit
) {
    private lateinit var binding: LayoutImgRecgnizeBinding

    init {
        initView()
        initData()
    }

    private fun initView() {
        binding = LayoutImgRecgnizeBinding.inflate(activity.layoutInflater)
        group.removeAllViews()
        group.addView(binding.root)
        binding.task.setOnClickListener {
            showRecognizeDialog()
        }
    }

    private fun showRecognizeDialog() {
        // The dialog always opens with the constructor's type, because that field is never
        // updated. The lambda's own type parameter shadows it.
        RecognizeDialog(activity, type) { type, title ->
            callback(type)
            binding.task.text = title
        }.show()
    }

    private fun initData() {

    }
}
