/*
 * Drives registration end to end against the test server: the user opens it from login, picks an
 * area, requests an SMS code and submits the form, after which the app logs in and shows home.
 * sendCode reads the issued code straight from the server's store, fill types every field, and
 * submitForToast submits and returns the toast while the form stays open. The second test keeps
 * one screen and one code and clears each fault before the next submit, so only one rule fails at
 * a time.
 */
package com.lanletix.ota.mvp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.lanletix.ota.R;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.mvp.account.view.PhoneAreaActivity;
import com.lanletix.ota.mvp.account.view.RegisterActivity;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import server.User;

/** Register: area picker, SMS code with countdown, the form's rules and the server's refusals. */
public class RegisterTest extends AppTest {

    /**
     * English is set before each test so that area names and client toasts can be asserted as
     * English text.
     */
    @Before
    public void english() {
        MMKVTools.saveLanguage("en");
    }

    /**
     * Reaching "60s" on a disabled send button shows that the request was accepted and the
     * countdown started. Only after that is the stored code read. The area must match the one on
     * screen, e.g. "852" after picking Hong Kong, or the lookup misses.
     */
    private String sendCode(RegisterActivity register, String area, String phone) {
        type(register, R.id.account_edit_text, phone);
        tap(register, R.id.send_button);
        TextView send = register.findViewById(R.id.send_button);
        waitUntil("the countdown", () -> send.getText().toString().equals("60s"));
        assertFalse(send.isEnabled());
        // Every store access in these tests holds the store's monitor, because the waits poll
        // while requests are being served.
        synchronized (server.store()) {
            return server.store().smsCode(area, phone);
        }
    }

    /**
     * Only the second login password varies, so a caller can force a mismatch. The pay passwords
     * always match each other.
     */
    private void fill(RegisterActivity register, String code, String pwd2, String invite) {
        type(register, R.id.code_edit_text, code);
        type(register, R.id.password_edit_text, "abc12345");
        type(register, R.id.password_edit_text_, pwd2);
        type(register, R.id.pay_password_edit_text, "654321");
        type(register, R.id.pay_password_edit_text_, "654321");
        type(register, R.id.invitation_code_edit_text, invite);
    }

    /**
     * The reset makes the wait see only a toast from this submit. The screen must still be open
     * afterwards, since a refusal keeps the user on the form.
     */
    private String submitForToast(RegisterActivity register) {
        ShadowToast.reset();
        tap(register, R.id.submit_button);
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(register.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newUserPicksAnAreaRegistersAndIsLoggedIntoHome() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.register_button);
        RegisterActivity register = follow(login, RegisterActivity.class);
        TextView county = register.findViewById(R.id.county_text_view);
        // With nothing picked yet, the area comes from the device and reads United States.
        waitUntil("the device's area", () -> county.getText().toString().equals("United States"));

        tap(register, R.id.area_container);
        PhoneAreaActivity picker = follow(register, PhoneAreaActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        waitUntil("the areas", () -> list.getChildCount() > 0);
        // Row 1 must show +852 before it is clicked, so a reordered list fails here and not later.
        View hongKong = list.getChildAt(1);
        assertEquals("+852", ((TextView) hongKong.findViewById(R.id.area_code_text_view)).getText().toString());
        hongKong.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is handed back by hand, and the label only changes once it arrives.
        shadowOf(register).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        assertEquals("Hong Kong", county.getText().toString());

        // The code is requested for 852, the picked area. OTA001 must resolve to the sample user,
        // as the inviter check below shows.
        fill(register, sendCode(register, "852", "13900139000"), "abc12345", "OTA001");
        tap(register, R.id.submit_button);
        waitUntil("register and login", register::isFinishing);
        follow(register, HomeActivity.class);
        // Registering also finishes the login screen, so home is left alone on the stack.
        assertTrue("a registration closes the login screen", login.isFinishing());
        // The saved token equals the new uid, which proves the app logged in as that user. The
        // server also created 12 words and a 64-character key for the account.
        synchronized (server.store()) {
            User u = server.store().userByPhone("13900139000");
            assertEquals(u.uid, MMKVTools.getToken());
            assertEquals("852", u.area);
            assertEquals(SAMPLE_UID, u.inviter);
            assertEquals(12, u.word.size());
            assertEquals(64, u.pkey.length());
        }
        assertEquals("abc12345", MMKVTools.getLoginPassword());
    }

    @Test
    public void mismatchWrongCodeTakenPhoneAndUnknownInviteAreRefused() {
        RegisterActivity register = launch(RegisterActivity.class);
        TextView county = register.findViewById(R.id.county_text_view);
        waitUntil("the device's area", () -> county.getText().toString().equals("United States"));
        // Area "1" is used because this screen was never changed from United States.
        String code = sendCode(register, "1", "13900139000");
        fill(register, code, "abc12399", "OTA001");
        // abc12399 against abc12345 makes the mismatch the only fault on this first submit.
        assertEquals("The passwords do not match", submitForToast(register));
        // The passwords now match, so the wrong code 000000 is the only fault.
        fill(register, "000000", "abc12345", "OTA001");
        assertEquals("验证码错误", submitForToast(register));
        // The valid code is restored, leaving the unknown invite as the sole fault.
        fill(register, code, "abc12345", "NOSUCH");
        assertEquals("邀请码不存在", submitForToast(register));
        // Only the phone changes, to the seeded account's number, so the taken phone is what is
        // refused.
        type(register, R.id.account_edit_text, "13800138000");
        assertEquals("该手机号已注册", submitForToast(register));
    }

}
