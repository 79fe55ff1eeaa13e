/*
 * Retrofit declaration of the main-server calls: account, passwords, profile, news, discover,
 * wallet, recharge, withdraw, exchange, real-name verification and mining. Every method returns an
 * RxJava Observable of Response<T>, and no request is sent until it is subscribed. Paths are
 * relative constants from BaseURLConfig, except one from MineUrlConfig, resolved against the
 * Retrofit base URL. Many form posts nest values under data[...] keys while others use flat keys,
 * so each method must keep its own key style.
 */
package com.lanletix.ota.api;

import com.lanletix.lib_http.response.Response;
import com.lanletix.ota.entity.BannerEntity;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.entity.Bulletin;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.ContributionRecord;
import com.lanletix.ota.entity.CustomServiceEntity;
import com.lanletix.ota.entity.DiscoverBanner;
import com.lanletix.ota.entity.DiscoverContent;
import com.lanletix.ota.entity.DiscoverEntity;
import com.lanletix.ota.entity.GroupInfo;
import com.lanletix.ota.entity.PhoneArea;
import com.lanletix.ota.entity.QuestionTypeEntity;
import com.lanletix.ota.entity.Quotes;
import com.lanletix.ota.entity.UploadResult;
import com.lanletix.ota.entity.User;
import com.lanletix.ota.entity.wallet.CoinBalance;
import com.lanletix.ota.entity.wallet.WalletDetailRecord;
import com.lanletix.ota.entity.wallet.WalletEntity;
import com.lanletix.ota.entity.mining.MiningIncome;
import com.lanletix.ota.entity.mining.RealNameStatus;
import com.lanletix.ota.entity.wallet.WalletInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface BaseService {

    /**
     * 查询快讯列表
     *
     * @param page
     * @return
     */
    @GET(BaseURLConfig.URL_BULLETIN_LIST)
    Observable<Response<List<Bulletin>>> fetchBulletinList(@Query("page") int page);

    /**
     * 快速注册
     *
     * @param area     +86
     * @param username 用户名，等同于手机号
     * @param code     短信验证码
     * @param password 密码
     * @param password2 确认密码
     * @param invite 推荐人手机号
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_REGISTER)
    Observable<Response<User>> submitRegister(@Field("data[area]") String area,
                                              @Field("data[username]") String username,
                                              @Field("data[code]") String code,
                                              @Field("data[password]") String password,
                                              @Field("data[password2]") String password2,
                                              @Field("data[deal_psw]") String deal_psw,
                                              @Field("data[deal_psw2]") String deal_psw2,
                                              @Field("data[invite]") String invite);

    /**
     * 登录
     *
     * @param username 用户名，等同于手机号
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_LOGIN)
    Observable<Response<User>> submitLogin(@Field("username") String username,
                                           @Field("password") String password);

    /**
     * 忘记密码
     *
     * @param area
     * @param phone 用户名，等同于手机号
     * @param password 密码
     * @param password2 确认密码
     * @param code 验证码
     * @param private_key 备份私钥
     * @param type 类型：1-用户名；2-私钥
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_FORGET_PASSWORD)
    Observable<Response<BaseEntity>> forgetPassword(@Field("data[area]") String area,
                                                    @Field("data[phone]") String phone,
                                                    @Field("data[password]") String password,
                                                    @Field("data[password2]") String password2,
                                                    @Field("data[code]") String code,
                                                    @Field("data[private_key]") String private_key,
                                                    @Field("data[type]") String type);

    /**
     * 注册与忘记密码发送验证码
     *
     * @param area +86
     * @param to 用户名，等同于手机号
     * @return
     */
    @GET(BaseURLConfig.URL_SEND_SMS)
    Observable<Response<BaseEntity>> sendSMS(@Query("area") String area,
                                             @Query("to") String to);

    /**
     * 电话区号列表
     *
     * @return
     */
    @GET(BaseURLConfig.URL_PHONE_AREA)
    Observable<Response<List<PhoneArea>>> fetchPhoneArea();

    /**
     * 获取用户信息
     *
     * @param uid 用户ID
     * @return
     */
    @GET(BaseURLConfig.URL_USER_INFO)
    Observable<Response<User>> fetchUserInfo(@Query("uid") String uid);

    /**
     * 修改密码（在登录情況下进行的密码修改）
     *
     * @param uid 用户ID
     * @param old_password 密码
     * @param password 密码
     * @param password2 密码
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_UPDATE_PASSWORD)
    Observable<Response<BaseEntity>> updatePassword(@Field("data[uid]") String uid,
                                                    @Field("data[old_password]") String old_password,
                                                    @Field("data[password]") String password,
                                                    @Field("data[password2]") String password2);

    /**
     * 验证备份助记词
     *
     * @param uid 用户UID
     * @param word 助记词
     * @param type 1-密币钱包，2-平台钱包
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_BACKUP_WORD)
    Observable<Response<BaseEntity>> verifyWords(@Field("uid") String uid,
                                                 @Field("word") String word,
                                                 @Field("type") String type);

    /**
     * 修改安全密码
     *
     * @param uid 用户ID
     * @param old_password 旧密码
     * @param password 密码
     * @param password2 确认密码
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_UPDATE_SAFE_PASSWORD)
    Observable<Response<BaseEntity>> updateSafePassword(@Field("data[uid]") String uid,
                                                        @Field("data[old_password]") String old_password,
                                                        @Field("data[password]") String password,
                                                        @Field("data[password2]") String password2);

    /**
     * Unlike forgetPassword, this identifies the user by data[uid] rather than area and phone. It
     * sends the new password twice plus type and code, all as form fields under data[...].
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_FORGET_SAFE_PASSWORD)
    Observable<Response<BaseEntity>> forgetSafePassword(@Field("data[uid]") String uid,
                                                        @Field("data[password]") String password,
                                                        @Field("data[password2]") String password2,
                                                        @Field("data[type]") String type,
                                                        @Field("data[code]") String code);

    /**
     * 查询是否设置安全密码
     *
     * @param uid 用户ID
     * @return true-已设置；false-未设置
     */
    @GET(BaseURLConfig.URL_PAY_PASSWORD_STATUS)
    Observable<Response<Boolean>> fetchPayPasswordStatus(@Query("uid") String uid);

    /**
     * 导出私钥
     *
     * @param uid 用户ID
     * @param code 验证码
     * @param dealPsw 安全密码
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_GET_PRIVATE_KEY)
    Observable<Response<String>> fetchPrivateKey(@Field("data[uid]") String uid,
                                               @Field("data[code]") String code,
                                               @Field("data[deal_psw]") String dealPsw);

    /**
     * 上传头像
     *
     * @param uid 用户ID
     * @param avatar 头像字符串
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_UPDATE_AVATAR)
    Observable<Response<BaseEntity>> updateAvatar(@Field("uid") String uid,
                                                  @Field("avatar") String avatar);

    /**
     * 修改昵称
     *
     * @param uid 用户ID
     * @param name 昵称
     * @return
     */
    @GET(BaseURLConfig.URL_UPDATE_NICK)
    Observable<Response<BaseEntity>> submitNick(@Query("uid") String uid,
                                                @Query("name") String name);

    /**
     * 意见反馈
     *
     * @param uid 用户ID
     * @param type 类型 id
     * @param content 内容
     * @return
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_FEEDBACK)
    Observable<Response<BaseEntity>> submitFeedBack(@Field("uid") String uid,
                                                    @Field("type") String type,
                                                    @Field("content") String content);

    /**
     * 获取币种列表
     *
     * @return
     */
    @GET(BaseURLConfig.URL_COIN_LIST)
    Observable<Response<List<Coin>>> fetchCoinList();

    /**
     * 钱包主页一，K线图
     *
     * @return
     */
    @GET(BaseURLConfig.URL_QUOTES)
    Observable<Response<List<Quotes>>> fetchQuotes();

    /**
     * 获取反馈分类列表
     *
     * @return
     */
    @GET(BaseURLConfig.URL_QUESTION_TYPE)
    Observable<Response<List<QuestionTypeEntity>>> fetchQuestionType();

    /**
     * Multipart upload. The file travels as the single unnamed Part, which must carry its own
     * Content-Disposition. uid, auth and ext go in the URL query rather than as form parts.
     */
    @Multipart
    @POST(BaseURLConfig.URL_UPLOAD_IMAGE)
    Observable<Response<UploadResult>> uploadImage(
            @Part MultipartBody.Part part,
            @Query("uid") String uid,
            @Query("auth") String auth,
            @Query("ext") String ext);

    /**
     * 获取用户钱包信息
     *
     * @param uid 用户id
     * @return
     */
    @GET(BaseURLConfig.URL_WALLET_INFO)
    Observable<Response<WalletInfo>> fetchWalletInfo(@Query("uid") String uid);

    /**
     * Takes no arguments, so every caller gets the same discover list.
     */
    @GET(BaseURLConfig.URL_DISCOVER_LIST)
    Observable<Response<List<DiscoverEntity>>> fetchDiscover();

    /**
     * Parameterless, like fetchDiscover. The banner list is separate from fetchBanner and uses its
     * own path.
     */
    @GET(BaseURLConfig.URL_DISCOVER_BANNER)
    Observable<Response<List<DiscoverBanner>>> fetchDiscoverBanner();

    /**
     * Pages through discover content for one catid. A null catid drops that key from the query,
     * while page is always included.
     */
    @GET(BaseURLConfig.URL_DISCOVER_CONTENT_LIST)
    Observable<Response<List<DiscoverContent>>> fetchDiscoverList(
            @Query("catid") String catid,
            @Query("page") int page);

    /**
     * 获取轮播图
     *
     * @return
     */
    @GET(BaseURLConfig.URL_BANNER)
    Observable<Response<List<BannerEntity>>> fetchBanner();

    /**
     * 获取APP的contactCustomerService 和 customerServiceTime
     * @return
     */
    @GET(BaseURLConfig.URL_CUSTOM_SERVICE)
    Observable<Response<CustomServiceEntity>> fetchCustomService();

    /**
     * 获取团队成员列表
     * @return
     */
    @GET(BaseURLConfig.URL_GROUP_MEMBER)
    Observable<Response<GroupInfo>> fetchGroupMember(@Query("puid") String puid, @Query("page") int page);

    /**
     * 获取捐赠拓客列表
     * @return
     */
    @GET(BaseURLConfig.URL_CONTRIBUTION_RECORD)
    Observable<Response<List<ContributionRecord>>> fetchContributionRecord(@Query("uid") String uid, @Query("page") int page);

    /**
     * 获取邀请广告图
     * @return
     */
    @GET(BaseURLConfig.URL_INVITE_BANNER)
    Observable<Response<String>> fetchInviteBanner();
    /**
     * 钱包首页：总资产（美元）及各币种
     */
    @GET(BaseURLConfig.URL_WALLET)
    Observable<Response<WalletEntity>> fetchWallet(@Query("uid") String uid);

    /**
     * The path comes from MineUrlConfig, not BaseURLConfig. Do not confuse this with
     * C2CService.fetchCoinBalance, which has the same name but a different path and returns
     * C2CCoinBalance.
     */
    @GET(MineUrlConfig.URL_ASSETS_BALANCE)
    Observable<Response<CoinBalance>> fetchCoinBalance(@Query("uid") String uid,
                                                       @Query("coin_id") String coin_id);

    /**
     * 钱包明细
     *
     * @param type 类型，多个用逗号分隔，空为全部
     */
    @GET(BaseURLConfig.URL_WALLET_RECORD)
    Observable<Response<List<WalletDetailRecord>>> fetchWalletDetailRecord(@Query("uid") String uid,
                                                                          @Query("coin_id") String coin_id,
                                                                          @Query("type") String type,
                                                                          @Query("page") int page);

    /**
     * The release ratio comes back as a String, so callers must parse it themselves before doing
     * any arithmetic.
     */
    @GET(BaseURLConfig.URL_FREED_SCALE)
    Observable<Response<String>> fetchFreedScale();

    /**
     * Returns a single address String for the given user and coin. Both values go in the query,
     * and a null coin_id is omitted.
     */
    @GET(BaseURLConfig.URL_RECEIPT_ADDRESS)
    Observable<Response<String>> fetchReceiptAddress(@Query("uid") String uid,
                                                     @Query("coin_id") String coin_id);

    /**
     * 充值
     *
     * @param img 充值凭证图片地址
     * @param tag 转账地址标签
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_RECHARGE)
    Observable<Response<BaseEntity>> submitRecharge(@Field("data[uid]") String uid,
                                                    @Field("data[coin_id]") String coin_id,
                                                    @Field("data[money]") String money,
                                                    @Field("data[img]") String img,
                                                    @Field("data[tag]") String tag);

    /**
     * money and deal_psw are Strings, so the amount is sent exactly as the caller formats it, with
     * no numeric conversion in this layer. The keys use the data[...] form, like submitRecharge
     * and submitExchange.
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_WITHDRAW)
    Observable<Response<BaseEntity>> submitWithdraw(@Field("data[uid]") String uid,
                                                    @Field("data[coin_id]") String coin_id,
                                                    @Field("data[address]") String address,
                                                    @Field("data[money]") String money,
                                                    @Field("data[deal_psw]") String deal_psw);

    /**
     * 兑换
     *
     * @param to_coin_id 兑换成的币种
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_EXCHANGE)
    Observable<Response<BaseEntity>> submitExchange(@Field("data[uid]") String uid,
                                                    @Field("data[coin_id]") String coin_id,
                                                    @Field("data[to_coin_id]") String to_coin_id,
                                                    @Field("data[money]") String money,
                                                    @Field("data[deal_psw]") String deal_psw);

    /**
     * 实名认证状态（无记录时无 data）
     */
    @GET(BaseURLConfig.URL_REAL_NAME_STATUS)
    Observable<Response<RealNameStatus>> fetchRealNameStatus(@Query("uid") String uid);

    /**
     * 提交实名认证
     *
     * @param img1 身份证正面图片地址
     * @param img2 身份证反面图片地址
     */
    @FormUrlEncoded
    @POST(BaseURLConfig.URL_REAL_NAME_SUBMIT)
    Observable<Response<BaseEntity>> submitRealName(@Field("data[uid]") String uid,
                                                    @Field("data[name]") String name,
                                                    @Field("data[idcard]") String idcard,
                                                    @Field("data[img1]") String img1,
                                                    @Field("data[img2]") String img2);

    /**
     * 我的合约
     */
    @GET(BaseURLConfig.URL_INCOME)
    Observable<Response<MiningIncome>> fetchIncome(@Query("uid") String uid);

    /**
     * 总算力
     */
    @GET(BaseURLConfig.URL_TOTAL_POWER)
    Observable<Response<String>> fetchTotalPower(@Query("uid") String uid);
}
