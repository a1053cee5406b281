/*
 * Holds the inputs of one ID page (pathList, turnAngle and effect) and rebuilds the page from them
 * whenever any of them changes. A filter tap, a quarter turn, or a returned photo or crop each
 * call loadImage, which recomposes the page and keeps the filtered result in bitmap. initData must
 * fill enhanceList and pathList before the first loadImage. Export and rename read bitmap,
 * fileName and fileId, and fileId is overwritten with the id the save returns, so later saves and
 * renames pass that id.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix

import androidx.lifecycle.ViewModelProvider

import com.ql.recovery.bean.Resource
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityCropResultBinding
import com.ixdeto.tools.pocketscanner.manager.ImageManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.camera.SingleCameraActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.ExportDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ql.recovery.util.GsonUtils
import com.ixdeto.tools.pocketscanner.util.UmengEvent

import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * Result of an ID scan: the card sides from the "path" extra (a JSON list) stacked on one page,
 * with filters, rotation, re-crop or replace of the first side, rename and export. Exporting
 * stores the record as SCAN_ID with the side list as its path, which is how the lists reopen it.
 */
class ScanIdResultActivity : BaseActivity() {

    /**
     * Request codes for the two screens whose returned "path" extra replaces the first side;
     * onActivityResult handles both the same way.
     */
    companion object {
        private const val REQUEST_REPLACE_CODE = 4097
        private const val REQUEST_CROP_CODE = 4098
    }

    private lateinit var binding: ActivityCropResultBinding
    private lateinit var viewModel: ImageViewModel

    private val enhanceList = arrayListOf<Resource>()
    private val pathList = ArrayList<String>()
    /**
     * Filter type passed to getEffectBitmap; it starts as "origin" and is then set from the grid's
     * callback.
     */
    private var effect = "origin"
    /**
     * Page rotation in degrees; turnOver keeps it at 0, 90, 180 or 270.
     */
    private var turnAngle = 0
    /**
     * Last filtered page from getEffectBitmap; it stays null until the first result, and export
     * does nothing while it is null.
     */
    private var bitmap: Bitmap? = null
    /**
     * Record id from the "file_id" extra, or 0 when the extra is absent; it is replaced by the id
     * that savedFromId returns.
     */
    private var fileId: Long = 0
    private var fileName: String? = null

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityCropResultBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        // The grid is bound to enhanceList while that list is still empty; initData later fills
        // the same list and notifies the adapter.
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
            // Only the first side is sent to be cropped; with no sides the extra is null.
            intent.putExtra("path", pathList.firstOrNull())
            startActivityForResult(intent, REQUEST_CROP_CODE)
        }
    }

    override fun initData() {
        enhanceList.addAll(viewModel.getEnhanceList())
        binding.enhance.adapter?.notifyItemRangeChanged(0, enhanceList.size)
        fileId = intent.getLongExtra("file_id", 0)
        fileName = intent.getStringExtra("name")
        UmengEvent.restoreFromIntent(intent, intent.getStringExtra("type") ?: "SCAN_ID")
        binding.tvName.text = fileName
        intent.getStringExtra("path")?.let {
            // The extra is a JSON string array, and its order is the top-to-bottom order of the
            // sides on the page.
            pathList.addAll(GsonUtils.fromJson(it, Array<String>::class.java))
        }
        loadImage()
        UmengEvent.trackBrowsePageCommonPerview(this)
    }

    /**
     * Stacks the sides top to bottom on a white page as wide as the widest side, turns the page by
     * the chosen angle and applies the chosen filter.
     */
    private fun loadImage() {
        val sides = ArrayList<Bitmap>()
        pathList.forEach { path -> ImageManager.getBitmap(this, path) { sides.add(it) } }
        if (sides.isEmpty()) return
        // The margin is a twentieth of the widest side and is used around and between the sides.
        // Example: sides of 1000×600 and 800×500 give space 50, width 1100 and height 600+500+3×50
        // = 1250. The first side is drawn at x 50, y 50 and the second at x 150, y 700.
        val space = sides.maxOf { it.width } / 20
        val width = sides.maxOf { it.width } + space * 2
        val height = sides.sumOf { it.height } + space * (sides.size + 1)
        val page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(page)
        canvas.drawColor(Color.WHITE)
        var top = space
        sides.forEach {
            canvas.drawBitmap(it, ((width - it.width) / 2).toFloat(), top.toFloat(), null)
            top += it.height + space
        }
        val matrix = Matrix().apply { postRotate(turnAngle.toFloat()) }
        // The true flag smooths the rotated pixels; at 90 or 270 degrees the page's width and
        // height swap.
        val turned = Bitmap.createBitmap(page, 0, 0, page.width, page.height, matrix, true)
        viewModel.getEffectBitmap(this, turned, effect) { result ->
            bitmap = result
            binding.image.setScaleType(GPUImage.ScaleType.CENTER_CROP)
            binding.image.setImage(result)
        }
    }

    private fun turnOver() {
        // Adds a quarter turn and wraps 270 back to 0. The page is rebuilt from the files, not
        // rotated a second time.
        turnAngle = (turnAngle + 90) % 360
        loadImage()
    }

    private fun showExportDialog() {
        // The exported picture is the filtered, rotated page as it was last shown.
        val result = bitmap ?: return
        ExportDialog(this, fileName) { type, name ->
            fileName = name
            binding.tvName.text = name
            // The page is stored (or rewritten under fileId) before it is exported.
            viewModel.savedFromId(this, fileId, result, pathList, name, "SCAN_ID") { fileId = it }
            // The chosen format decides which single export call follows the save request.
            when (type) {
                ExportDialog.Type.PDF -> viewModel.savedAsPdf(this, result, name)
                ExportDialog.Type.IMAGE -> viewModel.savedAsImage(this, result, name)
                ExportDialog.Type.ALBUM -> viewModel.savedToAlbum(this, result, name)
            }
        }.show()
    }

    private fun showRenameDialog() {
        // With no name (no "name" extra and no export yet), the rename dialog does not open.
        fileName?.let {
            RenameDialog(this, it, "请输入文件名") { name ->
                fileName = name
                binding.tvName.text = name
                viewModel.updateFileName(this, fileId, name)
            }.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new photo or a new crop replaces the first side; the chosen filter and angle stay.
        if ((requestCode == REQUEST_REPLACE_CODE || requestCode == REQUEST_CROP_CODE) && resultCode == RESULT_OK) {
            data?.getStringExtra("path")?.let {
                // An empty list takes the new path as its only side.
                if (pathList.isEmpty()) pathList.add(it) else pathList[0] = it
                loadImage()
            }
        }
    }
}
