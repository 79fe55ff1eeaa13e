/*
 * Lists the buy-side C2C offers for one chosen coin, one row per C2CTransactionInfo. A caller
 * picks the coin with bindCheckedCoin. onRequest then has a C2CTransactionListPresenter, created
 * on first use, fetch that coin's page with the buy type. The presenter hands its rows back
 * through bindListC2CTransactionInfo, which passes them to dispatchResult. A refresh is forced on
 * onStart, on every coin change, and each time the fragment is shown again after being hidden.
 * onBindView fills the row texts and payment icons and wires the button to SellActivity, and
 * onDestroyView drops the presenter.
 */
package com.lanletix.ota.mvp.c2c.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lanletix.common.adapter.base.ViewHolder;
import com.lanletix.ota.Constant;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseListFragment;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.entity.c2c.C2CTransactionInfo;
import com.lanletix.ota.mvp.c2c.contract.C2CTransactionListContract;
import com.lanletix.ota.mvp.c2c.presenter.C2CTransactionListPresenter;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.tools.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我要买的用户列表
 */
public class C2CTransactionBuyListFragment extends BaseListFragment<C2CTransactionInfo>
        implements C2CTransactionListContract.View {
    /**
     * Stays null until onRequest first runs with a coin set, so onDestroyView has to check it
     * before calling dropView.
     */
    C2CTransactionListContract.Presenter mC2CTransactionInfoPresenter;
    /**
     * Fixed to the buy type and sent as the type argument of every fetch; nothing in this class
     * changes it.
     */
    String mTransactionType = Constant.C2C_TRANSACTION_TYPE_BUY;
    /**
     * Null until bindCheckedCoin is called; while it is null, onRequest hands over an empty list
     * and never reaches the presenter.
     */
    Coin mCheckedCoin;

    /**
     * False until the first onHiddenChanged call, so that first call never forces a refresh.
     */
    boolean hasShow;

    /**
     * Attaches an empty argument Bundle; all state arrives later through bindCheckedCoin.
     */
    public static C2CTransactionBuyListFragment newInstance() {
        Bundle args = new Bundle();
        C2CTransactionBuyListFragment fragment = new C2CTransactionBuyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads on every start, so returning to the screen always refetches the current coin's list.
     */
    @Override
    public void onStart() {
        super.onStart();
        forceRefresh();
    }

    /**
     * The refresh runs only on a show event after the flag is set. For example, a first call with
     * hidden=false only sets hasShow; a later hidden=true does nothing, and the next hidden=false
     * calls forceRefresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (hasShow) {
                forceRefresh();
            }
        }
        hasShow = true;
    }

    @Override
    public void onRequest(int currentPage) {
        // With no coin chosen there is nothing to query, so an empty result is handed over and the
        // presenter is never created here.
        if (mCheckedCoin == null) {
            dispatchResult(new ArrayList<>());
            return;
        }
        if (mC2CTransactionInfoPresenter == null) {
            mC2CTransactionInfoPresenter = new C2CTransactionListPresenter(this);
        }
        // The coin id and the buy type fill the second and fourth arguments, and currentPage is
        // passed through from the base list unchanged.
        mC2CTransactionInfoPresenter.fetchC2CTransactionInfo("", mCheckedCoin.getId(), "", mTransactionType, currentPage);
    }

    /**
     * Stores the coin before forcing a refresh, so any request that follows reads the new coin.
     */
    public void bindCheckedCoin(Coin checkedCoin) {
        this.mCheckedCoin = checkedCoin;
        forceRefresh();
    }

    /**
     * Callback used by the presenter; the rows go straight to dispatchResult without filtering.
     */
    @Override
    public void bindListC2CTransactionInfo(List<C2CTransactionInfo> infoList) {
        dispatchResult(infoList);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_c2c;
    }

    @Override
    public void onBindView(ViewHolder holder, final C2CTransactionInfo transactionInfo, int position) {
        // Sets the label next to the minimum amount on every bind, including rows with no data.
        holder.setText(R.id.min_num_text_view_, getString(R.string.minimum_sale_quantity_));
        Button submitButton = holder.getView(R.id.submit_button);
        // A null row is drawn as placeholder dashes with no icons and a hidden button, instead of
        // failing on the getters.
        if (transactionInfo != null) {
            bindPayType(transactionInfo.getPay_type(), holder);
            holder.setText(R.id.title_text_view, transactionInfo.getUsername());
            holder.setText(R.id.price_text_view, NumberUtil.formatRMB(transactionInfo.getPrice()));
            holder.setText(R.id.num_text_view, NumberUtil.formatMoney(transactionInfo.getTotalnums()));
            holder.setText(R.id.min_num_text_view, NumberUtil.formatMoney(transactionInfo.getMin()));
            // Buy-type offers get a sell button and sell-type offers a buy button. Any other type
            // hides the button, so no action is offered for a row it cannot classify.
            if (Constant.C2C_TRANSACTION_TYPE_BUY.equals(transactionInfo.getType())) {
                submitButton.setText(R.string.sell);
                submitButton.setVisibility(View.VISIBLE);
            } else if (Constant.C2C_TRANSACTION_TYPE_SELL.equals(transactionInfo.getType())) {
                submitButton.setText(R.string.buy);
                submitButton.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.GONE);
            }
        } else {
            bindPayType("", holder);
            holder.setText(R.id.title_text_view, "--");
            holder.setText(R.id.price_text_view, "--");
            holder.setText(R.id.num_text_view, "--");
            holder.setText(R.id.min_num_text_view, "--");
            submitButton.setVisibility(View.GONE);
        }
        // The listener is set again on each bind because holders are reused. The anonymous class
        // captures this row's transactionInfo, so a click always acts on the row last bound into
        // the holder.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard for rows bound as null, whose button is hidden anyway.
                if (transactionInfo == null) {
                    return;
                }
                //点击出售
                SellActivity.openSellActivity(getContext(),
                        transactionInfo.getId(),
                        transactionInfo.getCoinname(),
                        transactionInfo.getPay_type(),
                        transactionInfo.getMin(),
                        transactionInfo.getMax(),
                        transactionInfo.getPrice());
                MMKVTools.getAuthenticationStatus();
            }
        });
    }

    /**
     * Turns one payment-type value into the visibility of three icons: single types show one icon
     * and the combined types show two or three. Any value that matches no constant hides all
     * three, and every branch sets all three icons, so a recycled holder never keeps icons from an
     * earlier row.
     */
    private void bindPayType(String pay_type, ViewHolder holder) {
        if (Constant.C2C_PAY_TYPE_BANK_CARD.equals(pay_type)) {//1  银行卡
            holder.setVisible(R.id.bank_card_image_view, true);
            holder.setVisible(R.id.alipay_image_view, false);
            holder.setVisible(R.id.wechat_image_view, false);
        } else if (Constant.C2C_PAY_TYPE_ALIPAY.equals(pay_type)) {//2  支付宝
            holder.setVisible(R.id.bank_card_image_view, false);
            holder.setVisible(R.id.alipay_image_view, true);
            holder.setVisible(R.id.wechat_image_view, false);
        } else if (Constant.C2C_PAY_TYPE_WECHAT.equals(pay_type)) {//3  微信
            holder.setVisible(R.id.bank_card_image_view, false);
            holder.setVisible(R.id.alipay_image_view, false);
            holder.setVisible(R.id.wechat_image_view, true);
        } else if (Constant.C2C_PAY_TYPE_BANK_CARD_ALIPAY.equals(pay_type)) {    //4  银行卡/支付宝
            holder.setVisible(R.id.bank_card_image_view, true);
            holder.setVisible(R.id.alipay_image_view, true);
            holder.setVisible(R.id.wechat_image_view, false);
        } else if (Constant.C2C_PAY_TYPE_BANK_CARD_WECHAT.equals(pay_type)) {   //5  银行卡/微信
            holder.setVisible(R.id.bank_card_image_view, true);
            holder.setVisible(R.id.alipay_image_view, false);
            holder.setVisible(R.id.wechat_image_view, true);
        } else if (Constant.C2C_PAY_TYPE_ALIPAY_WECHAT.equals(pay_type)) {    //6  支付宝/微信
            holder.setVisible(R.id.bank_card_image_view, false);
            holder.setVisible(R.id.alipay_image_view, true);
            holder.setVisible(R.id.wechat_image_view, true);
        } else if (Constant.C2C_PAY_TYPE_BANK_CARD_ALIPAY_WECHAT.equals(pay_type)) {      //7  银行卡/支付宝/微信
            holder.setVisible(R.id.bank_card_image_view, true);
            holder.setVisible(R.id.alipay_image_view, true);
            holder.setVisible(R.id.wechat_image_view, true);
        } else {
            holder.setVisible(R.id.bank_card_image_view, false);
            holder.setVisible(R.id.alipay_image_view, false);
            holder.setVisible(R.id.wechat_image_view, false);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position, C2CTransactionInfo transactionInfo) {

    }

    /**
     * The presenter was built with a reference to this fragment. It is released here, before the
     * base teardown, and only if a request ever created it.
     */
    @Override
    public void onDestroyView() {
        if (mC2CTransactionInfoPresenter != null) {
            mC2CTransactionInfoPresenter.dropView();
        }
        super.onDestroyView();
    }
}
