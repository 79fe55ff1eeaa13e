/*
 * Sends the user's token with each MallService address call. Fetching binds the list without a
 * loading dialog. Update and delete share submit, which wraps the call in a loading dialog and
 * reports success through the callback that matches its flag. Every request passes through
 * handleResult and the scheduler provider and is kept in mCompositeDisposable.
 */
package com.lanletix.ota.mvp.mall.address.presenter;

import com.lanletix.lib_http.exception.ApiException;
import com.lanletix.lib_http.response.Response;
import com.lanletix.lib_http.response.ResponseTransformer;
import com.lanletix.lib_http.schedulers.CustomResourceSubscriber;
import com.lanletix.lib_http.schedulers.SchedulerProvider;
import com.lanletix.ota.api.MallService;
import com.lanletix.ota.base.BasePresenter;
import com.lanletix.ota.entity.BaseEntity;
import com.lanletix.ota.entity.mall.GoodsAddress;
import com.lanletix.ota.mvp.mall.address.contract.AddressContract;
import com.lanletix.ota.tools.MMKVTools;

import java.util.List;

import io.reactivex.Observable;

/**
 * Address calls of MallService for the logged-in user.
 */
public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {

    public AddressPresenter(AddressContract.View view) {
        super(view);
    }

    @Override
    public void fetchAddressList() {
        // No loading dialog is shown for this call; a failure reaches the view only through
        // onError.
        mCompositeDisposable.add(mRetrofit.create(MallService.class)
                .fetchAddressList(MMKVTools.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<List<GoodsAddress>>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<GoodsAddress> list) {
                        super.onNext(list);
                        mView.bindAddressList(list);
                    }
                }));
    }

    @Override
    public void updateAddress(String id, String name, String phone, String province, String city,
                              String district, String address, String isDefault) {
        // The id is passed unchanged; per the contract, an empty id adds a new address.
        submit(mRetrofit.create(MallService.class).updateAddress(MMKVTools.getToken(), id, name, phone,
                province, city, district, address, isDefault), true);
    }

    @Override
    public void deleteAddress(String id) {
        // false makes submit report success through onDeleteAddressSuccess.
        submit(mRetrofit.create(MallService.class).deleteAddress(MMKVTools.getToken(), id), false);
    }

    /**
     * update chooses which success callback runs. The response body itself is never read.
     */
    private void submit(Observable<Response<BaseEntity>> call, final boolean update) {
        // Shown before subscribing, and hidden again on both success and failure.
        mView.showLoadDialog("");
        mCompositeDisposable.add(call
                .compose(ResponseTransformer.<BaseEntity>handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(new CustomResourceSubscriber<BaseEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is hidden before the error is reported.
                        mView.hideLoadDialog();
                        mView.onError(e.getCode(), e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        super.onNext(entity);
                        mView.hideLoadDialog();
                        // true comes only from updateAddress and false only from deleteAddress.
                        if (update) {
                            mView.onUpdateAddressSuccess();
                        } else {
                            mView.onDeleteAddressSuccess();
                        }
                    }
                }));
    }
}
