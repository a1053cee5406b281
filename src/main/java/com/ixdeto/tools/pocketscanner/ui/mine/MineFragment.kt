package com.ixdeto.tools.pocketscanner.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ql.recovery.bean.Resource
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.FragmentMineBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemFunctionBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseFragment
import com.ixdeto.tools.pocketscanner.ui.dialog.AccountDeleteDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.ConfirmDialog
import com.ixdeto.tools.pocketscanner.ui.msg.MsgListActivity
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscribeManagerActivity
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class MineFragment : BaseFragment() {

    // 页面绑定布局
    private lateinit var binding: FragmentMineBinding
    private lateinit var viewModel: MineViewModel

    // 列表数据
    private val mList: ArrayList<Resource> = ArrayList()

    // 用于展示列表的 RecyclerView 的适配器
    private lateinit var mAdapter: DataAdapter<Resource>

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[MineViewModel::class.java]

        initClickListeners()
        initRefreshLayout()
        initRecyclerView()

        return binding.root
    }

    override fun initData() {
        observeData()
        refreshUserInfo()
    }

    /** 刷新用户信息 */
    override fun refreshUserInfo() {
        getUserInfo()
        getMemberInfo()
        refreshFunctionList()
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * 初始化列表适配器
     */
    private fun initRecyclerView() {
        mAdapter = DataAdapter.Builder<Resource>()
            .setData(mList)
            // 列表每一项的 layout
            .setLayoutId(R.layout.item_function)
            // 绑定数据
            .addBindView { mItemView, mItemData ->
                bindFunctionItem(mItemView, mItemData)
            }
            // 创建适配器
            .create()

        // 找到用于显示列表的 RecyclerView，并为之设置布局管理器和使用的适配器
        binding.rvFunction.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvFunction.adapter = mAdapter

        // 给列表添加分割线
        if (binding.rvFunction.itemDecorationCount == 0) {
            binding.rvFunction.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)!!
                    )
                }
            )
        }
    }

    /**
     * 给列表项中的 View 绑定数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindFunctionItem(mItemView: View, mItemData: Resource) {
        val itemBinding = ItemFunctionBinding.bind(mItemView)

        Glide.with(requireActivity()).load(mItemData.icon).into(itemBinding.functionIcon)
        itemBinding.functionName.text = mItemData.name
        if (mItemData.type == "msg") {
            itemBinding.tvCount.visibility = if (mItemData.count > 0) View.VISIBLE else View.GONE
            itemBinding.tvCount.text = "${mItemData.count}"
        } else {
            itemBinding.tvCount.visibility = View.GONE
        }

        mItemView.setOnClickListener {
            when (mItemData.type) {
                "clear_cache" -> clearCache()
                "agreement_service" -> toAgreementPage(2)
                "feedback" -> toFeedbackPage()
                "msg" -> toMsg()
                "check_update" -> checkUpdate()
                "log_out" -> showLogoutDialog()
                "account_delete" -> accountDelete()
                "subscribe" -> toSubManager()
                "agreement_privacy" -> toAgreementPage(1)
                "agreement_subscribe" -> toAgreementPage(8)
                "about_us" -> toAboutUsPage()
            }
        }
    }

    private fun refreshFunctionList() {
        buildFunctionData()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新未读消息数量
     */
    private fun refreshUnreadCount(unReadCount: Int) {
        val realUnread = if (unReadCount > 99) 99 else unReadCount
        val msgIndex = mList.indexOfFirst { it.type == "msg" }
        if (msgIndex >= 0) {
            mList[msgIndex] = mList[msgIndex].copy(count = realUnread)
            mAdapter.notifyItemChanged(msgIndex)
        }
    }

    /**
     * 尝试获取用户信息，若用户信息存在，则将其展示，否则展示默认值
     */
    private fun getUserInfo() {
        if (storage().decodeParcelable("user_info", UserInfo::class.java) != null) {
            DataManager.getUserInfo { userModel ->
                binding.includeUserinfo.userName.text = userModel.nickname
                binding.includeUserinfo.userId.text = "id:${userModel.id}"

                Glide.with(requireActivity())
                    .load(userModel.avatar)
                    .error(R.drawable.default_avatar)
                    .into(binding.includeUserinfo.ivAvatar)

            }
        } else {
            binding.includeUserinfo.userName.text = "注册/登录"
            binding.includeUserinfo.userId.text = "点击获取更多的权益"
            binding.includeUserinfo.ivAvatar.setImageResource(R.drawable.default_avatar)
        }
    }

    /**
     * 尝试获取用户会员信息，若会员信息存在，则将其展示，否则展示非会员时的状态
     */
    private fun getMemberInfo() {
        val userInfo = storage().decodeParcelable("user_info", UserInfo::class.java)
        if (userInfo == null) {
            showMemberDefaultState()
        } else {
            DataManager.getAccountStatus { status ->
                if (status == null) {
                    showMemberDefaultState()
                } else {
                    binding.includeMemberDefault.root.visibility = View.GONE
                    binding.includeMemberOpen.root.visibility = View.VISIBLE
                    binding.includeMemberOpen.tvMemberDate.text =
                        "到期时间：" + AppUtil.timeStamp2Date(status.expires_date, "yyyy-MM-dd")
                }
            }

            fetchUnreadCount()
        }
    }

    private fun showMemberDefaultState() {
        binding.includeMemberDefault.root.visibility = View.VISIBLE
        binding.includeMemberOpen.root.visibility = View.GONE
        binding.includeMemberDefault.tvMemberTitle.text = getString(R.string.mine_vip_open)
        binding.includeMemberDefault.tvMemberContent.text =
            getString(R.string.mine_vip_close_hint)
        binding.includeMemberDefault.tvMemberTask.text = getString(R.string.mine_purchase)
    }

    /**
     * 获取未读消息数量
     */
    private fun fetchUnreadCount() {
        DataManager.getUnreadMessagesCount { unReadCount ->
            refreshUnreadCount(unReadCount)
        }
    }

    /**
     * 构建功能列表数据
     */
    private fun buildFunctionData() {
        mList.clear()

        mList.add(
            Resource(
                type = "subscribe",
                icon = R.drawable.ic_subscribe,
                name = getString(R.string.mine_sub)
            )
        )

        mList.add(
            Resource(
                type = "msg",
                icon = R.drawable.ic_msg,
                name = getString(R.string.mine_msg),
                count = 0
            )
        )

        mList.add(
            Resource(
                type = "agreement_privacy",
                icon = R.drawable.mine_privacy,
                name = getString(R.string.mine_function_policy_privacy)
            )
        )
        mList.add(
            Resource(
                type = "agreement_service",
                icon = R.drawable.mine_user,
                name = getString(R.string.mine_function_policy_user)
            )
        )
        mList.add(
            Resource(
                type = "agreement_subscribe",
                icon = R.drawable.ic_subscribe_age,
                name = getString(R.string.setting_subcription_agreement)
            )
        )
        mList.add(
            Resource(
                type = "about_us",
                icon = R.drawable.mine_about_us,
                name = getString(R.string.mine_function_about_us)
            )
        )

        if (Config.USER_ID > 0) {
            mList.add(
                Resource(
                    type = "account_delete",
                    icon = R.drawable.mine_delete,
                    name = getString(R.string.mine_function_delete)
                )
            )
            mList.add(
                Resource(
                    type = "log_out",
                    icon = R.drawable.mine_logout,
                    name = getString(R.string.mine_function_logout)
                )
            )
        }


    }


    /**
     * 初始化所有点击事件
     */
    private fun initClickListeners() {
        var clickTime1 = 0L
        binding.includeMemberDefault.tvMemberTask.setOnClickListener {
            val curTime1 = System.currentTimeMillis()
            val diffTime1 = curTime1 - clickTime1
            clickTime1 = System.currentTimeMillis()
            if (diffTime1 < 400) {
                return@setOnClickListener
            }
            toStorePage()
        }

        var clickTime2 = 0L
        binding.includeUserinfo.ivSetting.setOnClickListener {
            val curTime2 = System.currentTimeMillis()
            val diffTime2 = curTime2 - clickTime2
            clickTime2 = System.currentTimeMillis()
            if (diffTime2 < 400) {
                return@setOnClickListener
            }
            toLoginPage(false)
        }

        var clickTime3 = 0L
        binding.includeUserinfo.ivAvatar.setOnClickListener {
            val curTime3 = System.currentTimeMillis()
            val diffTime3 = curTime3 - clickTime3
            clickTime3 = System.currentTimeMillis()
            if (diffTime3 < 400) {
                return@setOnClickListener
            }
            toLoginPage(true)
        }
        var clickTime4 = 0L
        binding.includeUserinfo.userName.setOnClickListener {
            val curTime4 = System.currentTimeMillis()
            val diffTime4 = curTime4 - clickTime4
            clickTime4 = System.currentTimeMillis()
            if (diffTime4 < 400) {
                return@setOnClickListener
            }
            toLoginPage(true)
        }

        var clickTime5 = 0L
        binding.includeFeedback.root.setOnClickListener {
            val curTime5 = System.currentTimeMillis()
            val diffTime5 = curTime5 - clickTime5
            clickTime5 = System.currentTimeMillis()
            if (diffTime5 < 400) {
                return@setOnClickListener
            }
            toFeedbackPage()
        }

        binding.includeCustomer.root.setOnClickListener {
            openCustomService()
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh()
            refreshUserInfo()
        }
    }

    /** 由数据的变化而引起页面改变 */
    private fun observeData() {
        viewModel.userInfoLiveData.observe(this) {
            refreshUserInfo()
        }
    }

    /** 跳转消息列表页面 */
    private fun toMsg() {
        checkLogin("my_tab") {
            startActivity(Intent(requireActivity(), MsgListActivity::class.java))
        }
    }

    private fun toSubManager(){
        checkLogin("my_tab") {
            startActivity(Intent(requireActivity(), SubscribeManagerActivity::class.java))
        }
    }

    fun toStorePage(){
        checkLogin("my_tab") {
            val intent = Intent(requireActivity(), SubscriptionActivity::class.java)
            UmengEvent.putSubscribeScene(intent, "home_banner")
            startActivity(intent)
        }
    }

    /** 跳转到反馈页面 */
    fun toFeedbackPage(){
        checkLogin("my_tab") {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }
    }

    /** 跳转到登录页面 */
    fun toLoginPage(isRegister: Boolean) {
        checkLogin("my_tab") {

        }
    }

    /** 显示协议或条款页面 */
    private fun toAgreementPage(type: Int) {
        val intent = Intent(requireActivity(), AgreementActivity::class.java)
        intent.putExtra("index", type)
        startActivity(intent)
    }

    /** 显示关于我们详情页面 */
    private fun toAboutUsPage(){
        startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
    }


    /** 提示已是最新版本 */
    private fun checkUpdate()
    {
        ToastUtil.show(requireContext(), "已是最新版本")
    }

    /** 打开在线客服的服务 */
    private fun openCustomService() {
        checkLogin("my_tab") {
            val userName = Uri.encode(it.nickname)
            val uid = "${it.id}"
            val customPath =
                "https://www.service-desk.example/customer/index?source=${Uri.encode(resources.getString(R.string.app_default_name))}&platform=Android&name=${userName}&uid=${uid}"
            JLog.i("customPath:${customPath}")
            AppUtil.openLink(activity, customPath)
        }
    }

    /** 显示账号删除的选择框 */
    private fun accountDelete(){
        AccountDeleteDialog(
            requireActivity()
        ){
            viewModel.deleteAccount(requireContext())

        }.show()
    }

    /**
     * 展示确认弹框
     */
    @SuppressLint("CheckResult")
    private fun showLogoutDialog() {
        ConfirmDialog(
            requireActivity(),
            "",
            "确定退出登录?",
            false,
            "再想想",
            "确认"
        ) { confirmDialog, clickType ->
            confirmDialog.cancel()
            if (clickType == ConfirmDialog.Type.Right) {
                viewModel.logout()
            }
        }.run {
            show()
        }
    }

    private fun clearCache(){
        viewModel.clearCacheSize(requireContext())
    }

    override fun refreshData() {
        refreshUserInfo()
    }
}
