/*
 * Checks that a login request to an unreachable server ends in a network error toast and leaves
 * the login screen open.
 */
package com.lanletix.lib_http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanletix.ota.R;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.net.RetrofitServiceManager;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** A request that cannot reach the server shows a network message. */
public class RequestErrorTest extends AppTest {

    @Before
    public void english() {
        MMKVTools.saveLanguage("en");
    }

    @Test
    public void unreachableServerShowsANetworkMessage() {
        // Starting on port 0 picks a free port, and stopping at once leaves a base URL where
        // nothing listens.
        StubServer gone = StubServer.start(0);
        gone.stop();
        // The property is set before initialize, so the client is built against the dead address.
        System.setProperty(RetrofitServiceManager.BASE_URL_PROPERTY, gone.baseUrl());
        RetrofitServiceManager.initialize(RuntimeEnvironment.getApplication());
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.account_edit_text, "13800138000");
        type(login, R.id.password_edit_text, "abc12345");
        tap(login, R.id.submit_button);
        // The toast appears only after the request fails, so the test waits for it; english()
        // fixed the language so the text is predictable.
        waitUntil("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Network error, please check the connection", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
