/*
 * Backs a subscription purchase screen. It loads products from DataManager, picks a default plan
 * and exposes the screen state through read-only LiveData. It also relays binding checks, order
 * creation, payment and account status requests to DataManager. Choosing a plan with selectPlan
 * also sets the payment-method visibility, the default payment type, the button text and the
 * shared Constants.selectProduct, so other screens reading that field see the latest choice.
 */
package com.ixdeto.tools.pocketscanner.ui.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.bean.Product
import com.ql.recovery.callback.ApiCallback
import com.ql.recovery.callback.BaoFuPayResultCallback
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.bean.FunctionItem
import com.ixdeto.tools.pocketscanner.bean.PromptItem
import com.ixdeto.tools.pocketscanner.constant.Constants
import com.ixdeto.tools.pocketscanner.constant.PaymentType
import java.util.Random

class PayViewModel : ViewModel() {
    // 轮播图
    val bannerImages = mutableListOf<Int>().apply {
        add(R.drawable.ic_sub_banner_1)
        add(R.drawable.ic_sub_banner_2)
        add(R.drawable.ic_sub_banner_3)
        add(R.drawable.ic_sub_banner_4)
    }

    // 功能数据
    val functionList = listOf(
        FunctionItem(R.drawable.ic_funtion1),
        FunctionItem(R.drawable.ic_funtion2),
        FunctionItem(R.drawable.ic_funtion3),
        FunctionItem(R.drawable.ic_funtion4),
        FunctionItem(R.drawable.ic_funtion5),
        FunctionItem(R.drawable.ic_funtion6),
        FunctionItem(R.drawable.ic_funtion7),
        FunctionItem(R.drawable.ic_funtion8),
        FunctionItem(R.drawable.ic_funtion9)
    )

    // 滚动通知：固定头像 + 随机套餐名称
    val row1DataTemplate = listOf(
        PromptItem(R.drawable.icon_mar_avator1, "g***h3分钟前抢购了"),
        PromptItem(R.drawable.icon_mar_avator2, "X***h5分钟前抢购了"),
        PromptItem(R.drawable.icon_mar_avator3, "L***h8分钟前抢购了"),
        PromptItem(R.drawable.icon_mar_avator4, "C***h10分钟前抢购了"),
        PromptItem(R.drawable.icon_mar_avator5, "K***h20分钟前抢购了"),
    )
    // LiveData
    private val _row1Data = MutableLiveData<List<PromptItem>>()
    /**
     * Each public LiveData is a read-only view of its private MutableLiveData, so only this class
     * can change the values.
     */
    val row1Data: LiveData<List<PromptItem>> get() = _row1Data
    private val _planList = MutableLiveData<List<Product>>()
    val planList: LiveData<List<Product>> get() = _planList
    private val _selectProduct = MutableLiveData<Product>()
    val selectProduct: LiveData<Product> get() = _selectProduct
    private val _selectedPayment = MutableLiveData<PaymentType>()
    val selectedPayment: LiveData<PaymentType> get() = _selectedPayment
    private val _isAgreementChecked = MutableLiveData(false)
    val isAgreementChecked: LiveData<Boolean> get() = _isAgreementChecked
    private val _subscribeButtonText = MutableLiveData<String>()
    val subscribeButtonText: LiveData<String> get() = _subscribeButtonText
    private val _paymentVisibility = MutableLiveData<PaymentVisibility>()
    val paymentVisibility: LiveData<PaymentVisibility> get() = _paymentVisibility

    // 加载套餐数据
    fun loadPlanData(proudctId: String?) {
        // If the product list is null or empty, planList gets an empty list and nothing else
        // changes: no selection and no marquee update.
        DataManager.getProducts {
            //防api返回空的情况
            if (it.isNullOrEmpty()){
                _planList.value = emptyList()
                return@getProducts
            }else{
                _planList.value = it
                generateMarqueeData(it)
                // Plans are chosen in this order: the product whose id, as a string, equals
                // proudctId (for example "12" matches id 12); otherwise the first product with
                // canTry; otherwise the first product.
                val productInList =  if (proudctId != null) {
                    it.find { item -> item.id.toString() == proudctId }
                }else{
                    it.find { item -> item.canTry }
                }
                if (productInList != null) {
                    selectPlan(productInList)
                }else{
                    //最后默认选第一个
                    selectPlan(it.first())
                }
            }
        }
    }

    /**
     * Each template text gets a randomly chosen product name appended, so "g***h3分钟前抢购了" may
     * become that text plus one product's name. The caller only calls this with a non-empty list,
     * which keeps nextInt's bound above zero.
     */
    private fun generateMarqueeData(productList: List<Product>) {
        val random = Random()
        val productNames = productList.map { it.name }
        val updatedRow1 = row1DataTemplate.map {
            PromptItem(it.avatarRes, it.text + productNames.get(random.nextInt(productNames.size)))
        }
        _row1Data.value = updatedRow1
    }

    // 选择套餐
    fun selectPlan(currentProduct: Product) {
        // This does nothing until planList has a value, so it only has an effect after
        // loadPlanData has stored products.
        planList.value?.let {
            // Posting a new copy of the same list makes observers see a change and redraw, for
            // example to highlight the new selection.
            _planList.value = it.toMutableList()
            _selectProduct.value = currentProduct
            Constants.selectProduct = currentProduct
            // 更新可见性
            _paymentVisibility.value = PaymentVisibility(
                bankVisible = currentProduct.type == 1,
                wechatVisible = false,
                alipayVisible = currentProduct.type == 2
            )
            // Product type 1 defaults to bank payment. Every other type defaults to Alipay.
            selectPayment(if (currentProduct.type == 1) PaymentType.BANK else PaymentType.ALIPAY)
            updateButtonText(currentProduct)
        }
    }

    // 选择支付方式
    fun selectPayment(paymentType: PaymentType) {
        _selectedPayment.value = paymentType
    }

    // 切换协议勾选状态
    fun toggleAgreement() {
        // A missing value counts as unchecked, so the first toggle always yields true.
        val currentValue = _isAgreementChecked.value ?: false
        _isAgreementChecked.value = !currentValue
    }

    // 获取当前选中的或默认第一个套餐
    fun getSelectProduct(): Product? {
        // Returns the first plan when nothing has been selected yet. Returns null if no plans have
        // been loaded.
        return selectProduct.value ?: planList.value?.firstOrNull()
    }

    // 更新按钮文本
    private fun updateButtonText(plan: Product) {
        // A trial takes priority: a trial product with periodType 5 still shows the trial text.
        _subscribeButtonText.value = when {
            plan.canTry -> "立即开启${plan.tryDays}天试用"
            plan.periodType == 5 -> "终身使用"
            else -> "立即体验"
        }
    }

    // 通用检查流程
    fun checkBindInfo(callBack: ApiCallback<List<BaoFuCheckResultBean>>) {
        //先判断是否绑定信息
        DataManager.checkBindInfo(callBack)
    }

    /**
     * This only creates the order and reports its order number through create. It starts no
     * payment.
     */
    fun createOrder(productId: Int, callback: BaoFuPayResultCallback) {
        DataManager.createOrder(productId) { orderParam ->
            callback.create(orderParam.order_no)
        }
    }
    /**
     * create is called with the order number before the payment request is sent. A null payment
     * result is reported as failed with a fixed message.
     */
    fun doBaoFuPay(productId: Int, callback: BaoFuPayResultCallback) {
        DataManager.createOrder(productId) { orderParam ->
            callback.create(orderParam.order_no)
            DataManager.baofuPay(orderParam.order_no) {
                if (it != null) {
                    callback.success(it)
                }else{
                    callback.failed("支付异常")
                }
            }
        }
    }
    // 支付方式可见性
    data class PaymentVisibility(
        val bankVisible: Boolean,
        val wechatVisible: Boolean,
        val alipayVisible: Boolean
    )

    /**
     * 获取订阅状态
     */
    fun loadMemberInfo(callback: (AccountStatus?) -> Unit) {
        /**
         * The account status is passed on unchanged, and it may be null.
         */
        DataManager.getAccountStatus {
            callback(it)
        }
    }

}
