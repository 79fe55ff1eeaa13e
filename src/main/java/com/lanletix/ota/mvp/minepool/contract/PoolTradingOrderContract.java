package com.lanletix.ota.mvp.minepool.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;
import com.lanletix.ota.entity.PoolTradingOrderEntity;

import java.util.List;

/**
 * Order list filtered by coin id and fetched page by page. Each callback delivers the
 * entities of one requested page.
 */
public interface PoolTradingOrderContract {

    interface Presenter extends RxPresenter {
        void fetchPoolTradingOrderList(String coinId, int page);
    }

    interface View extends BaseView {
        void poolTradingOrderListEntity(List<PoolTradingOrderEntity> poolTradingOrderEntities);
    }
}
