package com.lanletix.ota.mvp.minepool.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.AssetsBalanceEntity;

/**
 * Asset balance for the given coin id, delivered whole to assetsBalanceEntity.
 */
public interface AssetsBalanceContract {
    interface Presenter extends RxPresenter{
        void fetchAssetsBalance(String coinId);
    }
    interface View extends BaseView{
        void assetsBalanceEntity(AssetsBalanceEntity assetsBalanceEntity);
    }
}
