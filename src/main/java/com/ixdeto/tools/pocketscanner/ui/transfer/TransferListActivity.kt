/*
 * Shows the conversions from getDocList in a three-column grid. A tap stores the conversion type
 * in selectType and opens the picker intent that the view model builds for that type. When the
 * picker returns, the chosen URIs go to fileConvert with that type while a loading mask covers the
 * screen. onConverted then hides the loading view and either reports failure or saves the record
 * and opens TransferResultActivity with path, type and name. The loading view is created once and
 * added to or cleared from binding.mask.
 */
package com.ixdeto.tools.pocketscanner.ui.transfer

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ql.recovery.bean.Resource
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityTransferListBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemTransferBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.loading.LoadingHUD
import com.ixdeto.tools.pocketscanner.util.UmengEvent

/**
 * 文件转换: pick a file for one of the conversions, convert it, save the record and show the
 * result.
 */
class TransferListActivity : BaseActivity() {

    private lateinit var binding: ActivityTransferListBinding
    private lateinit var viewModel: TransferViewModel
    private lateinit var funcAdapter: DataAdapter<Resource>
    private val funcList = ArrayList<Resource>()
    /**
     * Created once in initView; its callback empties the mask container.
     */
    private var loadingHUD: LoadingHUD? = null

    /**
     * The conversion whose picker is open; the picker result is converted with it.
     */
    private var selectType: String? = null

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityTransferListBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[TransferViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        initFuncWidget()

        binding.includeTitle.ivBack.setOnClickListener { finish() }
        loadingHUD = LoadingHUD(this, binding.root, "正在转换") {
            removeMask()
        }
    }

    override fun initData() {
        binding.includeTitle.tvName.text = getString(R.string.transfer_list_title)
        UmengEvent.restoreFromIntent(intent)

        // Cleared first so that a repeated initData does not duplicate the entries.
        funcList.clear()
        funcList.addAll(viewModel.getDocList(this))
        funcAdapter.notifyDataSetChanged()
    }

    private fun initFuncWidget() {
        funcAdapter = DataAdapter.Builder<Resource>()
            .setData(funcList)
            .setLayoutId(R.layout.item_transfer)
            .addBindView { itemView, itemData ->
                val itemBinding = ItemTransferBinding.bind(itemView)
                itemBinding.icon.setImageResource(itemData.icon)
                itemBinding.name.text = itemData.name
                // Each cell opens the picker for its own conversion type.
                itemView.setOnClickListener { pickFile(itemData.type) }
            }
            .create()
        binding.rcFunc.adapter = funcAdapter
        binding.rcFunc.layoutManager = GridLayoutManager(this, 3)
    }

    private fun pickFile(type: String) {
        UmengEvent.trackDocConvertClick(this, type, UmengEvent.fromSourceOf(this))
        // Set before the picker opens; a result that arrives with no type set is ignored.
        selectType = type
        startActivityForResult(viewModel.getIntentByType(type), REQUEST_PICK_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val type = selectType
        // Cancelled picks, other request codes, missing data and a missing type all end here
        // before any mask is shown.
        if (requestCode != REQUEST_PICK_CODE || resultCode != RESULT_OK || data == null || type == null) {
            return
        }
        // Several pictures go through the list overload; a single pick, even one delivered as
        // clip data, through the single-file one.
        val clipData = data.clipData
        // Example: three pictures in clip data go as a list of three URIs. A single picture whose
        // data.data is null is taken from clip item 0.
        if (clipData != null && clipData.itemCount > 1) {
            loadMask()
            val uris = (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
            viewModel.fileConvert(this, uris, type) { name, path -> onConverted(type, name, path) }
        } else {
            // With neither a data URI nor a clip item, nothing is converted and no mask appears.
            val uri = data.data ?: clipData?.getItemAt(0)?.uri ?: return
            loadMask()
            viewModel.fileConvert(this, uri, type) { name, path -> onConverted(type, name, path) }
        }
    }

    /**
     * A null path is a failed conversion. Otherwise the file is saved as a record and shown.
     */
    private fun onConverted(type: String, name: String, path: String?) {
        loadingHUD?.hide()
        if (path == null) {
            ToastUtil.showShort(this, "转换失败")
            return
        }
        // The save request is made before the result screen opens, and nothing waits for it to
        // finish.
        viewModel.savedToDB(this, name, path, type)

        val intent = Intent(this, TransferResultActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("type", type)
        intent.putExtra("name", name)
        UmengEvent.putScanSource(intent, UmengEvent.fromSourceOf(this), type)
        startActivity(intent)
    }

    private fun loadMask() {
        // Clearing first keeps the HUD view from being added twice, since an Android view can have
        // only one parent.
        removeMask()
        loadingHUD?.let { binding.mask.addView(it.getView()) }
    }

    private fun removeMask() {
        binding.mask.removeAllViews()
    }

    companion object {
        private const val REQUEST_PICK_CODE = 0x2001
    }
}
