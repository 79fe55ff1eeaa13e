/*
 * Base address and endpoint constants. The PAGE_WEB_* values are complete URLs built by prefixing
 * BASE_URL and are meant for loading pages directly. The URL_* values are relative paths that the
 * Retrofit annotations resolve against the base URL. PAGE_WEB_BULLETIN_DETAIL and
 * PAGE_WEB_REGISTER end in "id=" and "invite_code=", so the caller appends the value directly.
 */
package com.lanletix.ota.api;

/**
 * The PAGE_WEB_* concatenation relies on BASE_URL ending in "/". Removing it would glue the host
 * to "index.php" and break every page link.
 */
public class BaseURLConfig {

    /**
     * BASE_URL
     */
    public static final String BASE_URL = "https://203.0.113.10/";

    /**
     * 固定用户认证key
     */
    public static final String AUTH = "";


    /*********** H5 RUL **********/
    /**
     * 用户协议
     */
    public static final String PAGE_WEB_AGREEMENT = BASE_URL + "index.php?s=news&c=api&m=serviceAgreement";
    /**
     * 隐私政策
     */
    public static final String PAGE_WEB_POLICY = BASE_URL + "index.php?s=news&c=api&m=privacyPolicy";
    /**
     * 公告公告详情
     */
    public static final String PAGE_WEB_BULLETIN_DETAIL = BASE_URL + "index.php?s=news&c=api&m=newsShow&id=";
    /**
     * 注册分享地址
     */
    public static final String PAGE_WEB_REGISTER = BASE_URL + "index.php?s=appapi&c=share&m=sharereg&invite_code=";
    /**
     * 联系客服
     */
    public static final String PAGE_WEB_CUSTOMER_SERVICE = BASE_URL + "index.php?s=news&c=api&m=contactCustomerService";

    /**API URL */
    /**
     * 获取用户信息
     */
    public static final String URL_USER_INFO = "index.php?s=appapi&c=api&m=memberInfo";

    /**
     * 短信验证码
     */
    public static final String URL_SEND_SMS = "index.php?s=sms&c=api&m=send";

    /**
     * 电话区号列表
     */
    public static final String URL_PHONE_AREA = "index.php?s=appapi&c=api&m=getPhoneArea";

    /**
     * 注册
     */
    public static final String URL_REGISTER = "index.php?s=member&c=register&m=index";

    /**
     * 登录
     */
    public static final String URL_LOGIN = "index.php?s=appapi&c=api&m=login";

    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PASSWORD = "index.php?s=appapi&c=api&m=forgetPassword";

    /**
     * 修改密码（登录状态下）
     */
    public static final String URL_UPDATE_PASSWORD = "index.php?s=appapi&c=api&m=editpassword";

    /**
     * 验证备份助记词
     */
    public static final String URL_BACKUP_WORD = "index.php?s=wallet&c=api&m=checkword";

    /**
     * 修改安全密码
     */
    public static final String URL_UPDATE_SAFE_PASSWORD = "index.php?s=wallet&c=api&m=editdealpsw";

    /**
     * Used by BaseService.forgetSafePassword. It lives under s=wallet, like the other
     * safe-password paths, not under appapi.
     */
    public static final String URL_FORGET_SAFE_PASSWORD = "index.php?s=wallet&c=api&m=forgetDealPsw";

    /**
     * 获取安全密码
     */
    public static final String URL_PAY_PASSWORD_STATUS = "index.php?s=wallet&c=api&m=getDealPswStatus";

    /**
     * 导出私钥
     */
    public static final String URL_GET_PRIVATE_KEY = "index.php?s=wallet&c=api&m=exportPrivateKey";

    /**
     * 修改头像
     */
    public static final String URL_UPDATE_AVATAR = "index.php?s=appapi&c=api&m=update_avatar";

    /**
     * 修改昵称
     */
    public static final String URL_UPDATE_NICK = "index.php?s=appapi&c=api&m=editName";

    /**
     * 意见反馈
     */
    public static final String URL_FEEDBACK = "index.php?s=appapi&c=api&m=feedback";

    /**
     * 币种列表
     */
    public static final String URL_COIN_LIST = "index.php?s=wallet&c=api&m=getCoinList";

    /**
     * 快讯列表
     */
    public static final String URL_BULLETIN_LIST = "index.php?s=news&c=api&m=news";

    /**
     * K线图
     */
    public static final String URL_QUOTES = "index.php?s=wallet&c=api&m=getQuotations";

    /**
     * 获取反馈分类列表
     */
    public static final String URL_QUESTION_TYPE = "index.php?s=appapi&c=api&m=getFeedBackType";

    /**
     * 头像上传
     */
    public static final String URL_UPLOAD_IMAGE = "index.php?s=appapi&c=api&m=upload";

    /**
     * 获取钱包信息
     */
    public static final String URL_WALLET_INFO = "index.php?s=wallet&c=api&m=mywalletinfo";

    /**
     * Used by BaseService.fetchDiscover. The remaining constants in this group carry no doc
     * comments, so the service method that uses each one is noted here.
     */
    public static final String URL_DISCOVER_LIST = "index.php?s=faxian&c=api&m=findList";

    /**
     * Used by BaseService.fetchDiscoverBanner.
     */
    public static final String URL_DISCOVER_BANNER = "index.php?s=faxian&c=api&m=findBanner";

    /**
     * Used by BaseService.fetchDiscoverList, which adds catid and page to this path.
     */
    public static final String URL_DISCOVER_CONTENT_LIST = "index.php?s=faxian&c=api&m=findContent";

    /**
     * Used by BaseService.fetchBanner. It is distinct from the discover banner path above.
     */
    public static final String URL_BANNER = "index.php?s=appapi&c=api&m=getAppBanner";

    /**
     * Used by BaseService.fetchCustomService, which returns a CustomServiceEntity.
     */
    public static final String URL_CUSTOM_SERVICE = "index.php?s=wallet&c=tTK&m=getLxwm";

    /**
     * Used by BaseService.fetchGroupMember, which appends puid and page.
     */
    public static final String URL_GROUP_MEMBER = "index.php?s=wallet&c=invite&m=getMyzt";

    /**
     * Used by BaseService.fetchContributionRecord, which appends uid and page.
     */
    public static final String URL_CONTRIBUTION_RECORD = "index.php?s=wallet&c=tTK&m=getContribution";

    /**
     * Used by BaseService.fetchInviteBanner, which returns a single String.
     */
    public static final String URL_INVITE_BANNER = "index.php?s=wallet&c=tTK&m=getyqymt";
    /**
     * 钱包首页
     */
    public static final String URL_WALLET = "index.php?s=wallet&c=api&m=myWallet";

    /**
     * 钱包明细
     */
    public static final String URL_WALLET_RECORD = "index.php?s=wallet&c=api&m=getWalletDetail";

    /**
     * 平台币释放比例
     */
    public static final String URL_FREED_SCALE = "index.php?s=wallet&c=api&m=getFreedScale";

    /**
     * 充值地址
     */
    public static final String URL_RECEIPT_ADDRESS = "index.php?s=wallet&c=api&m=getAddress";

    /**
     * 充值
     */
    public static final String URL_RECHARGE = "index.php?s=wallet&c=api&m=recharge";

    /**
     * 提币
     */
    public static final String URL_WITHDRAW = "index.php?s=wallet&c=api&m=withdraw";

    /**
     * 兑换
     */
    public static final String URL_EXCHANGE = "index.php?s=wallet&c=api&m=exchange";

    /**
     * 实名认证状态
     */
    public static final String URL_REAL_NAME_STATUS = "index.php?s=appapi&c=api&m=getRealNameStatus";

    /**
     * 提交实名认证
     */
    public static final String URL_REAL_NAME_SUBMIT = "index.php?s=appapi&c=api&m=realName";

    /**
     * 我的合约
     */
    public static final String URL_INCOME = "index.php?s=wallet&c=api&m=getIncome";

    /**
     * 总算力
     */
    public static final String URL_TOTAL_POWER = "index.php?s=wallet&c=api&m=getTotalPower";
}
