/*
 * Drives the review screen for a batch of scanned pages. Users pick a filter, rotate, crop,
 * replace, add, delete, reorder, rename and export them. State is shared through pathList (one
 * ScanPic per page), pointList (crop corners kept in step with pathList by index) and mPosition
 * (the shown page), which the pager, the filter grid and the page counter all read. Each pager
 * bind loads the page bitmap, applies its effect, shows it and writes the result into enhancePath,
 * which export reads. Camera, crop and sort screens are opened for a result, and onActivityResult
 * merges their output back into these lists.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.google.gson.reflect.TypeToken
import com.kaopiz.kprogresshud.KProgressHUD
import com.ql.recovery.bean.Resource
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.adapter.ViewPagerAdapter
import com.ixdeto.tools.pocketscanner.bean.ScanPic
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityScanDocResultBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemEnhanceBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemImageViewBinding
import com.ixdeto.tools.pocketscanner.manager.ImageManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.camera.SingleCameraActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertOneDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.ExportDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ixdeto.tools.pocketscanner.ui.self.ScaleInTransformer
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.UmengEvent
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.util.Rotation
import me.pqpo.smartcropperlib.SmartCropper

class ScanDocResultActivity : BaseActivity() {

    companion object {
        /**
         * Request codes let onActivityResult tell which started screen is returning.
         */
        private const val REQUEST_ADD_CODE = 4096
        private const val REQUEST_REPLACE_CODE = 4097
        private const val REQUEST_CROP_CODE = 4098
        private const val REQUEST_SORT_CODE = 4099
        private const val REQUEST_MANAGER_CODE = 4100
    }

    internal lateinit var binding: ActivityScanDocResultBinding
    internal lateinit var viewModel: ImageViewModel
    private lateinit var adapter: DataAdapter<Resource>
    private val enhanceList = ArrayList<Resource>()
    private var gpuImage: GPUImage? = null
    private lateinit var imageAdapter: ViewPagerAdapter<ScanPic>
    private lateinit var hud: KProgressHUD

    private var fileType: String? = null
    /**
     * Starts from the "file_id" extra, with 0 by default. removeItem deletes the stored record
     * only when this is nonzero, and export replaces it with the id returned by savedFilesInDB.
     */
    internal var fileId: Long = 0
    internal var fileName: String? = null
    /**
     * Index of the shown page, used for both pathList and pointList.
     */
    private var mPosition = 0
    internal val pathList = ArrayList<ScanPic>()
    /**
     * Crop corners per page, kept at the same index as pathList. An empty array means the page has
     * not been cropped yet.
     */
    private val pointList = ArrayList<Array<Point>>()

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityScanDocResultBinding.inflate(
            layoutInflater,
            baseBinding.flBase, true
        )
        viewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun initView() {
        setStatusBarLight()
        initEnhanceWidget()
        initViewPager()
        binding.ivBack.setOnClickListener { showBackDialog() }
        binding.export.setOnClickListener { showExportDialog() }
        binding.tvName.setOnClickListener { showRenameDialog() }
        binding.pre.setOnClickListener { toPre() }
        binding.next.setOnClickListener { toNext() }
        binding.sort.setOnClickListener { toSortPage() }
        binding.add.setOnClickListener { toSingleCameraPage(REQUEST_ADD_CODE) }
        binding.delete.setOnClickListener { removeItem() }
        binding.turnOver.setOnClickListener { turnOver() }
        binding.replace.setOnClickListener { toSingleCameraPage(REQUEST_REPLACE_CODE) }
        binding.crop.setOnClickListener { toSimpleCropPage() }
    }

    /**
     * Needs adapter, imageAdapter and binding from initView already set, because loadEnhanceData
     * and initIntent call notify on them.
     */
    override fun initData() {
        gpuImage = GPUImage(this)
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
            .setCancellable(false)
            .setLabel("正在处理")
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
        loadEnhanceData()
        initIntent()
        UmengEvent.trackBrowsePageCommonPerview(this)
    }

    /**
     * Builds the five-column filter grid whose cells show and set the effect of the page at
     * mPosition.
     */
    private fun initEnhanceWidget() {
        adapter = DataAdapter.Builder<Resource>()
            .setLayoutId(R.layout.item_enhance)
            .setData(enhanceList)
            .addBindView { itemView, itemData ->
                val binding = ItemEnhanceBinding.bind(itemView)
                binding.name.text = itemData.name
                binding.img.setImageResource(itemData.icon)
                // The selected cell is the one whose type equals the current page's effect, so the
                // highlight moves whenever the grid is rebound after a page change.
                if (pathList[mPosition].effect == itemData.type) {
                    binding.name.setTextColor(Color.WHITE)
                    binding.name.background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.background_gradient_effect,
                            null
                        )
                } else {
                    binding.name.setTextColor(Color.parseColor("#333333"))
                    binding.name.background =
                        ResourcesCompat.getDrawable(resources, R.color.color_efefef, null)
                }
                // Runs after layout, when the cell width is known, and sets the height to that
                // width so every cell is square.
                itemView.post {
                    val width = itemView.width
                    val layoutParams = itemView.layoutParams
                    layoutParams.width = width
                    layoutParams.height = width
                    itemView.layoutParams = layoutParams
                }
                itemView.setOnClickListener {
                    // Tapping the already-selected filter does nothing, which avoids re-filtering
                    // and re-saving the same page.
                    if (pathList[mPosition].effect == itemData.type) return@setOnClickListener
                    pathList[mPosition].effect = itemData.type
                    adapter.notifyDataSetChanged()
                    // Rebinding the pager makes the page bind rerun with the new effect, which
                    // redraws the page and overwrites its enhancePath.
                    imageAdapter.notifyDataSetChanged()
                }
            }.create()
        binding.enhance.adapter = adapter
        binding.enhance.layoutManager = GridLayoutManager(this, 5)
    }

    /**
     * Reads the file id, type, name and a JSON array of image paths. Every path becomes an
     * unfiltered, unrotated page with an empty crop-corner entry.
     */
    private fun initIntent() {
        fileId = intent.getLongExtra("file_id", 0)
        intent.getStringExtra("type")?.let { fileType = it }
        intent.getStringExtra("name")?.let {
            fileName = it
            binding.tvName.text = fileName
        }
        intent.getStringExtra("path")?.let {
            val path: Array<String> = GsonUtils.fromJson(it, Array<String>::class.java)
            for (path0 in path.toList()) {
                val pic = ScanPic(path0, path0, path0, "origin", Rotation.NORMAL.asInt())
                pathList.add(pic)
                imageAdapter.notifyDataSetChanged()
                pointList.add(arrayOf())
            }
            // The pager opens on the first page. For three paths this gives "1/3", previous greyed
            // and next enabled. For one path, both arrows are greyed.
            binding.page.text = "1/${pathList.size}"
            binding.pre.setImageResource(R.drawable.crop_left_disable)
            if (pathList.size == 1) {
                binding.next.setImageResource(R.drawable.crop_right_disable)
            } else {
                binding.next.setImageResource(R.drawable.crop_right_enable)
            }
        }
    }

    /**
     * Fills the filter grid from the view model's list of effects, which the bind matches against
     * ScanPic.effect by type.
     */
    private fun loadEnhanceData() {
        enhanceList.addAll(viewModel.getEnhanceList())
        adapter.notifyItemRangeChanged(0, enhanceList.size)
    }

    private fun toPre() {
        // Already at the first page, so there is nothing to go back to.
        if (mPosition == 0) return
        --mPosition
        // With 3 pages at index 1, one step back gives index 0, which greys the previous arrow and
        // shows "1/3".
        if (mPosition == 0) {
            binding.pre.setImageResource(R.drawable.crop_left_disable)
        } else {
            binding.pre.setImageResource(R.drawable.crop_left_enable)
        }
        binding.page.text = "${mPosition + 1}/${pathList.size}"
        binding.next.setImageResource(R.drawable.crop_right_enable)
        // Changing the pager item also reaches onPageSelected, which recomputes the same indicator
        // from mPosition.
        binding.viewPager.currentItem = mPosition
    }

    private fun toNext() {
        // With 3 pages at index 1, a step forward reaches index 2 (size - 1), so next is greyed
        // and the counter reads "3/3".
        if (mPosition == pathList.size - 1) return
        ++mPosition
        if (mPosition == pathList.size - 1) {
            binding.next.setImageResource(R.drawable.crop_right_disable)
        } else {
            binding.next.setImageResource(R.drawable.crop_right_enable)
        }
        binding.page.text = "${mPosition + 1}/${pathList.size}"
        binding.pre.setImageResource(R.drawable.crop_left_enable)
        binding.viewPager.currentItem = mPosition
    }

    /**
     * Sets up the page pager. Each bind applies the page's stored rotation to the view, then loads
     * the bitmap asynchronously before filtering it.
     */
    private fun initViewPager() {
        imageAdapter = ViewPagerAdapter.Builder<ScanPic>()
            .setLayoutId(R.layout.item_image_view)
            .setData(pathList)
            .addBindView { itemView, position ->
                val binding = ItemImageViewBinding.bind(itemView)
                binding.image.setIsViewPager(true)
                binding.image.setRotation(pathList[position].rotate.toFloat())
                JLog.d("effect = ${pathList[position].effect}")
                val path: String = pathList[position].path
                // Results arrive in a callback, so the view and enhancePath update only once the
                // bitmap is loaded and, for filters, processed.
                ImageManager.getBitmap(this, path) {
                    // Every filter branch works on this transformed copy. "origin" instead shows
                    // and saves the loaded bitmap as it is.
                    val bitmap = SmartCropper.trans(it)
                    // An effect that matches none of these names leaves the view empty and
                    // enhancePath unchanged.
                    when (pathList[position].effect) {
                        "origin" -> {
                            binding.image.setImageBitmap(it)
                            // Each branch saves exactly the bitmap it shows, so enhancePath always
                            // matches what the user sees for that page.
                            savedAsNewPath(it, position)
                        }
                        "black_white" -> {
                            viewModel.getBlackAndWhiteBitmap(this, bitmap) { bitmap ->
                                binding.image.setImageBitmap(bitmap)
                                savedAsNewPath(bitmap, position)
                            }
                        }
                        "gray" -> {
                            viewModel.getGrayscaleBitmap(this, bitmap) { bitmap ->
                                binding.image.setImageBitmap(bitmap)
                                savedAsNewPath(bitmap, position)
                            }
                        }
                        "enhance" -> {
                            viewModel.getEnhanceBitmap(this, bitmap) { bitmap ->
                                binding.image.setImageBitmap(bitmap)
                                savedAsNewPath(bitmap, position)
                            }
                        }
                        "enhance_and_sharpen" -> {
                            viewModel.getEnhanceAndSharpenBitmap(this, bitmap) { bitmap ->
                                binding.image.setImageBitmap(bitmap)
                                savedAsNewPath(bitmap, position)
                            }
                        }
                    }
                }
            }.create()

        val transformer = CompositePageTransformer()
        transformer.addTransformer(ScaleInTransformer())
        transformer.addTransformer(MarginPageTransformer(resources.getDimension(R.dimen.dp_5).toInt()))
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps mPosition in step with swipes as well as arrow taps.
                mPosition = position
                showPageIndicator()
                // Rebinds the filter grid so its highlight follows the effect of the newly
                // selected page.
                adapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.viewPager.adapter = imageAdapter
        // ViewPager keeps up to four pages on each side of the current one created, so nearby
        // pages are bound and filtered before the user reaches them.
        binding.viewPager.offscreenPageLimit = 4
    }

    /**
     * Saves the shown bitmap with the page's rotation and stores the returned file in enhancePath
     * of the bound page; export, album and PDF all read enhancePath.
     */
    internal fun savedAsNewPath(bitmap: Bitmap, position: Int) {
        viewModel.getPathFromBitmap(
            this, bitmap, pathList[position].rotate, "SCAN_DOC"
        ) { path -> pathList[position].enhancePath = path }
    }

    private fun showExportDialog() {
        checkMember {
            // Snapshot of enhancePath taken before the dialog opens; it is the list stored in the
            // database.
            val fileList = pathList.map { it.enhancePath }
            ExportDialog(this, fileName) { type, name ->
                fileName = name
                binding.tvName.text = fileName
                // Needs fileType from the "type" extra to be non-null. The id returned is kept so
                // later exports update the same record and removeItem can delete it.
                viewModel.savedFilesInDB(this, fileId, fileName!!, fileList, fileType!!, "文档扫描") {
                    fileId = it
                }
                when (type) {
                    ExportDialog.Type.PDF -> savedAsPdf()
                    ExportDialog.Type.IMAGE -> savedAsImage()
                    ExportDialog.Type.ALBUM -> savedToAlbum()
                    else -> {}
                }
            }.show()
        }
    }

    private fun showRenameDialog() {
        // Only offered when a name came with the intent or from an earlier export; otherwise the
        // tap does nothing.
        fileName?.let {
            RenameDialog(this, it, "请输入文件名") { name ->
                fileName = name
                binding.tvName.text = fileName
            }.show()
        }
    }

    /**
     * Asks for confirmation, then finishes the screen; the pages are not saved on this path.
     */
    private fun showBackDialog() {
        AlertOneDialog(
            this,
            "温馨提示",
            "关闭后本次扫描图片将丢失，是否确定？",
            false,
            "取消",
            "确定"
        ) { finish() }.show()
    }

    private fun toSortPage() {
        val intent = Intent(this, ImageSortActivity::class.java)
        // Sends the whole page list as JSON. The reordered list comes back under "json" and goes
        // to replaceAll.
        intent.putExtra("list", GsonUtils.toJson(pathList))
        startActivityForResult(intent, REQUEST_SORT_CODE)
    }

    private fun toSingleCameraPage(code: Int) {
        val intent = Intent(this, SingleCameraActivity::class.java)
        startActivityForResult(intent, code)
    }

    private fun toSimpleCropPage() {
        val intent = Intent(this, SimpleCropActivity::class.java)
        // Cropping always starts from the untouched original, with the corners last chosen for
        // this page, so it can be redone without compounding.
        intent.putExtra("path", pathList[mPosition].originPath)
        intent.putExtra("point", GsonUtils.toJson(pointList[mPosition]))
        startActivityForResult(intent, REQUEST_CROP_CODE)
    }

    internal fun savedToAlbum() {
        // The progress maximum is the page count, and the callback reports how many pages are
        // saved so far.
        hud.setMaxProgress(pathList.size)
        hud.show()
        hud.setProgress(0)
        val pathList = pathList.map { it.enhancePath }
        viewModel.savedToAlbum(this, pathList) {
            hud.setProgress(it)
            // The local pathList shadows the field. With 4 pages, the dialog closes when the
            // callback reports 4.
            if (it == pathList.size) hud.dismiss()
        }
    }

    internal fun savedAsPdf() {
        val pathList = pathList.map { it.enhancePath }
        // Needs fileName to be non-null, as export sets it from the dialog before this runs.
        viewModel.savedAsPdf(this, fileName!!, pathList)
    }

    internal fun savedAsImage() {
        val pathList = pathList.map { it.enhancePath }
        // Packs the filtered files of every page, in current order, into a zip.
        viewModel.savedAsZip(this, pathList)
    }

    private fun turnOver() {
        // Steps the page clockwise through 0, 90, 180 and 270 degrees, then back to 0. A value
        // outside the four Rotation angles is left as it is.
        if (pathList[mPosition].rotate == Rotation.NORMAL.asInt()) pathList[mPosition].rotate =
            Rotation.ROTATION_90.asInt()
        else if (pathList[mPosition].rotate == Rotation.ROTATION_90.asInt()) pathList[mPosition].rotate =
            Rotation.ROTATION_180.asInt()
        else if (pathList[mPosition].rotate == Rotation.ROTATION_180.asInt()) pathList[mPosition].rotate =
            Rotation.ROTATION_270.asInt()
        else if (pathList[mPosition].rotate == Rotation.ROTATION_270.asInt()) pathList[mPosition].rotate =
            Rotation.NORMAL.asInt()
        // The rebind applies the new angle to the view, and savedAsNewPath saves the file with it.
        imageAdapter.notifyDataSetChanged()
    }

    private fun addItem(path: String) {
        val pic = ScanPic(path, path, path, "origin", Rotation.NORMAL.asInt())
        pathList.add(pic)
        binding.page.text = "${mPosition + 1}/${pathList.size}"
        binding.pre.setImageResource(R.drawable.crop_left_disable)
        if (pathList.size == 1) {
            binding.next.setImageResource(R.drawable.crop_right_disable)
        } else {
            binding.next.setImageResource(R.drawable.crop_right_enable)
        }
    }

    /**
     * Appends camera results as unfiltered pages with empty crop corners, keeping pointList the
     * same length as pathList.
     */
    private fun addItems(list: List<String>) {
        for (path in list) {
            val pic = ScanPic(path, path, path, "origin", Rotation.NORMAL.asInt())
            pathList.add(pic)
            imageAdapter.notifyDataSetChanged()
            pointList.add(arrayOf())
        }
        // The shown page does not change. Adding two pages to a single page at index 0 gives "1/3"
        // with next enabled.
        binding.page.text = "${mPosition + 1}/${pathList.size}"
        binding.pre.setImageResource(R.drawable.crop_left_disable)
        if (pathList.size == 1) {
            binding.next.setImageResource(R.drawable.crop_right_disable)
        } else {
            binding.next.setImageResource(R.drawable.crop_right_enable)
        }
    }

    private fun removeItem() {
        // Removing the only page would leave an empty document, so the user is asked to delete the
        // whole file and leave instead.
        if (pathList.size <= 1) {
            AlertOneDialog(
                this, "温馨提示", "您确定要删除这张图片吗？删除后该文档也将一并删除",
                false, "取消", "确定"
            ) {
                // A record exists only once fileId has been set; until then there is nothing
                // stored to delete.
                if (fileId != 0L) {
                    viewModel.deleteFile(this, fileId)
                    UmengEvent.trackBrowsePageCommon(this, "delete")
                }
                finish()
            }.show()
            return
        }
        pathList.removeAt(mPosition)
        // keep the crop points aligned with the remaining pages
        if (mPosition < pointList.size) pointList.removeAt(mPosition)
        // Steps back to keep the index valid. With 3 pages at index 2, it becomes index 1 showing
        // "2/2". At index 0 it stays 0, and the next page moves into place.
        if (mPosition > 0) mPosition--
        showPageIndicator()
        imageAdapter.notifyDataSetChanged()
        binding.viewPager.currentItem = mPosition
    }

    /**
     * Shows the page counter for mPosition, with the arrows greyed at the first and last page.
     */
    private fun showPageIndicator() {
        binding.page.text = "${mPosition + 1}/${pathList.size}"
        if (mPosition == 0) {
            binding.pre.setImageResource(R.drawable.crop_left_disable)
        } else {
            binding.pre.setImageResource(R.drawable.crop_left_enable)
        }
        if (mPosition == pathList.size - 1) {
            binding.next.setImageResource(R.drawable.crop_right_disable)
        } else {
            binding.next.setImageResource(R.drawable.crop_right_enable)
        }
    }

    /**
     * The new image becomes both the shown and the filtered source, and effect and rotation are
     * reset. originPath is left as it is, so after a crop the original stays available for
     * re-cropping.
     */
    private fun replaceItem(path: String) {
        val pic = pathList[mPosition]
        pic.path = path
        pic.enhancePath = path
        pic.effect = "origin"
        pic.rotate = Rotation.NORMAL.asInt()
        imageAdapter.notifyDataSetChanged()
    }

    private fun replaceAll(list: List<ScanPic>) {
        // The crop points follow their pages into the new order.
        val points = list.map { pic -> pointList[pathList.indexOfFirst { it.originPath == pic.originPath }] }
        pathList.clear()
        pathList.addAll(list)
        pointList.clear()
        pointList.addAll(points)
        imageAdapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ADD_CODE -> {
                // Results are only used when the screen returns RESULT_OK with data. A cancelled
                // screen leaves the pages unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    data.getStringExtra("path_list")?.let {
                        // The camera returns a JSON array of file paths under "path_list".
                        val path = GsonUtils.fromJson(it, Array<String>::class.java)
                        addItems(path.toList())
                    }
                }
            }
            REQUEST_REPLACE_CODE -> {
                if (resultCode == RESULT_OK && data != null) {
                    data.getStringExtra("path")?.let {
                        // A new capture replaces the original, so the old crop corners no longer
                        // apply and are cleared.
                        pathList[mPosition].originPath = it
                        pointList[mPosition] = arrayOf()
                        replaceItem(it)
                    }
                }
            }
            REQUEST_CROP_CODE -> {
                if (resultCode == RESULT_OK && data != null) {
                    data.getStringExtra("path")?.let {
                        // The cropped file becomes the page image, while originPath keeps the
                        // pre-crop source for the next crop.
                        replaceItem(it)
                    }
                    data.getStringExtra("point")?.let {
                        val point: Array<Point> = GsonUtils.fromJson(it, Array<Point>::class.java)
                        // Stores the chosen corners so the next crop of this page starts from
                        // them.
                        pointList[mPosition] = point
                    }
                }
            }
            REQUEST_SORT_CODE -> {
                if (resultCode == RESULT_OK && data != null) {
                    data.getStringExtra("json")?.let {
                        val list: List<ScanPic> =
                            GsonUtils.fromJson(it, object : TypeToken<List<ScanPic>>() {}.type)
                        replaceAll(list)
                    }
                }
            }
        }
    }
}
