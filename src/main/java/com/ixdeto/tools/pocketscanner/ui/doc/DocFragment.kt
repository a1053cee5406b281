/*
 * Shows the user's saved documents as a list and handles the actions on each item. initView
 * inflates the layout, builds the adapter over docList and installs a main-thread Handler in
 * Config so that other screens can ask for a reload. initData, refreshData and that Handler all
 * reload through getRecentlyFiles. Sorting, renaming and deleting change docList in place and then
 * notify docAdapter. Tapping a row opens a result screen chosen by the file's type string.
 */
package com.ixdeto.tools.pocketscanner.ui.doc

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.config.Config
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.FragmentDocBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemDocDocBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseFragment
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertTwoDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.DocMenuDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.SortSelectDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.WaitingDialog
import com.ixdeto.tools.pocketscanner.ui.search.SearchActivity
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class DocFragment : BaseFragment() {
    private lateinit var binding: FragmentDocBinding
    lateinit var viewModel: DocViewModel

    private var waitingDialog: WaitingDialog? = null

    /**
     * Rows on screen. It is a val handed to the adapter, so every change works on this same object
     * by clearing, adding, sorting or removing entries, and it is never reassigned.
     */
    val docList = mutableListOf<FileWithType>()
    lateinit var docAdapter: DataAdapter<FileWithType>

    /**
     * The last sort order the user picked, passed back to SortSelectDialog as its current choice.
     * It starts at DATE_ASC, but loaded data is not sorted by it until the user picks an order.
     */
    private var type = SortSelectDialog.Type.DATE_ASC

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocBinding.inflate(inflater, container, false)

        // The ViewModel is scoped to this fragment, so it is shared by every callback below that
        // loads, renames, deletes or shares files.
        viewModel = ViewModelProvider(this).get(DocViewModel::class.java)

        initDocWidget()
        // Must run after binding and docAdapter exist, because the Handler's reload touches both.
        initDocHandler()

        waitingDialog = WaitingDialog(requireActivity())

        binding.transfer.setOnClickListener { toTransferPage() }

        binding.includeSearch.root.setOnClickListener { toSearchPage() }
        binding.ivSortMode.setOnClickListener { showSortDialog() }
        binding.ivEditMode.setOnClickListener { toDocEditPage() }

        return binding.root
    }

    override fun initData() {
        getRecentlyFiles()
    }

    private fun initDocWidget() {
        docAdapter = DataAdapter.Builder<FileWithType>()
            .setData(docList)
            .setLayoutId(R.layout.item_doc_doc)
            .addBindView { convertView, itemData, position ->
                val binding = ItemDocDocBinding.bind(convertView)
                binding.name.text = itemData.name
                binding.date.text = AppUtil.timeStamp2Date(itemData.date, "yyyy-MM-dd HH:mm")
                binding.type.text = itemData.typeName
                // Glide.with(this) ties the image load to the fragment's lifecycle, so loads for a
                // destroyed view are dropped.
                Glide.with(this).load(itemData.cover).into(binding.img)

                // Each bind sets the listeners again, capturing the itemData and position of that
                // bind; rename and the menu use this captured position later.
                binding.rename.setOnClickListener { showRenameDialog(itemData, position) }
                binding.delete.setOnClickListener { deleteSelected(itemData) }
                binding.more.setOnClickListener { showDocMenuDialog(itemData, position) }

                binding.content.setOnClickListener { toDetailPage(itemData) }
            }
            .create()

        binding.rcDoc.adapter = docAdapter
        // The list is laid out inside a scrolling parent, so it does not scroll itself
        binding.rcDoc.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    private fun initDocHandler() {
        // Overwrites any Handler stored earlier in Config, so only the latest fragment instance
        // receives reloads. It runs on the main looper, so handleMessage may update views
        // directly.
        Config.docFragmentHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only messages with what == 1 and a data bundle trigger a reload; all other
                // messages are ignored.
                if (msg.what == 1 && msg.data != null) {
                    JLog.d("docFragmentHandler:")
                    getRecentlyFiles()
                }
            }
        }
    }

    /**
     * Reloads from the ViewModel and replaces the whole list; an empty result empties it. Any
     * chosen sort order is not reapplied, so entries come back in the ViewModel's order.
     */
    private fun getRecentlyFiles() {
        viewModel.getTotalList(requireContext()) { list ->
            JLog.d("getTotalList:${list.size}")
            // The list is made visible here but is not hidden again, so an empty reload leaves the
            // current visibility as it is.
            if (list.isNotEmpty()) {
                binding.rcDoc.visibility = View.VISIBLE
            }
            docList.clear()
            docList.addAll(list)
            JLog.d("docList:${docList.size}")
            // The whole list may differ after a reload, so the full data set is refreshed rather
            // than single rows.
            docAdapter.notifyDataSetChanged()
        }
    }

    override fun refreshUserInfo() {
        getUserInfo()
    }

    override fun refreshData() {
        getRecentlyFiles()
    }

    private fun getUserInfo() {
    }

    private fun toTransferPage() {
        startActivity(Intent(requireContext(), TransferActivity::class.java))
    }

    private fun toDocEditPage() {
        val intent = Intent(requireContext(), DocEditActivity::class.java)
        intent.putExtra("mode", "EDIT")
        startActivity(intent)
    }

    private fun showSortDialog() {
        SortSelectDialog(requireActivity(), type) {
            type = it
            when (type) {
                SortSelectDialog.Type.DATE_ASC -> {
                    // Lists of 0 or 1 entries skip sorting but still notify. For example, dates 3,
                    // 1, 2 become 3, 2, 1 under DATE_DESC.
                    if (docList.size > 1)
                        docList.sortBy { it.date }
                    docAdapter.notifyDataSetChanged()
                }
                SortSelectDialog.Type.DATE_DESC -> {
                    if (docList.size > 1)
                        docList.sortByDescending { it.date }
                    docAdapter.notifyDataSetChanged()
                }
                SortSelectDialog.Type.NAME_ASC -> {
                    if (docList.size > 1)
                        docList.sortBy { it.name }
                    docAdapter.notifyDataSetChanged()
                }
                SortSelectDialog.Type.NAME_DESC -> {
                    if (docList.size > 1)
                        docList.sortByDescending { it.name }
                    docAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }.show()
    }

    private fun toSearchPage() {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    private fun showRenameDialog(itemData: FileWithType, position: Int) {
        UmengEvent.trackDocMoreClick(requireActivity(), itemData, "rename")

        // On confirm, the in-memory item and its row change first, and only then is the new name
        // saved through the ViewModel.
        RenameDialog(requireActivity(), itemData.name, "请输入文件名") {
            itemData.name = it
            // Passes the "rename" payload, so only this row is rebound, at the position captured
            // when the row was bound.
            docAdapter.notifyItemChanged(position, "rename")
            viewModel.updateFileName(requireContext(), itemData.id, it)
        }.show()
    }

    private fun showDocMenuDialog(itemData: FileWithType, position: Int) {
        // RENAME and DELETE reuse the same paths as the row's own buttons, so both entry points
        // behave the same way.
        DocMenuDialog(requireActivity(), itemData) {
            when (it) {
                DocMenuDialog.Type.RENAME -> {
                    showRenameDialog(itemData, position)
                }
                DocMenuDialog.Type.DELETE -> {
                    deleteSelected(itemData)
                }
                DocMenuDialog.Type.EXPORT -> {
                    exportSelected(itemData)
                }
                else -> {}
            }
        }.show()
    }

    private fun toDetailPage(file: FileWithType) {
        JLog.d("select file = ${file.type}")
        UmengEvent.markFeatureSource("File", file.type)
        // Routes on the exact type string. Any type not listed falls into the empty else branch,
        // and the tap does nothing.
        when (file.type) {
            "SCAN_ID" -> {
                // The SCAN_* types pass the file path, while the Img, Text, Excel and Translate
                // types pass the cover instead.
                toScanIdResultPage(file.id, file.name, file.path)
            }
            "SCAN_DOC" -> {
                toScanDocResultPage(file.id, file.name, file.type, file.path)
            }
            "SCAN_COUNT" -> {
                // A null ext is passed on as an empty string, so the target page always receives a
                // non-null value.
                toCountResultPage(file.id, file.name, file.path, file.ext ?: "")
            }
            "Img" -> {
                toImageRecognizePage(file.id, file.name, file.cover, file.ext ?: "")
            }
            "Text" -> {
                toTextResultPage(file.id, file.name, file.cover, file.ext ?: "")
            }
            "Excel" -> {
                toExcelResultPage(file.id, file.name, file.cover, file.ext ?: "")
            }
            "Translate" -> {
                toTranslatePage(file.id, file.name, file.cover, file.ext ?: "")
            }
            "ImgFix", "ImgBook", "ImgExam", "ImgWatermark", "ImgHandwrite", "ImgScreen" -> {
                toCommonResultPage(file.id, file.name, file.path, file.type)
            }
            else -> {}
        }
    }

    private fun deleteSelected(itemData: FileWithType) {
        // The dialog is created with false as its fourth argument. Only the Right choice, the
        // second button, starts a delete; any other choice does nothing.
        AlertTwoDialog(
            requireActivity(), "温馨提示",
            "你确定要删除选中的文档吗？删除后将不可恢复",
            false, "取消", "删除"
        ) {
            when (it) {
                AlertTwoDialog.Type.Right -> {
                    // The row is removed only inside the ViewModel's completion callback. remove
                    // drops the first entry equal to itemData, and the whole list is then
                    // refreshed.
                    viewModel.deleteFile(requireContext(), itemData) {
                        UmengEvent.trackDocMoreClick(requireActivity(), itemData, "delete")
                        docList.remove(itemData)
                        docAdapter.notifyDataSetChanged()
                    }
                }
                else -> {}
            }
        }.show()
    }

    private fun exportSelected(itemData: FileWithType) {
        // The export is tracked first, then the file is shared through the ViewModel; on
        // completion the item is removed from docList.
        UmengEvent.trackDocMoreClick(requireActivity(), itemData, "export")
        viewModel.shareFile(requireContext(), itemData) {
            docList.remove(itemData)
        }
    }
}
