package com.lanletix.ota.api;

/**
 * Paths for MallService. They are used as annotation values, so each must stay a static final
 * String with a constant initializer; a value computed at runtime would not compile there. Each
 * path has no leading slash and already holds its own query string. Retrofit resolves it under the
 * base URL and appends the request parameters after it with '&'.
 */
public class MallURLConfig {

    /**
     * The value is concatenated into every MallService Domain-Name header, giving "Domain-Name:
     * MALL_DOMAIN_NAME". Renaming the field leaves requests unchanged, but editing the string
     * changes the header on every mall call.
     */
    public static final String MALL_DOMAIN_NAME = "MALL_DOMAIN_NAME";

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so the trailing slash must stay.
     * The slash-less paths in this class resolve directly under it.
     */
    public static final String MALL_BASE_URL = "https://203.0.113.1/";

    /**
     * 验证的token
     */
    public static final String AUTH = "";

    /**
     * 商城首页 get
     */
    public static final String URL_MALL_HOME = "index.php?s=mall&c=api&m=getHome";

    /**
     * 商城分类列表 get
     * uid
     * pid
     */
    public static final String URL_MALL_CATEGORY_LIST = "index.php?s=mall&c=api&m=getCategory";

    /**
     * 分类界面 轮播图 get
     */
    public static final String URL_MALL_CATEGORY_BANNER = "index.php?s=mall&c=api&m=categoryBanner";

    /**
     * 商品列表 get
     * catid
     * keywords
     * order 排序
     * type
     * store_id 店铺ID
     * flag_id Flag标签ID
     * page
     */
    public static final String URL_MALL_GOODS_LIST = "index.php?s=mall&c=api&m=getGoodsList";

    /**
     * 商品搜索 get
     * keywords 搜索关键字
     * type 类型 Id
     * page 页码
     */
    public static final String URL_MALL_SHOP_LIST = "index.php?s=mall&c=api&m=getGoodsList";

    /**
     * 商品详情 get
     * uid
     * id
     */
    public static final String URL_MALL_GOODS_DETAIL = "index.php?s=mall&c=api&m=getGoodsDetail";

    /**
     * 商品评论 get
     * id
     * page
     */
    public static final String URL_MALL_COMMENT_LIST = "index.php?s=mall&c=api&m=getGoodsComment";

    /**
     * 获取购物车列表 get
     * uid
     */
    public static final String URL_MALL_SHOPPING_CART_LIST = "index.php?s=order&c=api&m=getCarts";

    /**
     * 购物车增删改 post
     * uid
     * id 购物车ID
     * num 数量
     */
    public static final String URL_MALL_UPDATE_SHOPPING_CART = "index.php?s=order&c=api&m=updateCartNum";

    /**
     * 购物车删除 get
     * uid
     * ids 购物车列表
     */
    public static final String URL_MALL_DELETE_SHOPPING_CART = "index.php?s=order&c=api&m=deleteCartAll";

    /**
     * 加入购物车 get
     * uid
     * cid 商品ID
     * mid 商家ID
     * num 数量
     * spec 商品规格
     */
    public static final String URL_MALL_ADD_INTO_SHOPPING_CART = "index.php?s=order&c=api&m=addCart";

    /**
     * 获取地址列表 get
     * uid
     */
    public static final String URL_MALL_ADDRESS_LIST = "index.php?s=order&c=api&m=getAddressList";

    /**
     * 收货地址编辑 post
     * uid
     * id 编辑的地址ID
     * name
     * phone
     * province城市Id
     * city城市Id
     * district城市Id
     * address 详细地址
     * default 默认地址
     */
    public static final String URL_MALL_UPDATE_ADDRESS = "index.php?s=order&c=api&m=updateAddress";

    /**
     * 地址删除 get
     * uid
     * id
     */
    public static final String URL_MALL_DELETE_ADDRESS = "index.php?s=order&c=api&m=deleteAddress";

    /**
     * 最近的商家 get
     * lat 纬度
     * lng 经度
     */
    public static final String URL_MALL_NEARBY_SHOP = "index.php?s=mall&c=api&m=StoreList";

    /**
     * 获取运费信息 post
     * address_id 地址ID
     * goods 商品信息
     */
    public static final String URL_MALL_POSTAGE_INFO = "index.php?s=order&c=api&m=calFreight";//post

    /**
     * 提交订单 post
     * oid 订单ID
     * uid 用户ID
     * cid 总ID
     * num 数量
     * spec 规格
     * data[pay_type] 支付方式
     * data[shipping_city] 邮费城市ID
     * mid 商家id
     * password 交易密码
     */
    public static final String URL_MALL_SUBMIT_ORDER = "index.php?s=order&c=api&m=submitOrder";//post

    /**
     * 订单列表 get
     * uid
     * page
     * status
     */
    public static final String URL_MALL_ORDER_LIST = "index.php?s=order&c=api&m=getAllOrder";

    /**
     * 订单详情 get
     * uid
     * id
     */
    public static final String URL_MALL_ORDER_DETAIL = "index.php?s=order&c=api&m=getOrderDetail";

    /**
     * 操作订单 get
     * uid
     * id oid
     * type
     */
    public static final String URL_MALL_OPERATE_ORDER = "index.php?s=order&c=api&m=operateOrder";

    /**
     * 重新付款 post
     * uid
     * oid
     * password 交易密码
     */
    public static final String URL_MALL_PAY_ORDER = "index.php?s=order&c=api&m=payment";

    /**
     * 公告列表
     */
    public static final String URL_MALL_BULLETIN_LIST = "index.php?s=news&c=api&m=news";

    /**
     * 私信列表
     */
    public static final String URL_MALL_MESSAGE_LIST = "index.php?s=mall&c=api&m=notice";

    /**
     * 私信未读条数
     */
    public static final String URL_MALL_MESSAGE_NUM = "index.php?s=mall&c=api&m=getNonReadNoticeNum";

    /**
     * 银行卡列表 get
     * uid
     */
    public static final String URL_MALL_BANK_CARD_LIST = "index.php?s=order&c=api&m=getBankList";

    /**
     * 银行卡添加 post
     * uid
     * name
     * bank_name
     * bank_num
     * bank_address
     */
    public static final String URL_MALL_ADD_BANK_CARD = "index.php?s=order&c=api&m=addBankCard";

    /**
     * 收藏商品 get
     * uid
     * id
     * delete 取消收藏
     */
    public static final String URL_MALL_COLLECT_GOODS = "index.php?s=mall&c=api&m=favorite";

    /**
     * 商品收藏列表 get
     * uid
     * page
     */
    public static final String URL_MALL_COLLECT_GOODS_LIST = "index.php?s=mall&c=api&m=getFavorite";

    /**
     * 删除银行卡 get
     * uid
     * id cardId
     */
    public static final String URL_MALL_DELETE_BANK_CARD = "index.php?s=order&c=api&m=deleteBankCard";

    /**
     * 收藏商家 get
     * uid
     * sid
     */
    public static final String URL_MALL_COLLECT_SHOP = "index.php?s=mall&c=api&m=favorStore";

    /**
     * 商家收藏列表 get
     * uid
     * page
     */
    public static final String URL_MALL_COLLECT_SHOP_LIST = "index.php?s=mall&c=api&m=getFavoriteStore";

    /**
     * 申请商家资料
     */
    public static final String URL_MALL_APPLICATION_FOR_BUSINESS = "index.php?s=mall&c=api&m=applyStore";

    /**
     * 获取入驻申请情况
     */
    public static final String URL_MALL_APPLY_STATUS = "index.php?s=mall&c=api&m=storeApplicationStatus";

    /**
     * 获取交易密码状态
     */
    public static final String URL_MALL_PAY_PASSWORD_STATUS = "index.php?s=wallet&c=api&m=getDealPswStatus";

    /**
     * 修改登录密码
     */
    public static final String URL_MALL_UPDATE_PASSWORD = "index.php?s=appapi&c=api&m=editpassword";

    /**
     * 修改交易密码
     */
    public static final String URL_MALL_UPDATE_SAFE_PASSWORD = "index.php?s=wallet&c=api&m=editdealpsw";

    /**
     * 忘记交易密码
     */
    public static final String URL_MALL_FORGET_SAFE_PASSWORD = "index.php?s=wallet&c=api&m=forgetDealPsw";


    /**
     * 退货详情 get
     * uid
     * oid
     * gid
     */
    public static final String URL_MALL_RETURN_GOODS_DETAIL = "index.php?s=order&c=api&m=returnDetail";

    /**
     * 申请退货 post
     * uid
     * oid
     * id
     * reason 退货原因
     * img_url 退货凭证图片
     * express_company  物流公司号
     * express_no  物流编号
     * express_img_url 发货凭证
     */
    public static final String URL_MALL_APPLY_RETURN = "index.php?s=order&c=api&m=applyReturn";

    /**
     * 订单状态数量 get
     * uid
     */
    public static final String URL_MALL_ORDER_NUM_INFO = "index.php?s=order&c=api&m=orderStatusNums";

    /**
     * 物流信息 get
     * id
     */
    public static final String URL_MALL_LOGISTICS_INFO = "index.php?s=order&c=api&m=express";

    /**
     * 订单评价 post
     * uid
     * orderID
     * content
     */
    public static final String URL_MALL_SUBMIT_COMMENT = "index.php?s=order&c=api&m=comment";

    /**
     * 店铺详情 get
     * uid
     * store_id
     */
    public static final String URL_MALL_SHOP_DETAIL = "index.php?s=mall&c=api&m=getStoreDetail";
}
