/*
 * Lists the banks from Constants.ALL_BANKS and starts card binding for the one the user picks.
 * Each row's button opens BindBankDialog, which returns the holder's name and ID number. These are
 * sent together with the bank's code and card type through DataManager.baofuBindCardRedirect. A
 * non-null reply is turned into HTML and opened in PayWebViewActivity with form 1, which enables
 * status polling there, and this page then closes. On failure the page stays open and shows the
 * error text.
 */
package com.ixdeto.tools.pocketscanner.ui.subscribe

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ql.recovery.bean.DirPostBean
import com.ql.recovery.manager.DataManager
import com.ixdeto.id.photo.bean.BankItem
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.constant.Constants
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivitySelectBankBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemBankCardBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.BindBankDialog
import com.ixdeto.tools.pocketscanner.util.BaofuPayUtils
import com.ql.recovery.util.ToastUtil

/**
 * 绑卡列表页面
 * 显示可用银行卡列表，用户选择后显示绑卡弹窗
 */
class SelectBankActivity : BaseActivity() {
    private lateinit var binding: ActivitySelectBankBinding

    // 银行卡列表适配器
    private lateinit var bankAdapter: DataAdapter<BankItem>

    companion object {
        /**
         * 启动绑卡列表页面
         * @param context 上下文
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectBankActivity::class.java))
        }
    }

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivitySelectBankBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        // 返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // 初始化银行卡列表
        initBankList()

    }

    /**
     * 初始化银行卡列表
     * 使用 DataAdapter 显示所有可用银行
     */
    private fun initBankList() {
        // The list comes from a constant in the app, so no request is needed before it shows.
        val bankList = Constants.ALL_BANKS

        // 创建适配器
        bankAdapter = DataAdapter.Builder<BankItem>()
            .setData(bankList)
            .setLayoutId(R.layout.item_bank_card)
            .addBindView { itemView, itemData, position ->
                val view = ItemBankCardBinding.bind(itemView)
                // 设置银行图标
                view.ivBankIcon.setImageResource(itemData.bankIcon)
                // 设置银行名称（简短名称）
                view.tvBankName.text = itemData.shortName
                // 绑定按钮点击事件
                view.btnSelect.setOnClickListener {
                    // The click captures this row's itemData, so the dialog and the later bind
                    // request always use the bank that was tapped.
                    showBindDialog(itemData)
                }
                // 卡片点击事件
                view.container.setOnClickListener {
                }
            }
            .create()

        // 配置RecyclerView
        binding.rvBankList.apply {
            layoutManager = LinearLayoutManager(this@SelectBankActivity)
            //添加分割线
            val itemDecoration = DividerItemDecoration(this@SelectBankActivity,DividerItemDecoration.VERTICAL)
            // The divider drawable is required; the !! means a missing resource throws here while
            // the list is being set up.
            itemDecoration.setDrawable(ContextCompat.getDrawable(  this@SelectBankActivity,R.drawable.item_divider)!!)
            addItemDecoration(itemDecoration)
            adapter = bankAdapter
        }
    }

    /**
     * 显示绑卡弹窗
     * @param bankItem 选中的银行项
     */
    private fun showBindDialog(bankItem: BankItem) {
        // 创建绑卡弹窗
        BindBankDialog.newInstance(bankItem.shortName) { realName, idCardNo ->
            // 弹窗确定后回调
            onNextClick(realName, idCardNo, bankItem)
        }.show(supportFragmentManager, "BindBankDialog")
    }

    /**
     * 绑卡确认点击事件
     * @param holderName 持卡人姓名
     * @param idCardNo 身份证号
     * @param bankItem 银行项
     */
    private fun onNextClick(holderName: String, idCardNo: String, bankItem: BankItem) {
        // The loading view stays up until one of the two callbacks below dismisses it.
        showLoading()

        // 构建绑卡参数
        val dirPost = DirPostBean(
            bank_code = bankItem.bankCode,
            card_type = bankItem.cardType,
            holder_name = holderName,
            id_card_no = idCardNo,
            id_card_type = "01"
        )

        // 调用绑卡接口
        DataManager.baofuBindCardRedirect(dirPost, { baoFuBankInfoBean ->
            cancelLoading()
            // 构建H5内容并跳转到WebView页面
            if (baoFuBankInfoBean != null) {
                // If the reply is null, loading is dismissed but nothing else happens and the user
                // stays on this list.
                val html = BaofuPayUtils.buildBaoFuPostHtml(baoFuBankInfoBean)
                // form = 1 is what makes the web page poll the bind status once the done page is
                // reached.
                PayWebViewActivity.startWithHtml(this, html, form = 1)
                // Finishing here keeps Back on the web page from returning to this list.
                finish()
            }
        }, { errorMsg ->
            cancelLoading()
            // The failure message is shown as given and the list stays open, so the user can pick
            // a bank again.
            ToastUtil.showLong(this, errorMsg)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
