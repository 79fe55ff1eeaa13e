/*
 * The view receives the address list and one success callback for each kind of change. The
 * presenter lists, saves and deletes addresses.
 */
package com.lanletix.ota.mvp.mall.address.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.mall.GoodsAddress;

import java.util.List;

/**
 * The user's delivery addresses: list, add or update (id "" adds), delete.
 */
public interface AddressContract {
    interface View extends BaseView {
        void bindAddressList(List<GoodsAddress> list);

        void onUpdateAddressSuccess();

        void onDeleteAddressSuccess();
    }

    interface Presenter extends RxPresenter {
        void fetchAddressList();

        /**
         * Every field, including isDefault, is passed as a string exactly as given.
         */
        void updateAddress(String id, String name, String phone, String province, String city,
                           String district, String address, String isDefault);

        void deleteAddress(String id);
    }
}
