package com.lanletix.ota.mvp.minepool.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;

/**
 * Balance of a single mine pool selected by coin id, returned as one entity.
 */
public interface MineBalanceContract {
    interface Presenter extends RxPresenter{
        void fetchMinePoolBalance(String coinId);
    }
    interface View extends BaseView{
        void minePoolBalanceEntity(MinePoolBalanceEntity minePoolBalanceEntity);
    }
}
