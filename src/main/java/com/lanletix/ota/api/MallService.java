/*
 * Declares the Retrofit contract for the mall backend. Each method maps to one fixed path from
 * MallURLConfig and returns an RxJava Observable that emits the server's Response wrapper around
 * the parsed entity. Reads use GET with @Query values. Cart updates, postage, orders, payment,
 * bank cards, addresses, comments and return requests mostly use form-encoded POST with @Field
 * values. Every method carries the same Domain-Name header, which sets these calls apart from
 * MineService's. Nothing is stored here: the uid each call takes is the only link between
 * requests, and any call order is left to the caller.
 */
package com.lanletix.ota.api;

import com.lanletix.lib_http.response.Response;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.entity.mall.BankCard;
import com.lanletix.ota.entity.mall.CommentBean;
import com.lanletix.ota.entity.mall.FavoriteGoods;
import com.lanletix.ota.entity.mall.GoodsAddress;
import com.lanletix.ota.entity.mall.GoodsDetailBean;
import com.lanletix.ota.entity.mall.GoodsEntity;
import com.lanletix.ota.entity.mall.Logistics;
import com.lanletix.ota.entity.mall.MallCategory;
import com.lanletix.ota.entity.mall.MallHomeEntity;
import com.lanletix.ota.entity.mall.NearbyShop;
import com.lanletix.ota.entity.mall.Order;
import com.lanletix.ota.entity.mall.OrderNumInfo;
import com.lanletix.ota.entity.mall.PostageEntity;
import com.lanletix.ota.entity.mall.ReturnGoodsDetail;
import com.lanletix.ota.entity.mall.Shop;
import com.lanletix.ota.entity.mall.ShopEntity;
import com.lanletix.ota.entity.mall.ShoppingCartModel;
import com.lanletix.ota.entity.mall.SortBanner;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static com.lanletix.ota.api.MallURLConfig.*;

public interface MallService {

    /**
     * The header value is the MALL_DOMAIN_NAME key itself, not the MALL_BASE_URL address; keep the
     * same header on any new mall method so it is tagged like the others.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_HOME)
    Observable<Response<MallHomeEntity>> fetchHomeData();

    /**
     * Passing null for pid leaves it out, so fetchCategoryList("7", null) adds only &uid=7 to the
     * path.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_CATEGORY_LIST)
    Observable<Response<List<MallCategory>>> fetchCategoryList(@Query("uid") String uid, @Query("pid") String pid);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_CATEGORY_BANNER)
    Observable<Response<SortBanner>> fetchCategoryBanner();

    /**
     * Any null filter is dropped, so a search with only keywords "tea" and page 1 sends
     * &keywords=tea&page=1. page is a primitive int and is always present, even as 0.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_GOODS_LIST)
    Observable<Response<List<GoodsEntity>>> fetchGoodsList(@Query("catid") String catId,
                                                           @Query("keywords") String keywords,
                                                           @Query("order") String order,
                                                           @Query("type") String type,
                                                           @Query("store_id") String storeID,
                                                           @Query("flag_id") String flagTypeId,
                                                           @Query("page") int page);

    /**
     * URL_MALL_SHOP_LIST holds the same getGoodsList path as URL_MALL_GOODS_LIST, so this reaches
     * the same endpoint as fetchGoodsList with only keywords, type and page, yet parses the data
     * as ShopEntity items.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_SHOP_LIST)
    Observable<Response<List<ShopEntity>>> fetchShopList(@Query("keywords") String keywords, @Query("type") String type, @Query("page") int page);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_GOODS_DETAIL)
    Observable<Response<GoodsDetailBean>> fetchGoodsDetail(@Query("uid") String uid,
                                                           @Query("id") String goodsId);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_COMMENT_LIST)
    Observable<Response<List<CommentBean>>> fetchCommentList(@Query("id") String goodsId,
                                                             @Query("page") int page);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_SHOPPING_CART_LIST)
    Observable<Response<ShoppingCartModel>> fetchShoppingCart(@Query("uid") String uid);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_ADDRESS_LIST)
    Observable<Response<List<GoodsAddress>>> fetchAddressList(@Query("uid") String uid);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @FormUrlEncoded
    @POST(URL_MALL_UPDATE_SHOPPING_CART)
    Observable<Response<BaseEntity>> updateShoppingCart(@Field("uid") String uid,
                                                        @Field("id") String cartId,
                                                        @Field("num") int num);

    /**
     * All cart ids travel as one string in the ids value; this method builds no list, so the
     * caller decides how several ids are joined.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_DELETE_SHOPPING_CART)
    Observable<Response<BaseEntity>> deleteShoppingCart(@Query("uid") String uid, @Query("ids") String cartIds);

    /**
     * Although it changes the cart, this is a GET with its data in the query, unlike
     * updateShoppingCart's form POST. A null spec is dropped, so goods without one send only uid,
     * cid, mid and num.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_ADD_INTO_SHOPPING_CART)
    Observable<Response<BaseEntity>> addIntoShoppingCart(@Query("uid") String uid,
                                                         @Query("cid") String cid,
                                                         @Query("mid") String mid,
                                                         @Query("num") int num,
                                                         @Query("spec") String spec);

    /**
     * Coordinates are turned into text with Double's toString, so 31.23 is sent as lat=31.23, but
     * a value as small as 0.0001 is sent as 1.0E-4.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_NEARBY_SHOP)
    Observable<Response<List<NearbyShop>>> fetchNearbyShop(@Query("lat") double latitude, @Query("lng") double longitude);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @FormUrlEncoded
    @POST(URL_MALL_POSTAGE_INFO)
    Observable<Response<List<PostageEntity>>> fetchPostage(@Field("address_id") String addressId,
                                                           @Field("goods") String goods);

    /**
     * The bracketed names data[pay_type] and data[shipping_city] are sent as written, URL-encoded
     * like any other key. The result is a list of strings rather than an entity, and a null oid or
     * spec is left out of the form.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @FormUrlEncoded
    @POST(URL_MALL_SUBMIT_ORDER)
    Observable<Response<List<String>>> submitOrder(@Field("mid") String mid,
                                                   @Field("uid") String uid,
                                                   @Field("cid") String cid,
                                                   @Field("num") int num,
                                                   @Field("spec") String spec,
                                                   @Field("oid") String oid,
                                                   @Field("data[pay_type]") String payType,
                                                   @Field("data[shipping_city]") String shippingCity,
                                                   @Field("password") String password);

    /**
     * status is a String filter; passing null drops it, so the query carries only uid and page.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_ORDER_LIST)
    Observable<Response<List<Order>>> fetchOrderList(@Query("uid") String uid,
                                                     @Query("page") int page,
                                                     @Query("status") String targetStatus);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_ORDER_DETAIL)
    Observable<Response<Order>> fetchOrderDetail(@Query("uid") String uid, @Query("id") String orderId);

    /**
     * operateType is an int code and is always sent; its meanings are not defined in this
     * interface.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_OPERATE_ORDER)
    Observable<Response<BaseEntity>> submitOperateOrder(@Query("uid") String uid,
                                                        @Query("id") String orderId,
                                                        @Query("type") int operateType);

    /**
     * Pays an existing order by its oid, sending the pay password as a form field just as
     * submitOrder does.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @FormUrlEncoded
    @POST(URL_MALL_PAY_ORDER)
    Observable<Response<BaseEntity>> submitPayOrder(@Field("uid") String uid,
                                                    @Field("oid") String orderId,
                                                    @Field("password") String payPassword);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_BANK_CARD_LIST)
    Observable<Response<List<BankCard>>> fetchBankCardList(@Query("uid") String uid);

    /**
     * isCancelCollect is a String, not a boolean, and goes out as the delete value. Passing null
     * omits delete entirely, while any non-null value, even an empty string, adds it.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_COLLECT_GOODS)
    Observable<Response<BaseEntity>> submitCollectGoods(@Query("uid") String uid,
                                                        @Query("id") String goodsId,
                                                        @Query("delete") String isCancelCollect);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @FormUrlEncoded
    @POST(URL_MALL_ADD_BANK_CARD)
    Observable<Response<BaseEntity>> submitBankCard(@Field("uid") String uid,
                                                    @Field("name") String name,
                                                    @Field("bank_name") String bankName,
                                                    @Field("bank_num") String bankNum,
                                                    @Field("bank_address") String bankAddress);


    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_COLLECT_GOODS_LIST)
    Observable<Response<List<FavoriteGoods>>> fetchCollectGoodsList(@Query("uid") String uid, @Query("page") int page);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_DELETE_BANK_CARD)
    Observable<Response<BaseEntity>> deleteBankCard(@Query("uid") String uid, @Query("id") String cardId);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_COLLECT_SHOP)
    Observable<Response<BaseEntity>> submitCollectShop(@Query("uid") String uid, @Query("sid") String shopId);

    /**
     * Collected shops are parsed as ShopEntity, the same type fetchShopList returns, so changes to
     * that class affect both lists.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_COLLECT_SHOP_LIST)
    Observable<Response<List<ShopEntity>>> fetchCollectShop(@Query("uid") String uid, @Query("page") int page);


    /**
     * Every key here is wrapped as data[...], uid included, unlike the plain uid used elsewhere in
     * this interface. A null id omits data[id], and defaultStatus is sent as the text given.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @FormUrlEncoded
    @POST(URL_MALL_UPDATE_ADDRESS)
    Observable<Response<BaseEntity>> updateAddress(@Field("data[uid]") String uid,
                                                   @Field("data[id]") String id,
                                                   @Field("data[name]") String name,
                                                   @Field("data[phone]") String phone,
                                                   @Field("data[province]") String province,
                                                   @Field("data[city]") String city,
                                                   @Field("data[district]") String district,
                                                   @Field("data[address]") String address,
                                                   @Field("data[default]") String defaultStatus);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_DELETE_ADDRESS)
    Observable<Response<BaseEntity>> deleteAddress(@Query("uid") String uid, @Query("id") String id);

    /**
     * The form key is orderID in mixed case, unlike the lower-case id and oid keys elsewhere; keys
     * are sent exactly as spelled.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @FormUrlEncoded
    @POST(URL_MALL_SUBMIT_COMMENT)
    Observable<Response<BaseEntity>> submitComment(@Field("uid") String uid,
                                                   @Field("orderID") String orderId,
                                                   @Field("content") String content);

    /**
     * The shop is named by store_id, the same key fetchGoodsList uses to filter goods by shop.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_SHOP_DETAIL)
    Observable<Response<Shop>> fetchShopDetail(@Query("uid") String uid, @Query("store_id") String shopId);

    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_ORDER_NUM_INFO)
    Observable<Response<OrderNumInfo>> fetchOrderNumInfo(@Query("uid") String uid);

    /**
     * Only the id is sent, with no uid, unlike most order calls here.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_LOGISTICS_INFO)
    Observable<Response<Logistics>> fetchOrderLogistics(@Query("id") String id);

    /**
     * Looks up a return by uid, order oid and goods gid; any null one is dropped from the query.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @GET(URL_MALL_RETURN_GOODS_DETAIL)
    Observable<Response<ReturnGoodsDetail>> fetchReturnGoodsDetail(@Query("uid") String uid, @Query("oid") String oid, @Query("gid") String gid);

    /**
     * Takes eight form fields under the same null rule; the three express_* parameters keep the
     * snake_case of their keys. Each image value is one String.
     */
    @Headers({"Domain-Name: " + MALL_DOMAIN_NAME})
    @FormUrlEncoded
    @POST(URL_MALL_APPLY_RETURN)
    Observable<Response<BaseEntity>> submitApplyReturn(@Field("uid") String uid,
                                                       @Field("oid") String oid,
                                                       @Field("id") String id,
                                                       @Field("reason") String reason,
                                                       @Field("img_url") String imgUrl,
                                                       @Field("express_company") String express_company,
                                                       @Field("express_no") String express_no,
                                                       @Field("express_img_url") String express_img_url);
}
