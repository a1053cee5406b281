/*
 * Declares the backend HTTP API for Retrofit with RxJava 2: each method maps to one endpoint and
 * returns a cold Observable<Response<T>>, so no request is sent until something subscribes, and
 * the payload T sits inside the shared Response wrapper. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance. Login, registration, price, home-function,
 * version, getPhoneCode and log calls send no Authorization header; every other call takes the
 * token as an explicit @Header argument. Bodies arrive as prebuilt RequestBody objects whose
 * encoding the caller chooses, while file uploads use multipart parts.
 */
package com.ql.recovery.http.request

import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.BaoFuBankInfoBean
import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.bean.BaoFuPayResult
import com.ql.recovery.bean.BaseParam
import com.ql.recovery.bean.BasePrice
import com.ql.recovery.bean.HHResult
import com.ql.recovery.bean.Notification
import com.ql.recovery.bean.OrderItem
import com.ql.recovery.bean.OrderParam
import com.ql.recovery.bean.OssParam
import com.ql.recovery.bean.Product
import com.ql.recovery.bean.Token
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.bean.Version
import com.ql.recovery.http.response.Response

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface BaseService {

    //微信登录
    @POST("auth/login/wechat")
    fun wechatAuth(@Body params: RequestBody): Observable<Response<Token>>

    //游客登录
    @POST("auth/login/guest")
    fun visitAuth(@Body params: RequestBody): Observable<Response<Token>>

    //获取基础价格
    @GET("product/base")
    fun getBasePrice(): Observable<Response<BasePrice>>

    //检测订单支付结果
    @GET("order/pay/status")
    fun getPayStatus(
        @Header("Authorization") accessToken: String,
        @Query("order_no") orderSn: String
    ): Observable<Response<Boolean>>

    //获取首页功能列表
    @GET("func/common/funcSort")
    fun getHomeFunc(): Observable<Response<List<String>>>

    //获取用户信息
    @GET("user")
    fun getUserInfo(@Header("Authorization") accessToken: String?): Observable<Response<UserInfo>>

    //删除用户信息
    @DELETE("user")
    fun deleteUserInfo(@Header("Authorization") accessToken: String?): Observable<Response<Boolean>>

    //删除账号
    @DELETE("user")
    fun deleteAccount(@Header("Authorization") accessToken: String?): Observable<Response<Boolean>>

    //更新用户信息
    @POST("user")
    fun updateUserInfo(
        @Header("Authorization") accessToken: String?,
        @Body params: RequestBody
    ): Observable<Response<String>>

    //获取版本信息
    @GET("app/version")
    fun getVersion(
        @Query("platform_type") type: Int,
        @Query("version") version: String
    ): Observable<Response<Version>>

    //获取手机验证码
    @POST("auth/phone/smscode")
    fun getPhoneCode(@Body params: RequestBody): Observable<Response<Boolean>>

    //手机号登录,登录接口，通过手机验证码
    @POST("auth/login/phone/code")
    fun getAuthByPhoneCode(@Body params: RequestBody): Observable<Response<Token>>

    //手机号注册,注册接口，通过手机验证码
    @POST("auth/register/phone")
    fun getAuthByPhoneRegister(@Body params: RequestBody): Observable<Response<Token>>

    //获取客户的会员信息
    @GET("user/vip")
    fun getStatus(@Header("Authorization") accessToken: String): Observable<Response<AccountStatus>>

    //获取产品列表
    @GET("product")
    fun getProductList(
        @Header("Authorization") accessToken: String,
        @Query("platform") platform: Int, @Query("channel") channel: Int
    ): Observable<Response<List<Product>>>

    //创建支付宝的订单的签名
    @POST("order/pay/aliSign")
    fun aliPaySign(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<String>>

    //创建支付宝的订单信息
    @POST("order/pay/ali")
    fun aliPay(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<String>>

    //取消支付宝会员持续支付
    @POST("user/vip/unsign")
    fun aliPayUnregister(@Header("Authorization") accessToken: String): Observable<Response<Boolean>>

    //谷歌支付校验
    @POST("order/pay/google")
    fun googleValidate(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<Boolean>>

    //发送邮箱激活码
    @POST("user/email/send")
    fun sendEmailCode(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<Boolean>>

    //绑定邮箱
    @POST("user/email/bind")
    fun bindEmail(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<Boolean>>

    //发送手机验证码
    @POST("auth/phone/smscode")
    fun sendEMSCode(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<Boolean>>

    //宝付银行卡绑定跳转
    @POST("order/baofu/bind/redirect")
    fun baofuBindCardRedirect(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<BaoFuBankInfoBean>>

    //宝付检测银行卡绑定结果
    @GET("order/baofu/bind/list")
    fun baofuCheckBindList(@Header("Authorization") accessToken: String): Observable<Response<List<BaoFuCheckResultBean>>>

    //解绑银行卡
    @POST("order/baofu/bind/unbind")
    fun unbind(@Header("Authorization") accessToken: String): Observable<Response<Boolean>>

    //宝付支付
    @POST("order/pay/baofu")
    fun baofuPay(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<BaoFuPayResult>>

    //获取宝付订单列表
    @GET("order/baofu/orders")
    fun getBaoFuOrderList(@Header("Authorization") accessToken: String): Observable<Response<OrderItem>>

    //hehe文档转换
    @Multipart
    @POST("func/hehe/fileConvert")
    fun fileConvert(
        @Header("Authorization") accessToken: String,
        @Part file: MultipartBody.Part, @Part("func_type") name: RequestBody
    ): Observable<Response<String>>

    //hehe识别文档
    @POST("func/hehe/recognizePDF2MD")
    fun recognizeExcel(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<HHResult>>

    //检测
    @POST("func/bd/detection")
    fun detection(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<String>>

    //图片翻译
    @Multipart
    @POST("func/bd/pictrans")
    fun picTrans(
        @Header("Authorization") accessToken: String,
        @Part file: MultipartBody.Part, @Part("from") from: RequestBody, @Part("to") to: RequestBody
    ): Observable<Response<String>>

    //ai识别场景文字
    @POST("func/bd/ocr")
    fun getText(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<String>>

    //ai识图
    @POST("func/bd/imageIdentification")
    fun imageIdentification(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<String>>

    //提交用户反馈
    @POST("user/feedback")
    fun feedback(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<Boolean>>

    //发送日志数据
    @POST("log/add")
    fun addLog(@Body params: RequestBody): Observable<Response<Boolean>>

    //获取OSS信息
    @GET("oss/token")
    fun getOSSToken(@Header("Authorization") accessToken: String?): Observable<Response<OssParam>>

    //获取消息
    @GET("message")
    fun getMessages(
        @Header("Authorization") accessToken: String,
        @Query("page") page: Int, @Query("size") size: Int
    ): Observable<Response<BaseParam<Notification>>>

    //获取未读消息数量
    @GET("message/unreadCount")
    fun getUnReadMessagesCount(@Header("Authorization") accessToken: String): Observable<Response<Int>>

    //创建订单
    @POST("order/create")
    fun createOrder(
        @Header("Authorization") accessToken: String,
        @Body params: RequestBody
    ): Observable<Response<OrderParam>>
}
