package com.lanletix.ota.mvp.minepool.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

/**
 * Same shape as IncomeTransferOutContract: a string fee prompt, then a submit carrying coin id,
 * amount and safe password.
 */
public interface MineTransferOutContract {
    interface Presenter extends RxPresenter{
        void fetchFeePrompt();

        void submitTransferOut(String coinId ,String amount, String safePassword);
    }
    interface View extends BaseView{
        void feePromptEntity(String feePrompt);
        void submitTransferOutSuccess();
    }
}
