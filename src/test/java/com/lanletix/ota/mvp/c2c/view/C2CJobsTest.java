/*
 * Runs the app's C2C screens against the seeded test server, where user 10002 owns the ads and the
 * sample user starts with none. Helpers find views by their displayed text: shown walks visible
 * views depth-first, row climbs to a list's item view, and waitForRow polls until one appears.
 * Paid steps pass the pay password dialog through payWith. Results are checked on screen and in
 * C2CApi's ads, orders and accounts and in the store's balances. Tests switch the acting user by
 * saving a token, e.g. MERCHANT to act as the seller, and logInAsSampleUser switches back.
 */
package com.lanletix.ota.mvp.c2c.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.lanletix.ota.R;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.C2CApi;

/** The C2C tab's jobs against the seed: user 10002 publishes OTA and USDT ads, the sample user has none. */
public class C2CJobsTest extends AppTest {

    /**
     * Saving this uid as the token makes the app act as the owner of the seeded ads.
     */
    private static final String MERCHANT = "10002";

    /**
     * Every test starts logged in as the sample user with English labels.
     */
    @Before
    public void logIn() {
        logInAsSampleUser();
        MMKVTools.saveLanguage("en");
    }

    private C2CApi c2c() {
        return server.module(C2CApi.class);
    }

    /**
     * Returns "total/frozen" with trailing zeros stripped. For example, total 450.0000 and frozen
     * 50 give "450/50". Both reads hold the store lock, so they come from the same state.
     */
    private String balance(String uid, String coinId) {
        synchronized (server.store()) {
            return server.store().balance(uid, coinId).total.stripTrailingZeros().toPlainString() + "/"
                    + server.store().balance(uid, coinId).frozen.stripTrailingZeros().toPlainString();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view on screen under root that shows text, or null. */
    private static View shown(View root, String text) {
        // A hidden view ends the search of its whole subtree, so rows on a hidden tab never match.
        if (!root.isShown()) return null;
        // The whole text must match exactly, so "0.52" does not match "¥0.52".
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        // Children are searched in order and the first hit wins, so with duplicate texts the
        // earlier view is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = shown(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The list row on screen that shows text, or null. */
    private static View row(Activity activity, String text) {
        // Climbs until the parent is a RecyclerView, which gives the row's item view. Text outside
        // any list climbs past the top View and yields null.
        View v = shown(activity.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /**
     * The row is looked up again after the wait, so the view returned is the one on screen at that
     * moment.
     */
    private static View waitForRow(Activity activity, String text) {
        waitUntil("a row showing " + text, () -> row(activity, text) != null);
        return row(activity, text);
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, such as showing a dialog, before the
        // next step.
        ShadowLooper.idleMainLooper();
    }

    private static void dialogOk() {
        // Acts on whichever dialog was shown last, so it must follow the step that opened the
        // intended dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button));
    }

    /**
     * The latest dialog must be the pay password dialog; 123456 is the password these tests
     * accept, and 654321 is refused.
     */
    private static void payWith(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_pay_password_edit_text)).setText(password);
        dialogOk();
    }

    /**
     * The reset after a match means a later wait for the same text needs a new toast.
     */
    private static void waitForToast(String text) {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * Returns the first attached fragment of the type, and fails the test if there is none.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * ids and texts pair by index, so texts must be at least as long as ids.
     */
    private static void fill(Activity activity, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) type(activity, ids[i], texts[i]);
    }

    /**
     * The order is price, number, minimum, maximum, which is how callers pass their texts.
     */
    private static final int[] RELEASE_FORM = {R.id.price_edit_text, R.id.num_edit_text, R.id.min_edit_text_view, R.id.max_edit_text};

    /**
     * Home opens on another tab, so the tab labelled C2C is clicked to reach the market.
     */
    private static HomeActivity openMarket() {
        HomeActivity home = launch(HomeActivity.class);
        click(shown(home.getWindow().getDecorView(), "C2C"));
        return home;
    }

    /** The sample user buys 100 OTA from the merchant's sell ad (pay by Alipay): the new order's screen. */
    private OrderDetailActivity placeOrder() {
        Activity host = launch(C2CWalletActivity.class);
        BuyActivity.openBuyActivity(host, "1", "OTA", "7", "10", "500", "0.52");
        BuyActivity buy = follow(host, BuyActivity.class);
        type(buy, R.id.num_edit_text, "100");
        tap(buy, R.id.alipay_container);
        tap(buy, R.id.submit_button);
        payWith("123456");
        waitUntil("the order", buy::isFinishing);
        OrderDetailActivity detail = follow(buy, OrderDetailActivity.class);
        // Seeing Unpaid confirms that the detail screen loaded the new order.
        waitUntil("the order's status", () -> text(detail.getWindow().getDecorView(), R.id.status_text_view).equals("Unpaid"));
        return detail;
    }

    @Test
    public void marketListsBothAdTypesOfThePlatformCoinAndSwitchesTheCoin() {
        // Collects the query strings of getTrans calls, so the test can wait for one specific page
        // request.
        List<String> adQueries = queriesTo("trans", "api", "getTrans");
        HomeActivity home = openMarket();
        C2CFragment market = fragment(home, C2CFragment.class);
        // The seeded OTA sell ad is found by its price 0.52. Because the user buys from a sell ad,
        // its button reads Buy.
        View sellAd = waitForRow(home, "0.52");
        assertEquals("OTA", market.titleTextView.getText().toString());
        assertEquals("Buy", text(sellAd, R.id.submit_button));
        assertEquals("1000.0000", text(sellAd, R.id.num_text_view));
        assertEquals("C2C商家", text(sellAd, R.id.title_text_view));

        // Tab 1 lists buy ads, whose button reads Sell and which hide the bank card icon.
        market.tabLayout.setCurrentTab(1);
        View buyAd = waitForRow(home, "0.48");
        assertEquals("Sell", text(buyAd, R.id.submit_button));
        assertEquals("Min. to sell", text(buyAd, R.id.min_num_text_view_));
        assertEquals(View.GONE, buyAd.findViewById(R.id.bank_card_image_view).getVisibility());
        // A late empty reply for the OTA list's next page would clear the USDT rows.
        waitUntil("the OTA list's next page", () -> adQueries.stream().anyMatch(q -> q.contains("coin_id=6&id=&type=2&page=2")));
        // Waiting until every outstanding request settles means no OTA reply can arrive after the
        // coin switches.
        waitForRequests();

        // The title opens the coin dialog, whose items are Coin objects. Clicking the USDT item
        // switches the market to that coin.
        click(market.titleTextView);
        ListView coins = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_view);
        for (int i = 0; i < coins.getCount(); i++) {
            if (((Coin) coins.getItemAtPosition(i)).getCoinname().equals("USDT")) coins.performItemClick(coins, i, i);
        }
        // Back on tab 0, the USDT sell ad is found by its price 7.10 and shows a minimum of 50.
        market.tabLayout.setCurrentTab(0);
        assertEquals("50.0000", text(waitForRow(home, "7.10"), R.id.min_num_text_view));
        assertEquals("USDT", market.titleTextView.getText().toString());
    }

    @Test
    public void releaseOffersToAddPayAccountsWhenThereAreNone() {
        HomeActivity home = openMarket();
        C2CFragment market = fragment(home, C2CFragment.class);
        // The release entry sits in the menu behind the more button.
        click(market.moreButton);
        click(market.mActionMenu.findViewById(R.id.release_button));
        // With no pay account saved, release offers to add one instead of opening the release
        // screen.
        waitUntil("the offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("You have no pay account yet. Add one now?",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message_text_view));
        dialogOk();
        C2CPayAccountActivity accounts = follow(home, C2CPayAccountActivity.class);
        // Only a name and one method are filled in, so the bank entry stays unset, as asserted
        // below.
        fill(accounts, new int[]{R.id.truename_edit_text, R.id.alipay_edit_text}, "张三", "zs@example.com");
        tap(accounts, R.id.submit_button);
        // A wrong pay password is refused with a toast and the screen stays open, so the second
        // submit is the one that saves.
        payWith("654321");
        waitForToast("安全密码错误");
        tap(accounts, R.id.submit_button);
        payWith("123456");
        waitUntil("saved", accounts::isFinishing);
        assertEquals("zs@example.com", c2c().accounts.get(SAMPLE_UID).alipay);
        assertNull(c2c().accounts.get(SAMPLE_UID).bank);

        // Now that an account exists, the same menu entry opens the release screen directly.
        click(market.moreButton);
        click(market.mActionMenu.findViewById(R.id.release_button));
        waitUntil("the release screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        follow(home, ReleaseActivity.class);
        // A fresh accounts screen loads the saved name back from the server.
        C2CPayAccountActivity again = launch(C2CPayAccountActivity.class);
        waitUntil("the saved name", () -> text(again.getWindow().getDecorView(), R.id.truename_edit_text).equals("张三"));
    }

    @Test
    public void releasesABuyAdAndASellAdWhoseNumberIsFrozen() {
        ReleaseActivity buyForm = launch(ReleaseActivity.class);
        waitUntil("the platform coin", () -> text(buyForm.getWindow().getDecorView(), R.id.coin_text_view).equals("OTA"));
        // Price 0.5 × number 100 gives the displayed amount ¥50.00, with limits 10 to 50.
        fill(buyForm, RELEASE_FORM, "0.5", "100", "10", "50");
        assertEquals("Amount ¥50.00", text(buyForm.getWindow().getDecorView(), R.id.amount_text_view));
        // Two pay methods are chosen, and the saved ad records them as pay_type 6.
        tap(buyForm, R.id.alipay_container);
        tap(buyForm, R.id.wechat_container);
        tap(buyForm, R.id.submit_button);
        payWith("123456");
        waitUntil("the buy ad", buyForm::isFinishing);
        // The seed holds three ads, so index 3 is the first one released here.
        C2CApi.Ad ad = c2c().ads.get(3);
        assertEquals("1/6/100/" + SAMPLE_UID, ad.type + "/" + ad.pay_type + "/" + ad.nums + "/" + ad.uid);

        ReleaseActivity sellForm = launch(ReleaseActivity.class);
        ((CustomTabLayout) sellForm.tabLayout).setCurrentTab(1);
        ReleaseSellFragment sell = fragment(sellForm, ReleaseSellFragment.class);
        waitUntil("the balance", () -> sell.balanceTextView.getText().toString().equals("Available 500.0000 OTA"));
        // All copies the whole available balance, 500, into the number field.
        click(sell.getView().findViewById(R.id.all_button));
        assertEquals("500.0000", sell.numEditText.getText().toString());
        sell.priceEditText.setText("0.55");
        sell.minEditTextView.setText("10");
        sell.maxEditText.setText("100");
        click(sell.bankCardContainer);
        click(sell.submitButton);
        payWith("123456");
        waitUntil("the sell ad", sellForm::isFinishing);
        assertEquals("2", c2c().ads.get(4).type);
        // After release the balance reads total 0, frozen 500: the ad holds all 500 OTA.
        assertEquals("0/500", balance(SAMPLE_UID, "6"));
    }

    @Test
    public void aRefusedReleaseShowsTheReasonThenGoesBackToTheFormOrLeaves() {
        ReleaseActivity release = launch(ReleaseActivity.class);
        ReleaseBuyFragment buy = fragment(release, ReleaseBuyFragment.class);
        waitUntil("the platform coin", () -> buy.coinTextView.getText().toString().equals("OTA"));
        // The empty form is refused without a pay dialog, and the toast is read with no wait.
        click(buy.submitButton);
        assertEquals("Please fill in everything", ShadowToast.getTextOfLatestToast());
        // A minimum of 60 above a maximum of 50 passes the client check but is refused by the
        // server with the hint asserted below.
        fill(release, RELEASE_FORM, "0.5", "100", "60", "50");
        click(buy.bankCardContainer);
        click(buy.submitButton);
        payWith("123456");
        waitUntil("the refusal", () -> shadowOf(release).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(release).getNextStartedActivityForResult();
        // The fail screen is not started by itself, so it is built from the recorded intent to
        // read its hint.
        ReleaseFailActivity fail = build(ReleaseFailActivity.class, asked.intent).setup().get();
        assertEquals("最小限额不能大于最大限额", fail.hintTextView.getText().toString());
        tap(fail, R.id.right_button);
        // The right button's result goes back to the release screen, which stays open on the
        // filled form for another try.
        shadowOf(release).callOnActivityResult(asked.requestCode, shadowOf(fail).getResultCode(), null);
        assertTrue(!release.isFinishing());
        click(buy.submitButton);
        payWith("123456");
        waitUntil("the refusal again", () -> shadowOf(release).peekNextStartedActivityForResult() != null);
        // A cancelled result from the fail screen instead finishes the release screen.
        shadowOf(release).callOnActivityResult(shadowOf(release).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(release.isFinishing());
        // Still only the three seeded ads, so neither refused attempt created one.
        assertEquals(3, c2c().ads.size());
    }

    @Test
    public void buysFromASellAdAndSellsToABuyAdWithinTheirLimits() {
        HomeActivity home = openMarket();
        C2CFragment market = fragment(home, C2CFragment.class);
        click(waitForRow(home, "0.52").findViewById(R.id.submit_button));
        BuyActivity buy = follow(home, BuyActivity.class);
        assertEquals("Price ¥0.52\nLimits 10.0000 - 500.0000 OTA", text(buy.getWindow().getDecorView(), R.id.info_text_view));
        // 600 is above the maximum of 500, so the client refuses it before any pay dialog.
        type(buy, R.id.num_edit_text, "600");
        tap(buy, R.id.bank_card_container);
        tap(buy, R.id.submit_button);
        assertEquals("The quantity must be 10-500", ShadowToast.getTextOfLatestToast());
        type(buy, R.id.num_edit_text, "100");
        tap(buy, R.id.submit_button);
        payWith("123456");
        waitUntil("the buy order", buy::isFinishing);
        follow(buy, OrderDetailActivity.class);
        C2CApi.Order bought = c2c().orders.get(0);
        // The fields are joined as buyer/seller/status/pay_type/nums. A new order has status 1,
        // and pay_type 1 comes from the bank card choice.
        assertEquals(SAMPLE_UID + "/" + MERCHANT + "/1/1/100", bought.buyer + "/" + bought.seller + "/" + bought.status + "/" + bought.pay_type + "/" + bought.nums);
        // Placing the order takes 100 from the ad's 1000 left.
        assertEquals(new BigDecimal("900"), c2c().ads.get(0).nums);

        market.tabLayout.setCurrentTab(1);
        click(waitForRow(home, "0.48").findViewById(R.id.submit_button));
        SellActivity sell = follow(home, SellActivity.class);
        // This buy ad does not offer the method behind wechat_container, so that choice is hidden.
        assertEquals(View.GONE, sell.findViewById(R.id.wechat_container).getVisibility());
        type(sell, R.id.num_edit_text, "50");
        tap(sell, R.id.alipay_container);
        tap(sell, R.id.submit_button);
        payWith("123456");
        waitUntil("the sell order", sell::isFinishing);
        assertEquals(MERCHANT + "/" + SAMPLE_UID, c2c().orders.get(1).buyer + "/" + c2c().orders.get(1).seller);
        // Selling 50 freezes that amount from the user's 500: total 450, frozen 50.
        assertEquals("450/50", balance(SAMPLE_UID, "6"));
    }

    @Test
    public void takingAnAdIsRefusedPastWhatIsLeftAndFromOneself() {
        // Leaving only 20 on the ad makes 30 valid for the 10–500 limits but above what remains.
        c2c().ads.get(0).nums = new BigDecimal("20");
        Activity host = launch(C2CWalletActivity.class);
        BuyActivity.openBuyActivity(host, "1", "OTA", "7", "10", "500", "0.52");
        BuyActivity buy = follow(host, BuyActivity.class);
        type(buy, R.id.num_edit_text, "30");
        tap(buy, R.id.wechat_container);
        tap(buy, R.id.submit_button);
        payWith("123456");
        waitForToast("超过剩余数量");
        // The same form is resubmitted as the ad's owner, which the server refuses as trading with
        // oneself.
        MMKVTools.saveToken(MERCHANT);
        tap(buy, R.id.submit_button);
        payWith("123456");
        waitForToast("不能与自己交易");
        // Neither refused attempt created an order.
        assertTrue(c2c().orders.isEmpty());
    }

    @Test
    public void myReleasesCancelOneDeleteItAndOpenAnAdsOrderRecord() {
        // Acting as the merchant lists the merchant's own releases. Status 4 on ad 1 makes it show
        // as Completed.
        MMKVTools.saveToken(MERCHANT);
        c2c().ads.get(1).status = "4";
        OrderListActivity list = launch(OrderListActivity.class);
        // A completed ad offers no cancel button.
        assertEquals(View.GONE, waitForRow(list, "Completed OTA").findViewById(R.id.submit_button).getVisibility());
        View usdt = waitForRow(list, "Publishing USDT");
        // Confirming the cancel turns the USDT ad Offline. The merchant's coin 3 balance then
        // reads 5000 total with nothing frozen.
        click(usdt.findViewById(R.id.submit_button));
        dialogOk();
        View offline = waitForRow(list, "Offline USDT");
        assertEquals(View.GONE, offline.findViewById(R.id.submit_button).getVisibility());
        assertEquals("5000/0", balance(MERCHANT, "3"));
        // Deleting sets the ad's status to 6 and removes its row from the list.
        click(offline.findViewById(R.id.delete_button));
        dialogOk();
        waitUntil("the deleted ad gone", () -> row(list, "Offline USDT") == null);
        assertEquals("6", c2c().ads.get(2).status);

        // The OTA sell ad's row is found by its 1000.0000 number, and tapping it opens the ad's
        // order record.
        click(waitForRow(list, "1000.0000").findViewById(R.id.content_container));
        OrderRecordActivity record = follow(list, OrderRecordActivity.class);
        View root = record.getWindow().getDecorView();
        waitUntil("the ad's totals", () -> text(root, R.id.total_text_view).equals("1000.0000"));
        assertEquals("Sell OTA", text(root, R.id.title_text_view));
        assertEquals("0.0000", text(root, R.id.num_text_view));
    }

    @Test
    public void anOrderGoesFromUnpaidToPaidToCompletedAcrossTheTwoUsersAndAnotherIsAppealed() throws Exception {
        OrderDetailActivity detail = placeOrder();
        // The buyer has no confirm button; confirming is the seller's step.
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_button).getVisibility());
        tap(detail, R.id.payment_info_button);
        PaymentInfoActivity accounts = follow(detail, PaymentInfoActivity.class);
        // Payment info shows the seller's accounts read-only, so its submit button is hidden.
        waitUntil("the seller's accounts", () -> text(accounts.getWindow().getDecorView(), R.id.account_text_view).startsWith("Payee: 王小明"));
        assertEquals(View.GONE, accounts.findViewById(R.id.submit_button).getVisibility());

        // The paid button opens the same screen to pay, showing 100 × 0.52 = ¥52.00.
        tap(detail, R.id.paid_button);
        PaymentInfoActivity pay = follow(detail, PaymentInfoActivity.class);
        waitUntil("the amount", () -> text(pay.getWindow().getDecorView(), R.id.account_text_view).endsWith("¥52.00"));
        tap(pay, R.id.voucher_button);
        // The picker result is delivered by hand with a three-byte temp image. Submit becomes
        // enabled only after its upload finishes.
        ShadowActivity.IntentForResult picker = shadowOf(pay).getNextStartedActivityForResult();
        File image = File.createTempFile("voucher", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(pay).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil("the upload", () -> pay.findViewById(R.id.submit_button).isEnabled());
        tap(pay, R.id.submit_button);
        waitUntil("paid", pay::isFinishing);
        C2CApi.Order order = c2c().orders.get(0);
        assertEquals("2", order.status);
        // Status 2 means paid, and the voucher points at the server's first uploaded file.
        assertTrue(order.payvoucher.endsWith("/files/upload1.png"));

        MMKVTools.saveToken(MERCHANT);
        // After the token switch, the seller's screen is built from the buyer's intent, so it
        // shows the same order.
        ActivityController<OrderDetailActivity> seller = build(OrderDetailActivity.class, detail.getIntent()).setup();
        View root = seller.get().getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.paid_button).getVisibility());
        waitUntil("the seller's view", () -> text(root, R.id.status_text_view).equals("To be confirmed"));
        assertEquals("Sell OTA", text(root, R.id.title_text_view));
        tap(seller.get(), R.id.confirm_button);
        dialogOk();
        // Completing the order credits the buyer: 500 + 100 = 600, nothing frozen. The merchant's
        // frozen 900 equals what is left on the sell ad.
        waitUntil("completed", () -> text(root, R.id.status_text_view).equals("Completed"));
        assertEquals("600/0", balance(SAMPLE_UID, "6"));
        assertEquals("9000/900", balance(MERCHANT, "6"));

        // placeOrder acts as whoever the token names, so the sample user is restored first.
        logInAsSampleUser();
        OrderDetailActivity appealed = placeOrder();
        // Appealing asks for a reason in a dialog, and the detail then shows it after "Appeal: ".
        tap(appealed, R.id.appeal_button);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.dialog_content_edit_text)).setText("no answer");
        dialogOk();
        View appealRoot = appealed.getWindow().getDecorView();
        waitUntil("appealed", () -> text(appealRoot, R.id.status_text_view).equals("Appealed"));
        assertEquals("Appeal: no answer", text(appealRoot, R.id.reason_text_view));
    }

    /**
     * Tab 1 of the list shows orders rather than ads.
     */
    private static OrderListActivity ordersTab() {
        OrderListActivity list = launch(OrderListActivity.class);
        ((CustomTabLayout) list.findViewById(R.id.tab_layout)).setCurrentTab(1);
        return list;
    }

    @Test
    public void aFinishedOrderIsDeletedFromTheOrderList() {
        OrderDetailActivity detail = placeOrder();
        OrderListActivity open = ordersTab();
        // The server refuses to delete an order that is still unpaid.
        click(waitForRow(open, "Unpaid").findViewById(R.id.delete_button));
        dialogOk();
        waitForToast("订单当前状态不能进行此操作");
        // The merchant sees the same unpaid order titled as a sale.
        MMKVTools.saveToken(MERCHANT);
        assertEquals("Sell OTA", text(waitForRow(ordersTab(), "Unpaid"), R.id.title_text_view));
        logInAsSampleUser();

        // Cancelling closes the order and returns its 100 OTA to the ad, back to 1000.
        tap(detail, R.id.cancel_button);
        dialogOk();
        waitUntil("cancelled", () -> text(detail.getWindow().getDecorView(), R.id.status_text_view).equals("Closed"));
        assertEquals(new BigDecimal("1000"), c2c().ads.get(0).nums);
        OrderListActivity list = ordersTab();
        click(waitForRow(list, "Closed").findViewById(R.id.delete_button));
        dialogOk();
        waitUntil("the order gone", () -> row(list, "Closed") == null);
        // Deleting hides the order only for this user: it stays in the list and the uid is added
        // to hiddenFor.
        assertTrue(c2c().orders.get(0).hiddenFor.contains(SAMPLE_UID));
    }

    @Test
    public void walletAndUnderwriterScreensOpenTheirDetails() {
        C2CWalletActivity wallet = launch(C2CWalletActivity.class);
        View walletRow = waitForRow(wallet, "Transfer in");
        click(walletRow.findViewById(R.id.transfer_button));
        assertEquals("Transfer in", text(follow(wallet, TurnInActivity.class).getWindow().getDecorView(), R.id.toolbar_title_text_view));
        click(walletRow.findViewById(R.id.related_details_button));
        RelatedDetailsActivity related = follow(wallet, RelatedDetailsActivity.class);
        RecyclerView rows = related.findViewById(R.id.recycler_view);
        // The wait needs at least three rows, because row 2 is the sell details entry.
        waitUntil("the rows", () -> rows.getChildCount() > 2);
        View sellRow = rows.getChildAt(2);
        assertEquals("Sell details", ((TextView) sellRow).getText().toString());
        click(sellRow);
        BuyOrSellDetailsActivity details = follow(related, BuyOrSellDetailsActivity.class);
        assertEquals("Buyer", details.whoTip.getText().toString());
        assertEquals("Sell coin", details.coinTip.getText().toString());

        UnderwriterOrderActivity underwriter = launch(UnderwriterOrderActivity.class);
        // The wait lasts until a received order's item view exists.
        waitUntil("the received orders", () -> underwriter.findViewById(R.id.item_view) != null);
        click(underwriter.findViewById(R.id.item_view));
        follow(underwriter, OrderReceivedDetailsActivity.class);
    }

    @Test
    public void walletScreensKeepOneListWhenRecreated() {
        // Each screen is recreated once and must then hold exactly one fragment. That fails if a
        // new fragment is added beside the restored one.
        for (Class<? extends FragmentActivity> type : Arrays.asList(C2CWalletActivity.class, RelatedDetailsActivity.class, OrderReceivedDetailsActivity.class)) {
            ActivityController<? extends FragmentActivity> screen = build(type, null).setup();
            screen.recreate();
            assertEquals(type.getSimpleName(), 1, screen.get().getSupportFragmentManager().getFragments().size());
        }
    }
}
