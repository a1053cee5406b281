/*
 * Runs the camera screen for one feature: the intent's "type" extra picks which feature starts
 * selected, a horizontal strip of feature labels switches between features, and each feature puts
 * its own option widget into flReplace. A photo arrives either from the shutter, where
 * onPictureTaken writes it to a new file, or from the album, where onActivityResult passes the
 * picked URI string. Both paths end in checkPhoto, which adds to pathList and then either waits
 * for more photos or opens ImageCropActivity with every current option. The options and pathList
 * live in activity fields that changeType clears through resetStatus before it builds the next
 * widget. While cropMode is ON, every preview frame goes through SmartCropper, and the corners it
 * finds are drawn on the ocImg overlay. initData must find a type extra, or none of the camera,
 * strip, zoom bar or focus view is set up.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.hardware.camera2.CameraAccessException
import android.os.CountDownTimer
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors
import com.ql.recovery.bean.Resource
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.constant.CountTaskType
import com.ixdeto.tools.pocketscanner.constant.CropMode
import com.ixdeto.tools.pocketscanner.constant.PhotoMode
import com.ixdeto.tools.pocketscanner.constant.RecognizeTaskType
import com.ixdeto.tools.pocketscanner.constant.TextMode
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityCameraBinding
import com.ixdeto.tools.pocketscanner.databinding.CameraItemFunctionBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.image.ImageCropActivity
import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.util.ImgHelper
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent


import me.pqpo.smartcropperlib.SmartCropper

/**
 * Hosts the capture flow on top of BaseActivity, which calls getViewBinding, initView and initData
 * and supplies fadeIn, fadeOut, launchMain and checkReadAndWritePermissions.
 */
class CameraActivity : BaseActivity() {
    companion object {
        /**
         * The album code is routed to checkPhoto in onActivityResult; the two language codes tell
         * a "from" pick apart from a "to" pick.
         */
        private const val ALBUM_REQUEST_CODE = 0x1001
        private const val SELECT_LANGUAGE_FROM_REQUEST_CODE = 0x1002
        private const val SELECT_LANGUAGE_TO_REQUEST_CODE = 0x1003
    }
    /**
     * Inflated into the base layout's flBase container, so it is unusable until getViewBinding has
     * run.
     */
    lateinit var binding: ActivityCameraBinding
    private lateinit var viewModel: CameraViewModel
    /**
     * Built by createFocusView, then attached to cameraPreview only while an autofocus is in
     * progress.
     */
    private var focusView: ImageView? = null

    private var value: String = ""
    /**
     * The ViewModel comes from ViewModelProvider scoped to this activity, so the same instance is
     * returned for the activity's lifetime.
     */
    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityCameraBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this@CameraActivity).get(CameraViewModel::class.java)
    }

    /**
     * Binding the camera view to this lifecycle owner lets CameraView open and close the camera
     * together with the activity.
     */
    override fun initView() {
        setStatusBarLight()
        binding.cameraView.setLifecycleOwner(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.album.apply {
            // Each button keeps its own lastClick, and it is updated even when a click is dropped,
            // so steady fast tapping keeps being ignored; taps at 0, 300 and 600 ms run only the
            // first.
            var lastClick: Long = 0
            setOnClickListener {
                val space = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                if (space < 400) {
                    return@setOnClickListener
                }
                chooseAlbum()
            }
        }
        // Uses the same 400 ms debounce as the album button, so a double tap cannot queue two
        // captures.
        binding.takePhoto.apply {
            var lastClick: Long = 0
            setOnClickListener {
                val space = System.currentTimeMillis() - lastClick
                lastClick = System.currentTimeMillis()
                if (space < 400) {
                    return@setOnClickListener
                }
                takePicture()
            }
        }
        // Leaves the ID sub-mode that openScanMode entered and brings back the card picker.
        binding.back.setOnClickListener {
            closeScanMode()
        }
        binding.mutable.setOnClickListener {
            checkMutablePhotos()
        }
        binding.autoFlash.setOnClickListener {
            changeFlashMode()
        }
        binding.autoCrop.setOnClickListener {
            changeAutoCrop()
        }
        binding.autoGrid.setOnClickListener {
            changeGridMode()
        }
    }

    /**
     * The current feature type. initData sets it, and it is changed again by strip taps and by
     * widget callbacks. It is read when capturing, when routing photos and when building the crop
     * intent, and it stays unset if the intent carries no type.
     */
    private lateinit var selectType: String
    /**
     * Passed on to the crop page through UmengEvent.putScanSource; the intent extra wins, then the
     * session value.
     */
    private var fromSource: String = "home_page"
    /**
     * Order matters: changeType runs before initCamera, which reads selectType to choose cropMode;
     * loadFunctionWidget needs selectType to highlight the current item; createFocusView must run
     * before any autofocus callback dereferences focusView.
     */
    override fun initData() {
        mWidth = AppUtil.getScreenWidth(this)
        mHeight = AppUtil.getScreenHeight(this)
        val type = intent.getStringExtra("type")
        if (type != null) {
            selectType = type
            fromSource = intent.getStringExtra("from_source") ?: UmengEvent.Session.featureFromSource
            UmengEvent.markFeatureSource(fromSource, type)
            changeType(type)
            initCamera()
            initScaleProgressWidget()
            loadFunctionWidget()
            createFocusView()
        }
    }

    private var mWidth = 1080
    private var mHeight = 1920

    /**
     * Counts down the idle time before the zoom bar hides; both the seek bar listener and
     * onZoomChanged restart it.
     */
    private var exitTimer: CountDownTimer? = null

    /**
     * Sets up the zoom bar under the preview; the listener is installed before exitTimer exists,
     * which is why it reaches the timer with safe calls.
     */
    private fun initScaleProgressWidget() {
        binding.includeCreateProgress.seekBar.setProgress(0f)
        binding.includeCreateProgress.seekBar.setOnRangeChangedListener(object :
            OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only changes reported as coming from the user move the camera zoom; every other
                // change still restarts the hide timer below.
                if (isFromUser) {
                    binding.cameraView.zoom = leftValue
                }
                // Calling cancel and then start restarts the 3000 ms countdown from the beginning,
                // so the bar stays up while the user keeps dragging.
                exitTimer?.cancel()
                exitTimer?.start()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })
        // Ticks every 100 ms but does nothing on a tick; only onFinish matters, and it fades the
        // bar out 3 s after the last zoom activity.
        exitTimer = object : CountDownTimer(3000L, 100L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                binding.includeCreateProgress.root.fadeOut()
            }
        }
    }

    /**
     * Makes a 36 dp square icon with FrameLayout params, so onAutoFocusStart can set its margins
     * before adding it to the preview.
     */
    private fun createFocusView() {
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = AppUtil.dp2px(this@CameraActivity, 36f)
        layoutParams.height = AppUtil.dp2px(this@CameraActivity, 36f)
        focusView = ImageView(this@CameraActivity)
        focusView!!.setImageResource(R.drawable.ic_auto_focus)
        focusView!!.layoutParams = layoutParams
    }

    /**
     * Builds the feature strip. Each label is one fifth of the screen wide, so five fit on screen
     * and the middle one is slot index 2 from the left edge. A tap centres the item and switches
     * the feature, while the highlight compares the ViewModel's mapped type for selectType against
     * each resource type.
     */
    private fun loadFunctionWidget() {
        funcList.addAll(viewModel.getFunctionList(this))
        val width = AppUtil.getScreenWidth(this)
        for (resource in funcList) {
            val binding = CameraItemFunctionBinding.inflate(layoutInflater)
            binding.name.text = resource.name
            if (viewModel.getTypeByType(selectType) == resource.type) {
                binding.name.setTextColor(Color.WHITE)
            } else {
                binding.name.setTextColor(Color.parseColor("#BEBEBE"))
            }
            val layoutParams = binding.name.layoutParams
            layoutParams.width = width / 5
            binding.name.layoutParams = layoutParams
            binding.root.setOnClickListener {
                scrollToCenter(it, resource.type)
            }
            this.binding.linearLayout.addView(binding.root)
        }

        // 显示默认选中的
        val type = funcList.firstOrNull {
            it.type == viewModel.getTypeByType(selectType)
        } ?: funcList.first()
        // When no resource matches the mapped type, the first entry is shown as selected.
        val index = funcList.indexOf(type)
        val childAt = binding.linearLayout.getChildAt(index)
        // Posting waits until layout has run, because scrollToCenter reads the child's width and
        // left, which are zero before then. This overload does not call changeType again, since
        // initData already did.
        binding.linearLayout.post {
            scrollToCenter(childAt)
        }

        // 滑动监听
        val ratio: Float = width / 5.0f
        // Snaps to an item only when the finger lifts, using scrollX at that moment. Returning
        // false lets the scroll view still handle the touch itself.
        binding.horizontalScrollView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    val scrollOffset =
                        binding.horizontalScrollView.scrollX.toFloat()
                    // When the scroll offset is an exact multiple of the item width, the centred
                    // item is two slots past the leftmost visible one. Otherwise the item under
                    // the midpoint is found by adding two and a half slots and truncating. With
                    // ratio 216, scrollX 432 gives 2 + 2 = index 4, and scrollX 500 gives
                    // 2.31 + 2.5 → index 4.
                    if (scrollOffset % ratio == 0.0f) {
                        // 整数倍
                        val position = scrollOffset / ratio
                        val intPosition = position.toInt() + 2
                        val childAt = binding.linearLayout.getChildAt(intPosition)
                        // Children were added in funcList order, so the same index names the same
                        // feature in both.
                        val func = funcList[intPosition]
                        binding.linearLayout.post {
                            scrollToCenter(childAt, func.type)
                        }
                    } else {
                        val position = scrollOffset / ratio
                        val intPosition = (position + 2.5f).toInt()
                        val childAt = binding.linearLayout.getChildAt(intPosition)
                        val func = funcList[intPosition]
                        binding.linearLayout.post {
                            scrollToCenter(childAt, func.type)
                        }
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * The target scrollX puts the child's centre at the viewport's centre. For example, a child
     * with left 648 and width 216 in a 1080-wide scroll view gives 108 + 648 − 540 = 216. All
     * other children are then recoloured as unselected.
     */
    private fun scrollToCenter(v: View) {
        val scrollX: Int = v.width / 2 + v.left - binding.horizontalScrollView.width / 2
        binding.horizontalScrollView.smoothScrollTo(scrollX, 0)
        binding.linearLayout.children.forEach {
            // bind reattaches a binding to the existing child view, which gives access to its name
            // label without storing the bindings made in loadFunctionWidget.
            val binding = CameraItemFunctionBinding.bind(it)
            if (v == it) {
                binding.name.setTextColor(Color.WHITE)
            } else {
                binding.name.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * Does the same as the one-argument version, and also makes t the current feature and rebuilds
     * the option panel. Entries with a blank type cannot be selected, and the view stays where it
     * is for them.
     */
    private fun scrollToCenter(v: View, t: String) {
        if (t.isBlank()) {
            return
        }
        selectType = t
        val scrollX: Int = v.width / 2 + v.left - binding.horizontalScrollView.width / 2
        binding.horizontalScrollView.smoothScrollTo(scrollX, 0)
        binding.linearLayout.children.forEach {
            val binding = CameraItemFunctionBinding.bind(it)
            if (v == it) {
                binding.name.setTextColor(Color.WHITE)
            } else {
                binding.name.setTextColor(Color.parseColor("#999999"))
            }
        }
        changeType(t)
    }

    /**
     * ScanWidget's callback receives the chosen card resource. It hides the strip, shows the ID
     * title and back button, and lays the first-side guide image over the preview. A type the when
     * below does not list gets an empty full-size ImageView.
     */
    private fun initScanIdWidget() {
        ScanWidget(this, binding.flReplace, viewModel) {
            selectType = it.type
            openScanMode()
            val imageView = ImageView(this)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // The drawables ending in _1 are first-side guides; checkPhoto replaces them with the
            // _2 guides once the first photo of a two-sided card is in.
            when (it.type) {
                "IDBook" -> { // 户口本
                    imageView.setImageResource(R.drawable.hkb_1)
                }
                "BankCard" -> { // 银行卡
                    imageView.setImageResource(R.drawable.yhk_1)
                }
                "BusinessLicense" -> {
                    // 营业执照
                    imageView.setImageResource(R.drawable.yyzz_1)
                }
                "DrivingLicense" -> { // 驾驶证
                    imageView.setImageResource(R.drawable.jz_1)
                }
                "Passport" -> {
                    // 护照
                    imageView.setImageResource(R.drawable.hz_1)
                }
                "IDLicense" -> { // 身份证背面
                    imageView.setImageResource(R.drawable.sfz_11)
                }
            }
            // Clearing first keeps exactly one guide image in the mask container.
            binding.flMaskReplace.removeAllViews()
            binding.flMaskReplace.addView(imageView)
        }
    }

    /**
     * The callback replaces selectType with the concrete sub-type picked inside the widget, and
     * that is what lets takePicture and chooseAlbum stop rejecting the "EXAM" group type.
     */
    private fun initExamWorkWidget(type: String) {
        ExamWorkWidget(this, binding.flReplace, type) {
            selectType = it
        }
    }

    /**
     * Like the exam widget, this turns a group type such as "FIX" into a concrete one through the
     * callback.
     */
    private fun initImgTaskWidget(type: String) {
        ImgTaskWidget(this, binding.flReplace, type) {
            selectType = it
        }
    }

    /**
     * Switching to Single drops any photos already taken, and the done button stays hidden.
     * Switching to Multiple shows the done button only if at least one photo is waiting, so an
     * empty list never offers it.
     */
    private fun initScanDocTaskWidget(type: String) {
        ScanDocWidget(this, photoMode, binding.flReplace) {
            photoMode = it
            if (photoMode == PhotoMode.Single) {
                binding.mutable.visibility = View.GONE
                pathList.clear()
            } else {
                if (pathList.size > 0) {
                    binding.mutable.visibility = View.VISIBLE
                } else {
                    binding.mutable.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The chosen text mode is only stored here; its name is sent to the crop page as "text_mode".
     */
    private fun initTextRecognizeTaskWidget(type: String) {
        TextRecognizeWidget(this, binding.flReplace, type) {
            textMode = it
        }
    }

    /**
     * Kept in a field so onActivityResult can update the widget's language labels. The callback's
     * "from" or "to" opens the language picker, and any other value swaps the two languages. For
     * example, en→zh becomes zh→en, while auto→zh is refused with a toast because "auto" cannot
     * become a target.
     */
    private var translateWidget: TranslateWidget? = null
    private fun initTranslateTaskWidget(type: String) {
        translateWidget = TranslateWidget(this, binding.flReplace) {
            if (it == "from" || it == "to") {
                toLanguageSelectPage(it)
            } else {
                if (fromLanguage == "auto") {
                    ToastUtil.showShort(this@CameraActivity, "目标语言不支持自动检测")
                    return@TranslateWidget
                }
                val from = fromLanguage
                fromLanguage = toLanguage
                toLanguage = from

                translateWidget?.setType("from", fromLanguage)
                translateWidget?.setType("to", toLanguage)
            }
        }
    }
    /**
     * Language codes; a picker result stores the Resource's type here and shows its name in the
     * widget, and both codes go to the crop page.
     */
    private var fromLanguage = "auto"
    private var toLanguage = "zh"
    /**
     * Set to "take_photo" or "album" just before each way of getting a photo, so the crop page
     * receives the source of the latest one.
     */
    private var uploadType: String = "take_photo"
    /**
     * Entries of the feature strip; index i matches child i of linearLayout.
     */
    private var funcList = ArrayList<Resource>()
    /**
     * Holds file paths from the camera or URI strings from the album. resetStatus and Single mode
     * clear it. takePicture and chooseAlbum stop SCAN_DOC at 30 entries.
     */
    private var pathList = ArrayList<String>()
    private var photoMode: PhotoMode =
        PhotoMode.Single
    private var textMode: TextMode = TextMode.Print
    private var recognizeTaskType: RecognizeTaskType =
        RecognizeTaskType.advanced_general
    private var countTaskType: CountTaskType =
        CountTaskType.ScanRound

    /**
     * Read by the frame processor on every frame; initCamera sets it from the starting type and
     * the auto-crop button toggles it.
     */
    private var cropMode: CropMode = CropMode.ON
    /**
     * The widget starts from the current recognize type, and its callback stores each new choice
     * for the crop intent.
     */
    private fun initImgRecognizeWidget() {
        ImgRecognizeWidget(this, binding.flReplace, recognizeTaskType) {
            recognizeTaskType = it
        }
    }

    /**
     * Works like the recognize widget but for countTaskType, which starts as ScanRound after every
     * reset.
     */
    private fun initCountWidget() {
        CountWidget(this, binding.flReplace, countTaskType) {
            countTaskType = it
        }
    }

    /**
     * Resets everything first, so photos and options from the previous feature never carry over.
     * Then it fills flReplace with the widget for the new type. For "FIX" and "EXAM", selectType
     * already equals type on every path that reaches here. A type matched by no branch leaves the
     * panel empty.
     */
    private fun changeType(type: String) {
        resetStatus()
        when (type) {
            "FIX" -> {
                initImgTaskWidget(selectType)
            }
            "EXAM" -> {
                initExamWorkWidget(selectType)
            }
            "SCAN_DOC" -> {
                initScanDocTaskWidget(type)
            }
            "Text" -> {
                initTextRecognizeTaskWidget(type)
            }
            "SCAN_ID" -> {
                initScanIdWidget()
            }
            "Translate" -> {
                initTranslateTaskWidget(type)
            }
            "Img" -> {
                initImgRecognizeWidget()
            }
            "SCAN_COUNT" -> {
                initCountWidget()
            }
            "ImgWatermark", "ImgScreen" -> {
                initImgTaskWidget(type)
            }
            "ImgHandwrite", "ImgExam", "ImgBook" -> {
                initExamWorkWidget(type)
            }
            "ImgFix" -> {
                initImgTaskWidget(type)
            }
        }
    }

    /**
     * Brings back every default: no photos, the done button hidden, an empty flReplace and card
     * mask, single photo mode, print text mode, "auto" → "zh" translation, and the default
     * recognize and count types.
     */
    private fun resetStatus() {
        pathList.clear()
        binding.mutable.text = "完成"
        binding.mutable.visibility = View.GONE
        binding.flReplace.background = null
        binding.flReplace.removeAllViews()
        binding.flMaskReplace.removeAllViews()
        photoMode = PhotoMode.Single
        textMode = TextMode.Print
        fromLanguage = "auto"
        toLanguage = "zh"
        recognizeTaskType = RecognizeTaskType.advanced_general
        countTaskType = CountTaskType.ScanRound
    }

    /**
     * The ID sub-mode swaps the feature strip for a title and a back button; closeScanMode swaps
     * them back.
     */
    private fun openScanMode() {
        binding.horizontalScrollView.visibility = View.GONE
        binding.idTitle.visibility = View.VISIBLE
        binding.back.visibility = View.VISIBLE
    }

    private fun closeScanMode() {
        binding.horizontalScrollView.visibility = View.VISIBLE
        binding.idTitle.visibility = View.GONE
        binding.back.visibility = View.GONE
        // Going back always returns to the card picker, and changeType also clears the guide mask
        // and any photo already taken.
        selectType = "SCAN_ID"
        changeType("SCAN_ID")
    }

    /**
     * Handles the done button in multi-photo document mode; with nothing captured it shows a toast
     * and stays on the camera.
     */
    private fun checkMutablePhotos() {
        if (pathList.isEmpty()) {
            ToastUtil.showShort(this, "请先拍摄照片")
            return
        }
        toImageCropPage()
    }

    /**
     * The size selector tries each option in order: first an exact 3:4 size at least 1024×768,
     * then any exact 3:4 size, then the biggest size available. A tolerance of 0 means the ratio
     * must match exactly. The same rule is used for both picture and preview, so their framing
     * agrees.
     */
    private fun initCamera() {
        val minCameraSize = 1024
        val heightSize = 768
        val dimensions = SizeSelectors.and(SizeSelectors.minWidth(minCameraSize), SizeSelectors.minHeight(heightSize))
        val ratio = SizeSelectors.aspectRatio(AspectRatio.of(3, 4), 0f)
        val size: SizeSelector = SizeSelectors.or(
            SizeSelectors.and(ratio, dimensions), // Try to match both constraints
            ratio, // Failing that, match the aspect ratio
            SizeSelectors.biggest() // Failing that, take the biggest
        )

        // With mask alpha 0 and corner points hidden, the overlay draws only the detected outline
        // over the live preview.
        binding.ocImg.setMaskAlpha(0)
        binding.ocImg.setShowPoint(false) //是否显示裁剪的点
        // 打开相机，执行初始化工作
        binding.cameraView.open()

        // 单位（像素）
        binding.cameraView.setPictureSize(size)
        binding.cameraView.setPreviewStreamSize(size)
        binding.cameraView.setPlaySounds(false)

        // SCAN_COUNT and Img start with frame edge detection off, and every other type starts with
        // it on; the autoCrop button can change it later.
        cropMode = if (selectType == "SCAN_COUNT" || selectType == "Img") CropMode.OFF else CropMode.ON
        // CameraView runs frame processors off the main thread. Each frame is turned from YUV into
        // a bitmap, rotated by rotationToUser so it matches what the user sees, and passed to
        // SmartCropper.scan for corner points. The overlay update is posted back to the main
        // thread.
        binding.cameraView.addFrameProcessor {
            // 裁剪每一帧
            if (cropMode == CropMode.OFF) {
                return@addFrameProcessor
            }
            val size = it.size
            val data = it.getData<ByteArray>()
            val rotationToUser = it.rotationToUser
            val yuv = ImgHelper.toYuvImage(data, size.width, size.height)
            val bitmap = ImgHelper.yuv2Bmp(yuv.yuvData, yuv.width, yuv.height)
            val matrix: Matrix = Matrix()
            matrix.postRotate(1.0f * rotationToUser)
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            rotatedBitmap.apply {
                // The blank bitmap only gives the overlay an image the same size as the scanned
                // frame, so the corner coordinates fall in the right place.
                val blankBitmap = Bitmap.createBitmap(rotatedBitmap.width, rotatedBitmap.height, Bitmap.Config.ARGB_8888)
                val res = SmartCropper.scan(this)
                launchMain {
                    binding.ocImg.setImageBitmap(blankBitmap)
                    // A first corner with x or y equal to 0 counts as nothing found, and setting
                    // all four corners to the origin collapses the outline to a point.
                    if (res[0].x == 0 || res[0].y == 0) {
                        binding.ocImg.setCropPoints(arrayOf(Point(0, 0), Point(0, 0), Point(0, 0), Point(0, 0)))
                    } else {
                        binding.ocImg.setCropPoints(res) // 吧该图片的边界点放入
                    }
                }
            }
        }

        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
            }

            override fun onCameraClosed() {
                super.onCameraClosed()
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
            }

            // Writes the JPEG into a new file from DataManager; if no file can be made, or the
            // write does not produce an existing file, the shot is dropped without a message.
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                val newFile = DataManager.getNewFile(this@CameraActivity)
                if (newFile != null) {
                    result.toFile(newFile) {
                        if (it != null && it.exists()) {
                            JLog.d("f.path = ${it.path}")
                            checkPhoto(it.path)
                        }
                    }
                }
            }

            override fun onOrientationChanged(orientation: Int) {
                super.onOrientationChanged(orientation)
            }

            // The icon's top-left corner goes to the touch point, so it sits below and to the
            // right of the point. The indexOfChild check stops the same view being added twice,
            // because adding a view that already has a parent throws.
            override fun onAutoFocusStart(point: PointF) {
                super.onAutoFocusStart(point)
                JLog.d("focus view 1111")
                val layoutParams = focusView!!.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = point.x.toInt()
                layoutParams.topMargin = point.y.toInt()
                // 当前没有添加，加上
                focusView?.apply {
                    JLog.d("focus view 2222")
                    if (binding.cameraPreview.indexOfChild(this) == -1) {
                        JLog.d("focus view 3333")
                        binding.cameraPreview.addView(this)
                    }
                }
            }

            // The icon stays 500 ms after focus ends, whether or not focusing succeeded, and then
            // is removed from the preview.
            override fun onAutoFocusEnd(successful: Boolean, point: PointF) {
                super.onAutoFocusEnd(successful, point)
                binding.root.postDelayed({
                    focusView?.apply {
                        binding.cameraPreview.removeView(this)
                    }
                }, 500)
            }

            // The bar is shown on every zoom change, but its progress follows the zoom only up to
            // 0.3: a pinch to 0.2 moves it to 0.2, while a pinch to 0.5 leaves it where it was.
            override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<out PointF>?) {
                binding.includeCreateProgress.root.fadeIn()
                if (newValue <= 0.3f) {
                    binding.includeCreateProgress.seekBar.setProgress(newValue)
                }
                exitTimer?.cancel()
                exitTimer?.start()
                super.onZoomChanged(newValue, bounds, fingers)
            }
        })
    }

    /**
     * Toggles the flash between OFF and ON and updates the top icon. Any mode other than OFF, such
     * as AUTO, is treated as on and switches to OFF.
     */
    private fun changeFlashMode() {
        val flash = binding.cameraView.flash
        if (flash == Flash.OFF) {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.auto_flash, null)
            binding.autoFlash.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            binding.cameraView.flash = Flash.ON
        } else {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.auto_flash_close, null)
            binding.autoFlash.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            binding.cameraView.flash = Flash.OFF
        }
    }

    /**
     * Grid OFF switches to a 3×3 grid, and any other grid mode switches to OFF, with the icon
     * changed to match.
     */
    private fun changeGridMode() {
        val grid = binding.cameraView.grid
        if (grid == Grid.OFF) {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.auto_grid, null)
            binding.autoGrid.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            binding.cameraView.grid = Grid.DRAW_3X3
        } else {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.auto_grid_close, null)
            binding.autoGrid.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            binding.cameraView.grid = Grid.OFF
        }
    }

    /**
     * Toggles cropMode and the overlay together; the frame processor checks cropMode on each
     * frame, so the change applies from the next frame.
     */
    private fun changeAutoCrop() {
        if (cropMode == CropMode.OFF) {
            // 当前关着
            cropMode = CropMode.ON
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.auto_crop, null)
            binding.autoCrop.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            binding.ocImg.visibility = View.VISIBLE
        } else {
            cropMode = CropMode.OFF
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.auto_crop_close, null)
            binding.autoCrop.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            binding.ocImg.visibility = View.GONE
        }
    }

    /**
     * Refuses a shot when SCAN_DOC already holds 30 photos, and also while a group type such as
     * SCAN_ID, EXAM or FIX is still selected. In multi-photo document mode the done button is
     * shown before the shot. The photo itself arrives later in onPictureTaken.
     */
    fun takePicture() {
        try {
            if (selectType == "SCAN_DOC" && pathList.size >= 30) {
                ToastUtil.showShort(this, "最多拍摄30张照片")
                return
            }
            if (selectType == "SCAN_ID") {
                ToastUtil.showShort(this, "请选择具体的功能")
                return
            }
            if (selectType == "EXAM" || selectType == "FIX") {
                ToastUtil.showShort(this, "请选择具体的功能")
                return
            }
            if (selectType == "SCAN_DOC" && photoMode == PhotoMode.Multiple) {
                binding.mutable.visibility = View.VISIBLE
            } else if (selectType == "SCAN_DOC") {
                binding.mutable.visibility = View.GONE
            }
            uploadType = "take_photo"
            UmengEvent.markUploadType(uploadType)
            binding.cameraView.takePicture()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same guards as takePicture, then asks for storage permissions and opens the system
     * image picker; the chosen URI comes back through onActivityResult.
     */
    fun chooseAlbum() {
        if (selectType == "SCAN_DOC" && pathList.size >= 30) {
            ToastUtil.showShort(this, "最多拍摄30张照片")
            return
        }
        if (selectType == "SCAN_ID") {
            ToastUtil.showShort(this, "请选择具体的功能")
            return
        }
        if (selectType == "EXAM" || selectType == "FIX") {
            ToastUtil.showShort(this, "请选择具体的功能")
            return
        }
        checkReadAndWritePermissions {
            uploadType = "album"
            UmengEvent.markUploadType(uploadType)
            val intent = Intent()
            intent.action = Intent.ACTION_PICK
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, ALBUM_REQUEST_CODE)
        }
    }

    /**
     * The request code records which side is being picked, so the result updates the right
     * language.
     */
    private fun toLanguageSelectPage(type: String) {
        val intent = Intent(this, LanguageSelectActivity::class.java)
        intent.putExtra("type", type)
        startActivityForResult(intent, if (type == "from") SELECT_LANGUAGE_FROM_REQUEST_CODE else SELECT_LANGUAGE_TO_REQUEST_CODE)
    }

    /**
     * Sends every option, even those the selected type does not use, and finishes this activity so
     * the camera is not left behind the crop page.
     */
    private fun toImageCropPage() {
        val intent = Intent(this, ImageCropActivity::class.java)
        intent.putExtra("type", selectType)
        intent.putExtra("path_list", pathList)
        intent.putExtra("from", fromLanguage)
        intent.putExtra("to", toLanguage)
        intent.putExtra("text_mode", textMode.name)
        intent.putExtra("recognize_type", recognizeTaskType.name)
        intent.putExtra("count_type", countTaskType.name)
        UmengEvent.putScanSource(intent, fromSource, selectType)
        intent.putExtra("upload_type", uploadType)
        startActivity(intent)
        finish()
    }

    /**
     * Records the photo and updates the done label count, for example to "完成(3)". SCAN_DOC waits
     * in multi mode and goes straight to cropping in single mode. IDBook, BankCard, DrivingLicense
     * and IDLicense need two photos: the first swaps in the second-side guide and shows a toast,
     * and the second opens the crop page. Every other type goes to cropping after one photo.
     */
    private fun checkPhoto(path: String) {
        pathList.add(path)
        binding.mutable.text = "完成(${pathList.size})"
        when (selectType) {
            "SCAN_DOC" -> {
                if (photoMode == PhotoMode.Multiple) {
                    return
                }
                // 扫描文档的单文档模式 跳转到裁剪页面
                toImageCropPage()
            }
            "IDBook" -> {
                // 只是一个蒙图的处理
                if (pathList.size == 1) {
                    val imageView = ImageView(this@CameraActivity)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    when (selectType) {
                        "IDBook" -> { // 户口本
                            imageView.setImageResource(R.drawable.hkb_2)
                        }
                        "BankCard" -> { // 银行卡
                            imageView.setImageResource(R.drawable.yhk_2)
                        }
                        "DrivingLicense" -> { // 驾驶证
                            imageView.setImageResource(R.drawable.jz_2)
                        }
                        "IDLicense" -> { // 身份证
                            imageView.setImageResource(R.drawable.sfz_2)
                        }
                    }
                    binding.flMaskReplace.removeAllViews()
                    binding.flMaskReplace.addView(imageView)
                    ToastUtil.showShort(this@CameraActivity, "请拍摄或者上传第二张照片")
                } else if (pathList.size == 2) {
                    toImageCropPage()
                }
            }
            "BankCard", "DrivingLicense", "IDLicense" -> {
                // 只是一个蒙图的处理
                if (pathList.size == 1) {
                    val imageView = ImageView(this@CameraActivity)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    when (selectType) {
                        "BankCard" -> { // 银行卡
                            imageView.setImageResource(R.drawable.yhk_2)
                        }
                        "DrivingLicense" -> { // 驾驶证
                            imageView.setImageResource(R.drawable.jz_2)
                        }
                        "IDLicense" -> { // 身份证
                            imageView.setImageResource(R.drawable.sfz_2)
                        }
                    }
                    binding.flMaskReplace.removeAllViews()
                    binding.flMaskReplace.addView(imageView)
                    ToastUtil.showShort(this@CameraActivity, "请拍摄或者上传第二张照片")
                } else if (pathList.size == 2) {
                    toImageCropPage()
                }
            }
            else -> {
                // 不是 扫描文档，其他的都要跳转到裁剪
                toImageCropPage()
            }
        }
    }

    /**
     * An album pick passes its content URI string, not a file path, into checkPhoto. A language
     * pick returns a Resource whose type is stored as the code and whose name is shown in the
     * widget. A cancelled result changes nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ALBUM_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    data?.data?.apply {
                        checkPhoto(this.toString())
                    }
                }
            }
            SELECT_LANGUAGE_FROM_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    data?.apply {
                        val resource = this.getParcelableExtra<Resource>("resource")
                        resource?.apply {
                            JLog.d("fromLanguage = $this")
                            fromLanguage = this.type
                            translateWidget?.setType("from", this.name)
                        }
                    }
                }
            }
            SELECT_LANGUAGE_TO_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    data?.apply {
                        val resource = this.getParcelableExtra<Resource>("resource")
                        resource?.apply {
                            JLog.d("toLanguage = $this")
                            toLanguage = this.type
                            translateWidget?.setType("to", this.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners are cleared when the activity is destroyed, so no late camera callback reaches it
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    /**
     * Only the camera listeners are cleared here; closing the camera is left to the lifecycle
     * owner set in initView.
     */
    private fun release() {
        binding.cameraView.clearCameraListeners()
    }
}
