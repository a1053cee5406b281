/*
 * A tool-box screen builds four four-column grids from BoxViewModel lists, and each tap dispatches
 * on the item's type string. Conversion tools start a picker and remember the tool in selectType;
 * onActivityResult reads it back, passes the picked uri or uris to the view model, and onConverted
 * saves a record and opens TransferResultActivity. Camera tools open CameraActivity, some after a
 * membership check. The waiting dialog is shown before each conversion and dismissed in
 * onConverted.
 */
package com.ixdeto.tools.pocketscanner.ui.box

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ql.recovery.bean.Resource
import com.ql.recovery.config.Config
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.FragmentBoxBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemToolBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseFragment
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.WaitingDialog
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity
import com.ixdeto.tools.pocketscanner.ui.transfer.TransferResultActivity
import com.ixdeto.tools.pocketscanner.util.DateUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

/**
 * 工具箱: the scan, recognition, document-conversion and picture tools.
 */
class BoxFragment : BaseFragment() {
    private lateinit var binding: FragmentBoxBinding
    private lateinit var viewModel: BoxViewModel

    private var waitingDialog: WaitingDialog? = null

    /**
     * The conversion whose picker is open; the picker result is converted with it.
     */
    private var selectType: String? = null

    /**
     * binding and viewModel exist only after this runs; initData and refreshUserInfo return early
     * before then.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBoxBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[BoxViewModel::class.java]

        initToolWidget(binding.rcScan, viewModel.getScanList(requireContext()))
        initToolWidget(binding.rcRecognize, viewModel.getRecognizeList(requireContext()))
        initToolWidget(binding.rcDoc, viewModel.getDocList(requireContext()))
        initToolWidget(binding.rcImage, viewModel.getImgList(requireContext()))

        waitingDialog = WaitingDialog(requireActivity())
        binding.ivMember.setSafeListener { toPayPage() }
        return binding.root
    }

    override fun initData() {
        if (!this::binding.isInitialized) return
        binding.tvDate.text = DateUtil.getTodayDate()
        refreshUserInfo()
    }

    override fun refreshData() {
    }

    override fun refreshUserInfo() {
        if (!this::binding.isInitialized) return
        // Only switches to the VIP icon; a non-member leaves the icon as it is.
        if (isLogin() && Config.IS_MEMBER) {
            binding.ivMember.setImageResource(R.drawable.is_vip)
        }
    }

    private fun initToolWidget(recyclerView: RecyclerView, list: List<Resource>) {
        recyclerView.adapter = DataAdapter.Builder<Resource>()
            .setData(list)
            .setLayoutId(R.layout.item_tool)
            .addBindView { itemView, itemData ->
                val itemBinding = ItemToolBinding.bind(itemView)
                itemBinding.icon.setImageResource(itemData.icon)
                itemBinding.name.text = itemData.name
                // The item's type string selects the tool in onToolClick.
                itemView.setOnClickListener { onToolClick(itemData.type) }
            }
            .create()
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
    }

    /**
     * Document tools convert a picked file here. Scanning a document and text recognition open
     * the camera directly, as the home page's buttons do; the other camera tools check membership
     * first, as the home page's tool grid does.
     */
    private fun onToolClick(type: String) {
        // Any type not listed, such as an image tool, falls to the camera with a membership check.
        when (type) {
            "ImgToPdf", "ImgToWord", "PdfToWord", "PdfToExcel", "PdfToPpt", "PdfToImg",
            "WordToPdf", "ExcelToPdf", "WordToImg" -> pickFile(type)
            "SCAN_DOC", "Text" -> toCameraPage(type)
            else -> toCameraPage(type, true)
        }
    }

    private fun toCameraPage(type: String, needMember: Boolean = false) {
        // Tracked before any check, so a click is counted even if membership or permission later
        // stops it.
        UmengEvent.trackToolFuncClick(requireContext(), type, FROM_SOURCE)
        // Built once and run only after the checks pass; CameraActivity learns the tool from the
        // "type" extra.
        val launchCamera = {
            val intent = Intent(requireContext(), CameraActivity::class.java)
            intent.putExtra("type", type)
            UmengEvent.putScanSource(intent, FROM_SOURCE, type)
            startActivity(intent)
        }
        if (needMember) {
            // Membership is checked before the camera permission.
            checkMember { checkCameraPermissions(launchCamera) }
        } else {
            checkCameraPermissions(launchCamera)
        }
    }

    private fun toPayPage() {
        // The subscription page opens only once a login is confirmed.
        checkLogin {
            val intent = Intent(requireActivity(), SubscriptionActivity::class.java)
            UmengEvent.putSubscribeScene(intent, "home_banner")
            startActivity(intent)
        }
    }

    private fun pickFile(type: String) {
        UmengEvent.trackDocConvertClick(requireContext(), type, FROM_SOURCE)
        // Kept because the picker result arrives later; it is not cleared, so it always holds the
        // last tool picked.
        selectType = type
        // The view model chooses the picker intent for the tool; the request code identifies its
        // result.
        startActivityForResult(viewModel.getIntentByType(type), REQUEST_PICK_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val type = selectType
        // selectType is not saved in a bundle, so an instance that never opened the picker sees
        // null and drops the result.
        if (requestCode != REQUEST_PICK_CODE || resultCode != Activity.RESULT_OK || data == null || type == null) {
            return
        }
        // Several pictures go through the list overload; a single pick, even one delivered as
        // clip data, through the single-file one.
        val clipData = data.clipData
        if (clipData != null && clipData.itemCount > 1) {
            waitingDialog?.show()
            // For three picked items this maps items 0, 1 and 2 to their uris in pick order.
            val uris = (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
            viewModel.fileConvert(requireContext(), uris, type) { name, path -> onConverted(type, name, path) }
        } else {
            // Prefers the single data uri, then the first clip item; with neither it returns
            // before the dialog is shown.
            val uri = data.data ?: clipData?.getItemAt(0)?.uri ?: return
            waitingDialog?.show()
            viewModel.fileConvert(requireContext(), uri, type) { name, path -> onConverted(type, name, path) }
        }
    }

    /**
     * A null path is a failed conversion. Otherwise the file is saved as a record and shown.
     */
    private fun onConverted(type: String, name: String, path: String?) {
        // Dismissed first so the dialog closes on failure too; a detached fragment stops here.
        waitingDialog?.dismiss()
        val context = context ?: return
        if (path == null) {
            ToastUtil.showShort(context, "转换失败")
            return
        }
        // The record is saved before the result page opens.
        viewModel.savedToDB(context, name, path, type)

        val intent = Intent(context, TransferResultActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("type", type)
        intent.putExtra("name", name)
        UmengEvent.putScanSource(intent, FROM_SOURCE, type)
        startActivity(intent)
    }

    companion object {
        private const val FROM_SOURCE = "feature_set"
        private const val REQUEST_PICK_CODE = 0x2002
    }
}
