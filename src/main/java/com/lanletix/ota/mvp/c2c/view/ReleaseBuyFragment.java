/*
 * The buy variant of the shared release form. It supplies the buy transaction type and hides the
 * balance row once the base form has bound its views.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.view.View;

import com.lanletix.ota.Constant;
import com.lanletix.ota.R;

/**
 * Fragment：场外交易-发布买单 (the balance row is the sell form's only).
 */
public class ReleaseBuyFragment extends ReleaseFragment {

    @Override
    String getReleaseType() {
        return Constant.C2C_TRANSACTION_TYPE_BUY;
    }

    @Override
    protected void initView(View rootView) {
        // super binds the shared views first. The balance row is looked up directly, because this
        // class binds no views of its own.
        super.initView(rootView);
        rootView.findViewById(R.id.balance_container).setVisibility(View.GONE);
    }
}
