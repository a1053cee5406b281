/*
 * Lets the user set a four-corner crop on one or more images passed by path, then hands the crop
 * to a processing job chosen by the "type" extra. getIntentResult loads the paths, gives each page
 * an empty four-point slot in pointList, and shows the first page. setCropImage loads the page's
 * bitmap and either restores that page's saved points or records the view's starting points, and a
 * move listener keeps pointList in step with the user's edits. Paging always changes currentIndex
 * before loading, because the listener and setCropImage both index pointList by it. After the
 * access check, getResult runs a single-image job or a multi-page job, and the job ends in one of
 * the to...Page methods, which pass on source and upload type and finish this screen.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.kaopiz.kprogresshud.KProgressHUD
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityImageCropBinding
import com.ixdeto.tools.pocketscanner.manager.ImageManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.camera.ImgRecognizeActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertOneDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.WaitingDialog
import com.ixdeto.tools.pocketscanner.ui.loading.LoadingHUD
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class ImageCropActivity : BaseActivity() {
    internal lateinit var binding: ActivityImageCropBinding
    private var loadingHUD: LoadingHUD? = null
    internal lateinit var hud: KProgressHUD
    internal lateinit var viewModel: ImageViewModel
    private val resultCode = 0x1000 //toImagePage 回传结果时使用
    /**
     * Parallel to pointList: pointList[i] holds the four crop corners for pathList[i], and both
     * lists are filled only in getIntentResult.
     */
    internal val pathList = ArrayList<String>()
    /**
     * Stays -1 when no paths arrive; the paging guards then return early, because for an empty
     * list pathList.size - 1 is also -1.
     */
    private var currentIndex = -1
    internal val pointList = ArrayList<Array<Point?>>()//记录原图对应crop的四个点
    private lateinit var waitingDialog: WaitingDialog
    private var selectType: String? = null
    private var currentDegree = 0F
    /**
     * Bitmap of the page now shown, replaced on every page load and by each rotation, so a
     * rotation is not carried over to other pages.
     */
    private var srcBitmap: Bitmap? = null

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityImageCropBinding.inflate(
            layoutInflater,
            baseBinding.flBase,
            true
        )
        viewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        // Registers a back callback so system back asks for confirmation instead of closing at
        // once.
        onBackPressedListener()
        binding.cancel.setOnClickListener {
            showBackDialog()
        }
        binding.done.setOnClickListener {
            getResult()
        }
        binding.pre.setOnClickListener {
            toPre()
        }
        binding.next.setOnClickListener {
            toNext()
        }
        binding.full.setOnClickListener {
            setFullImageCrop()
        }
        binding.auto.setOnClickListener {
            setAutoImageCrop()
        }

        // Direction 0 turns counter-clockwise and any other value turns clockwise.
        binding.turnLeft.setSafeListener {
            turnAround(0)
        }
        binding.turnRight.setSafeListener {
            turnAround(1)
        }
    }

    override fun initData() {
        waitingDialog = WaitingDialog(this)
        // Its callback clears the views that loadMask put into the mask container.
        loadingHUD = LoadingHUD(this, binding.root, "正在处理") {
            removeMask()
        }
        // Non-cancellable pie progress used by the multi-page doTask; its maximum is set to the
        // page count here and again when the task starts.
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
            .setCancellable(false)
            .setLabel("正在处理")
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
        // Must run after hud is built, since it sets hud's maximum; it also sets selectType, which
        // markFeatureSource reads just below.
        getIntentResult()
        
        // 记录来源和类型
        val fromSource = intent.getStringExtra("from_source")
        val uploadType = intent.getStringExtra("upload_type")
        if (!fromSource.isNullOrEmpty()) {
            UmengEvent.markFeatureSource(fromSource, selectType)
        }
        if (!uploadType.isNullOrEmpty()) {
            UmengEvent.markUploadType(uploadType)
        }
    }

    private fun getIntentResult() {
        selectType = intent.getStringExtra("type")
        // For these two types the crop view's auto scan is turned off before any image is set.
        if (selectType == "SCAN_COUNT" || selectType == "Img") {
            binding.ocImg.setAutoScanEnable(false)
        }
        val list = intent.getStringArrayListExtra("path_list")
        if (!list.isNullOrEmpty()) {
            pathList.addAll(list)
            currentIndex = 0
            hud.setMaxProgress(list.size)
            // One array of four nulls per path; a null in slot 0 marks a page whose corners have
            // not been recorded yet.
            list.forEach {
                val points = Array<Point?>(4) {
                    null
                }
                pointList.add(points)
            }
            // For three paths this shows "1/3" with previous disabled and next enabled; for one
            // path both arrows show disabled.
            binding.page.text = "1/${pathList.size}"
            binding.pre.setImageResource(R.drawable.crop_left_disable)
            if (pathList.size == 1) {
                binding.next.setImageResource(R.drawable.crop_right_disable)
            } else {
                binding.next.setImageResource(R.drawable.crop_right_enable)
            }
            setCropImage(pathList.first())
        }
    }

    private fun setCropImage(path: String) {
        ImageManager.getBitmap(this, path) { bitmap ->
            srcBitmap = bitmap
            binding.ocImg.setImageToCrop(bitmap)
            // The listener is set again on each load and writes to pointList at the index current
            // when the point moves, so after paging, edits go to the new page.
            binding.ocImg.setOnPointMoveListener { cropPoints ->
                cropPoints.forEachIndexed { index, point ->
                    pointList[currentIndex][index] = point
                }
            }
            // A page seen before has slot 0 filled, so its saved corners go back into the view; on
            // a first visit the view's starting corners are copied into the list instead.
            if (pointList[currentIndex][0] != null) {
                binding.ocImg.cropPoints = pointList[currentIndex]
            } else {
                binding.ocImg.cropPoints.forEachIndexed { index, point ->
                    pointList[currentIndex][index] = point
                }
            }
        }
    }

    private fun toPre() {
        // Also covers -1, when nothing was loaded.
        if (currentIndex <= 0) return
        currentIndex--
        if (currentIndex == 0) {
            binding.pre.setImageResource(R.drawable.crop_left_disable)
        } else {
            binding.pre.setImageResource(R.drawable.crop_left_enable)
        }
        binding.page.text = "${currentIndex + 1}/${pathList.size}"
        binding.next.setImageResource(R.drawable.crop_right_enable)
        val path = pathList[currentIndex]
        setCropImage(path)
    }

    private fun toNext() {
        if (currentIndex == pathList.size - 1) return
        currentIndex++
        if (currentIndex == pathList.size - 1) {
            binding.next.setImageResource(R.drawable.crop_right_disable)
        } else {
            binding.next.setImageResource(R.drawable.crop_right_enable)
        }
        binding.page.text = "${currentIndex + 1}/${pathList.size}"
        binding.pre.setImageResource(R.drawable.crop_left_enable)
        val path = pathList[currentIndex]
        setCropImage(path)
    }

    // 旋转
    internal fun turnAround(direct: Int) {
        if (direct == 0) {//逆时针
            currentDegree -= 90F
        } else {
            currentDegree += 90F
        }
        srcBitmap?.let {
            // srcBitmap 已是上次旋转后的图，这里只需再转 90 度
            val matrix = Matrix().apply {
                postRotate(if (direct == 0) -90F else 90F)
            }
            // Each turn rotates the already rotated srcBitmap by one more quarter, so two right
            // turns give 180 degrees, and a quarter turn swaps width and height.
            var rotateBitmap = Bitmap.createBitmap(
                it,
                0,
                0,
                it.width,
                it.height,
                matrix,
                true
            )
            binding.ocImg.setImageToCrop(rotateBitmap)
            srcBitmap = rotateBitmap
        }
    }

    private fun setFullImageCrop() {
        // The full-image corners are copied into pointList so they survive paging away and back.
        binding.ocImg.setFullImgCrop()
        binding.ocImg.cropPoints.forEachIndexed { index, point ->
            pointList[currentIndex][index] = point
            JLog.d("p = ${point?.x}, ${point?.y}")
        }
    }

    private fun setAutoImageCrop() {
        // Setting the current bitmap again makes the view produce its starting corners anew, and
        // those replace this page's stored points.
        srcBitmap?.let { bitmap ->
            binding.ocImg.setImageToCrop(bitmap)
            binding.ocImg.cropPoints.forEachIndexed { index, point ->
                pointList[currentIndex][index] = point
            }
        }
    }

    private fun getResult() {
        if (pathList.isEmpty()) return
        
        // An extra on the intent wins; otherwise the session value is used.
        val fromSource = intent.getStringExtra("from_source") ?: UmengEvent.Session.featureFromSource
        val uploadType = intent.getStringExtra("upload_type") ?: UmengEvent.Session.uploadType
        UmengEvent.trackEditConfirmation(this, selectType, fromSource, uploadType)
        
        JLog.i("selectType:$selectType")
        // These branches pass only the first path on, while the pixels come from the view's
        // current image; "Text" uses its own access check, and the listed types use the member
        // check.
        when (selectType) {
            "Text" -> {
                checkTextOcrAccess {
                    doTask(pathList.first())
                }
            }

            "ImgFix",
            "Translate",
            "ImgBook",
            "ImgExam",
            "Img",
            "Excel",
            "SCAN_COUNT",
            "ImgWatermark",
            "ImgHandwrite",
            "ImgScreen" -> {
                checkMember {
                    doTask(pathList.first())
                }
            }

            else -> {
                // Every other type processes all pages; a null selectType does nothing after the
                // check.
                checkMember {
                    selectType?.let { type ->
                        doTask(pathList, type)
                    }
                }
            }
        }
    }

    /**
     * Returns the path to the caller under resultCode rather than a standard result, then closes.
     */
    private fun toImagePage(path: String) {
        val intent = Intent()
        intent.putExtra("path", path)
        setResult(resultCode, intent)
        finish()
    }

    private fun doTask(path: String) {
        // Reads "type" from the intent again, shadowing the field; when it is absent, nothing is
        // shown or started.
        val selectType = intent.getStringExtra("type") ?: return
        // The mask is shown before background work starts; the crop itself runs on the IO
        // dispatcher below.
        loadMask()
        launchIO {
            val bitmap = binding.ocImg.crop()
            // A failed crop reports it, clears the mask and stays on this screen.
            if (bitmap == null) {
                launchMain {
                    showCropFailure()
                }
            } else {
                // The cropped bitmap is saved, then SavedBitmapPathCallback starts the job's own step.
                launchMain(SaveBitmapCoroutine(this, bitmap, selectType, path))
            }
        }
    }

    private fun doTask(list: MutableList<String>, type: String) {
        // Progress starts at 0 out of the page count before the background crop of all pages
        // begins.
        hud.show()
        hud.setMaxProgress(list.size)
        hud.setProgress(0)
        // Each page is cropped and saved; CropDoneCoroutine opens the result page when all are done.
        launchIO(CropAllCoroutine(list, this, type))
    }

    private fun onBackPressedListener() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showBackDialog()
            }
        })
    }

    private fun showBackDialog() {
        // The lambda closes the screen; nothing held in pathList or pointList is saved.
        AlertOneDialog(
            this,
            "提示",
            "确定要退出编辑",
            false,
            "取消",
            "确定"
        ) {
            finish()
        }.show()
    }

    /**
     * 将来源和类型信息传递到结果页
     */
    private fun applyResultContext(target: Intent, type: String) {
        // Same extra-then-session fallback as getResult, so the result page gets the same source
        // and upload type that were tracked.
        val fromSource = intent.getStringExtra("from_source") ?: UmengEvent.Session.featureFromSource
        val uploadType = intent.getStringExtra("upload_type") ?: UmengEvent.Session.uploadType
        UmengEvent.putResultContext(target, fromSource, type, uploadType)
    }

    /**
     * Each to...Page method starts its result page and then finishes, so back from the result page
     * does not return to the crop screen.
     */
    internal fun toTextEditPage(name: String, path: String, type: String, t: String) {
        val intent = Intent(this, TextEditActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("path", path)
        intent.putExtra("type", type)
        intent.putExtra("text_mode", t)
        applyResultContext(intent, type)
        startActivity(intent)
        finish()
    }

    internal fun toExcelResultPage(name: String, path: String, j: String?, id: Long) {
        val intent = Intent(this, ExcelResultActivity::class.java)
        intent.putExtra("file_id", id)
        intent.putExtra("name", name)
        intent.putExtra("path", path)
        intent.putExtra("json", j)
        // The type sent on is fixed to "Excel" here, whatever type this screen was opened with.
        applyResultContext(intent, "Excel")
        startActivity(intent)
        finish()
    }

    internal fun toImageRecognizePage(name: String, path: String, j: String) {
        val intent = Intent(this, ImgRecognizeActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("path", path)
        intent.putExtra("json", j)
        applyResultContext(intent, "Img")
        startActivity(intent)
        finish()
    }

    internal fun toCountResultPage(name: String, path: String, json: String, id: Long) {
        val intent = Intent(this, CountResultActivity::class.java)
        intent.putExtra("file_id", id)
        intent.putExtra("name", name)
        intent.putExtra("path", path)
        intent.putExtra("json", json)
        applyResultContext(intent, "SCAN_COUNT")
        startActivity(intent)
        finish()
    }

    internal fun toScanDocResultPage(name: String, list: List<String>, type: String) {
        val intent = Intent(this, ScanDocResultActivity::class.java)
        intent.putExtra("name", name)
        // The page list is sent as one JSON string under "path", so the receiver has to parse JSON
        // rather than read a string list extra.
        intent.putExtra("path", GsonUtils.toJson(list))
        intent.putExtra("type", type)
        applyResultContext(intent, type)
        startActivity(intent)
        finish()
    }

    internal fun toScanIdResultPage(name: String, list: List<String>, type: String) {
        val intent = Intent(this, ScanIdResultActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("path", GsonUtils.toJson(list))
        intent.putExtra("type", type)
        applyResultContext(intent, type)
        startActivity(intent)
        finish()
    }

    internal fun toCommonResultPage(name: String, path: String, type: String, id: Long) {
        val intent = Intent(this, CommonResultActivity::class.java)
        intent.putExtra("file_id", id)
        intent.putExtra("path", path)
        intent.putExtra("type", type)
        intent.putExtra("name", name)
        applyResultContext(intent, type)
        startActivity(intent)
        finish()
    }

    internal fun toTranslatePage(path: String, name: String, json: String) {
        val intent = Intent(this, TranslateResultActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("name", name)
        intent.putExtra("json", json)
        applyResultContext(intent, "Translate")
        startActivity(intent)
        finish()
    }

    private fun loadMask() {
        // Each call adds one more child; removeMask clears every child at once.
        binding.mask.addView(loadingHUD?.getView())
    }

    internal fun removeMask() {
        binding.mask.removeAllViews()
    }

    private fun detectEdges() {
    }
}
