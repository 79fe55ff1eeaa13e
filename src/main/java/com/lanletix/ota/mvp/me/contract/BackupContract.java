/*
 * The view is told when a backup succeeds, and the presenter submits a list of words together with
 * a password.
 */
package com.lanletix.ota.mvp.me.contract;

import com.lanletix.ota.base.BaseView;
import com.lanletix.ota.base.RxPresenter;

import java.util.List;

public interface BackupContract {
    interface View extends BaseView {
        void onBackupSuccess();
    }

    interface Presenter extends RxPresenter {
        void submitWord(List<String> words,String password);
    }
}
