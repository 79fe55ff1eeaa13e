/*
 * Drives the wallet screens end to end in Robolectric against the per-test server that AppTest
 * starts, checking both what each screen shows and what the server's store holds afterwards. Small
 * helpers read view texts, find list rows by their label, grant the last permission request, and
 * answer the pay-password and coin-picker dialogs, so each test reads as a chain of taps and
 * follows that starts from the home screen. Store reads and writes are wrapped in synchronized on
 * server.store() so they never interleave with the server's own handling of requests. openCoin,
 * openWithdraw and openExchangeToUsdt take the usual route into a screen and return it loaded, and
 * homeController keeps the home screen so that a test can resume it later.
 */
package com.lanletix.ota.mvp.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.lanletix.ota.R;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.Store;
import server.WalletApi;

/** The wallet's jobs, each from where the app opens it, against the sample user's wallet. */
public class WalletJobsTest extends AppTest {

    private Context context;

    @Before
    public void logIn() {
        logInAsSampleUser();
        MMKVTools.saveLanguage("en");
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * stripTrailingZeros makes 1000.0000 compare as "1000" and 1025.50 as "1025.5", and
     * toPlainString keeps 1000 from printing as "1E+3".
     */
    private String total(String coinId) {
        synchronized (server.store()) {
            return server.store().balance(SAMPLE_UID, coinId).total.stripTrailingZeros().toPlainString();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of a list (header rows aside) whose view id shows text. */
    private static View row(View list, int id, String text) {
        // Only the recycler's attached children are searched, so a row scrolled out of view is not
        // found; header rows without the id give null from findViewById and fail the instanceof,
        // and a null result is what the waitUntil conditions treat as "not loaded yet".
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            View label = child.findViewById(id);
            if (label instanceof TextView && ((TextView) label).getText().toString().equals(text)) return child;
        }
        return null;
    }

    private static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if nothing has been copied, since the primary clip is then null.
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Grants what activity asked for last, as the system dialog would. */
    private static void allow(Activity activity) {
        // Grants to the application before calling back, so any permission check inside
        // onRequestPermissionsResult agrees; the result array is all zeros, which is
        // PackageManager.PERMISSION_GRANTED for each entry. The activity must already have asked,
        // or the shadow returns no request.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
    }

    private static void payWith(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting the dialog is showing makes a submit that never opened it fail here rather
        // than at a missing view.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialog_pay_password_edit_text)).setText(password);
        dialog.findViewById(R.id.dialog_ok_button).performClick();
    }

    private static void pickFromDialog(String name) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are taken as Coin from the dialog's adapter; the first whose name matches is
            // clicked, with position and id both i.
            if (((Coin) list.getItemAtPosition(i)).getCoinname().equals(name)) {
                list.performItemClick(list, i, i);
                return;
            }
        }
        throw new AssertionError("no coin " + name);
    }

    /**
     * OTA (coin "6") is set to 1.23456 before launch to show that amounts are cut, not rounded:
     * 1.2345 rather than 1.2346, and 1.23456 × $0.5 = 0.61728 shows as $0.61.
     */
    @Test
    public void walletTabShowsTheTotalAndEachCoinCutToItsDecimals() {
        synchronized (server.store()) {
            server.store().balance(SAMPLE_UID, "6").total = new BigDecimal("1.23456");
        }
        HomeActivity home = launch(HomeActivity.class);
        // The balance text stays empty until the wallet request has been answered.
        waitUntil("the wallet", () -> !text(home.getWindow().getDecorView(), R.id.balance_text_view).isEmpty());
        View root = home.getWindow().getDecorView();
        // 0.61728 (OTA at $0.5) + 95 + 1000 + 175 + 450, cut to cents
        assertEquals("1720.61", text(root, R.id.balance_text_view));
        View ota = row(root, R.id.title_text_view, "OTA");
        assertEquals("1.2345", text(ota, R.id.num_text_view));
        assertEquals("≈ $0.61", text(ota, R.id.num_text_view_));
        assertEquals("$0.50", text(ota, R.id.price_text_view));
        assertEquals("190.0000", text(row(root, R.id.title_text_view, "LOTA"), R.id.num_text_view));
    }

    @Test
    public void rechargeWithACertificateCreditsTheCoinAndShowsTheRecord() throws Exception {
        WalletDetailActivity detail = openCoin("USDT");
        // The middle action button is hidden on the USDT detail screen; only the side buttons lead
        // on.
        assertEquals(View.GONE, detail.findViewById(R.id.action_button).getVisibility());
        tap(detail, R.id.right_action_button);
        RechargeActivity recharge = follow(detail, RechargeActivity.class);
        waitUntil("the address", () -> !text(recharge.getWindow().getDecorView(), R.id.address_text).isEmpty());
        tap(recharge, R.id.copy_address_button);
        assertEquals(text(recharge.getWindow().getDecorView(), R.id.address_text), clipboard());

        tap(recharge, R.id.add_certificate_view);
        // The certificate tap asks for a permission first, so the picker intent is only there
        // after allow.
        allow(recharge);
        ShadowActivity.IntentForResult picker = shadowOf(recharge).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A three-byte temp image is handed back as a file Uri; the upload counts as done once the
        // hint view is gone.
        File image = File.createTempFile("certificate", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(recharge).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil("the upload", () -> recharge.findViewById(R.id.certificate_hint_view).getVisibility() == View.GONE);

        type(recharge, R.id.recharge_num_edit, "25.5");
        type(recharge, R.id.recharge_address_edit, "0123456789");
        // A ten-character address keeps submit disabled, and with eleven it is enabled, since tap
        // would fail on a disabled button.
        assertFalse(recharge.findViewById(R.id.submit_button).isEnabled());
        type(recharge, R.id.recharge_address_edit, "01234567890");
        // A lone "." is turned into "0." by the amount field.
        type(recharge, R.id.recharge_num_edit, ".");
        assertEquals("0.", text(recharge.getWindow().getDecorView(), R.id.recharge_num_edit));
        type(recharge, R.id.recharge_num_edit, "25.5");
        tap(recharge, R.id.submit_button);
        // Finishing is the screen's sign of success; USDT (coin "3") goes from 1000 to 1025.5 and
        // a record of type "1" holds 25.5.
        waitUntil("the recharge", recharge::isFinishing);
        assertEquals("1025.5", total("3"));
        synchronized (server.store()) {
            assertEquals("25.5", server.store().records(SAMPLE_UID, "3", java.util.Collections.singleton("1")).get(0).value.toPlainString());
        }

        // Rebuilding the detail screen from the same intent makes it load again, so the new record
        // and the balance with four decimals, 1025.5000, must appear.
        ActivityController<WalletDetailActivity> again = build(WalletDetailActivity.class, detail.getIntent()).setup();
        View list = again.get().getWindow().getDecorView();
        waitUntil("the new balance and record", () -> row(list, R.id.note_text, "充值") != null
                && text(list, R.id.num_text_view).equals("1025.5000"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the media store decodes the saved image
    public void collectMoneyShowsThePickedCoinsAddressCopiesAndSavesIt() {
        // The DCIM folder is created up front; the next test leaves it out and gets no "Saved".
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        CollectMoneyActivity collect = launch(CollectMoneyActivity.class);
        View root = collect.getWindow().getDecorView();
        // the first coin's address too, or its answer may land after the picked coin's
        waitUntil("the first coin and its address", () -> text(root, R.id.title_text_view).equals("OTA")
                && text(root, R.id.address_text_view).equals(WalletApi.address(SAMPLE_UID, "6")));
        tap(collect, R.id.coin_container);
        // EOS is coin "4", so its address is the one the screen must switch to, along with a QR
        // code drawable.
        pickFromDialog("EOS");
        String address = WalletApi.address(SAMPLE_UID, "4");
        waitUntil("the EOS address and its QR code", () -> text(root, R.id.address_text_view).equals(address)
                && ((ImageView) collect.findViewById(R.id.qr_image_view)).getDrawable() != null);
        assertEquals(View.VISIBLE, collect.findViewById(R.id.label_text_view).getVisibility());
        tap(collect, R.id.address_text_view);
        assertEquals(address, clipboard());

        tap(collect, R.id.toolbar_right_text_view);
        // Before the permission is granted nothing is written; after allow exactly one file lands
        // in DCIM and the toast says "Saved".
        assertEquals(0, dcim.list().length);
        allow(collect);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dcim.list().length);
    }

    @Test
    public void savingTheQrCodeWithNoCameraFolderDoesNotSaySaved() {
        CollectMoneyActivity collect = launch(CollectMoneyActivity.class);
        View root = collect.getWindow().getDecorView();
        waitUntil("the first coin's address", () -> text(root, R.id.address_text_view).equals(WalletApi.address(SAMPLE_UID, "6")));
        tap(collect, R.id.toolbar_right_text_view);
        allow(collect);
        // No DCIM folder was made here, so after the grant no toast may appear at all in this
        // test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Wallet tab, then the row of the coin named name: its detail screen. */
    private WalletDetailActivity openCoin(String name) {
        HomeActivity home = launch(HomeActivity.class);
        View root = home.getWindow().getDecorView();
        // Waits for the row first, since the list fills only after the wallet request answers.
        waitUntil("the wallet", () -> row(root, R.id.title_text_view, name) != null);
        row(root, R.id.title_text_view, name).performClick();
        return follow(home, WalletDetailActivity.class);
    }

    private WithdrawActivity openWithdraw() {
        WalletDetailActivity detail = openCoin("USDT");
        // The left action button on the USDT detail screen opens the withdrawal, whose sum text
        // fills once the balance arrives.
        tap(detail, R.id.left_action_button);
        WithdrawActivity withdraw = follow(detail, WithdrawActivity.class);
        waitUntil("the balance", () -> !text(withdraw.getWindow().getDecorView(), R.id.sum_text_view).isEmpty());
        return withdraw;
    }

    @Test
    public void withdrawRefusesAWrongPayPasswordAndTakesAmountAndFeeWithTheRightOne() {
        WithdrawActivity withdraw = openWithdraw();
        type(withdraw, R.id.address_edit_text, "0xabc");
        type(withdraw, R.id.num_edit_text, "10");
        // 1% of 10 is below the least fee of 1 USDT
        assertEquals("Fee 1.0000 USDT ≈ $1.00", text(withdraw.getWindow().getDecorView(), R.id.fee_text_view));
        tap(withdraw, R.id.submit_button);
        // 654321 is not the sample user's pay password, so the withdrawal is refused and the
        // balance stays 1000.
        payWith("654321");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("安全密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", total("3"));

        tap(withdraw, R.id.submit_button);
        payWith("123456");
        // With the right password the amount and fee go together: 1000 − 10 − 1 = 989, and the
        // record of type "2" holds −11.
        waitUntil("the withdrawal", withdraw::isFinishing);
        assertEquals("989", total("3"));
        synchronized (server.store()) {
            Store.Record record = server.store().records(SAMPLE_UID, "3", java.util.Collections.singleton("2")).get(0);
            assertEquals(-11, record.value.intValue());
        }
    }

    @Test
    public void scanHandsItsTextToTheScreenThatAskedAndOnlyShowsItOtherwise() {
        WithdrawActivity withdraw = openWithdraw();
        tap(withdraw, R.id.scan_button);
        ShadowActivity.IntentForResult asked = shadowOf(withdraw).getNextStartedActivityForResult();
        ActivityController<ScanActivity> controller = build(ScanActivity.class, asked.intent);
        // Setting the calling activity is what makes the scanner act as started for a result: it
        // finishes and hands the text back, which fills the address field once passed to
        // onActivityResult.
        shadowOf(controller.get()).setCallingActivity(withdraw.getComponentName());
        ScanActivity scan = controller.setup().get();
        scan.mQRCodeView.deliverResult("0x5ca22ed");
        assertTrue(scan.isFinishing());
        shadowOf(withdraw).callOnActivityResult(asked.requestCode, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("0x5ca22ed", text(withdraw.getWindow().getDecorView(), R.id.address_edit_text));

        // Launched on its own, with no caller, the scanner only toasts the text and stays open.
        ScanActivity alone = launch(ScanActivity.class);
        alone.mQRCodeView.deliverResult("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertFalse(alone.isFinishing());
    }

    /**
     * Set by openExchangeToUsdt so the exchange test can pause and resume the home screen and make
     * the wallet tab reload.
     */
    private ActivityController<HomeActivity> homeController;

    private WalletExchangeActivity openExchangeToUsdt() {
        homeController = build(HomeActivity.class, null).setup();
        HomeActivity home = homeController.get();
        View root = home.getWindow().getDecorView();
        waitUntil("the wallet", () -> row(root, R.id.title_text_view, "OTA") != null);
        // The exchange button sits on the OTA row, so OTA is the coin exchanged from; the screen
        // is ready once both the available sum and the tips text are filled.
        row(root, R.id.title_text_view, "OTA").findViewById(R.id.exchange_button).performClick();
        WalletExchangeActivity exchange = follow(home, WalletExchangeActivity.class);
        waitUntil("balance and coins", () -> !exchange.sumTextView.getText().toString().isEmpty()
                && !exchange.tipsTextView.getText().toString().isEmpty());
        tap(exchange, R.id.type_container);
        pickFromDialog("USDT");
        return exchange;
    }

    @Test
    public void exchangeFromOtaConvertsAtDollarPricesAndTakesTheFee() {
        WalletExchangeActivity exchange = openExchangeToUsdt();
        assertEquals("Available 500.0000 OTA", exchange.sumTextView.getText().toString());
        type(exchange, R.id.num_edit_text, "500");
        // Typing the whole 500 available shows the balance hint and keeps submit disabled.
        assertEquals(View.VISIBLE, exchange.balanceHintTextView.getVisibility());
        assertFalse(exchange.submitButton.isEnabled());
        type(exchange, R.id.num_edit_text, "100");
        // 100 OTA at $0.5 is $50, which at USDT's $1 gives 50.0000; 1% of 100 gives the fee of 1
        // OTA ≈ $0.50.
        assertEquals("50.0000", exchange.moneyEditText.getText().toString());
        assertEquals("Fee 1.0000 OTA ≈ $0.50", exchange.feeTextView.getText().toString());
        tap(exchange, R.id.submit_button);
        payWith("123456");
        waitUntil("the exchange", exchange::isFinishing);
        // OTA loses amount and fee, 500 − 100 − 1 = 399, and USDT gains 1000 + 50 = 1050.
        assertEquals("399", total("6"));
        assertEquals("1050", total("3"));
        View wallet = homeController.pause().resume().get().getWindow().getDecorView();
        // 199.5 (399 OTA at $0.5) + 95 + 1050 + 175 + 450
        waitUntil("the wallet tab's new total", () -> text(wallet, R.id.balance_text_view).equals("1969.50"));
    }

    @Test
    public void theServerRefusesWhatTheBalanceNoLongerCovers() {
        WalletExchangeActivity exchange = openExchangeToUsdt();
        type(exchange, R.id.num_edit_text, "100");
        // The store is lowered only after the amount is typed, so the screen still allows the
        // submit and the refusal has to come from the server.
        synchronized (server.store()) {
            server.store().balance(SAMPLE_UID, "6").total = new BigDecimal("100");
        }
        tap(exchange, R.id.submit_button);
        payWith("123456");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());
        // A refused exchange moves nothing on either coin and leaves the screen open.
        assertEquals("100", total("6"));
        assertEquals("1000", total("3"));
    }

    @Test
    public void recordsTabsFilterRechargesAndWithdrawals() {
        synchronized (server.store()) {
            // One record each of types "1", "2" and "3", with the notes the screens show for them.
            server.store().move(SAMPLE_UID, "3", new BigDecimal("5"), "1", "充值");
            server.store().move(SAMPLE_UID, "3", new BigDecimal("-2"), "2", "提币");
            server.store().move(SAMPLE_UID, "3", new BigDecimal("3"), "3", "兑换");
        }
        WalletDetailActivity detail = openCoin("USDT");
        View header = detail.getWindow().getDecorView();
        waitUntil("the records", () -> row(header, R.id.note_text, "兑换") != null);
        header.findViewById(R.id.record_button).performClick();
        WalletRecordActivity records = follow(detail, WalletRecordActivity.class);
        ViewPager pager = records.findViewById(R.id.view_pager);
        String[] latest = {"兑换(USDT)", "充值(USDT)", "提币(USDT)"};
        int[] counts = {3, 1, 1};
        // Tab 0 lists all three records and tabs 1 and 2 one each; the first title expected on
        // each tab is the latest record it should hold.
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            // Lets the pager attach the page's fragment before it is looked up by tag.
            ShadowLooper.idleMainLooper();
            // FragmentPagerAdapter's tag for the page
            View page = records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView();
            String first = latest[tab];
            waitUntil("tab " + tab, () -> row(page, R.id.title_text_view, first) != null);
            assertEquals(counts[tab], ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
            if (tab == 2) assertEquals("-2.0000", text(row(page, R.id.title_text_view, first), R.id.num_text_view));
            // Times show as two digits each for month, day, hour and minute.
            assertTrue(text(row(page, R.id.title_text_view, first), R.id.time_text_view).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        }
    }

    @Test
    public void platformCoinWalletShowsItsReleaseScaleAndRecordsAndLeadsToDetails() {
        HomeActivity home = launch(HomeActivity.class);
        View root = home.getWindow().getDecorView();
        waitUntil("the wallet", () -> row(root, R.id.title_text_view, "LOTA") != null);
        row(root, R.id.title_text_view, "LOTA").performClick();
        PlatformCurrencyWalletActivity wallet = follow(home, PlatformCurrencyWalletActivity.class);
        View page = wallet.getWindow().getDecorView();
        // three requests: the balance, the release scale and the records
        waitUntil("header, scale and records", () -> text(page, R.id.title_text_view).equals("LOTA钱包")
                && !text(page, R.id.freed_scale_text).isEmpty() && row(page, R.id.note_text, "每日释放") != null);
        assertEquals("Release scale 5.0%", text(page, R.id.freed_scale_text));
        assertEquals("190.0000", text(page, R.id.num_text_view));
        // The daily release record shows as a deduction of 10 with four decimals.
        assertEquals("-10.0000", text(row(page, R.id.note_text, "每日释放"), R.id.num_text));
        tap(wallet, R.id.see_details);
        follow(wallet, SeeDetailsActivity.class);
    }

    /** The children of container after the screen is built and recreated, as on rotation. */
    private static <A extends Activity> int shownAfterRecreate(Class<A> type, Intent intent, int container) {
        // Counting the container's children after recreate shows whether the screen adds its
        // content again on top of what was restored; the tests expect one child.
        ActivityController<A> controller = build(type, intent).setup().recreate();
        return ((ViewGroup) controller.get().findViewById(container)).getChildCount();
    }

    @Test
    public void coinScreensShowOneListAfterRecreation() {
        HomeActivity home = launch(HomeActivity.class);
        View root = home.getWindow().getDecorView();
        waitUntil("the wallet", () -> row(root, R.id.title_text_view, "LOTA") != null);
        row(root, R.id.title_text_view, "LOTA").performClick();
        // getNextStartedActivity takes each intent off the shadow, so the LOTA and USDT intents
        // are kept apart by reading one after each click.
        Intent platform = shadowOf(home).getNextStartedActivity();
        row(root, R.id.title_text_view, "USDT").performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(1, shownAfterRecreate(PlatformCurrencyWalletActivity.class, platform, R.id.frame_layout));
        assertEquals(1, shownAfterRecreate(WalletDetailActivity.class, detail, R.id.fl_container));
        // SeeDetailsActivity needs no intent, so null is passed.
        assertEquals(1, shownAfterRecreate(SeeDetailsActivity.class, null, R.id.frame_layout));
    }

    @Test
    public void addressesOfAllCoinsOrOneAreListedAndCopied() {
        HomeActivity home = launch(HomeActivity.class);
        tap(home, R.id.more_button);
        // The action menu belongs to the first fragment of the home screen, the wallet fragment.
        WalletFragment wallet = (WalletFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(wallet.mActionMenu.isShowing());
        wallet.mActionMenu.findViewById(R.id.address_button).performClick();
        AddressActivity all = follow(home, AddressActivity.class);
        ViewGroup rows = all.findViewById(R.id.address_container);
        // All five coins are listed; index 3 is EOS, and tapping its row copies its address and
        // toasts "Copied".
        waitUntil("the addresses", () -> rows.getChildCount() == 5);
        rows.getChildAt(3).performClick();
        assertEquals("EOS", text(rows.getChildAt(3), R.id.title_text_view));
        assertEquals(WalletApi.address(SAMPLE_UID, "4"), clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // Opened for coin "6" alone, the screen lists only that coin's address.
        AddressActivity.openAddressActivity(home, "6");
        ViewGroup one = follow(home, AddressActivity.class).findViewById(R.id.address_container);
        waitUntil("one address", () -> one.getChildCount() == 1);
        assertEquals(WalletApi.address(SAMPLE_UID, "6"), text(one, R.id.address_text_view));
    }
}
