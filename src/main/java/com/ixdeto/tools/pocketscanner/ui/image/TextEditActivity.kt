/*
 * Shows one scanned page so the user can pick an image filter, then runs text recognition on it
 * and opens the result page. The filter grid, the preview and the recognize step share the fields
 * selectIndex, filePath and bitmap. Each reload goes through loadCropImage. It reads filePath,
 * applies the filter at selectIndex, and then sizes the preview to the screen width. Replace and
 * crop both return a new path through onActivityResult and reload it. Recognize saves the text
 * record and hands its id to the result page, which replaces this screen.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.ql.recovery.bean.Resource
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityTextEditBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemEnhanceBinding
import com.ixdeto.tools.pocketscanner.manager.ImageManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.camera.LanguageSelectActivity
import com.ixdeto.tools.pocketscanner.ui.camera.SingleCameraActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ixdeto.tools.pocketscanner.ui.loading.LoadingHUD
import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.util.FreeQuotaManager
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * The screen is set up through the hooks getViewBinding, initView and initData; initData needs the
 * adapter that initView builds.
 */
class TextEditActivity : BaseActivity() {

    /**
     * Request codes told apart in onActivityResult; each started page is matched by its own code.
     */
    companion object {
        private const val SELECT_LANGUAGE_FROM_REQUEST_CODE = 4097
        private const val REQUEST_REPLACE_CODE = 4098
        private const val REQUEST_CROP_CODE = 4099
    }

    private lateinit var binding: ActivityTextEditBinding
    private lateinit var viewModel: ImageViewModel
    private lateinit var adapter: DataAdapter<Resource>
    /**
     * Nullable and built in initData; loadMask adds nothing while it is still null.
     */
    private var loadingHUD: LoadingHUD? = null

    /**
     * Starts at "auto" and changes only when the language picker returns a resource; it is shown
     * in tvLanguage.
     */
    private var fromLanguage = "auto"
    /**
     * Holds the bitmap that recognize sends to OCR; it stays null until the first load callback
     * runs, so recognize does nothing before that.
     */
    private var bitmap: Bitmap? = null
    private var enhanceList = arrayListOf<Resource>()
    /**
     * Index into enhanceList of the chosen filter, which is both the highlighted grid cell and the
     * branch loadCropImage takes.
     */
    private var selectIndex = 0
    /**
     * Zero until savedToDB returns an id, so a rename before recognition passes 0 to
     * updateFileName.
     */
    private var fileId: Long = 0
    private var fileName: String? = null
    private var filePath: String? = null
    private var fileType: String? = null
    /**
     * Only ever 0 or 180; turnOver flips between them.
     */
    private var turnAngle: Int = 0
    /**
     * Passed to viewModel.ocr as is; "Print" is used when the intent has no "text_mode".
     */
    private var textMode: String = "Print"

    /**
     * Inflates the screen layout into the base container and creates the view model that the later
     * hooks use.
     */
    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityTextEditBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        initEnhanceWidget()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.export.setOnClickListener {
            recognize()
        }

        binding.tvName.setOnClickListener {
            showRenameDialog()
        }

        binding.flLanguage.setOnClickListener {
            toLanguageSelectPage()
        }

        binding.turnOver.setOnClickListener {
            turnOver()
        }

        binding.replace.setOnClickListener {
            toSingleCameraPage()
        }

        binding.crop.setOnClickListener {
            toSimpleCropPage()
        }
    }

    override fun initData() {
        loadEnhanceData()
        initIntent()

        // Passed removeMask as its callback, so the HUD can clear the mask that loadMask filled.
        loadingHUD = LoadingHUD(this, binding.root, "正在处理") {
            removeMask()
        }
    }

    /**
     * Builds the filter grid over enhanceList; the list is filled later by loadEnhanceData, so the
     * adapter starts with no items.
     */
    private fun initEnhanceWidget() {
        adapter = DataAdapter.Builder<Resource>()
            .setLayoutId(R.layout.item_enhance)
            .setData(enhanceList)
            .addBindView { itemView, itemData, position ->
                val itemBinding = ItemEnhanceBinding.bind(itemView)
                itemBinding.name.text = itemData.name
                itemBinding.img.setImageResource(itemData.icon)

                // Only the cell at selectIndex gets white text on the gradient; any other cell is
                // drawn plain, so a recycled view does not keep an old highlight.
                if (selectIndex == position) {
                    itemBinding.name.setTextColor(Color.WHITE)
                    itemBinding.name.background = ResourcesCompat.getDrawable(resources, R.drawable.background_gradient_effect, null)
                } else {
                    itemBinding.name.setTextColor(Color.parseColor("#333333"))
                    itemBinding.name.background = ResourcesCompat.getDrawable(resources, R.color.color_efefef, null)
                }
                // Runs after layout, when the cell has a measured width, and sets its height to
                // that width so each cell is square.
                itemView.post {
                    val width = itemView.width
                    val params = itemView.layoutParams
                    params.width = width
                    params.height = width
                    itemView.layoutParams = params
                }
                itemView.setOnClickListener {
                    // Tapping the filter already chosen returns early and skips a reload.
                    if (selectIndex == position) return@setOnClickListener
                    selectIndex = position
                    // The whole list is refreshed because both the old and the new highlighted
                    // cells change.
                    adapter.notifyDataSetChanged()
                    loadCropImage()
                }
            }
            .create()

        binding.enhance.adapter = adapter

        // Five cells per row, each a fifth of the grid width.
        val layoutManager = GridLayoutManager(this, 5)
        binding.enhance.layoutManager = layoutManager
    }

    private fun loadEnhanceData() {
        enhanceList.addAll(viewModel.getEnhanceList())
        adapter.notifyItemRangeChanged(0, enhanceList.size)
    }

    private fun initIntent() {
        fileType = intent.getStringExtra("type")
        filePath = intent.getStringExtra("path")
        textMode = intent.getStringExtra("text_mode") ?: "Print"
        UmengEvent.restoreFromIntent(intent, fileType)
        // Without both a type and a path, no name is shown and no image loads, so bitmap stays
        // null and recognize does nothing.
        if (fileType == null || filePath == null) return

        val name = intent.getStringExtra("name")
        if (name != null) {
            fileName = name
            binding.tvName.text = fileName
        }
        loadCropImage()
    }

    /**
     * Reloads the image from filePath every time rather than reusing a cached bitmap, so a new
     * path from replace or crop takes effect at once.
     */
    private fun loadCropImage() {
        filePath?.let {
            ImageManager.getBitmap(this, it) { bitmap ->
                binding.image.setScaleType(GPUImage.ScaleType.CENTER_CROP)
                // The filter is chosen by the type string of the selected resource; "origin" and
                // any type not listed show the bitmap unchanged.
                when (enhanceList[selectIndex].type) {
                    "origin" -> {
                        this.bitmap = bitmap
                        binding.image.setImage(bitmap)
                    }
                    "gray" -> {
                        viewModel.getGrayscaleBitmap(this, bitmap) { result ->
                            this.bitmap = bitmap
                            binding.image.setImage(result)
                        }
                    }
                    "black_white" -> {
                        viewModel.getBlackAndWhiteBitmap(this, bitmap) { result ->
                            this.bitmap = bitmap
                            binding.image.setImage(result)
                        }
                    }
                    "enhance" -> {
                        viewModel.getEnhanceBitmap(this, bitmap) { result ->
                            this.bitmap = bitmap
                            binding.image.setImage(result)
                        }
                    }
                    "enhance_and_sharpen" -> {
                        viewModel.getEnhanceAndSharpenBitmap(this, bitmap) { result ->
                            this.bitmap = bitmap
                            binding.image.setImage(result)
                        }
                    }
                    else -> {
                        this.bitmap = bitmap
                        binding.image.setImage(bitmap)
                    }
                }

                // Fit the image to the screen width, keeping the bitmap's aspect ratio
                binding.image.post {
                    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Worked example: a 1000 x 1500 bitmap with scaledWidth 900 gives scaledHeight
                    // 1500 * 900 / 1000 = 1350.
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    val scaledWidth = AppUtil.getScreenWidth(this) - AppUtil.dp2px(this, 60f)
                    // Integer math; multiplying before dividing keeps the ratio from rounding down
                    // to zero.
                    val scaledHeight = bitmapHeight * scaledWidth / bitmapWidth
                    params.width = scaledWidth
                    params.height = scaledHeight
                    // The 30 dp side margins match the 60 dp taken off the screen width above, so
                    // the image fits between them.
                    val margin = AppUtil.dp2px(this, 30f)
                    val bottomMargin = AppUtil.dp2px(this, 50f)
                    params.gravity = Gravity.CENTER
                    params.setMargins(margin, margin, margin, bottomMargin)
                    binding.image.layoutParams = params
                }
            }
        }
    }

    /**
     * Returns with no message if there is no name, no type or no bitmap yet.
     */
    private fun recognize() {
        fileName ?: return
        fileType ?: return
        checkTextOcrAccess {
            bitmap?.let { bitmap ->
                loadMask()
                // The checks at the top returned unless fileName was set, and a rename only stores
                // a new string, so the !! here reads a set name.
                viewModel.ocr(this, bitmap, textMode, fileName!!) { path, result ->
                    JLog.d("recognize:${result}")
                    removeMask()
                    // A null or empty result sends the user back to the camera in Text mode and
                    // closes this screen, so nothing is saved and no quota is used.
                    if (result == null || result.isEmpty()) {
                        launchMain {
                            ToastUtil.showShort(this@TextEditActivity, "识别失败，请重新上传")
                            toCameraPage("Text")
                            finish()
                        }
                        return@ocr
                    }

                    // The free quota is charged only here, after recognition returns some text.
                    FreeQuotaManager.consumeOnSuccess()

                    // fileId starts at 0; the callback stores the id returned by the save, and the
                    // result page opens with it, so a rename there reaches the record.
                    viewModel.savedToDB(this, fileId, fileName!!, path, path, "Text", result) {
                        fileId = it
                        toTextResultPage(result)
                    }
                }
            }
        }
    }

    private fun showRenameDialog() {
        fileName ?: return
        // The new name is shown at once and saved under fileId, which is still 0 if recognition
        // has not yet saved a record.
        RenameDialog(this, fileName!!, "请输入文件名") {
            fileName = it
            binding.tvName.text = it
            viewModel.updateFileName(this, fileId, it)
        }.show()
    }

    private fun turnOver() {
        // Turns only the preview view; the bitmap sent to OCR is not rotated.
        if (turnAngle == 0) {
            turnAngle = 180
            binding.image.setRotation(180f)
        } else {
            turnAngle = 0
            binding.image.setRotation(0f)
        }
    }

    private fun toSingleCameraPage() {
        val intent = Intent(this, SingleCameraActivity::class.java)
        // The returned path is handled under REQUEST_REPLACE_CODE in onActivityResult.
        startActivityForResult(intent, REQUEST_REPLACE_CODE)
    }

    private fun toSimpleCropPage() {
        val intent = Intent(this, SimpleCropActivity::class.java)
        // The crop page gets the current path; the cropped path comes back under
        // REQUEST_CROP_CODE.
        intent.putExtra("path", filePath)
        startActivityForResult(intent, REQUEST_CROP_CODE)
    }

    private fun toLanguageSelectPage() {
        val intent = Intent(this, LanguageSelectActivity::class.java)
        intent.putExtra("type", "from")
        startActivityForResult(intent, SELECT_LANGUAGE_FROM_REQUEST_CODE)
    }

    private fun toTextResultPage(result: String) {
        val intent = Intent(this, TextResultActivity::class.java)
        // Carries the id saved in recognize, so the result page works on the same record.
        intent.putExtra("file_id", fileId)
        intent.putExtra("json", result)
        intent.putExtra("name", fileName)
        UmengEvent.putResultContext(
            intent,
            getIntent().getStringExtra("from_source") ?: UmengEvent.Session.featureFromSource,
            fileType ?: "Text",
            getIntent().getStringExtra("upload_type") ?: UmengEvent.Session.uploadType
        )
        startActivity(intent)
        // Closing here means going back from the result page skips this screen.
        finish()
    }

    private fun loadMask() {
        // Shows the loading view over the image while OCR runs; removeMask clears every child of
        // the mask.
        binding.mask.addView(loadingHUD?.getView())
    }

    private fun removeMask() {
        binding.mask.removeAllViews()
    }

    /**
     * Results that are cancelled or have no data are ignored, so the current image and language
     * stay as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SELECT_LANGUAGE_FROM_REQUEST_CODE -> {
                if (resultCode == RESULT_OK && data != null) {
                    // The chosen language comes back as a Resource, and only its name is kept.
                    val resource: Resource? = data.getParcelableExtra("resource")
                    if (resource != null) {
                        fromLanguage = resource.name
                        binding.tvLanguage.text = fromLanguage
                    }
                }
            }
            // A new photo replaces filePath and reloads it with the filter still at selectIndex.
            REQUEST_REPLACE_CODE -> if (resultCode == RESULT_OK && data != null) {
                val path = data.getStringExtra("path")
                if (path != null) {
                    filePath = path
                    loadCropImage()
                }
            }
            // The cropped image replaces filePath the same way, so a second crop starts from the
            // first one.
            REQUEST_CROP_CODE -> if (resultCode == RESULT_OK && data != null) {
                val path = data.getStringExtra("path")
                if (path != null) {
                    filePath = path
                    loadCropImage()
                }
            }
        }
    }

}
