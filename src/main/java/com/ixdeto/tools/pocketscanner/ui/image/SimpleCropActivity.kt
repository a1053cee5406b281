/*
 * Lets the user adjust a crop frame on an image and returns a cropped copy. The path extra loads
 * the bitmap through a callback into ocImg and keeps it in srcBitmap. The point extra, a JSON
 * Point array, restores an earlier frame or falls back to the full image. Each rotation replaces
 * srcBitmap with a rotated copy, so later rotations and the auto button build on the turned image.
 * Done crops on an IO task, saves the bitmap through ImageManager and returns the new path and
 * frame points as RESULT_OK. Cancel and back ask for confirmation first.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.kaopiz.kprogresshud.KProgressHUD
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivitySimpleCropBinding
import com.ixdeto.tools.pocketscanner.manager.ImageManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertOneDialog
import com.ql.recovery.util.GsonUtils

/**
 * 二次编辑裁剪
 */
class SimpleCropActivity: BaseActivity() {

    private lateinit var binding: ActivitySimpleCropBinding
    private lateinit var viewModel: ImageViewModel
    private lateinit var hud: KProgressHUD

    private var srcBitmap: Bitmap? = null
    /**
     * Running rotation in degrees: left subtracts 90 and right adds 90, so left, left, right gives
     * -90.
     */
    private var currentDegree = 0f
    /**
     * Width and height record the loaded bitmap's size and are not updated when it rotates.
     */
    private var width = 0
    private var height = 0
    private var filePath: String? = null

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivitySimpleCropBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        onBackPressedListener()
        binding.cancel.setOnClickListener { showBackDialog() }
        binding.done.setOnClickListener { getResult() }
        binding.full.setOnClickListener { setFullImageCrop() }
        binding.auto.setOnClickListener { setAutoImageCrop() }
        // 400ms 内的重复点击忽略
        var lastLeftClick = 0L
        binding.turnLeft.setOnClickListener {
            // The timestamp is refreshed even for ignored taps, so taps at 0, 300 and 600 ms
            // rotate only once. The first tap always passes, because lastLeftClick starts at 0 and
            // the first interval is huge.
            val interval = System.currentTimeMillis() - lastLeftClick
            lastLeftClick = System.currentTimeMillis()
            if (interval < 400L) return@setOnClickListener
            turnAround(0)
        }
        var lastRightClick = 0L
        // This timestamp is separate from the left button's, so a quick left tap followed by a
        // right tap still runs both.
        binding.turnRight.setOnClickListener {
            val interval = System.currentTimeMillis() - lastRightClick
            lastRightClick = System.currentTimeMillis()
            if (interval < 400L) return@setOnClickListener
            turnAround(1)
        }
    }


    override fun initData() {
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.PIE_DETERMINATE)
            .setCancellable(false)
            .setLabel("正在处理")
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
        getIntentResult()
    }

    private fun getIntentResult() {
        intent.getStringExtra("path")?.let {
            filePath = it
            setCropImage(it)
        }

        intent.getStringExtra("point")?.let { p ->
            val points = GsonUtils.fromJson(p, Array<Point>::class.java)
            // An empty array or a null first element counts as no saved frame, so the crop resets
            // to the whole image.
            if((points == null || points.isEmpty() || points[0] == null)){
                binding.ocImg.setFullImgCrop()
            } else {
                binding.ocImg.setCropPoints(points)
            }
        }

    }

    private fun setCropImage(path: String) {
        ImageManager.getBitmap(this, path) { bitmap ->
            srcBitmap = bitmap
            width = bitmap.width
            height = bitmap.height
            binding.ocImg.setImageToCrop(bitmap)
        }
    }

    /**
     * 旋转
     */
    fun turnAround(direct: Int) { //0 向左 1向右
        // A direct of 0 means left, and any other value is treated as right.
        currentDegree = if (direct == 0) {
            currentDegree - 90
        } else {
            currentDegree + 90
        }
        srcBitmap?.let {
            val matrix = Matrix()
            // Rotating by 90 degrees through createBitmap swaps the dimensions, so a 3000x4000
            // source becomes 4000x3000.
            matrix.postRotate(if (direct == 0) -90f else 90f)
            //改变后的图片
            val bitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height,
                matrix, true)
            binding.ocImg.setImageToCrop(bitmap)
            srcBitmap = bitmap
        }
    }

    private fun setFullImageCrop() {
        binding.ocImg.setFullImgCrop()
    }

    private fun setAutoImageCrop() {
        // Re-feeds the current bitmap, which may be rotated, to ocImg. Before the image has loaded
        // this does nothing.
        srcBitmap?.let {
            binding.ocImg.setImageToCrop(it)
        }
    }

    private fun getResult() {
        // Without a source path, the done button does nothing.
        if(filePath != null){
            launchIO {
                // The crop runs inside launchIO rather than in the click handler. The cropped
                // bitmap goes to ImageManager.getPath, and its callback receives the saved path.
                val bitmap = binding.ocImg.crop()
                ImageManager.getPath(this@SimpleCropActivity, bitmap) {
                    toImagePage(it)
                }
            }
        }
    }

    fun toImagePage(path: String){
        val intent = Intent().apply {
            putExtra("path", path)
            // The points are serialized in the same Point-array JSON that getIntentResult parses,
            // so the caller can send them back to reopen the same frame.
            putExtra("point", GsonUtils.toJson(binding.ocImg.cropPoints))
        }
        // The caller receives the new image path plus the frame it was cropped with.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onBackPressedListener(){
        // The callback is registered enabled, so system back always opens the confirmation dialog
        // instead of finishing directly.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                showBackDialog()
            }
        })
    }
    private fun showBackDialog() {
        AlertOneDialog(
            this,
            "提示",
            "确定要退出编辑",
            false,
            "取消",
            "确定"
        ) {
            // Finishes without calling setResult, so the caller gets no path or points.
            finish()
        }.show()
    }

}
