/*
 * The presenter loads the user's mine pool list with no arguments, and the view receives every
 * entry at once as one list of balance entities.
 */
package com.lanletix.ota.mvp.minepool.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.minepool.MinePoolBalanceEntity;

import java.util.List;

public interface MinePoolListContract {
    interface Presenter extends RxPresenter{
        /**
         * 我的矿池列表
         */
        void fetchMinePoolList();
    }
    interface View extends BaseView{
        void minePoolListEntity(List<MinePoolBalanceEntity> minePoolBalanceEntities);
    }
}
