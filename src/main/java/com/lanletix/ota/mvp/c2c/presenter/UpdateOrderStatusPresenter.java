/*
 * Moves one C2C order to a new status on the server by sending the order id, pay type, reason, pay
 * voucher and status with the user's token. OrderDetailActivity uses it to appeal ("3"), confirm
 * ("4") and cancel ("5"), and reloads the order on success.
 */
package com.lanletix.ota.mvp.c2c.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.C2CService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.mvp.c2c.contract.UpdateOrderStatusContract;
import com.lanletix.ota.tools.MMKVTools;

public class UpdateOrderStatusPresenter extends BasePresenter<UpdateOrderStatusContract.View> implements UpdateOrderStatusContract.Presenter {

    public UpdateOrderStatusPresenter(UpdateOrderStatusContract.View view) {
        super(view);
    }

    @Override
    public void updateOrderStatus(String id, String payType, String reason, String payvoucher, String status) {
        // Fields a step does not use are sent as empty strings. OrderDetailActivity always passes
        // "" for the voucher, and passes "" for the reason unless it is appealing.
        mCompositeDisposable.add(mRetrofit.create(C2CService.class)
                .updateOrderStatus(MMKVTools.getToken(), id, payType, reason, payvoucher, status)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity result) {
                        super.onNext(result);
                        mView.onUpdateOrderStatusSuccess();
                    }
                }));
    }
}
