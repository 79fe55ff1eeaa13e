/*
 * Shows a details screen for one side of a trade: openBuyOrSellDetailsActivity stores a mode under
 * the "buy_or_sell" extra, and onCreateViewAfter reads it back and picks the matching side label
 * and counterpart label. The chosen label is held in mTypeName and used for the title and for the
 * coin and pay-type texts, so initTextView must run after the mode has been read. The three
 * TextViews must already be bound when onCreateViewAfter runs.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanletix.common.tool.StatusBarTool;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;

public class BuyOrSellDetailsActivity extends BaseActivity {

    /**
     * Mode read from the launch extras, where 1 is buy and 2 is sell; it stays 0 until
     * onCreateViewAfter reads the extra.
     */
    private int mBuyOrSell = 0;
    /**
     * Label shared by onCreateViewAfter and initTextView.
     */
    private String mTypeName;
    @BindView(R.id.bsCoin_text_view)
    TextView coinTip;
    @BindView(R.id.bsType_text_view)
    TextView typeTip;
    @BindView(R.id.bsWho_text_view)
    TextView whoTip;

    /**
     * The key "buy_or_sell" must match the one read in onCreateViewAfter, or the screen opens with
     * no mode; buyOrSell is passed through without any check.
     */
    public static void openBuyOrSellDetailsActivity(Context context, int buyOrSell) {
        Intent intent = new Intent(context, BuyOrSellDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("buy_or_sell", buyOrSell);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_buy_or_sell_details;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        StatusBarTool.setTranslucentForImageView(this, mToolBarContainer);

        // Takes the mode from getIntent() rather than from savedInstanceState, so a recreated
        // screen reads the same launch extra again.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mBuyOrSell = bundle.getInt("buy_or_sell");

            // A missing bundle gives no mode, and getInt returns 0 for a missing key. In either
            // case, or for any value other than 1 or 2, mTypeName stays null, the formatted texts
            // receive null, and whoTip keeps its layout text.
            if (mBuyOrSell == 1) {
                mTypeName = getString(R.string.buy);

                whoTip.setText(getString(R.string.seller));
            } else if (mBuyOrSell == 2) {
                mTypeName = getString(R.string.sell);

                whoTip.setText(getString(R.string.buyers));
            }
        }
        // Must come after the mode check, because the title is built from mTypeName.
        setNavigationCenter(String.format(getString(R.string.what_details), mTypeName));

        initTextView();
    }

    /**
     * Both texts use the same label, so they always name the same side as the title.
     */
    private void initTextView() {
        coinTip.setText(String.format(getString(R.string.pay_coin_type), mTypeName));
        typeTip.setText(String.format(getString(R.string.pay_type), mTypeName));
    }


}
