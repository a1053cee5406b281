/*
 * Lists the stored documents so the user can open one, tick several, and then export or delete the
 * ticked ones. DocViewModel.getTotalList fills docList, which the adapter draws. checkList holds
 * the ticked items, and each item's check flag is kept in step with whether it is in that list.
 * Ticking a row, select-all and deletion all keep three things consistent: checkList, the bottom
 * menu and the select-all label. binding and viewModel are set in getViewBinding and must exist
 * before initView and initData use them.
 */
package com.ixdeto.tools.pocketscanner.ui.doc

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ql.recovery.bean.FileWithType
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityDocEditBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemDocEditBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertTwoDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.SortSelectDialog
import com.ixdeto.tools.pocketscanner.ui.transfer.TransferResultActivity
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class DocEditActivity : BaseActivity() {
    private lateinit var binding: ActivityDocEditBinding
    private lateinit var viewModel: DocViewModel
    /**
     * docList is given to the adapter once and is never reassigned, so each reload clears and
     * refills it in place and then notifies the adapter.
     */
    private val docList = ArrayList<FileWithType>()
    /**
     * Ticked items. An item's check flag is true exactly when it is in this list, and flMenu is
     * visible only while the list is non-empty.
     */
    private val checkList = ArrayList<FileWithType>()
    private lateinit var docAdapter: DataAdapter<FileWithType>
    private var isEdit = false
    private var type = SortSelectDialog.Type.DATE_ASC

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // The screen layout is inflated into the base layout's flBase container and attached
        // there.
        binding = ActivityDocEditBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[DocViewModel::class.java]
    }

    override fun initView() {
        //浅色状态栏
        setStatusBarLight()
        initDocWidget()


        binding.ivBack.setOnClickListener { finish() }
        binding.tvOption.setOnClickListener { selectAllOrNot() }
        binding.delete.setOnClickListener { deleteSelected() }
        binding.export.setOnClickListener { exportSelected() }

    }

    override fun initData() {
        getTransferData(true)
    }

    //初始化列表组件
    private fun initDocWidget() {
        docAdapter = DataAdapter.Builder<FileWithType>()
            .setData(docList)
            .setLayoutId(R.layout.item_doc_edit)
            .addBindView { itemView, itemData, i, payloads ->
                val binding = ItemDocEditBinding.bind(itemView)
                // A bind with a payload redraws only part of the row, so the name, date and cover
                // image are not reloaded.
                if (payloads.isNotEmpty()) {
                    // The "rename" payload refreshes only the name. Any other payload, such as the
                    // "check_reload" sent below, redraws only the check icon.
                    if (payloads.first() == "rename") {
                        //重命名
                        binding.name.text = itemData.name
                    } else {
                        if (itemData.check) {
                            //已选中
                            binding.check.setImageResource(R.drawable.ic_checked)
                        } else {
                            //未选中
                            binding.check.setImageResource(R.drawable.ic_unchecked)
                        }
                    }
                } else {
                    binding.name.text = itemData.name
                    binding.date.text =
                        AppUtil.timeStamp2Date(itemData.date, "yyyy-MM-dd HH:mm")
                    binding.type.text = itemData.typeName
                    //使用Glide加载图片
                    Glide.with(this).load(itemData.cover).into(binding.img)

                    if (itemData.check) {
                        //已选中
                        binding.check.setImageResource(R.drawable.ic_checked)
                    } else {
                        //未选中
                        binding.check.setImageResource(R.drawable.ic_unchecked)
                    }

                    //点击条目查看识别界面
                    binding.root.setOnClickListener {
                        // A tap on the row opens the detail page even while items are ticked. Only
                        // the check icon changes the selection.
                        toTransferResultPage(itemData)
                    }
                    binding.check.setOnClickListener {
                        // The tap toggles membership and the flag together. With 3 documents and 2
                        // ticked, ticking the third makes checkList.size 3, equal to docList.size,
                        // so the label switches to cancel-all and the menu stays visible.
                        if (checkList.contains(itemData)) {
                            //已选中，改为未选中
                            checkList.remove(itemData)
                            itemData.check = false
                            // The payload sends the bind down the partial path above, so only the
                            // icon redraws.
                            docAdapter.notifyItemChanged(i, "check_reload")
                        } else {
                            //未选中，改为已选中
                            checkList.add(itemData)
                            itemData.check = true
                            docAdapter.notifyItemChanged(i, "check_reload")
                        }
                        if (checkList.isEmpty()) {
                            //无选中项，隐藏底部菜单
                            this@DocEditActivity.binding.flMenu.visibility = View.GONE
                        } else {
                            this@DocEditActivity.binding.flMenu.visibility = View.VISIBLE
                        }
                        // The label offers cancel-all only when every document is ticked.
                        // Otherwise it offers choose-all.
                        this@DocEditActivity.binding.tvOption.text = getString(
                            if (checkList.size == docList.size) R.string.transfer_cancel_all
                            else R.string.transfer_choose_all
                        )
                    }

                }
            }
            .create()
        binding.recyclerView.run {
            adapter = docAdapter
            layoutManager = LinearLayoutManager(this@DocEditActivity)
        }


    }

    //获取数据
    fun getTransferData(isFirst: Boolean) {
        // The callback receives the full list. The view swaps between the recycler and the no-data
        // view depending on whether that list is empty.
        viewModel.getTotalList(this) {
            // An empty result swaps in the no-data view and empties docList.
            if (it.isEmpty()) {
                //无数据展示无数据页面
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
                // isFirst is true only from initData, so reloads after deletion skip this step.
                if (isFirst) {
                    initIntent()
                }
            }
        }
    }

    private fun initIntent() {

    }

    //全选或取消全选
    private fun selectAllOrNot() {
        // With no documents there is nothing to toggle, and the label and menu are left unchanged.
        if (docList.isEmpty()) {
            return
        }
        // An empty or partial selection selects all. Only a full selection clears everything.
        if (checkList.size < docList.size) {
            //未全选，现在为全选
            for (file in docList) {
                file.check = true
            }
            // Clearing before addAll keeps already-ticked items from appearing twice. For example,
            // with 5 documents and 2 ticked, checkList ends with exactly 5 entries.
            checkList.clear()
            checkList.addAll(docList)
            // A full rebind without a payload, so every row redraws completely.
            docAdapter.notifyDataSetChanged()
            binding.tvOption.text = getString(R.string.transfer_cancel_all)
            //显示底部菜单
            binding.flMenu.visibility = View.VISIBLE
        } else {
            //已全选，现在取消全选
            for (file in docList) {
                file.check = false
            }
            checkList.clear()
            docAdapter.notifyDataSetChanged()
            binding.tvOption.text = getString(R.string.transfer_choose_all)
            //隐藏底部菜单
            binding.flMenu.visibility = View.GONE
        }

    }

    //跳转详情页
    private fun toTransferResultPage(file: FileWithType) {
        val intent = Intent(this, TransferResultActivity::class.java)
        // The detail page receives the document's path, type and name as extras.
        intent.putExtra("path", file.path)
        intent.putExtra("type", file.type)
        intent.putExtra("name", file.name)
        // Marks the intent's scan source as "File", together with the document type.
        UmengEvent.putScanSource(intent, "File", file.type)
        startActivity(intent)
    }

    //导出所选
    private fun exportSelected() {
        // Exporting with nothing ticked shows a toast and stops.
        if (checkList.isEmpty()) {
            ToastUtil.showShort(this, "请选择要导出的文件")
            return
        }
        // The view model receives checkList itself, not a snapshot.
        viewModel.shareFiles(this, checkList)

    }

    //删除所选
    private fun deleteSelected() {
        if (checkList.isEmpty()) {
            ToastUtil.showShort(this, "请选择要删除的文件")
            return
        }
        // The confirmation dialog has a cancel button on the left and a delete button on the
        // right. The callback is told which button was pressed.
        AlertTwoDialog(
            this,
            "温馨提示",
            "你确定要删除选中的文档吗？删除后将不可恢复",
            false,
            "取消", "删除"
        ) {
            when (it) {
                // Only the right-hand delete button deletes anything. Any other result does
                // nothing.
                AlertTwoDialog.Type.Right -> {
                    // The clean-up below runs in the callback that deleteFiles invokes.
                    viewModel.deleteFiles(this, checkList) {
                        // The deleted items leave the selection and the menu closes. Reloads the
                        // list after deletion without repeating the first-load step.
                        checkList.clear()
                        binding.flMenu.visibility = View.GONE
                        binding.tvOption.text = getString(R.string.transfer_choose_all)
                        getTransferData(false)
                    }
                }
                else -> {}
            }
        }.show()


    }
}
