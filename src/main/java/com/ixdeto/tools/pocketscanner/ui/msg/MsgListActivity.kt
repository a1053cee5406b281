/*
 * Shows a paged list of notifications fetched through DataManager, 20 per page, and a button that
 * opens a customer-service page for the logged-in user. Pull-to-refresh resets to page 0, and
 * load-more advances the page; both call getNotificationList. Its callback fills mList, which the
 * adapter also reads, and switches between the list and the empty layout. autoRefresh at the end
 * of initList starts the first load once msgAdapter exists.
 */
package com.ixdeto.tools.pocketscanner.ui.msg

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityMsgListBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemMsgBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.JLog
import com.ql.recovery.bean.Notification
import com.ql.recovery.bean.UserInfo

class MsgListActivity : BaseActivity() {

    private lateinit var binding: ActivityMsgListBinding

    /**
     * Inflates into the base frame with attachToRoot true; binding must be set before initView
     * uses its views.
     */
    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityMsgListBinding.inflate(
            layoutInflater,
            baseBinding.flBase,
            true
        )
    }

    override fun initData() {
    }

    override fun initView() {
        setStatusBarLight()
        binding.btnKf.setOnClickListener {
            openCustomerService()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        initList()
    }

    private lateinit var msgAdapter: DataAdapter<Notification>
    /**
     * The adapter reads this list, which is changed in place, so every change is followed by
     * notifyDataSetChanged.
     */
    private val mList = arrayListOf<Notification>()
    /**
     * Pages are zero-based; after two load-more gestures page is 2, so the request asks for page 2
     * of size 20.
     */
    private var page = 0
    private var size = 20
    private fun initList() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting page and the no-more-data flag makes the next response replace the list,
            // not append to it.
            page = 0
            binding.refreshLayout.resetNoMoreData()
            getNotificationList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; an empty response rolls it back in the callback.
            ++page
            getNotificationList()
        }
        msgAdapter = DataAdapter.Builder<Notification>().setData(mList)
            .setLayoutId(R.layout.item_msg)
            .addBindView { v: View, itemData: Notification, _: Int ->
                ItemMsgBinding.bind(v).apply {
                    tvTitle.text = itemData.title
                    tvSubtitle.text = itemData.content
                    tvTime.text =
                        AppUtil.timeStamp2Date(itemData.created_at, "yyyy-MM-dd HH:mm:ss")
                    container.setOnClickListener {
                    }
                }
            }
            .create()
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@MsgListActivity)
            adapter = msgAdapter
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun openCustomerService() {
        // checkLogin supplies the user; the app name and nickname are URI-encoded so spaces or
        // ampersands keep the query intact.
        checkLogin { userInfo: UserInfo ->
            val customPath =
                "https://www.support.example/customer/index?source=" + Uri.encode(resources.getString(R.string.app_default_name)) + "&platform=Android&name=" + Uri.encode(userInfo.nickname) + "&uid=" + userInfo.id
            JLog.i("customPath:$customPath")
            AppUtil.openLink(this@MsgListActivity, customPath)
        }
    }

    /**
     * 获取消息
     */
    private fun getNotificationList() {
        DataManager.getMessages(page, size) { items->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (page == 0) {
                mList.clear()
                msgAdapter.notifyDataSetChanged()
            }
            if (items.isNullOrEmpty()) {
                // A refresh at page 0 with no items gives -1, clamped to 0 with the empty layout
                // shown; load-more at page 3 with no items returns to 2 and keeps the list.
                --page
                if (page < 0) {
                    page = 0
                    //数据加载完成,更新空界面可见性
                    binding.refreshLayout.setNoMoreData(true) // 设置列表无更多数据
                    binding.llEmpty.visibility = View.VISIBLE // 显示空数据布局
                    binding.list.visibility =
                        if (binding.llEmpty.visibility == View.VISIBLE) View.GONE else View.VISIBLE //隐藏列表
                }
                return@getMessages
            }
            mList.addAll(items)
            msgAdapter.notifyDataSetChanged()
            //更新空界面可见性
            binding.llEmpty.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
            binding.list.visibility =
                if (binding.llEmpty.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
