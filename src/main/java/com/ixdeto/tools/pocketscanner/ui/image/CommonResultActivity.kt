/*
 * Every display runs the same pipeline in loadImage: decode the file at filePath, rotate by
 * turnAngle, apply the filter named by effect, then show and keep the result in bitmap. Filter
 * taps, turns, and replacement or crop results each change one input and rerun the pipeline.
 * Export works from the kept bitmap, and renames are written back through the view model using the
 * record id from the intent.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix

import androidx.lifecycle.ViewModelProvider

import com.ql.recovery.bean.Resource
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityCommonResultBinding
import com.ixdeto.tools.pocketscanner.manager.ImageManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.camera.SingleCameraActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.ExportDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ixdeto.tools.pocketscanner.util.UmengEvent

import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * Result of the image tools (ImgFix, ImgBook, ImgExam, ImgWatermark, ImgHandwrite, ImgScreen): the
 * processed picture from the "path" extra, with filters, rotation, re-crop, replace, rename and
 * export.
 */
class CommonResultActivity : BaseActivity() {

    /**
     * Both request codes are handled the same way in onActivityResult; each result supplies a new
     * "path".
     */
    companion object {
        private const val REQUEST_REPLACE_CODE = 4097
        private const val REQUEST_CROP_CODE = 4098
    }

    private lateinit var binding: ActivityCommonResultBinding
    private lateinit var viewModel: ImageViewModel

    /**
     * The grid's adapter shares this list; it is empty until initData fills it.
     */
    private val enhanceList = arrayListOf<Resource>()
    /**
     * Filter name passed to getEffectBitmap; "origin" is the starting choice.
     */
    private var effect = "origin"
    /**
     * Always one of 0, 90, 180 or 270.
     */
    private var turnAngle = 0
    /**
     * Last processed picture, null until the first load completes; export waits for it.
     */
    private var bitmap: Bitmap? = null
    /**
     * 0 when the intent carries no "file_id".
     */
    private var fileId: Long = 0
    private var fileName: String? = null
    private var filePath: String? = null

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityCommonResultBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        // A filter tap reloads from the file with the new effect.
        initEnhanceGrid(this, binding.enhance, enhanceList) {
            effect = it
            loadImage()
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.export.setOnClickListener { showExportDialog() }
        binding.tvName.setOnClickListener { showRenameDialog() }
        binding.turnOver.setOnClickListener { turnOver() }
        binding.replace.setOnClickListener {
            startActivityForResult(Intent(this, SingleCameraActivity::class.java), REQUEST_REPLACE_CODE)
        }
        binding.crop.setOnClickListener {
            val intent = Intent(this, SimpleCropActivity::class.java)
            intent.putExtra("path", filePath)
            startActivityForResult(intent, REQUEST_CROP_CODE)
        }
    }

    override fun initData() {
        enhanceList.addAll(viewModel.getEnhanceList())
        // Notified because the list is filled after the adapter was created.
        binding.enhance.adapter?.notifyItemRangeChanged(0, enhanceList.size)
        fileId = intent.getLongExtra("file_id", 0)
        fileName = intent.getStringExtra("name")
        filePath = intent.getStringExtra("path")
        UmengEvent.restoreFromIntent(intent, intent.getStringExtra("type"))
        binding.tvName.text = fileName
        loadImage()
        UmengEvent.trackBrowsePageCommonPerview(this)
    }

    /**
     * Loads the picture, turns it by the chosen angle and applies the chosen filter; the result is
     * both shown and exported.
     */
    private fun loadImage() {
        val path = filePath ?: return
        // Decoding the file each time makes rotation and filter apply to the original rather than
        // to the previous result, so three turns give 270° once, not compounded filters.
        ImageManager.getBitmap(this, path) { src ->
            val matrix = Matrix().apply { postRotate(turnAngle.toFloat()) }
            // Rotates about the origin with filtering; createBitmap resizes the output to the
            // turned bounds.
            val turned = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
            viewModel.getEffectBitmap(this, turned, effect) { result ->
                bitmap = result
                binding.image.setScaleType(GPUImage.ScaleType.CENTER_CROP)
                binding.image.setImage(result)
            }
        }
    }

    private fun turnOver() {
        // 270 becomes 0 after a fourth turn.
        turnAngle = (turnAngle + 90) % 360
        loadImage()
    }

    private fun showExportDialog() {
        // No dialog until a processed picture exists.
        val result = bitmap ?: return
        ExportDialog(this, fileName) { type, name ->
            fileName = name
            binding.tvName.text = name
            when (type) {
                ExportDialog.Type.PDF -> viewModel.savedAsPdf(this, result, name)
                ExportDialog.Type.IMAGE -> viewModel.savedAsImage(this, result, name)
                ExportDialog.Type.ALBUM -> viewModel.savedToAlbum(this, result, name)
            }
        }.show()
    }

    private fun showRenameDialog() {
        // The rename dialog opens only when a name is known.
        fileName?.let {
            RenameDialog(this, it, "请输入文件名") { name ->
                fileName = name
                binding.tvName.text = name
                // Writes the new name to the record identified by fileId.
                viewModel.updateFileName(this, fileId, name)
            }.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new photo or a new crop replaces the picture; the chosen filter and angle stay.
        if ((requestCode == REQUEST_REPLACE_CODE || requestCode == REQUEST_CROP_CODE) && resultCode == RESULT_OK) {
            // Only the path changes; fileId, name, filter and angle are kept.
            data?.getStringExtra("path")?.let {
                filePath = it
                loadImage()
            }
        }
    }
}
