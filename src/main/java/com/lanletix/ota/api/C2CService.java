/*
 * Retrofit declaration of the C2C trading calls: coin balance, pay-account details, publishing
 * ads, listing and taking ads, and order list, detail and status updates. Every call is a GET
 * whose values, including deal_psw, are sent as URL query parameters. Every method except
 * fetchCoinBalance carries a Domain-Name: C2C_DOMAIN_NAME header. The type and pay_type strings
 * take the Constant.C2C_TRANSACTION_TYPE_* and C2C_PAY_TYPE_* codes.
 */
package com.lanletix.ota.api;

import com.lanletix.lib_http.response.Response;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.entity.c2c.C2CCoinBalance;
import com.lanletix.ota.entity.c2c.C2COrder;
import com.lanletix.ota.entity.c2c.C2CPayAccountInfo;
import com.lanletix.ota.entity.c2c.C2CTransactionInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface C2CService {


    /**
     * This is the only method here without the Domain-Name header. Its path is written inline
     * rather than taken from BaseURLConfig.
     */
    @GET("index.php?s=wallet&c=api&m=getWalletBlance")
    Observable<Response<C2CCoinBalance>> fetchCoinBalance(@Query("uid") String uid,
                                                          @Query("coin_id") String coin_id);

    /**
     * 更新用户支付宝、微信、银行卡信息
     *
     * @param uid 用户ID
     * @param truename 用户真实姓名
     * @param bank 银行卡信息
     * @param alipay 支付宝信息
     * @param wxpay 微信信息
     * @param deal_psw 安全密码
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=updateUserinfo")
    Observable<Response<BaseEntity>> submitC2CPayAccount(@Query("uid") String uid,
                                                          @Query("truename") String truename,
                                                          @Query("bank") String bank,
                                                          @Query("alipay") String alipay,
                                                          @Query("wxpay") String wxpay,
                                                          @Query("deal_psw") String deal_psw);

    /**
     * 查询支付账户信息
     *
     * @param uid 用户ID
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=getUserinfo")
    Observable<Response<C2CPayAccountInfo>> fetchC2CPayAccountInfo(@Query("uid") String uid);

    /**
     * 发布C2C广告/求购
     * 广告类型：1-买币；2-卖币
     * 付款方式:1-银行卡2-支付宝3-微信4-银行卡+支付宝5-银行卡+微信6-支付宝+微信7-银行卡+支付宝+微信
     *
     * @param uid 用户ID
     * @param coin_id 币种ID
     * @param coinname 币种名称
     * @param nums 数量
     * @param min 最小交易额
     * @param max 最大交易额
     * @param price 単价
     * @param pay_type 付款方式多选，付款方式 Enum
     * @param type 交易类型 Enum
     * @param deal_psw 安全密码
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=creatTrans")
    Observable<Response<String>> c2cRelease(@Query("uid") String uid,
                                      @Query("coin_id") String coin_id,
                                      @Query("coinname") String coinname,
                                      @Query("price") String price,
                                      @Query("nums") String nums,
                                      @Query("min") String min,
                                      @Query("max") String max,
                                      @Query("pay_type") String pay_type,
                                      @Query("type") String type,
                                      @Query("deal_psw") String deal_psw);

    /**
     * 交易列表接口
     * 广告类型：1-买币；2-卖币
     * 付款方式:1-银行卡2-支付宝3-微信4-银行卡+支付宝5-银行卡+微信6-支付宝+微信7-银行卡+支付宝+微信
     *
     * @param uid 用户ID
     * @param coin_id 币种ID
     * @param id id
     * @param type 广告类型：1-买币；2-卖币
     * @param page 页码
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=getTrans")
    Observable<Response<List<C2CTransactionInfo>>> fetchC2CTransactionList(@Query("uid") String uid,
                                                                           @Query("coin_id") String coin_id,
                                                                           @Query("id") String id,
                                                                           @Query("type") String type,
                                                                           @Query("page") int page);

    /**
     * 交易接口
     * 广告类型：1-买币；2-卖币
     * 付款方式:1-银行卡2-支付宝3-微信4-银行卡+支付宝5-银行卡+微信6-支付宝+微信7-银行卡+支付宝+微信
     *
     * @param uid 用户ID
     * @param cid 广告List的ID
     * @param type 广告类型：1-买币；2-卖币
     * @param pay_type 付款方式
     * @param nums 数量
     * @param deal_psw 安全密码
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=transaction")
    Observable<Response<String>> submitTransaction(@Query("uid") String uid,
                                                   @Query("cid") String cid,
                                                   @Query("nums") String nums,
                                                   @Query("type") String type,
                                                   @Query("pay_type") String pay_type,
                                                   @Query("deal_psw") String deal_psw);

    /***
     * c2c发布订单列表接口
     * id	广告List的ID
     * nums	数量
     * truename	用户真实姓名
     * phone	用户手机
     * pay_type	交易类型 Enum
     * addtime	时间
     * status	状态
     *
     * @param uid        用户ID
     * @param type       订单状态
     * @param coin_id    币种ID
     * @param cid        广告List的ID
     * @param id         交易ID
     * @param page       页码
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=getOrder")
    Observable<Response<List<C2COrder>>> fetchC2COrderList(@Query("uid") String uid,
                                                           @Query("type") String type,
                                                           @Query("coin_id") String coin_id,
                                                           @Query("cid") String cid,
                                                           @Query("id") String id,
                                                           @Query("page") int page);

    /***
     * c2c订单详情
     *
     * @param uid 用户id
     * @param id  id
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=getOrder")
    Observable<Response<List<C2COrder>>> fetchC2COrderDetail(@Query("uid") String uid,
                                                             @Query("id") String id);

    /**
     * 更新C2C手上订单状态
     *
     * @param uid 用户ID
     * @param id id
     * @param status 状态
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=updateTrans")
    Observable<Response<BaseEntity>> updateC2CUpdateReleaseStatus(@Query("uid") String uid,
                                                                  @Query("id") String id,
                                                                  @Query("status") String status);

    /**
     * 实时更新订单状态
     *
     * @param uid         用户ID
     * @param id          广告List的ID
     * @param pay_type    交易类型
     * @param reason      理由
     * @param payvoucher  汇款凭证
     * @param status      状态
     * @return
     */
    @Headers(value = "Domain-Name: C2C_DOMAIN_NAME")
    @GET("index.php?s=trans&c=api&m=updateOrder")
    Observable<Response<BaseEntity>> updateOrderStatus(@Query("uid") String uid,
                                                       @Query("id") String id,
                                                       @Query("pay_type") String pay_type,
                                                       @Query("reason") String reason,
                                                       @Query("payvoucher") String payvoucher,
                                                       @Query("status") String status);

}
