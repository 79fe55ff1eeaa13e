/*
 * Base class for the Robolectric app tests: before each test it starts a new StubServer, points
 * RetrofitServiceManager at its URL and initializes it, and after each test it waits for requests
 * in flight, closes every screen the test built, last first, drains the main looper and stops the
 * server. Subclasses open screens through build, launch or follow so that they are tracked, drive
 * them with tap and type, and use waitUntil to run the main looper until the asynchronous replies
 * have landed.
 */
package com.lanletix.ota.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.lanletix.ota.net.RetrofitServiceManager;
import com.lanletix.ota.tools.MMKVTools;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import server.StubServer;

/**
 * Runs each test against a fresh server stand-in that the app is pointed at, as the phone console
 * does. Results of requests arrive on the main looper, so waitUntil runs it until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seed's sample user: phone 13800138000, login password abc12345, pay password 123456. */
    protected static final String SAMPLE_UID = "10001";

    /**
     * A new server for each test, set in startServer; subclasses read and change its store and
     * routes.
     */
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        // The property is set before initialize runs, so each test's new server URL is in place
        // when the service manager is set up again.
        System.setProperty(RetrofitServiceManager.BASE_URL_PROPERTY, server.baseUrl());
        RetrofitServiceManager.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets requests still in flight finish first, so none fails into the next test, then closes the
     * screens the test opened, last first, so that their onDestroy stops what they started (an SMS
     * countdown ticks for 60 s) and nothing posts to the main looper of the next test. Then drains
     * the looper (ButterKnife's click debouncing is reset by a posted runnable).
     */
    @After
    public void stopServer() {
        try {
            waitForRequests();
            for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
            ShadowLooper.idleMainLooper();
        } finally {
            opened.clear();
            server.stop();
        }
    }

    /** Every activity the test built, for stopServer to close. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds an activity (intent may be null) that is closed when the test ends. */
    protected static <A extends Activity> ActivityController<A> build(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        // The list is static because build is, and it lives across tests, which is why stopServer
        // clears it.
        opened.add(controller);
        return controller;
    }

    /** The session LoginPresenter leaves behind for the sample user. */
    protected static void logInAsSampleUser() {
        // Token and UID are both the sample user's id.
        MMKVTools.saveToken(SAMPLE_UID);
        MMKVTools.saveUID(SAMPLE_UID);
    }

    /** Records the URL query of each call to the server's route s, c, m, which answers as before. */
    protected List<String> queriesTo(String s, String c, String m) {
        // The current handler is taken before the route is replaced, so the wrapper can record the
        // query and still answer as before; the list can be added to while the test reads it,
        // hence the copy-on-write list. It catches only calls made after it is installed.
        StubServer.Handler handler = server.handler(s, c, m);
        List<String> queries = new CopyOnWriteArrayList<>();
        server.route(s, c, m, request -> {
            queries.add(request.query);
            return handler.handle(request);
        });
        return queries;
    }

    /** Waits until no request is in flight, so that no late reply lands after what the test does next. */
    protected static void waitForRequests() {
        // The Retrofit call factory is taken to be an OkHttpClient, whose dispatcher counts the
        // calls still running.
        OkHttpClient client = (OkHttpClient) RetrofitServiceManager.getInstance().getRetrofit().callFactory();
        waitUntil("requests in flight", () -> client.dispatcher().runningCallsCount() == 0);
    }

    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        // A condition already true returns at once without running the looper; otherwise each
        // round runs the main looper so posted replies are delivered, then sleeps 10 ms so
        // background threads can move on, and fails once 10 s have passed.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <A extends Activity> A launch(Class<A> type) {
        // A null intent is enough for screens that need no extras; setup takes the activity
        // through create, start and resume.
        return build(type, null).setup().get();
    }

    /** Starts the activity that the given one started, as the system would, checking its class. */
    protected static <A extends Activity> A follow(Activity from, Class<A> expected) {
        // The started intent is taken off the shadow, so each start can be followed once, and it
        // is passed on so the new screen gets its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return build(expected, next).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick alone does not check whether the view is enabled, so a disabled view fails
        // here with its resource name.
        if (!view.isEnabled()) fail("disabled: " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        // Runs the work the click posted, such as a dialog or a request callback already waiting
        // on the looper.
        ShadowLooper.idleMainLooper();
    }
}
