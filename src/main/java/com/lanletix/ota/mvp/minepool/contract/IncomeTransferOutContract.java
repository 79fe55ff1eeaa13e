/*
 * Transfer-out in two steps: the presenter fetches a fee prompt string for display, then submits
 * coin id, amount and safe password, reporting only success.
 */
package com.lanletix.ota.mvp.minepool.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

public interface IncomeTransferOutContract {

    interface View extends BaseView{
        void feePromptEntity(String feePrompt);

        void submitTransferOutSuccess();
    }

    interface Presenter extends RxPresenter{
        void fetchFeePrompt();

        void submitTransferOut(String coinId,String amount,String safePassword);
    }
}
