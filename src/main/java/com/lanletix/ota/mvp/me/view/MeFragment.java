/*
 * Builds the "me" tab: profile name and avatar, registration time, power, group, income and
 * contribution figures, real-name status, and buttons into the account screens. Five presenters
 * are created lazily on the first onStart and asked again on every onStart. Each presenter answers
 * through one of the bind callbacks of its View contract. bindUserInfo(User) saves the user fields
 * to MMKVTools, and the displayed name is always read back from there, so initData can show the
 * cached name before any reply. onDestroyView drops all five presenters before the view bindings
 * are released.
 */
package com.lanletix.ota.mvp.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.lanletix.common.view.CircleImageView;
import com.lanletix.ota.R;
import com.lanletix.ota.base.BaseActivity;
import com.lanletix.ota.base.BaseFragment;
import com.lanletix.ota.entity.GroupInfo;
import com.lanletix.ota.entity.User;
import com.lanletix.ota.entity.mining.MiningIncome;
import com.lanletix.ota.entity.mining.RealNameStatus;
import com.lanletix.ota.entity.wallet.WalletInfo;
import com.lanletix.ota.mvp.LanguageActivity;
import com.lanletix.ota.mvp.LoginRegisterActivity;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.mvp.contribution.view.MyContributionActivity;
import com.lanletix.ota.mvp.mall.address.view.AddressManagerActivity;
import com.lanletix.ota.mvp.mall.order.view.OrderListActivity;
import com.lanletix.ota.mvp.me.contract.MeContract;
import com.lanletix.ota.mvp.me.contract.MyGroupContract;
import com.lanletix.ota.mvp.me.presenter.MePresenter;
import com.lanletix.ota.mvp.me.presenter.MyGroupPresenter;
import com.lanletix.ota.mvp.mining.contract.IncomeContract;
import com.lanletix.ota.mvp.mining.contract.RealNameStatusContract;
import com.lanletix.ota.mvp.mining.presenter.IncomePresenter;
import com.lanletix.ota.mvp.mining.presenter.RealNameStatusPresenter;
import com.lanletix.ota.mvp.mining.view.MyContractActivity;
import com.lanletix.ota.mvp.wallet.contract.WalletInfoContract;
import com.lanletix.ota.mvp.wallet.presenter.WalletInfoPresenter;
import com.lanletix.ota.tools.AppManager;
import com.lanletix.ota.tools.DateTimeTool;
import com.lanletix.ota.tools.DeviceTools;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.tools.NumberUtil;
import com.lanletix.ota.tools.StringTools;
import com.lanletix.ota.widget.dialog.MessageDialog;

public class MeFragment extends BaseFragment implements MeContract.View, WalletInfoContract.View
        , IncomeContract.View, RealNameStatusContract.View, MyGroupContract.View {
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.language_image_view)
    ImageView languageImageView;
    @BindView(R.id.version_text_view)
    TextView versionTextView;
    @BindView(R.id.nick_text_view)
    TextView nickTextView;
    /**
     * Bound to level_text_view but filled with the registration time by bindUserInfo(User).
     */
    @BindView(R.id.level_text_view)
    TextView registerTimeTextView;
    @BindView(R.id.star_text_view)
    TextView starTextView;
    @BindView(R.id.total_power_text_view)
    TextView totalPowerTextView;
    @BindView(R.id.group_num_text_view)
    TextView groupNumTextView;
    @BindView(R.id.contract_num_text_view)
    TextView contractNumTextView;
    @BindView(R.id.authentication_status_text_view)
    TextView authenticationStatusTextView;
    @BindView(R.id.invite_title_text_view)
    TextView inviteTitleTextView;
    @BindView(R.id.invite_image_view)
    ImageView inviteImageView;
    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Built only after a reply says the pay password is unset.
     */
    MessageDialog mSafePasswordDialog;
    MessageDialog mLoginOutDialog;
    MeContract.Presenter mUserPresenter;
    WalletInfoContract.Presenter mWalletInfoPresenter;
    RealNameStatusContract.Presenter mRealNameStatusPresenter;
    IncomeContract.Presenter mIncomePresenter;
    MyGroupContract.Presenter mGroupPresenter;
    /**
     * Keeps the pay-password prompt to one showing per fragment instance, even though the status
     * is fetched on every onStart.
     */
    boolean hasShowPayPasswordDialog;

    public MeFragment() {
        // Required empty public constructor
    }

    /**
     * Passes an empty arguments bundle; nothing here reads from it.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();

        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Placeholder until a name is available from MMKVTools.
        nickTextView.setText("--");
        // Only the exact value "en" selects the English icon. Any other value, null included,
        // selects the Chinese one.
        if ("en".equals(MMKVTools.getLanguage())) {
            languageImageView.setImageResource(R.drawable.ic_language_en);
        } else {
            languageImageView.setImageResource(R.drawable.ic_language_zh);
        }
        versionTextView.setText(DeviceTools.getLocalVersionName(getContext()));
    }

    @Override
    protected void initData() {
        // Shows the cached name right away, before the network user info arrives.
        bindUserInfo();
    }

    /**
     * Runs on every onStart, so returning from any screen opened here refreshes the user, wallet,
     * real-name, income and group data.
     */
    @Override
    public void onStart() {
        super.onStart();
        fetchUserInfo();
        fetchWalletInfo();
        fetchRealNameStatus();
        fetchIncome();
        fetchGroupInfo();
    }

    /**
     * Requests the user info, the pay-password status and the total power. The answers arrive
     * through bindUserInfo(User), bindPayPasswordStatus and bindTotalPower.
     */
    private void fetchUserInfo() {
        // Each presenter is created once per fragment instance and reused on later onStart calls.
        if (mUserPresenter == null) {
            mUserPresenter = new MePresenter(this);
        }
        mUserPresenter.fetchUserInfo(MMKVTools.getToken());
        mUserPresenter.fetchPayPasswordStatus();
        mUserPresenter.fetchTotalPower();
    }

    private void fetchWalletInfo() {
        if (mWalletInfoPresenter == null) {
            mWalletInfoPresenter = new WalletInfoPresenter(this);
        }
        mWalletInfoPresenter.fetchWalletInfo();
    }

    private void fetchRealNameStatus() {
        if (mRealNameStatusPresenter == null) {
            mRealNameStatusPresenter = new RealNameStatusPresenter(this);
        }
        mRealNameStatusPresenter.fetchRealNameStatus();
    }

    private void fetchIncome() {
        if (mIncomePresenter == null) {
            mIncomePresenter = new IncomePresenter(this);
        }
        mIncomePresenter.fetchIncome();
    }

    private void fetchGroupInfo() {
        if (mGroupPresenter == null) {
            mGroupPresenter = new MyGroupPresenter(this);
        }
        // Asks for page 1 of the current UID's group members; only the invite count from the reply
        // is shown.
        mGroupPresenter.fetchGroupMember(MMKVTools.getUID(), 1);
    }

    @OnClick({R.id.info_container, R.id.invite_button, R.id.safe_center_container, R.id.authentication_container
            , R.id.news_container, R.id.order_container, R.id.mall_address_container, R.id.feedback_container
            , R.id.language_image_view, R.id.group_container, R.id.contract_container, R.id.star_container
            , R.id.login_out_button, R.id.underwriter})
    public void onViewClicked(View view) {
        // Read once per click but used only by the authentication case.
        String authenticationStatus = MMKVTools.getAuthenticationStatus();
        switch (view.getId()) {
            case R.id.info_container:
                startActivity(new Intent(getContext(), PersonalInfoActivity.class));
                break;
            case R.id.invite_button:
                startActivity(new Intent(getContext(), InviteActivity.class));
                break;
            case R.id.underwriter:
                // Casts the host context to BaseActivity, so this fragment must sit in a
                // BaseActivity.
                UnderwriterActivity.openActivity(((BaseActivity) getContext()), UnderwriterActivity.class, null);
                break;
            case R.id.contract_container:
                startActivity(new Intent(getContext(), MyContractActivity.class));
                break;
            case R.id.star_container:
                startActivity(new Intent(getContext(), MyContributionActivity.class));
                break;
            case R.id.safe_center_container:
                startActivity(new Intent(getContext(), SafeCenterActivity.class));
                break;
            case R.id.feedback_container:
                startActivity(new Intent(getContext(), FeedbackSubmitActivity.class));
                break;
            case R.id.login_out_button:
                showLoginOutDialog();
                break;
            case R.id.news_container:
                startActivity(new Intent(getContext(), BulletinListActivity.class));
                break;
            case R.id.group_container:
                startActivity(new Intent(getContext(), MyGroupActivity.class));
                break;
            case R.id.authentication_container:
                // Status "0", "1", "2" or "3" opens the result screen; empty or any other value
                // opens the certification form. For example, "2" (rejected) shows the result,
                // while "5" falls through to the form.
                if (!TextUtils.isEmpty(authenticationStatus)) {
                    if ("1".equals(authenticationStatus) || "0".equals(authenticationStatus)) {
                        startActivity(new Intent(getContext(), RealNameResultActivity.class));
                    } else if ("2".equals(authenticationStatus) || "3".equals(authenticationStatus)) {
                        startActivity(new Intent(getContext(), RealNameResultActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), GeneralCertificationActivity.class));
                    }
                } else {
                    startActivity(new Intent(getContext(), GeneralCertificationActivity.class));
                }
                break;
            case R.id.mall_address_container:
                AddressManagerActivity.openAddressManager(this, false);
                break;
            case R.id.order_container:
                OrderListActivity.openOrderActivity(getContext(), 0);
                break;
            case R.id.language_image_view:
                startActivity(new Intent(getContext(), LanguageActivity.class));
                break;
        }
    }

    private void showLoginOutDialog() {
        // Built once and reused, and shown only when not already visible, so repeated taps don't
        // stack dialogs.
        if (mLoginOutDialog == null) {
            mLoginOutDialog = new MessageDialog(getContext())
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.ok))
                    .setMessage(getString(R.string.login_out_message))
                    .setOnOkButtonClickListener(new MessageDialog.OnOkButtonClickListener() {
                        @Override
                        public void onOkButtonClick(MessageDialog dialog) {
                            dialog.dismiss();
                            MMKVTools.clearAll(getContext());
                            // startActivities puts LoginActivity on top of LoginRegisterActivity,
                            // so going back from login lands on LoginRegisterActivity.
                            Intent[] intents = {new Intent(getContext(), LoginRegisterActivity.class),
                                    new Intent(getContext(), LoginActivity.class)};
                            getContext().startActivities(intents);
                            AppManager.getInstance().finishOtherActivity(LoginRegisterActivity.class, LoginActivity.class);
                        }
                    });
        }
        if (!mLoginOutDialog.isShowing())
            mLoginOutDialog.show();
    }

    private void showPayPasswordDialog() {
        // Does nothing if the dialog was never built or is already on screen.
        if (mSafePasswordDialog == null || mSafePasswordDialog.isShowing()) return;
        // After one showing, later false status replies stay silent for this instance.
        if (hasShowPayPasswordDialog) return;
        mSafePasswordDialog.show();
        hasShowPayPasswordDialog = true;
    }

    private void initPayPasswordDialog() {
        // The dialog is built once. Later calls keep the existing instance, which lets the
        // show-once flag work.
        if (mSafePasswordDialog == null) {
            mSafePasswordDialog = new MessageDialog(getContext());
            mSafePasswordDialog.setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.ok))
                    .setMessage(getString(R.string.not_set_pay_password_hint))
                    .setOnCancelButtonClickListener(new MessageDialog.OnCancelButtonClickListener() {
                        @Override
                        public void onCancelButtonClick(MessageDialog dialog) {

                        }
                    })
                    .setOnOkButtonClickListener(new MessageDialog.OnOkButtonClickListener() {
                        @Override
                        public void onOkButtonClick(MessageDialog dialog) {
                            // OK dismisses the prompt and opens the screen for setting the pay
                            // password.
                            dialog.dismiss();
                            Intent intent = new Intent(getContext(), SetSafePasswordActivity.class);
                            startActivity(intent);
                        }
                    });

        }
    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void onSubmitAvatarSuccess(String avatarUrl) {

    }

    @Override
    public void onSubmitNickSuccess(String nick) {

    }

    @Override
    public void bindTotalPower(String totalPower) {
        // An empty or null value shows "--"; otherwise the value is formatted by
        // NumberUtil.formatMoney.
        totalPowerTextView.setText(TextUtils.isEmpty(totalPower) ? "--" : NumberUtil.formatMoney(totalPower));
    }

    @Override
    public void bindGroupMember(GroupInfo info) {
        // A null reply shows "--" instead of leaving an older count.
        if (info != null) {
            groupNumTextView.setText(info.getInvitenums());
        } else {
            groupNumTextView.setText("--");
        }
    }

    @Override
    public void bindIncome(MiningIncome income) {
        if (income != null) {
            // Shows the income's getItest value formatted as money; a null income shows "--".
            contractNumTextView.setText(NumberUtil.formatMoney(income.getItest()));
        } else {
            contractNumTextView.setText("--");
        }
    }

    @Override
    public void bindWalletInfo(WalletInfo info) {
        if (info != null) {
            // Shows the wallet's contribution formatted as money; a null wallet shows "--".
            starTextView.setText(NumberUtil.formatMoney(info.getContribution()));
        } else {
            starTextView.setText("--");
        }
    }

    @Override
    public void bindUserInfo(User user) {
        // A null user skips caching and the avatar, but the name is still refreshed from the cache
        // below.
        if (user != null) {
            MMKVTools.saveUID(user.getUid());
            MMKVTools.saveArea(user.getArea());
            // Saved here so InviteActivity can read the invitation code from MMKVTools.
            MMKVTools.saveInvitationCode(user.getYaoqingma());
            MMKVTools.saveRegisterTime(user.getRegtime());
            MMKVTools.saveLevel(user.getGroupid());
            MMKVTools.saveLevelName(user.getGroupname());
            MMKVTools.saveUserName(user.getUsername());
            MMKVTools.saveNick(user.getName());
            // regtime must be a numeric string, since Long.parseLong throws on null or non-digits.
            registerTimeTextView.setText(String.format(getString(R.string.register_time), DateTimeTool.getYMD(Long.parseLong(user.getRegtime()))));
            RequestOptions options = new RequestOptions();
            // The default avatar is shown if Glide fails to load the user's image.
            options.error(R.drawable.image_avatar_def);
            GlideLoadUtils.getInstance().glideLoad(getContext(), user.getAvatar(), circleImageView, options);
        }
        bindUserInfo();
    }

    private void bindUserInfo() {
        String nick = MMKVTools.getNick();
        // An empty nick falls back to the stored user name formatted by
        // StringTools.phoneNumberFormat.
        String displayName = TextUtils.isEmpty(nick) ? StringTools.phoneNumberFormat(MMKVTools.getUserName()) : nick;
        nickTextView.setText(displayName);
    }

    @Override
    public void bindPayPasswordStatus(boolean isSet) {
        // Only an unset status prompts. A set status leaves any open dialog as it is.
        if (!isSet) {
            initPayPasswordDialog();
            showPayPasswordDialog();
        }
    }

    @Override
    public void bindRealNameStatus(RealNameStatus status) {
        if (status != null) {
            // "0" and "1" show under review, "2" rejected, "3" passed in the second color, and any
            // other value or a null status shows uncertified. Every case except "3" uses
            // colorFF4059.
            if ("1".equals(status.getStatus()) || "0".equals(status.getStatus())) {
                authenticationStatusTextView.setText(R.string.under_review);
                authenticationStatusTextView.setTextColor(getResources().getColor(R.color.colorFF4059));
            } else if ("2".equals(status.getStatus())) {
                authenticationStatusTextView.setText(R.string.authentication_rejected);
                authenticationStatusTextView.setTextColor(getResources().getColor(R.color.colorFF4059));
            } else if ("3".equals(status.getStatus())) {
                authenticationStatusTextView.setText(R.string.certification_passed);
                authenticationStatusTextView.setTextColor(getResources().getColor(R.color.color5661FA));
            } else {
                authenticationStatusTextView.setText(R.string.uncertified);
                authenticationStatusTextView.setTextColor(getResources().getColor(R.color.colorFF4059));
            }
        } else {
            authenticationStatusTextView.setText(R.string.uncertified);
            authenticationStatusTextView.setTextColor(getResources().getColor(R.color.colorFF4059));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenters are dropped before super.onDestroyView and before unbind clears the bound
        // views.
        if (mUserPresenter != null) {
            mUserPresenter.dropView();
        }
        if (mWalletInfoPresenter != null) {
            mWalletInfoPresenter.dropView();
        }
        if (mRealNameStatusPresenter != null) {
            mRealNameStatusPresenter.dropView();
        }
        if (mGroupPresenter != null) {
            mGroupPresenter.dropView();
        }
        if (mIncomePresenter != null) {
            mIncomePresenter.dropView();
        }

        super.onDestroyView();
        unbinder.unbind();
    }
}
