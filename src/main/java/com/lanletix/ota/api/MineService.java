/*
 * Declares the Retrofit contract for the wallet, mining-pool and income endpoints listed in
 * MineUrlConfig. GET methods read balances, overviews, order lists, product records and fee
 * prompts, and form POST methods move an amount between wallets. Unlike MallService, these methods
 * carry no Domain-Name header. Nothing is stored; each call sends the uid it is given.
 */
package com.lanletix.ota.api;

import com.lanletix.lib_http.response.Response;
import com.lanletix.ota.entity.AssetsBalanceEntity;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.entity.FinancialOverviewEntity;
import com.lanletix.ota.entity.PoolTradingOrderEntity;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;
import com.lanletix.ota.entity.mining.ProductRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static com.lanletix.ota.api.MineUrlConfig.*;

public interface MineService {

    @GET(URL_ASSETS_BALANCE)
    Observable<Response<AssetsBalanceEntity>> fetchAssetsBalance(@Query("uid") String uid, @Query("coin_id") String coinId);

    @GET(URL_FINANCIAL_OVERVIEW)
    Observable<Response<FinancialOverviewEntity>> fetchFinancialOverview(@Query("uid") String uid);

    @GET(URL_MINE_BALANCE)
    Observable<Response<MinePoolBalanceEntity>> fetchMineBalance(@Query("uid") String uid, @Query("coin_id") String coinId);

    @GET(URL_POOL_TRADING_ORDER_LIST)
    Observable<Response<List<PoolTradingOrderEntity>>> fetchPoolTradingOrderList(
            @Query("uid") String uid, @Query("coin_id") String coinId, @Query("page") int page);

    /**
     * @param productId the product whose records to list, "" for all
     * @param type      record types, comma separated
     */
    @GET(URL_PRODUCT_RECORD)
    Observable<Response<List<ProductRecord>>> fetchProductRecord(@Query("uid") String uid,
            @Query("coin_id") String coinId, @Query("product_id") String productId,
            @Query("type") String type, @Query("page") int page);

    /**
     * The fee prompts take no parameters and expect the data field to be plain text.
     */
    @GET(URL_MINE_FEE_PROMPT)
    Observable<Response<String>> fetchMineFeePrompt();

    @GET(URL_INCOME_FEE_PROMPT)
    Observable<Response<String>> fetchIncomeFeePrompt();

    /**
     * Shares URL_MINE_BALANCE with fetchMineBalance but sends only uid, with no coin_id, and
     * parses the data as a list rather than one MinePoolBalanceEntity.
     */
    @GET(URL_MINE_BALANCE)
    Observable<Response<List<MinePoolBalanceEntity>>> fetchMinePoolList(@Query("uid") String uid);

    /**
     * The three transfer methods send identical data[...] fields and differ only in path. number
     * is a String, so the amount text goes out unchanged, e.g. "0.50" stays "0.50" rather than
     * being reformatted the way a double would be.
     */
    @FormUrlEncoded
    @POST(URL_MINE_TRANSFER_OUT)
    Observable<Response<BaseEntity>> submitMineTransferOut(
            @Field("data[uid]") String uid,
            @Field("data[coin_id]") String coinId,
            @Field("data[exchange_num]") String number,
            @Field("data[deal_psw]") String safePassword);

    @FormUrlEncoded
    @POST(URL_MINE_TRANSFER)
    Observable<Response<BaseEntity>> submitMineTransfer(
            @Field("data[uid]") String uid,
            @Field("data[coin_id]") String coinId,
            @Field("data[exchange_num]") String number,
            @Field("data[deal_psw]") String safePassword);

    @FormUrlEncoded
    @POST(URL_INCOME_TRANSFER_OUT)
    Observable<Response<BaseEntity>> submitIncomeTransferOut(
            @Field("data[uid]") String uid,
            @Field("data[coin_id]") String coinId,
            @Field("data[exchange_num]") String number,
            @Field("data[deal_psw]") String safePassword);
}
