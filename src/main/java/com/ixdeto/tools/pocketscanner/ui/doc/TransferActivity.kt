/*
 * Shows the list of converted documents loaded through DocViewModel, and lets the user open,
 * rename, sort, select, export or delete them. docList backs the DataAdapter, and each item's
 * check flag mirrors its membership in checkList. Every method that changes the selection updates
 * both of these, plus the title text and the bottom menu. isEdit switches between browse mode,
 * where a tap opens the result page and the more menu is shown, and edit mode, where a tap toggles
 * selection. Deletion runs through the ViewModel, then leaves edit mode and reloads the list.
 */
package com.ixdeto.tools.pocketscanner.ui.doc

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ql.recovery.bean.FileWithType
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityTransferBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemDocBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertTwoDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.DocMenuDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.SortSelectDialog
import com.ixdeto.tools.pocketscanner.ui.transfer.TransferResultActivity
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

/**
 * 转换文档
 */
class TransferActivity : BaseActivity() {

    /**
     * Assigned in getViewBinding, inflated into the base layout's flBase container; every other
     * method reads it, so they must run after that call.
     */
    private lateinit var binding: ActivityTransferBinding

    private lateinit var viewModel: DocViewModel

    /**
     * The same instance is handed to the adapter in initDocWidget, so it is only changed in place
     * (clear, addAll, sort) and each change is followed by a notify call.
     */
    private var docList = ArrayList<FileWithType>()

    //目前模式为选择模式或者编辑模式
    private var isEdit = false

    private lateinit var docAdapter: DataAdapter<FileWithType>

    /**
     * Holds the selected items. The size comparison with docList decides the select-all or
     * cancel-all label. The menu's single-item delete and export also reuse it by putting one item
     * in it.
     */
    var checkList = ArrayList<FileWithType>()

    /**
     * Last sort choice, passed to SortSelectDialog as its current value; the list is not sorted by
     * it when data is loaded.
     */
    private var type = SortSelectDialog.Type.DATE_ASC

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityTransferBinding.inflate(layoutInflater, baseBinding.flBase, true)
        // ViewModelProvider(this) scopes the ViewModel to this activity.
        viewModel = ViewModelProvider(this)[DocViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        initDocWidget()

        binding.includeTitle.ivBack.setOnClickListener { cancelEditOrQuit() }
        binding.includeTitle.tvOption.setOnClickListener { selectAllOrNot() }

        binding.selectMode.setOnClickListener { openEditMode() }
        binding.sortMode.setOnClickListener { showSortDialog() }

        binding.delete.setOnClickListener { deleteSelected() }
        binding.export.setOnClickListener { exportSelected() }
    }

    override fun initData() {
        binding.includeTitle.tvName.text = getString(R.string.transfer_title)
        getTransferData()
    }

    /**
     * Builds the adapter over docList. Rows are bound either fully (no payload) or partially, by
     * payload, for a name or check-icon refresh.
     */
    private fun initDocWidget() {
        docAdapter = DataAdapter.Builder<FileWithType>()
            .setData(docList)
            .setLayoutId(R.layout.item_doc)
            .addBindView { itemView, itemData, pos, payloads ->
                val itemBinding = ItemDocBinding.bind(itemView)
                // Partial binds touch only one view and leave the click listeners from the last
                // full bind in place.
                if (payloads.isNotEmpty()) {
                    if (payloads.first() == "rename") {
                        itemBinding.name.text = itemData.name
                    } else {
                        // Any payload other than "rename", such as "check_reload" from selectItem,
                        // redraws only the check icon.
                        if (itemData.check) {
                            itemBinding.check.setImageResource(R.drawable.ic_checked)
                        } else {
                            itemBinding.check.setImageResource(R.drawable.ic_unchecked)
                        }
                    }
                } else {
                    itemBinding.name.text = itemData.name
                    itemBinding.date.text = AppUtil.timeStamp2Date(itemData.date, "yyyy-MM-dd HH:mm")
                    itemBinding.type.text = itemData.typeName
                    // The icon is chosen by the type string; any type not listed, including null,
                    // falls to the zip icon.
                    when (itemData.type) {
                        "PdfToWord" -> itemBinding.img.setImageResource(R.drawable.ic_doc_word)
                        "WordToImg" -> itemBinding.img.setImageResource(R.drawable.ic_doc_zip)
                        "WordToPdf" -> itemBinding.img.setImageResource(R.drawable.ic_doc_pdf)
                        "PdfToExcel" -> itemBinding.img.setImageResource(R.drawable.ic_doc_excel)
                        "PdfToImg" -> itemBinding.img.setImageResource(R.drawable.ic_doc_zip)
                        "PdfToPpt" -> itemBinding.img.setImageResource(R.drawable.ic_doc_ppt)
                        "ImgToPdf" -> itemBinding.img.setImageResource(R.drawable.ic_doc_pdf)
                        "ExcelToPdf" -> itemBinding.img.setImageResource(R.drawable.ic_doc_pdf)
                        "ImgToWord" -> itemBinding.img.setImageResource(R.drawable.ic_doc_word)
                        else -> itemBinding.img.setImageResource(R.drawable.ic_doc_zip)
                    }

                    // In edit mode the check box replaces the more button and swiping is turned
                    // off; browse mode reverses all three.
                    if (isEdit) {
                        itemBinding.check.visibility = View.VISIBLE
                        itemBinding.more.visibility = View.GONE
                        itemBinding.layout.setSwipeDisable()
                    } else {
                        itemBinding.check.visibility = View.GONE
                        itemBinding.more.visibility = View.VISIBLE
                        itemBinding.layout.setSwipeEnable()
                    }
                    if (itemData.check) {
                        itemBinding.check.setImageResource(R.drawable.ic_checked)
                    } else {
                        itemBinding.check.setImageResource(R.drawable.ic_unchecked)
                    }

                    // These lambdas capture pos at bind time; a full rebind after sorting or
                    // reloading refreshes them.
                    itemBinding.content.setOnClickListener { toTransferResultPage(itemData, pos) }
                    itemBinding.check.setOnClickListener { selectItem(itemData, pos) }
                    itemBinding.rename.setOnClickListener { showRenameDialog(itemData, pos) }
                    itemBinding.more.setOnClickListener { showDocMenuDialog(itemData, pos) }
                }
            }
            .create()
        binding.recyclerView.adapter = docAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    fun getTransferData() {
        // The callback replaces docList's contents completely instead of appending.
        viewModel.getTransferList(this) {
            // An empty result swaps the list for the empty view and empties docList.
            if (it.isEmpty()) {
                binding.includeNoData.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                docList.clear()
                docAdapter.notifyDataSetChanged()
            } else {
                binding.includeNoData.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                docList.clear()
                docList.addAll(it)
                docAdapter.notifyDataSetChanged()
            }
        }


    }


    /**
     * Toggles between selecting every document and none; does nothing on an empty list.
     */
    private fun selectAllOrNot() {
        if (docList.isEmpty()) {
            return
        }
        // A partial or empty selection is completed here. Only a full selection is cleared.
        if (checkList.size != docList.size) {
            docList.forEach {
                it.check = true
            }
            checkList.clear()
            checkList.addAll(docList)
            docAdapter.notifyDataSetChanged()
            binding.includeTitle.tvOption.text = getString(R.string.transfer_cancel_all)
            // With 5 documents and 2 checked, all 5 become checked, checkList holds 5, and the
            // title shows a count of 5.
            binding.includeTitle.tvName.text = getString(R.string.transfer_choose_count, checkList.size)
            binding.flMenu.visibility = View.VISIBLE
        } else {
            docList.forEach { it.check = false }
            checkList.clear()
            docAdapter.notifyDataSetChanged()
            binding.includeTitle.tvOption.text = getString(R.string.transfer_choose_all)
            binding.includeTitle.tvName.text = getString(R.string.transfer_choose_count, checkList.size)
            binding.flMenu.visibility = View.GONE
        }
    }


    /**
     * 取消编辑模式或退出页面
     */
    fun cancelEditOrQuit() {
        // In browse mode the back button simply closes the page.
        if (!isEdit) {
            finish()
            return
        }
        // Leaving edit mode drops every selection and restores the browse-mode title, top menu and
        // hidden bottom menu.
        isEdit = false
        docList.forEach { it.check = false }
        checkList.clear()
        docAdapter.notifyDataSetChanged()
        binding.includeTitle.ivBack.setImageResource(R.drawable.back_grey)
        binding.includeTitle.tvOption.text = ""
        binding.includeTitle.tvName.text = getString(R.string.transfer_title)
        binding.flTopMenu.visibility = View.VISIBLE
        binding.flMenu.visibility = View.GONE
    }

    /**
     * 开启编辑模式
     */
    private fun openEditMode() {
        // Selections are cleared on entry; flMenu stays as it was until selectItem or
        // selectAllOrNot shows it for a non-empty selection.
        isEdit = true
        docList.forEach { it.check = false }
        checkList.clear()
        docAdapter.notifyDataSetChanged()
        binding.includeTitle.ivBack.setImageResource(R.drawable.page_close)
        binding.includeTitle.tvOption.text = getString(R.string.transfer_choose_all)
        binding.includeTitle.tvName.text = getString(R.string.transfer_choose_count, 0)
        binding.flTopMenu.visibility = View.GONE
    }

    /**
     * 转换详情页
     */
    private fun toTransferResultPage(file: FileWithType, position: Int) {
        // In edit mode tapping a row acts the same as tapping its check box.
        if (isEdit) {
            selectItem(file, position)
        } else {
            // Passes the file's path, type and name as extras for the result page.
            val intent = Intent(this, TransferResultActivity::class.java)
            intent.putExtra("path", file.path)
            intent.putExtra("type", file.type)
            intent.putExtra("name", file.name)
            UmengEvent.putScanSource(intent, "File", file.type)
            startActivity(intent)
        }
    }

    /**
     * 选中or取消选中项
     */
    private fun selectItem(itemData: FileWithType, position: Int) {
        // Toggles membership; the item's check flag is set to match, so the row and the list never
        // disagree.
        if (checkList.contains(itemData)) {
            checkList.remove(itemData)
            itemData.check = false
            docAdapter.notifyItemChanged(position, "check_reload")
        } else {
            checkList.add(itemData)
            itemData.check = true
            docAdapter.notifyItemChanged(position, "check_reload")
        }
        binding.includeTitle.tvName.text = getString(R.string.transfer_choose_count, checkList.size)
        // With 3 documents, checking the third leaves 3 of 3 selected, so the option label becomes
        // cancel-all.
        if (checkList.size == docList.size) {
            binding.includeTitle.tvOption.text = getString(R.string.transfer_cancel_all)
        } else {
            binding.includeTitle.tvOption.text = getString(R.string.transfer_choose_all)
        }
        if (checkList.isEmpty()) {
            binding.flMenu.visibility = View.GONE
        } else {
            binding.flMenu.visibility = View.VISIBLE
        }
    }

    private fun showSortDialog() {
        // The chosen type is stored before sorting, so the dialog opens with it next time.
        SortSelectDialog(this, type) {
            type = it
            when (type) {
                SortSelectDialog.Type.DATE_ASC -> {
                    // Sorting is in place and leaves checkList and the check flags untouched;
                    // notifyDataSetChanged rebinds every row with its new position.
                    if (docList.size > 1) docList.sortBy { doc -> doc.date }
                    docAdapter.notifyDataSetChanged()
                }

                SortSelectDialog.Type.DATE_DESC -> {
                    if (docList.size > 1) docList.sortByDescending { doc -> doc.date }
                    docAdapter.notifyDataSetChanged()
                }

                SortSelectDialog.Type.NAME_ASC -> {
                    // Name sorting uses String's natural order, which is case-sensitive.
                    if (docList.size > 1) docList.sortBy { doc -> doc.name }
                    docAdapter.notifyDataSetChanged()
                }

                SortSelectDialog.Type.NAME_DESC -> {
                    if (docList.size > 1) docList.sortByDescending { doc -> doc.name }
                    docAdapter.notifyDataSetChanged()
                }

                else -> {}
            }
        }.show()
    }

    private fun showRenameDialog(itemData: FileWithType, position: Int) {
        // The rename click is tracked before the dialog opens, whether or not a new name is
        // confirmed.
        UmengEvent.trackDocMoreClick(this, itemData, "rename")
        RenameDialog(
            this,
            itemData.name,
            "请输入文件名"
        ) {
            // The "rename" payload refreshes just the name text of this row; the new name is then
            // saved through the ViewModel.
            itemData.name = it
            docAdapter.notifyItemChanged(position, "rename")
            // The stored record is found by id, so the later in-memory name change above does not
            // affect which file is updated.
            viewModel.updateFileName(this, itemData.id, it)
        }.show()
    }

    /**
     * Shares every selected file in one call, after tracking each one.
     */
    private fun exportSelected() {
        if (checkList.isEmpty()) {
            ToastUtil.showShort(this, "请选择要导出的文件")
            return
        }
        checkList.forEach {
            UmengEvent.trackDocMoreClick(this, it, "export")
        }
        viewModel.shareFiles(this, checkList)
    }

    private fun deleteSelected() {
        // An empty selection only shows a toast; no dialog is opened.
        if (checkList.isEmpty()) {
            ToastUtil.showShort(this, "请选择要删除的文件")
            return
        }
        AlertTwoDialog(
            this, "温馨提示",
            "你确定要删除选中的文档吗？删除后将不可恢复", false,
            "取消", "删除"
        ) {
            when (it) {
                // Only the right-hand button deletes; any other result leaves the selection as it
                // is.
                AlertTwoDialog.Type.Right -> {
                    // Tracking runs before cancelEditOrQuit clears checkList, so one event is sent
                    // per deleted file. The list is then reloaded from the ViewModel rather than
                    // edited locally.
                    viewModel.deleteFiles(this, checkList) {
                        checkList.forEach {item->
                            UmengEvent.trackDocMoreClick(this, item, "delete")
                        }
                        cancelEditOrQuit()
                        getTransferData()
                    }
                }

                else -> {}
            }
        }.show()
    }

    /**
     * 显示更多操作弹窗
     */
    private fun showDocMenuDialog(itemData: FileWithType, position: Int) {
        // The more-menu actions work on a single document from browse mode.
        DocMenuDialog(this, itemData) {
            when (it) {
                DocMenuDialog.Type.RENAME -> showRenameDialog(itemData, position)

                DocMenuDialog.Type.DELETE -> {
                    // The selection is replaced with this single item, so deleteSelected and
                    // exportSelected act on it alone; any earlier selection is discarded.
                    checkList.clear()
                    checkList.add(itemData)
                    deleteSelected()
                }

                DocMenuDialog.Type.EXPORT -> {
                    checkList.clear()
                    checkList.add(itemData)
                    exportSelected()
                }

                else -> {}
            }
        }.show()
    }


}
