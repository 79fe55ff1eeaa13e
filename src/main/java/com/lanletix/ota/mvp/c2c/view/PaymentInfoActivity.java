/*
 * Loads one order by id and shows the seller's account fields and the amount due. In submit mode
 * it also lets the user pick one image, uploads it, and sends the order's status update. The order
 * id and mode come from the intent through handleIntent before onCreateViewAfter builds the
 * screen. The detail presenter's result is kept in mOrder and the upload result in mVoucherUrl,
 * and both feed the submit request. A successful submit shows a toast and closes the screen.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.entity.c2c.C2COrder;
import com.lanletix.ota.mvp.c2c.contract.C2COrderDetailContract;
import com.lanletix.ota.mvp.c2c.contract.UpdateOrderStatusContract;
import com.lanletix.ota.mvp.c2c.presenter.C2COrderDetailPresenter;
import com.lanletix.ota.mvp.c2c.presenter.UpdateOrderStatusPresenter;
import com.lanletix.ota.mvp.me.contract.UploadImageContract;
import com.lanletix.ota.mvp.me.presenter.UploadImagePresenter;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.NumberUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Payment information screen. It is opened either to view or to submit the information: both show
 * the seller's pay accounts and the amount; TYPE_SUBMIT also takes a voucher image and marks the
 * order paid.
 */
public class PaymentInfoActivity extends BaseActivity implements C2COrderDetailContract.View,
        UploadImageContract.View, UpdateOrderStatusContract.View {
    public static final int TYPE_EXAMINE = 1;//查看
    public static final int TYPE_SUBMIT = 2;//提交
    /**
     * Used both as the gallery request code and as the code passed to the upload.
     */
    private static final int RC_VOUCHER = 1;

    private int mType;
    private String mOrderId;
    /**
     * Null until an upload succeeds; submit sends whatever it holds at that moment.
     */
    private String mVoucherUrl;
    private C2COrder mOrder;
    private C2COrderDetailContract.Presenter mPresenter;
    private UploadImageContract.Presenter mUploadPresenter;
    private UpdateOrderStatusContract.Presenter mUpdatePresenter;

    /**
     * type should be TYPE_EXAMINE or TYPE_SUBMIT. It is stored under the key "type" in the intent
     * extras, beside the order's id.
     */
    public static void openPaymentInfoActivity(Context context, int type, String orderId) {
        Intent intent = new Intent(context, PaymentInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_c2c_paymen_info;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
        super.handleIntent(bundle);
        // A missing key gives 0, which is not TYPE_SUBMIT, so the screen then behaves in view-only
        // mode.
        mType = bundle.getInt("type");
        mOrderId = bundle.getString("orderId");
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        super.onCreateViewAfter(savedInstanceState);
        setNavigationCenter(getString(mType == TYPE_SUBMIT ? R.string.c2c_i_have_paid : R.string.c2c_payment_info));
        View voucherButton = findViewById(R.id.voucher_button);
        View submitButton = findViewById(R.id.submit_button);
        // Only TYPE_SUBMIT is tested, so any other value hides both buttons.
        voucherButton.setVisibility(mType == TYPE_SUBMIT ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(mType == TYPE_SUBMIT ? View.VISIBLE : View.GONE);
        voucherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection means at most one image comes back to onActivityResult.
                PictureSelector.create(PaymentInfoActivity.this).openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE).forResult(RC_VOUCHER);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdatePresenter = new UpdateOrderStatusPresenter(PaymentInfoActivity.this);
                // Sends the pay type of the loaded order together with status "2"; mOrder is set
                // only once bindC2COrderDetail has run.
                mUpdatePresenter.updateOrderStatus(mOrderId, mOrder.getPay_type(), "", mVoucherUrl, "2");
            }
        });
        mPresenter = new C2COrderDetailPresenter(this);
        mPresenter.fetchC2COrderDetail(mOrderId);
    }

    @Override
    public void bindC2COrderDetail(C2COrder order) {
        mOrder = order;
        ((TextView) findViewById(R.id.account_text_view)).setText(getString(R.string.c2c_account_info, orNone(order.getTruename()),
                orNone(order.getBank()), orNone(order.getAlipay()), orNone(order.getWxpay()),
                NumberUtil.formatRMB(order.getPrice() * order.getNums())));
    }

    private static String orNone(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        // Results for other request codes, cancelled picks or an empty pick list are ignored, and
        // only the first picked path is uploaded.
        if (requestCode == RC_VOUCHER && resultCode == RESULT_OK && !picked.isEmpty()) {
            if (mUploadPresenter == null) {
                mUploadPresenter = new UploadImagePresenter(this);
            }
            mUploadPresenter.uploadImage(picked.get(0).getPath(), RC_VOUCHER);
        }
    }

    @Override
    public void onUploadImageSuccess(String path, String url, int code) {
        mVoucherUrl = url;
        GlideLoadUtils.getInstance().glideLoad(this, url, (ImageView) findViewById(R.id.voucher_image_view));
        // Submit is enabled only when the order detail has already loaded, since the submit
        // request reads its pay type.
        findViewById(R.id.submit_button).setEnabled(mOrder != null);
    }

    @Override
    public void onUploadImageFail() {
    }

    @Override
    public void onUpdateOrderStatusSuccess() {
        showToast(getString(R.string.c2c_done));
        finish();
    }

    @Override
    protected void onDestroy() {
        // No null check is needed because onCreateViewAfter always creates this presenter; the
        // other two exist only after their first use.
        mPresenter.dropView();
        if (mUploadPresenter != null) {
            mUploadPresenter.dropView();
        }
        if (mUpdatePresenter != null) {
            mUpdatePresenter.dropView();
        }
        super.onDestroy();
    }
}
