package com.lanletix.ota.mvp.minepool.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * A transfer needs coin id, amount and safe password, and the view learns only of success.
 */
public interface MineTransferContract {
    interface Presenter extends RxPresenter{
        void submitMineTransfer(String coinId,String amount,String safePassword);
    }
    interface View extends BaseView{

        void submitMineTransferSuccess();
    }
}
