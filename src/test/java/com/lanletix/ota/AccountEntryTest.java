/*
 * Drives the entry screens end to end against the stub server. It covers a launcher start through
 * Welcome to Login and Home, a wrong password, the rule that enables the submit button, and the
 * landing screen's two buttons. openLoginFromLauncher and logIn are the shared steps, and
 * waitUntil covers the asynchronous login before any result is checked.
 */
package com.lanletix.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.lanletix.ota.mvp.LoginRegisterActivity;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.mvp.account.view.RegisterActivity;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The way in: launcher, Welcome, Login, Home; the login/register landing. */
public class AccountEntryTest extends AppTest {

    private LoginActivity openLoginFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent must resolve to WelcomeActivity, so a change to the launcher entry
        // fails here first.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity welcome = build(WelcomeActivity.class, launch).setup().get();
        tap(welcome, R.id.submit_button);
        // Welcome finishes when its button is tapped, which leaves Login as the next started
        // activity.
        assertTrue(welcome.isFinishing());
        return follow(welcome, LoginActivity.class);
    }

    private void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.account_edit_text, phone);
        type(login, R.id.password_edit_text, password);
        tap(login, R.id.submit_button);
    }

    @Test
    public void sampleUserLogsInFromTheLauncherAndHomeOpens() {
        // Recording starts before the login, so the login request's query string is captured.
        List<String> queries = queriesTo("appapi", "api", "login");
        LoginActivity login = openLoginFromLauncher();
        logIn(login, "13800138000", "abc12345");
        waitUntil("login to finish", login::isFinishing);
        follow(login, HomeActivity.class);
        // The token is saved only after a successful login; the wrong-password test expects it to
        // be empty.
        assertEquals("10001", MMKVTools.getToken());
        // Only the routing parameters may appear in the query; the account and password must
        // travel elsewhere.
        assertEquals("the password stays out of the URL", List.of("s=appapi&c=api&m=login"), queries);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = launch(LoginActivity.class);
        logIn(login, "13800138000", "wrong123");
        waitUntil("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The server's own message is shown as it arrives, not replaced by a local text.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The empty token shows that nothing was stored for the failed attempt.
        assertEquals("", MMKVTools.getToken());
    }

    @Test
    public void submitStaysDisabledUntilAccountAndPasswordAreLongEnough() {
        LoginActivity login = launch(LoginActivity.class);
        assertFalse(login.findViewById(R.id.submit_button).isEnabled());
        type(login, R.id.account_edit_text, "138");
        type(login, R.id.password_edit_text, "abc12345");
        assertFalse(login.findViewById(R.id.submit_button).isEnabled());
        // Three account characters keep submit off and four turn it on; a five-character password
        // turns it off again.
        type(login, R.id.account_edit_text, "1380");
        assertTrue(login.findViewById(R.id.submit_button).isEnabled());
        type(login, R.id.password_edit_text, "abc12");
        assertFalse(login.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void landingOpensLoginAndRegisterAndClosesOnceLoggedIn() {
        LoginRegisterActivity landing = launch(LoginRegisterActivity.class);
        tap(landing, R.id.register_button);
        follow(landing, RegisterActivity.class);
        tap(landing, R.id.login_button);
        logIn(follow(landing, LoginActivity.class), "13800138000", "abc12345");
        // The landing closes after the login it opened succeeds, and waiting covers that
        // asynchronous step.
        waitUntil("the landing to close", landing::isFinishing);
    }
}
