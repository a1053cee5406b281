/*
 * Runs a live document search screen: each edit to the search box that leaves non-blank text asks
 * SearchViewModel for matches. Observed results replace the contents of docList, which the
 * RecyclerView adapter shares, and the screen switches between the list and a no-data view. A
 * per-item menu can rename, delete or export a single document. Delete and export both go through
 * checkList, which is cleared and refilled with the chosen item each time.
 */
package com.ixdeto.tools.pocketscanner.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ql.recovery.bean.FileWithType
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivitySearchBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemDocBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertTwoDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.DocMenuDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil

class SearchActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchBinding

    private var viewModel: SearchViewModel? = null

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // Inflating with attach set to true places the search layout inside the base container.
        // The ViewModel is created here, so it exists before initData uses it.
        binding = ActivitySearchBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
    }

    override fun initData() {
        // The adapter must be built before the observer is registered, because the observer calls
        // notifyDataSetChanged on the lateinit docAdapter.
        initDocWidget()
        initSearch()
        observeSearchResult()

        binding.ivDelete.setOnClickListener { clearSearchContent() }
        binding.tvCancel.setOnClickListener { finish() }
    }

    private fun initDocWidget() {
        // The builder is given the docList instance itself, so clearing and refilling that list
        // followed by a notify call is how the rows change.
        docAdapter = DataAdapter.Builder<FileWithType>()
            .setData(docList)
            .setLayoutId(R.layout.item_doc)
            .addBindView { v, itemData ->
                val itemBinding = ItemDocBinding.bind(v)
                itemBinding.name.text = itemData.name
                // The timestamp is shown as minutes, for example 2024-03-05 14:07.
                itemBinding.date.text = AppUtil.timeStamp2Date(itemData.date, "yyyy-MM-dd HH:mm")
                itemBinding.type.text = itemData.typeName
                Glide.with(this@SearchActivity).load(itemData.cover).into(itemBinding.img)
            }
            .create()

        binding.rcSearchResult.adapter = docAdapter
        binding.rcSearchResult.layoutManager = LinearLayoutManager(this)
    }

    lateinit var docAdapter: DataAdapter<FileWithType>
    private val docList = ArrayList<FileWithType>()

    private fun observeSearchResult() {
        // A null or empty result hides the list and shows the no-data view. Otherwise the list
        // content is swapped wholesale.
        viewModel?.searchResults?.observe(this) { list ->
            JLog.d("received list = $list")
            if (list.isNullOrEmpty()) {
                docList.clear()
                docAdapter.notifyDataSetChanged()
                binding.includeNoData.root.visibility = View.VISIBLE
                binding.rcSearchResult.visibility = View.GONE
            } else {
                binding.includeNoData.root.visibility = View.GONE
                binding.rcSearchResult.visibility = View.VISIBLE
                docList.clear()
                docList.addAll(list)
                docAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit that leaves text triggers a new query, with no delay between
                // keystrokes.
                if (s?.isNotEmpty() == true) {
                    binding.ivDelete.visibility = View.VISIBLE
                    binding.rcSearchResult.visibility = View.VISIBLE
                    search()
                } else if (s != null) {
                    binding.ivDelete.visibility = View.GONE
                    binding.rcSearchResult.visibility = View.GONE
                    clearSearchContent()
                }
            }

        })
    }

    private fun clearSearchContent() {
        // Clearing the text runs the TextWatcher again with empty text, and that hides the list
        // and the delete icon.
        binding.etSearch.text.clear()
        binding.includeNoData.root.visibility = View.GONE
    }

    private fun search() {
        // Surrounding spaces are dropped, so "  ab " searches for "ab". Input made only of
        // whitespace returns early and leaves the previous results on screen.
        val text = binding.etSearch.editableText.toString().trim()
        if (text.isNullOrBlank()) {
            return
        }

        viewModel?.search(this, text)
    }

    private fun showDocMenuDialog(itemData: FileWithType, position: Int) {
        DocMenuDialog(this, itemData) { type ->
            when (type) {
                DocMenuDialog.Type.RENAME -> showRenameDialog(itemData, position)
                DocMenuDialog.Type.DELETE -> {
                    // checkList is reset to hold just this item, so delete and export act on the
                    // chosen document alone.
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

    private fun showRenameDialog(itemData: FileWithType, position: Int) {
        RenameDialog(this, itemData.name, "请输入文件名") {
            itemData.name = it
            // Only the in-memory name is changed. The "rename" payload is passed along with the
            // partial item update.
            docAdapter.notifyItemChanged(position, "rename")
        }.show()
    }


    private val checkList = ArrayList<FileWithType>()

    private fun exportSelected() {
        if (checkList.isEmpty()) {
            ToastUtil.showShort(this, "请选择要导出的文件")
            return
        }
        // checkList is passed as it is, so whatever it holds at this moment is shared.
        viewModel?.shareFiles(this, checkList) {}
    }

    private fun deleteSelected() {
        if (checkList.isEmpty()) {
            ToastUtil.showShort(this, "请选择要删除的文件")
            return
        }

        // Deletion only happens after confirmation. The false argument and the two button labels
        // go to AlertTwoDialog.
        AlertTwoDialog(
            this, "温馨提示", "你确定要删除选中的文档吗？删除后将不可恢复",
            false,"取消", "删除"
        ) {
            when (it) {
                // Only the right-hand button deletes. Any other choice does nothing.
                AlertTwoDialog.Type.Right -> {
                    viewModel?.deleteFiles(this, checkList) {}
                }
                else -> {}
            }
        }.show()
    }

}
