/*
 * Builds the home screen: it wires fixed tool buttons and a five-column function grid to the
 * camera, file-conversion and AR screens, and shows either the member badge or the remaining free
 * uses. initView must run first, because it assigns binding, the view model and menuAdapter, which
 * the later steps use. It registers a main-thread handler in Config and then asks the view model
 * for the menu order, which refills funcList in place. Camera launches all go through
 * toCameraPage, which logs the click and then checks camera permission, adding a membership check
 * only for grid entries. loadUserInfo reads the shared Config and FreeQuotaManager state again on
 * every user-info refresh and every activity resume.
 */
package com.ixdeto.tools.pocketscanner.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.bean.Resource
import com.ql.recovery.config.Config
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.callback.BackPressedListener
import com.ixdeto.tools.pocketscanner.databinding.FragmentHomeBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemFuncBinding
import com.ixdeto.tools.pocketscanner.ui.ar.ARDistanceActivity
import com.ixdeto.tools.pocketscanner.ui.ar.ARSquareActivity
import com.ixdeto.tools.pocketscanner.ui.base.BaseFragment
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertTwoDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.DocMenuDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.RenameDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.WaitingDialog
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity
import com.ixdeto.tools.pocketscanner.ui.transfer.TransferListActivity
import com.ixdeto.tools.pocketscanner.util.DoubleUtils
import com.ixdeto.tools.pocketscanner.util.FreeQuotaManager
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class HomeFragment : BaseFragment() {

    //页面
    private lateinit var binding: FragmentHomeBinding
    /**
     * Must be assigned before showRenameDialog's callback runs, because that callback notifies it;
     * reading an unassigned lateinit throws.
     */
    lateinit var docAdapter: DataAdapter<FileWithType>
    private lateinit var menuAdapter: DataAdapter<Resource>

    //弹窗
    private var waitingDialog: WaitingDialog? = null

    //数据
    var docList: ArrayList<FileWithType> = arrayListOf()
    /**
     * getHomeMenu clears and refills this same instance instead of reassigning it, then notifies
     * menuAdapter, which was built with setData(funcList).
     */
    private var funcList: ArrayList<Resource> = arrayListOf()

    //变量
    var viewModel: HomeViewModel? = null

    /**
     * Order matters here: binding is inflated before initFuncWidget sets binding.menu, and
     * initFuncWidget runs before getHomeMenu because the menu callback calls
     * menuAdapter.notifyDataSetChanged on the lateinit adapter.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        initFuncWidget()

        initHomeHandler()

        getHomeMenu()

        //400毫秒内的重复点击忽略
        var memberLastClick = 0L
        // The timestamp is updated on every tap, including ignored ones, so a steady run of quick
        // taps stays blocked. For taps at 0, 300 and 600 ms, the first passes because the start
        // value is 0L, and the next two are dropped because each gap is 300 ms. toPayPage also has
        // its own DoubleUtils gate.
        binding.ivMember.setOnClickListener {
            val interval = System.currentTimeMillis() - memberLastClick
            memberLastClick = System.currentTimeMillis()
            if (interval < 400L) return@setOnClickListener
            toPayPage()
        }

        var scanDocLastClick = 0L
        binding.llScanDoc.setOnClickListener {
            val interval = System.currentTimeMillis() - scanDocLastClick
            scanDocLastClick = System.currentTimeMillis()
            if (interval < 400L) return@setOnClickListener
            toCameraPage("SCAN_DOC")
        }

        var scanOcrLastClick = 0L
        binding.llScanOcr.setOnClickListener {
            val interval = System.currentTimeMillis() - scanOcrLastClick
            scanOcrLastClick = System.currentTimeMillis()
            if (interval < 400L) return@setOnClickListener
            toCameraPage("Text")
        }

        // These buttons have no 400 ms debounce and call toCameraPage with needMember left false,
        // so only the permission check applies.
        binding.arScanId.setOnClickListener {
            toCameraPage("SCAN_ID")
        }
        binding.arTranslate.setOnClickListener {
            toCameraPage("Translate")
        }
        binding.arCount.setOnClickListener {
            toCameraPage("SCAN_COUNT")
        }

        binding.commonRecognize.setOnClickListener {
            toCameraPage("Img")
        }
        binding.commonHandwrite.setOnClickListener {
            toCameraPage("ImgHandwrite")
        }
        binding.commonExcel.setOnClickListener {
            toCameraPage("Excel")
        }

        // The dialog is bound to the hosting activity and is created again on each view creation.
        waitingDialog = WaitingDialog(requireActivity())
        (requireActivity() as MainActivity).setBackListener(backPressedListener)
        return binding.root
    }

    /**
     * Returns early if the fragment is detached; loadUserInfo separately checks that binding is
     * already inflated.
     */
    override fun initData() {
        if (activity == null) return
        loadUserInfo()
    }

    private fun initHomeHandler() {
        // Stores a main-looper handler in the shared Config slot, replacing any handler set there
        // earlier, so messages posted to it are handled on the UI thread.
        Config.homeFragmentHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    msg.data
                }
            }
        }
    }

    private fun initPagerWidget() {
    }

    private fun initFuncWidget() {
        // Each grid cell binds the Resource's name and icon, and its click is dispatched on the
        // type string.
        menuAdapter = DataAdapter.Builder<Resource>()
            .setData(funcList)
            .setLayoutId(R.layout.item_func)
            .addBindView { itemView: View, itemData: Resource ->
                val binding = ItemFuncBinding.bind(itemView)
                binding.name.text = itemData.name
                binding.img.setImageResource(itemData.icon)
                itemView.setOnClickListener {
                    when (itemData.type) {
                        "FileConvert" -> {
                            UmengEvent.trackDocConvertClick(requireContext(), itemData.type, "home_page")
                            toFileConvertPage()
                        }
                        "More" -> {
                            // The More entry is passed to the main activity's handler as message
                            // 4096; the safe call means nothing happens if that handler is null.
                            Config.mainHandler?.sendEmptyMessage(4096)
                        }
                        "ARDistance" -> toArDistancePage()
                        "ARSquare" -> toArSquarePage()
                        else -> {
                            // Every menu entry other than FileConvert, More and the AR tools goes through the
                            // membership check, unlike the fixed buttons, which call toCameraPage
                            // without it.
                            toCameraPage(itemData.type, true)
                        }
                    }
                }
            }.create()
        binding.menu.adapter = menuAdapter
        binding.menu.layoutManager = GridLayoutManager(requireContext(), 5)
    }

    private fun getHomeMenu() {
        // An empty reply returns before clearing, so the grid keeps whatever entries it already
        // shows instead of going blank.
        viewModel?.getFuncSort(requireContext()) {
            if (it.isEmpty()) return@getFuncSort
            funcList.clear()
            funcList.addAll(it)
            menuAdapter.notifyDataSetChanged()
        }
    }

    //加载用户信息
    private fun loadUserInfo() {
        // This guard is needed because initData, refreshUserInfo and onActivityResume can reach
        // this method before initView has inflated binding.
        if (!this::binding.isInitialized) {
            return
        }
        // For logged-out users only the free-times label is hidden; the member icon is left as it
        // was.
        if (!isLogin()) {
            binding.tvFreeTimes.visibility = View.GONE
            return
        }

        JLog.d("Config.IS_MEMBER:${Config.IS_MEMBER}，FreeQuotaManager.canUseFree()：${FreeQuotaManager.canUseFree()}")
        if (Config.IS_MEMBER) {
            binding.ivMember.setImageResource(R.drawable.is_vip)
            binding.tvFreeTimes.visibility = View.GONE
        } else {
            // The free-times label is shown only while canUseFree is true, but its text is set to
            // the remaining count in both branches.
            if (FreeQuotaManager.canUseFree()) {
                binding.tvFreeTimes.visibility = View.VISIBLE
            } else {
                binding.tvFreeTimes.visibility = View.GONE
            }
            binding.tvFreeTimes.text  = getString(R.string.home_free_times, FreeQuotaManager.remaining)
        }
    }

    /**
     * Both refresh hooks share loadUserInfo, so the badge and label are rebuilt from the current
     * global state each time.
     */
    override fun refreshUserInfo() {
        loadUserInfo()
    }

    override fun onActivityResume() {
        super.onActivityResume()
        loadUserInfo()
    }

    override fun refreshData() {
        JLog.d("refreshData")
    }

    fun toPayPage() {
        // The payment screen opens only after the fast-click gate and the login check both pass,
        // and its intent is tagged with the home_banner scene.
        if (DoubleUtils.isFastDoubleClick()) return
        checkLogin {
            val intent = Intent(requireActivity(), SubscriptionActivity::class.java)
            UmengEvent.putSubscribeScene(intent, "home_banner")
            startActivity(intent)
        }
    }

    private fun toCameraPage(type: String, needMember: Boolean = false) {
        // The click is logged before any check, so it is recorded even when permission or
        // membership is later refused.
        UmengEvent.trackToolFuncClick(requireContext(), type, "home_page")
        // The launch is wrapped in a lambda so it can be deferred until the checks pass; the type
        // string travels to CameraActivity as the "type" extra.
        val launchCamera = {
            val intent = Intent(requireContext(), CameraActivity::class.java)
            intent.putExtra("type", type)
            UmengEvent.putScanSource(intent, "home_page", type)
            startActivity(intent)
        }
        // When membership is needed the checks are nested: membership first, then camera
        // permission, then launch.
        if (needMember) {
            checkMember { checkCameraPermissions(launchCamera) }
        } else {
            checkCameraPermissions(launchCamera)
        }
    }

    private fun toArDistancePage() {
        val intent = Intent(requireContext(), ARDistanceActivity::class.java)
        startActivity(intent)
    }

    private fun toArSquarePage() {
        val intent = Intent(requireContext(), ARSquareActivity::class.java)
        startActivity(intent)
    }

    private fun toDetailPage(file: FileWithType) {
        // The source is marked before dispatch, even for types that match no branch or have a null
        // ext and so open nothing.
        UmengEvent.markFeatureSource("home_page", file.type)
        when (file.type) {
            "SCAN_DOC" -> {
                toScanDocResultPage(file.id, file.name, file.type, file.path)
            }
            "SCAN_ID" -> {
                toScanIdResultPage(file.id, file.name, file.path)
            }
            "SCAN_COUNT" -> {
                // SCAN_COUNT is the only type that turns a null ext into an empty string; the four
                // branches below skip navigation entirely when ext is null.
                toCountResultPage(file.id, file.name, file.path, file.ext?:"")
            }
            "Translate" -> {
                file.ext?.let {
                    toTranslatePage(file.id, file.name, file.path, it)
                }
            }
            "Text" -> {
                file.ext?.let {
                    toTextResultPage(file.id, file.name, file.path, it)
                }
            }
            "Excel" -> {
                file.ext?.let {
                    toExcelResultPage(file.id, file.name, file.path, it)
                }
            }
            "Img" -> {
                file.ext?.let {
                    toImageRecognizePage(file.id, file.name, file.path, it)
                }
            }
            "ImgWatermark", "ImgExam", "ImgBook", "ImgHandwrite", "ImgFix", "ImgScreen" -> {
                toCommonResultPage(file.id, file.name, file.path, file.type)
            }
        }
    }

    private fun toFileConvertPage() {
        val intent = Intent(requireContext(), TransferListActivity::class.java)
        UmengEvent.putScanSource(intent, "home_page")
        startActivity(intent)
    }

    private fun toDocPage() {
        (requireActivity() as MainActivity).changeFragment(1)
    }

    //显示重命名弹窗
    private fun showRenameDialog(itemData: FileWithType, position: Int) {
        RenameDialog(
            requireActivity(), itemData.name, "请输入文件名"
        ) { name ->
            itemData.name = name
            // The in-memory item and its row are updated first, with the "rename" payload allowing
            // a partial rebind; the view model then persists the new name by file id.
            docAdapter.notifyItemChanged(position, "rename")
            viewModel?.updateFileName(requireContext(), itemData.id, name)
        }.show()
    }

    //点击操作菜单
    private fun showDocMenuDialog(itemData: FileWithType, position: Int) {
        // Rename, export and delete are routed to their handlers; any other menu type is ignored.
        DocMenuDialog(requireActivity(), itemData) { type ->
            when (type) {
                DocMenuDialog.Type.RENAME -> {
                    showRenameDialog(itemData, position)
                }
                DocMenuDialog.Type.EXPORT -> {
                    exportSelected(itemData)
                }
                DocMenuDialog.Type.DELETE -> {
                    deleteSelected(itemData)

                }
                else -> {
                }
            }

        }.show()
    }

    //删除选中文档
    private fun deleteSelected(itemData: FileWithType) {
        AlertTwoDialog(requireActivity(),
            "温馨提示",
            "你确定要删除选中的文档吗？删除后将不可恢复",
            false,
            "取消",
            "删除") { type ->
            when (type) {
                // Only the right-hand button deletes. Once the view model's callback runs, the
                // item is removed from docList and message 65537 is sent to the shared
                // base-fragment handler, if one is set.
                AlertTwoDialog.Type.Right -> {
                    viewModel?.deleteFile(requireContext(), itemData) {
                        docList.remove(itemData)
                        Config.baseFragmentHandler?.sendEmptyMessage(65537)
                    }
                }
                else -> {
                }
            }
        }.show()
    }

    //导出选中
    private fun exportSelected(itemData: FileWithType) {
        // The item is removed from docList inside shareFile's completion callback.
        viewModel?.shareFile(requireContext(), itemData) {
            docList.remove(itemData)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * This listener is handed to MainActivity.setBackListener in initView, so it is registered
     * again on each view creation.
     */
    private var backPressedListener = object : BackPressedListener {
        override fun onBackPressed() {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
