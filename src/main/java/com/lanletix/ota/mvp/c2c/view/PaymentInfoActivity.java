package com.lanletix.ota.mvp.c2c.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

/**
 * Payment information screen. It is opened either to view or to submit the information.
 */
public class PaymentInfoActivity extends BaseActivity {
    public static final int TYPE_EXAMINE = 1;//查看
    public static final int TYPE_SUBMIT = 2;//提交

    private int mType;

    /**
     * TYPE should be TYPE_EXAMINE or TYPE_SUBMIT. It is stored under the key "type" in the intent
     * extras.
     */
    public static void openPaymentInfoActivity(Context context, int TYPE) {
        Intent intent = new Intent(context, PaymentInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_paymen_info;
    }
}
