/*
 * Robolectric tests for the mining pool: the pool tab overview, transfers into and out of the
 * pool, income transfer out, and the trading orders. Tests reach screens from the pool tab through
 * openFromTab, or launch them directly. Coins are chosen by running CoinPickerActivity and handing
 * its result back through pick. Payments are confirmed through the pay-password dialog in payWith.
 * Before a screen loads, a test may set pool balances and income records in the test server
 * through poolApi. Afterwards the wallet and pool balances are read back to check what moved.
 */
package com.lanletix.ota.mvp.minepool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.lanletix.ota.R;
import com.lanletix.ota.entity.Coin;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.mvp.wallet.view.CoinPickerActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import com.lanletix.ota.widget.tablayout.CustomTabLayout;
import java.math.BigDecimal;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.PoolApi;
import server.Store;

/** The pool's jobs, from the pool tab, against the sample user's wallet and pool. */
public class PoolJobsTest extends AppTest {

    /**
     * Set in logIn for each test, because the server module is fetched fresh at that point.
     */
    private PoolApi poolApi;

    @Before
    public void logIn() {
        logInAsSampleUser();
        MMKVTools.saveLanguage("en");
        poolApi = server.module(PoolApi.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole decor view, so the view root overload serves both screens and
     * list rows.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private String wallet(String coinId) {
        synchronized (server.store()) {
            // Trailing zeros are stripped, so 1095.00 reads "1095" and a zero balance reads "0".
            return server.store().balance(SAMPLE_UID, coinId).total.stripTrailingZeros().toPlainString();
        }
    }

    /**
     * Returns the pool balance object itself. Tests assign total and frozen on it to change what
     * the server answers.
     */
    private Store.Balance pool(String coinId) {
        synchronized (server.store()) {
            return poolApi.pool(SAMPLE_UID, coinId);
        }
    }

    /**
     * Adds an income record in coin "6". Its time is secondsAgo before Store.now(), which the code
     * parses as a whole number.
     */
    private void income(String type, String value, long secondsAgo) {
        PoolApi.Record r = new PoolApi.Record();
        r.uid = SAMPLE_UID;
        r.coin_id = "6";
        r.type = type;
        r.value = new BigDecimal(value);
        r.note = "income " + type;
        r.inputtime = String.valueOf(Long.parseLong(Store.now()) - secondsAgo);
        poolApi.records.add(r);
    }

    /** The pool tab's view, once its overview and rows are in. */
    private View poolTab(HomeActivity home) {
        ((CustomTabLayout) home.findViewById(R.id.home_tab_layout)).setCurrentTab(1);
        // Fragment 1 is the one behind tab 1. The wait needs more than one row, the first row not
        // being a coin, and a filled total.
        View tab = home.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil("the pool", () -> rows(tab).getChildCount() > 1 && !text(tab, R.id.total_text).isEmpty());
        return tab;
    }

    private static RecyclerView rows(View list) {
        return list.findViewById(R.id.recycler_view);
    }

    private <A extends Activity> A openFromTab(int button, Class<A> screen) {
        HomeActivity home = launch(HomeActivity.class);
        poolTab(home).findViewById(button).performClick();
        return follow(home, screen);
    }

    /** Picks a coin in CoinPickerActivity and hands it back to from. */
    private static void pick(Activity from, String name) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        CoinPickerActivity picker = build(CoinPickerActivity.class, asked.intent).setup().get();
        ListView list = picker.findViewById(R.id.list_view);
        waitUntil("the coins", () -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            if (((Coin) list.getItemAtPosition(i)).getCoinname().equals(name)) list.performItemClick(list, i, i);
        }
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void payWith(String password) {
        // Clears old toasts, so the wait below ends only on the server's answer to this payment.
        ShadowToast.reset();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_pay_password_edit_text)).setText(password);
        dialog.findViewById(R.id.dialog_ok_button).performClick();
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void poolTabShowsTheOverviewWithEachIncomeCutToFourDecimalsAndARowPerCoin() {
        synchronized (server.store()) {
            poolApi.records.clear();
            // Types "2" and "3" are today's income: 0.5 + 1.25 = 1.75 new. The type "4" record is
            // three days old (3 × 86400 s), so only the cumulative total grows, by 2, to 3.75.
            income("2", "0.50009", 0);
            income("3", "1.25", 0);
            income("4", "2", 3 * 86400);
            poolApi.pool(SAMPLE_UID, "6").total = new BigDecimal("100");
            poolApi.pool(SAMPLE_UID, "3").total = new BigDecimal("10");
        }
        View tab = poolTab(launch(HomeActivity.class));
        // 100 OTA and 10 USDT at $1 / $0.5
        assertEquals("120.0000", text(tab, R.id.total_text));
        // 0.50009 is cut to 0.5 before adding, so no 1.7501
        assertEquals("1.7500", text(tab, R.id.new_income_text));
        assertEquals("3.7500", text(tab, R.id.cumulative_income_text));
        assertEquals("OTA", text(rows(tab).getChildAt(1), R.id.coin_name_text));
        assertEquals("100.0000", text(rows(tab).getChildAt(1), R.id.num_text_view));
        assertEquals("10.0000", text(rows(tab).getChildAt(2), R.id.num_text_view));
        // and no next page repeats them
        long later = System.currentTimeMillis() + 500;
        waitUntil("later answers", () -> System.currentTimeMillis() > later);
        assertEquals(3, rows(tab).getAdapter().getItemCount());
    }

    @Test
    public void transferInShowsTheWalletBalanceAndMovesTheCoinIntoThePool() {
        MineTransferActivity transfer = openFromTab(R.id.transfer_button, MineTransferActivity.class);
        tap(transfer, R.id.choose_coin);
        pick(transfer, "USDT");
        waitUntil("the balance", () -> text(transfer, R.id.total_assets_text).equals("Available 1000.0000"));
        // 1000.5 exceeds the 1000 USDT available, so the prompt shows and submit is disabled.
        type(transfer, R.id.num_edit, "1000.5");
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.insufficient_balance_prompt).getVisibility());
        assertFalse(transfer.findViewById(R.id.submit_button).isEnabled());
        tap(transfer, R.id.all_button);
        // The all button fills in the whole balance, which clears the prompt.
        assertEquals("1000.0", text(transfer, R.id.num_edit));
        assertEquals(View.GONE, transfer.findViewById(R.id.insufficient_balance_prompt).getVisibility());
        tap(transfer, R.id.submit_button);
        payWith("123456");
        assertEquals("Transferred in", ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.isFinishing());
        assertEquals("0", wallet("3"));
        // The whole wallet moves: it reads 0, and the pool grows from 200 to 1200.
        assertEquals(0, new BigDecimal("1200").compareTo(pool("3").total));
    }

    @Test
    public void transferOutShowsTheFeeAndCreditsTheWalletLessIt() {
        MineTransferOutActivity out = openFromTab(R.id.transfer_out_button, MineTransferOutActivity.class);
        waitUntil("the fee", () -> !text(out, R.id.fee_prompt_text).isEmpty());
        assertEquals("A fee of 5.0% is charged on transfers out", text(out, R.id.fee_prompt_text));
        tap(out, R.id.choose_coin);
        pick(out, "USDT");
        waitUntil("the balance", () -> text(out, R.id.total_assets_text).equals("Available 200.0000"));
        // With the 5% fee, 100 out of the pool credits 95. The wallet goes from 1000 to 1095, and
        // the pool from 200 to 100.
        type(out, R.id.num_edit, "100");
        tap(out, R.id.submit_button);
        payWith("123456");
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1095", wallet("3"));
        assertEquals(0, new BigDecimal("100").compareTo(pool("3").total));
    }

    @Test
    public void transfersCheckTheAmountAgainWhenTheNewCoinsBalanceArrives() {
        MineTransferActivity in = openFromTab(R.id.transfer_button, MineTransferActivity.class);
        tap(in, R.id.choose_coin);
        pick(in, "USDT");
        waitUntil("the balance", () -> text(in, R.id.total_assets_text).equals("Available 1000.0000"));
        // 600 fits the 1000 USDT but not the 500 OTA picked next. The amount must be checked again
        // when the new balance arrives.
        type(in, R.id.num_edit, "600");
        tap(in, R.id.choose_coin);
        pick(in, "OTA");
        waitUntil("the new balance", () -> text(in, R.id.total_assets_text).equals("Available 500.0000"));
        assertEquals(View.VISIBLE, in.findViewById(R.id.insufficient_balance_prompt).getVisibility());
        assertFalse(in.findViewById(R.id.submit_button).isEnabled());

        MineTransferOutActivity out = launch(MineTransferOutActivity.class);
        tap(out, R.id.choose_coin);
        pick(out, "OTA");
        waitUntil("the balance", () -> text(out, R.id.total_assets_text).equals("Available 1000.0000"));
        // 300 fits the 1000 OTA in the pool but not the 200 USDT picked next.
        type(out, R.id.num_edit, "300");
        tap(out, R.id.choose_coin);
        pick(out, "USDT");
        waitUntil("the new balance", () -> text(out, R.id.total_assets_text).equals("Available 200.0000"));
        assertEquals(View.VISIBLE, out.findViewById(R.id.insufficient_balance_prompt).getVisibility());
        assertFalse(out.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void wholeBalanceButtonsFillInPlainAmounts() {
        synchronized (server.store()) {
            // Today's interest record already exists, so loading adds none. Only the frozen 0.0005
            // is available as income.
            income("2", "0", 0); // today's interest is in, so none is added to the small income
            pool("6").frozen = new BigDecimal("0.0005");
            pool("3").total = new BigDecimal("12345678.9");
        }
        IncomeTransferOutActivity income = launch(IncomeTransferOutActivity.class);
        waitUntil("the balance", () -> text(income, R.id.total_assets_text).equals("Available 0.0005"));
        tap(income, R.id.transfer_out_button);
        assertEquals("0.0005", text(income, R.id.num_edit));

        MineTransferOutActivity out = launch(MineTransferOutActivity.class);
        tap(out, R.id.choose_coin);
        pick(out, "USDT");
        waitUntil("the balance", () -> text(out, R.id.total_assets_text).equals("Available 12345678.9000"));
        tap(out, R.id.transfer_out_button);
        // The large balance is filled in as a plain decimal, not in exponent form.
        assertEquals("12345678.9", text(out, R.id.num_edit));
    }

    @Test
    public void refusedTransfersMoveNothing() {
        MineTransferActivity in = openFromTab(R.id.transfer_button, MineTransferActivity.class);
        tap(in, R.id.choose_coin);
        pick(in, "OTA");
        waitUntil("the balance", () -> text(in, R.id.total_assets_text).equals("Available 500.0000"));
        type(in, R.id.num_edit, "10");
        tap(in, R.id.submit_button);
        // A wrong pay password is refused. The screen stays open and the wallet keeps its 500 OTA.
        payWith("654321");
        assertEquals("安全密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(in.isFinishing());
        assertEquals("500", wallet("6"));

        MineTransferOutActivity out = launch(MineTransferOutActivity.class);
        tap(out, R.id.choose_coin);
        pick(out, "USDT");
        waitUntil("the balance", () -> text(out, R.id.total_assets_text).equals("Available 200.0000"));
        type(out, R.id.num_edit, "150");
        // the pool shrinks after the screen showed it
        pool("3").total = new BigDecimal("100");
        tap(out, R.id.submit_button);
        payWith("123456");
        // The server checks against the smaller pool. 150 exceeds 100, so it refuses, and the
        // wallet stays at 1000.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", wallet("3"));
    }

    @Test
    public void revenueDetailsListTheIncomeAndTransferItOutLessTheIncomeFee() {
        RevenueDetailsActivity details = openFromTab(R.id.cumulative_income, RevenueDetailsActivity.class);
        // the seed's 5.5 and today's interest on 1400 OTA at 0.001
        waitUntil("the income", () -> text(details, R.id.total_text).equals("6.9000") && rows(details.findViewById(R.id.frame_layout)).getChildCount() > 1);
        View newest = rows(details.findViewById(R.id.frame_layout)).getChildAt(1);
        assertEquals("利息收益", text(newest, R.id.note_text));
        assertEquals("1.4000", text(newest, R.id.num_text_view));

        tap(details, R.id.transfer_out_button);
        IncomeTransferOutActivity out = follow(details, IncomeTransferOutActivity.class);
        waitUntil("the fee and balance", () -> !text(out, R.id.fee_prompt_text).isEmpty()
                && text(out, R.id.total_assets_text).equals("Available 6.9000"));
        assertEquals("A fee of 10.0% is charged on transfers out", text(out, R.id.fee_prompt_text));
        // The whole 6.9 goes out less the 10% fee. 6.9 × 0.9 = 6.21 is credited, so the wallet
        // goes from 500 to 506.21, and the frozen income falls to zero.
        tap(out, R.id.transfer_out_button);
        tap(out, R.id.submit_button);
        payWith("123456");
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("506.21", wallet("6"));
        assertEquals(0, pool("6").frozen.signum());
    }

    @Test
    public void tradingOrdersListThePlatformCoinsPoolTransfers() {
        PoolTradingOrderActivity orders = openFromTab(R.id.recording_button, PoolTradingOrderActivity.class);
        RecyclerView list = rows(orders.findViewById(R.id.frame_layout));
        waitUntil("the orders", () -> list.getChildCount() > 0);
        // Only one order: the transfer into the pool of the platform coin.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("转入矿池", text(list.getChildAt(0), R.id.note_text));
        assertEquals("1000.0000", text(list.getChildAt(0), R.id.num_text_view));
        // The time is shown as month-day hour:minute, with two digits each.
        assertTrue(text(list.getChildAt(0), R.id.time_text_view).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }
}
