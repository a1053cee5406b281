/*
 * Bottom-sheet dialog that shows a subscription's billing schedule for one Product: the discounted
 * first-period price, the renewal price per period, and the dates for today, 29 days and 30 days
 * out. initData writes into binding, so it relies on initView having inflated it first. Tapping
 * tvTask closes the dialog and then runs the res callback.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.ql.recovery.bean.Product
import com.ixdeto.tools.pocketscanner.databinding.DialogPayRuleBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

class PayRuleDialog(
    val activity: Activity,
    private val server: Product,
    private val res:(() -> Unit)
) :
    BaseDialog(activity) {

    private lateinit var binding: DialogPayRuleBinding

    override fun initData() {
        //显示今天、29天后和30天后的日期
        val todayDate = AppUtil.getTodayDate()
        // The Long literal keeps the millisecond offset from overflowing Int: 29 days is
        // 2,505,600,000 ms, which is above Int's maximum of 2,147,483,647.
        val twoDate =
            AppUtil.timeStamp2Date(System.currentTimeMillis() + 29L * 24 * 3600 * 1000, "yyyy-MM-dd")
        val threeDate =
            AppUtil.timeStamp2Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000, "yyyy-MM-dd")
        binding.tvDateOne.text = todayDate
        binding.tvDateTwo.text = twoDate
        binding.tvDateThree.text = threeDate
    }

    override fun initView() {
        binding = DialogPayRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        // price is parsed from text, so a non-numeric value makes toFloat throw; with price "30"
        // and a discount of 0.5, the label starts with 15.00.
        val price = (server.price.toFloat() * server.firstBuyDiscount)
        binding.tvFirstDes.text = String.format("%.2f",price) +"元/首月优惠套餐"
        // periodType 2, 3 and 4 pick the monthly, quarterly and yearly renewal text; any other
        // value leaves tvNextDateDes as the layout set it.
        when(server.periodType){

            2 -> {
                binding.tvNextDateDes.setText(server.price+"/月自动续费，畅享月度会员")
            }
            3 -> {
                binding.tvNextDateDes.setText(server.price+"/季自动续费，畅享季度会员")
            }
            4 -> {
                binding.tvNextDateDes.setText(server.price+"/年自动续费，畅享年度会员")
            }
        }

        binding.tvTask.setOnClickListener {
            cancel()
            res.invoke()
        }
    }

    override fun show() {
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.attributes = window!!.attributes.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dimAmount = 0.5f
        }
        super.show()
    }
}
