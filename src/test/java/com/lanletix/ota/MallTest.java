/*
 * Exercises the mall screens against the stub server, mostly after logInAsSampleUser. It covers
 * the order list's contents and order, the list's error path without a login, adding and deleting
 * addresses under the one-default rule, refusing an empty name, and the pay-success buttons.
 * english() fixes the app language so local texts compare as English, while texts from the server
 * stay as the server sends them.
 */
package com.lanletix.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.lanletix.ota.mvp.mall.address.view.AddressManagerActivity;
import com.lanletix.ota.mvp.mall.order.view.OrderListActivity;
import com.lanletix.ota.mvp.mall.order.view.PaySuccessActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.MallApi;

/** Mall: order list, address manager, pay-success screen. */
public class MallTest extends AppTest {

    @Before
    public void english() {
        MMKVTools.saveLanguage("en");
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static String rowText(Activity activity, int row, int id) {
        // Idling the main looper lets pending binds and layout run, so the row exists and shows
        // current data.
        ShadowLooper.idleMainLooper();
        // row is a child index on screen, which matches the adapter position only while the list
        // is scrolled to the top.
        return ((TextView) list(activity).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void orderListFromAPlainIntentShowsAllOrdersNewestFirst() {
        logInAsSampleUser();
        OrderListActivity orders = launch(OrderListActivity.class);
        waitUntil("three orders", () -> list(orders).getAdapter().getItemCount() == 3);
        assertEquals("My orders", ((TextView) orders.findViewById(R.id.toolbar_title_text_view)).getText().toString());
        // Row 0 is the newest order, here the one pending payment, and amounts print with two
        // decimals.
        assertEquals("Order No. M202404200003", rowText(orders, 0, R.id.order_sn_text_view));
        assertEquals("Pending payment", rowText(orders, 0, R.id.status_text_view));
        assertEquals("Total: 89.90", rowText(orders, 0, R.id.amount_text_view));
        assertEquals("Done", rowText(orders, 2, R.id.status_text_view));
    }

    @Test
    public void orderListErrorReachesTheScreen() {
        // There is no login here, so the server refuses the request; its message reaches the toast
        // and the list stays empty.
        OrderListActivity orders = launch(OrderListActivity.class);
        waitUntil("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(orders).getAdapter().getItemCount());
    }

    private static void addAddress(Activity activity, String name, boolean isDefault) {
        // Taps the toolbar's right text to start a new address and fills every field; the default
        // box is ticked only when asked, and save sends the form.
        tap(activity, R.id.toolbar_right_text_view);
        type(activity, R.id.name_edit_text, name);
        type(activity, R.id.phone_edit_text, "13800138000");
        type(activity, R.id.province_edit_text, "广东省");
        type(activity, R.id.city_edit_text, "深圳市");
        type(activity, R.id.district_edit_text, "南山区");
        type(activity, R.id.address_edit_text, "科技园1号");
        if (isDefault) tap(activity, R.id.default_check_box);
        tap(activity, R.id.save_button);
    }

    @Test
    public void addTwoAddressesThenDeleteOne() {
        logInAsSampleUser();
        AddressManagerActivity manager = launch(AddressManagerActivity.class);
        addAddress(manager, "张三", true);
        waitUntil("one address", () -> list(manager).getAdapter().getItemCount() == 1);
        addAddress(manager, "李四", true);
        waitUntil("two addresses", () -> list(manager).getAdapter().getItemCount() == 2);
        // New addresses are appended at the end. The name row shows the name, two spaces and the
        // phone, and the address row joins the four parts with single spaces.
        assertEquals("李四  13800138000", rowText(manager, 1, R.id.name_text_view));
        assertEquals("广东省 深圳市 南山区 科技园1号", rowText(manager, 1, R.id.address_text_view));
        // one default at most: the newer default replaced the older one
        assertEquals(View.GONE, list(manager).getChildAt(0).findViewById(R.id.default_text_view).getVisibility());
        assertEquals(View.VISIBLE, list(manager).getChildAt(1).findViewById(R.id.default_text_view).getVisibility());

        // Deleting the older address leaves the newer one at row 0, and the server's own list
        // confirms the delete went through.
        list(manager).getChildAt(0).findViewById(R.id.delete_button).performClick();
        waitUntil("one address left", () -> list(manager).getAdapter().getItemCount() == 1);
        assertEquals("李四  13800138000", rowText(manager, 0, R.id.name_text_view));
        assertEquals(1, server.module(MallApi.class).addresses(SAMPLE_UID).size());
    }

    @Test
    public void anEmptyNameIsRefusedBeforeAnyRequest() {
        logInAsSampleUser();
        AddressManagerActivity manager = launch(AddressManagerActivity.class);
        addAddress(manager, "", false);
        // The toast comes at once, before any request, because the name check runs on the client.
        assertEquals("Enter the receiver's name", ShadowToast.getTextOfLatestToast());
        // Idling lets any posted request run, so the empty server list proves that none was sent.
        ShadowLooper.idleMainLooper();
        assertTrue(server.module(MallApi.class).addresses(SAMPLE_UID).isEmpty());
    }

    @Test
    public void paySuccessContinueClosesAndViewOrderOpensTheOrderList() {
        logInAsSampleUser();
        Activity host = launch(PaySuccessActivity.class);
        // Opening through openPaySuccessActivity must start a new PaySuccessActivity, and its
        // continue button finishes it.
        PaySuccessActivity.openPaySuccessActivity(host, "1", "89.90");
        PaySuccessActivity paid = follow(host, PaySuccessActivity.class);
        tap(paid, R.id.continue_shopping_button);
        assertTrue(paid.isFinishing());

        PaySuccessActivity again = launch(PaySuccessActivity.class);
        // The order button finishes the screen and opens the order list.
        tap(again, R.id.order_button);
        assertTrue(again.isFinishing());
        follow(again, OrderListActivity.class);
    }
}
