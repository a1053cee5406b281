/*
 * Opens a CameraView bound to this activity's lifecycle, and the shutter button triggers
 * takePicture. The listener registered in initData writes the shot to a file from DataManager and
 * returns it to the caller with RESULT_OK, then finishes. If no file can be made or the write
 * fails, nothing is returned and the screen stays open. onDestroy removes the listener.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.content.Intent

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivitySingleCameraBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ql.recovery.util.GsonUtils

/**
 * Takes one photo for a result page that adds or replaces a page. The callers send no mode, so
 * the result carries the photo both as "path" (replace) and as a one-item JSON "path_list" (add).
 */
class SingleCameraActivity : BaseActivity() {
    private lateinit var binding: ActivitySingleCameraBinding

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivitySingleCameraBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        // The camera opens and closes with this activity's lifecycle.
        binding.cameraView.setLifecycleOwner(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.takePhoto.setSafeListener {
            binding.cameraView.takePicture()
        }
    }

    override fun initData() {
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Without a new file the photo is dropped and the screen stays open.
                val newFile = DataManager.getNewFile(this@SingleCameraActivity) ?: return
                // The write finishes later; the callback gets null or the written file.
                result.toFile(newFile) {
                    if (it != null && it.exists()) {
                        val intent = Intent()
                        intent.putExtra("path", it.path)
                        // A JSON list holding the single path, for callers that add pages.
                        intent.putExtra("path_list", GsonUtils.toJson(listOf(it.path)))
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener so no later picture callback reaches a destroyed activity.
        binding.cameraView.clearCameraListeners()
    }
}
