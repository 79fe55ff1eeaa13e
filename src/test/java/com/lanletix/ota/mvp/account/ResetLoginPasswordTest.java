/*
 * Resets the login password of the seeded account 13800138000 in two ways, then proves the change
 * by logging in with the new password until home opens. One path requests an SMS code, reads it
 * from the server's store and submits it after a wrong code is refused. The other opens the key
 * screen and submits after a wrong key is refused. In both, a refusal keeps the screen open and
 * success closes it.
 */
package com.lanletix.ota.mvp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;
import com.lanletix.ota.R;
import com.lanletix.ota.mvp.account.view.ForgetPasswordActivity;
import com.lanletix.ota.mvp.account.view.ForgetPasswordActivity_;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reset the login password by SMS code or by the private key, then log in with the new one. */
public class ResetLoginPasswordTest extends AppTest {
    /**
     * A key the test server accepts for the seeded account; the second test needs it to succeed.
     */
    private static final String SAMPLE_PRIVATE_KEY = "8c32f3493b9ba1050f5f54a022e8c42bdba9869420603dd3cb059764b502c5e9";

    @Before
    public void english() {
        MMKVTools.saveLanguage("en");
    }

    /**
     * Unlike the register test's helper, this one doesn't check that the screen stays open;
     * callers assert that where it matters.
     */
    private static String submitForToast(Activity screen) {
        ShadowToast.reset();
        tap(screen, R.id.submit_button);
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void setPasswords(Activity screen, String password) {
        type(screen, R.id.password_edit_text, password);
        type(screen, R.id.password_edit_text_, password);
    }

    /**
     * Passes only when the server accepts the password, because it waits for login to finish and
     * home to open.
     */
    private static void logInInto(String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.account_edit_text, "13800138000");
        type(login, R.id.password_edit_text, password);
        tap(login, R.id.submit_button);
        waitUntil("login", login::isFinishing);
        follow(login, HomeActivity.class);
    }

    private ForgetPasswordActivity openFromLogin() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.forget_password_button);
        return follow(login, ForgetPasswordActivity.class);
    }

    @Test
    public void resetBySmsCodeThenLogInWithTheNewPassword() {
        ForgetPasswordActivity reset = openFromLogin();
        // This screen defaults to China, so the code is stored and looked up under area 86.
        assertEquals("China", ((TextView) reset.findViewById(R.id.county_text_view)).getText().toString());
        type(reset, R.id.account_edit_text, "13800138000");
        tap(reset, R.id.send_button);
        // This waits on the store rather than the countdown, until a code exists for 86 and the
        // phone.
        waitUntil("the code", () -> {
            synchronized (server.store()) {
                return server.store().smsCode("86", "13800138000") != null;
            }
        });
        String code;
        synchronized (server.store()) {
            code = server.store().smsCode("86", "13800138000");
        }
        setPasswords(reset, "newpass123");
        // The passwords are already typed, so the code 000000 is the only fault.
        type(reset, R.id.code_edit_text, "000000");
        assertEquals("验证码错误", submitForToast(reset));
        assertFalse(reset.isFinishing());
        type(reset, R.id.code_edit_text, code);
        assertEquals("Password set", submitForToast(reset));
        waitUntil("the screen to close", reset::isFinishing);
        logInInto("newpass123");
    }

    @Test
    public void resetByPrivateKeyThenLogInWithTheNewPassword() {
        ForgetPasswordActivity reset = openFromLogin();
        tap(reset, R.id.find_button);
        ForgetPasswordActivity_ byKey = follow(reset, ForgetPasswordActivity_.class);
        setPasswords(byKey, "keypass99");
        // "deadbeef" is not the account's key, so the first submit must be refused.
        type(byKey, R.id.account_edit_text, "deadbeef");
        assertEquals("私钥错误", submitForToast(byKey));
        assertFalse(byKey.isFinishing());
        type(byKey, R.id.account_edit_text, SAMPLE_PRIVATE_KEY);
        assertEquals("Password set", submitForToast(byKey));
        waitUntil("the screen to close", byKey::isFinishing);
        logInInto("keypass99");
    }
}
