// The start of the program: a phone console. It starts the server stand-in on a free loopback
// port, points the app at it, launches the manifest's launcher activity under Robolectric (which
// stands in for the phone) and reads commands from stdin.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.lanletix.ota.net.RetrofitServiceManager;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/**
 * Commands: screen | tap ID|TEXT | type ID TEXT | back | wait MS | shot FILE.png | allow (grant what
 * the app asked for) | pick FILE (answer the gallery or camera with an image file) | scan TEXT (a QR
 * code with TEXT before the scanner) | open CLASS (start an activity of the app by its simple or full
 * class name, no extras) | quit.
 * Not a test (its name matches no Surefire pattern): run it with main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: the media store decodes saved images
public class Phone {
    private static final String HELP =
            "commands: screen | tap ID|TEXT | type ID TEXT | back | wait MS | shot FILE.png | allow | pick FILE | scan TEXT | open CLASS | quit";

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Phone.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private Screen pending;
    private ShadowActivity.PermissionsRequest permissionsAsked;
    private Activity permissionsAsker;
    private boolean permissionsPending;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            System.setProperty(RetrofitServiceManager.BASE_URL_PROPERTY, server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            RetrofitServiceManager.initialize(app);
            new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs(); // a phone's camera folder
            System.out.println("server stand-in at " + server.baseUrl());
            System.out.println(HELP);
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
            settle(300);
            printScreen();
            boolean echo = System.console() == null;
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            while (!stack.isEmpty()) {
                System.out.print("> ");
                System.out.flush();
                String line = in.readLine();
                if (line == null) break;
                if (echo) System.out.println(line);
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "": case "screen": break;
                        case "quit": case "exit": return;
                        case "tap": click(find(line.trim().substring(3).trim())); break; // TEXT may hold blanks
                        case "type": {
                            EditText e = (EditText) find(w[1]);
                            e.requestFocus();
                            e.setText(w.length > 2 ? w[2] : "");
                            e.setSelection(e.length());
                            break;
                        }
                        case "back": top().onBackPressed(); break;
                        case "wait": settle(Long.parseLong(w[1])); break;
                        case "shot": shot(w[1]); break;
                        case "allow": allow(); break;
                        case "pick": pick(w[1]); break;
                        case "scan": scan(line.trim().substring(4).trim()); break;
                        case "open": start(new Intent().setClassName(app, activityName(app, w[1])), null, -1); break;
                        default: System.out.println(HELP);
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                settle(500);
                if (!stack.isEmpty()) printScreen();
            }
            System.out.println("(app finished)");
        } finally {
            server.stop();
        }
    }

    private Activity top() {
        return stack.peek().controller.get();
    }

    /** An open screen, and who started it for which result (-1: not for a result). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity requester;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    private void start(Intent intent, Activity requester, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Screen prev = stack.peek();
        if (prev != null) prev.controller.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (requestCode >= 0) shadowOf(controller.get()).setCallingActivity(requester.getComponentName());
        stack.push(new Screen(controller.setup(), requester, requestCode));
        if (prev != null) prev.controller.stop();
    }

    /** Runs the main looper for a while (requests finish on other threads), then follows started and finished activities. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            Intent next;
            Deque<Intent> started = new ArrayDeque<>(); // Robolectric hands them newest first
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) started.push(next);
            while ((next = started.poll()) != null) {
                Activity requester = top();
                ShadowActivity.IntentForResult forResult = shadowOf(requester).peekNextStartedActivityForResult();
                int requestCode = -1;
                if (forResult != null && forResult.intent == next) {
                    shadowOf(requester).getNextStartedActivityForResult();
                    requestCode = forResult.requestCode;
                }
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    // the system's permission dialog: answered with allow
                } else if (next.getComponent() == null) {
                    pending = new Screen(null, requester, requestCode);
                    System.out.println("(the app asks another app for " + next.getAction() + " " + next.getType()
                            + ": answer with pick FILE)");
                } else {
                    start(next, requester, requestCode);
                }
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
            List<Screen> finished = new ArrayList<>();
            for (Screen screen : stack) {
                if (screen.controller.get().isFinishing()) finished.add(screen);
            }
            for (Screen done : finished) {
                boolean wasTop = done == stack.peek();
                stack.remove(done);
                if (wasTop) done.controller.pause(); // one below the top is stopped already
                Activity finishedActivity = done.controller.get();
                if (done.requestCode >= 0 && !done.requester.isFinishing()) {
                    shadowOf(done.requester).callOnActivityResult(done.requestCode,
                            shadowOf(finishedActivity).getResultCode(), shadowOf(finishedActivity).getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) stack.peek().controller.restart().resume();
                done.controller.stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
        ShadowToast.reset();
        if (!stack.isEmpty()) {
            ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
            if (asked != null && asked != permissionsAsked) {
                permissionsAsked = asked;
                permissionsAsker = top();
                permissionsPending = true;
                System.out.println("(the app asks for " + String.join(", ", asked.requestedPermissions)
                        + ": answer with allow)");
            }
        }
    }

    /** The manifest's activity whose full or simple class name is name. */
    private static String activityName(Application app, String name) throws PackageManager.NameNotFoundException {
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith("." + name)) return a.name;
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /** Grants what the app asked for last and hands the result back, as the system dialog would. */
    private void allow() {
        if (!permissionsPending) throw new IllegalStateException("no permission was asked for");
        String[] permissions = permissionsAsked.requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        permissionsAsker.onRequestPermissionsResult(permissionsAsked.requestCode, permissions, results);
        permissionsPending = false;
    }

    /** Answers the pending request to another app (gallery, camera) with an image file. */
    private void pick(String file) {
        if (pending == null) throw new IllegalStateException("no picker is open");
        File image = new File(file);
        if (!image.isFile()) throw new IllegalArgumentException("no file " + image.getAbsolutePath());
        Screen request = pending;
        pending = null;
        shadowOf(request.requester).callOnActivityResult(request.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image.getAbsoluteFile())));
    }

    /** Hands text to the scanner view on screen, as if its camera saw a QR code with it. */
    private void scan(String text) {
        QRCodeView scanner = scanner(top().getWindow().getDecorView());
        if (scanner == null) throw new IllegalStateException("no scanner on screen");
        scanner.deliverResult(text);
    }

    private static QRCodeView scanner(View v) {
        if (v instanceof QRCodeView) return (QRCodeView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                QRCodeView hit = scanner(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The windows on screen, topmost first (dialogs and popups above the activity). */
    private List<View> windows() {
        List<View> result = new ArrayList<>();
        List<View> covered = new ArrayList<>(); // screens under the top one are stopped: not on screen
        for (Screen s : stack) if (s != stack.peek()) covered.add(s.controller.get().getWindow().getDecorView());
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object v : new ArrayList<>((List<?>) views.get(instance))) {
                View root = (View) v;
                if (root.isShown() && root.getContext() != null && !covered.contains(root)) result.add(0, root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View decor = top().getWindow().getDecorView();
        if (!result.contains(decor)) result.add(decor);
        return result;
    }

    private View find(String key) {
        Resources res = top().getResources();
        int id = res.getIdentifier(key, "id", top().getPackageName());
        for (View root : windows()) {
            View v = id != 0 ? findShown(root, id) : null;
            if (v == null) v = findByText(root, key);
            if (v != null) return v;
            if (root != top().getWindow().getDecorView()) break; // a dialog on top covers the rest
        }
        throw new IllegalArgumentException("no view '" + key + "' on screen");
    }

    /** The first view on screen with id (a hidden tab may hold one with the same id before it). */
    private static View findShown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findShown(((ViewGroup) v).getChildAt(i), id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static View findByText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = findByText(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static void click(View v) {
        if (!v.isShown() || !v.isEnabled()) throw new IllegalStateException("not clickable: " + v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) { // a row of a list: the list handles the tap
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private void printScreen() {
        Activity a = top();
        System.out.println("== " + a.getClass().getSimpleName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            if (root == a.getWindow().getDecorView()) {
                print(a.findViewById(android.R.id.content), 1);
            } else {
                System.out.println("  -- window " + root.getClass().getSimpleName());
                print(root, 2);
            }
        }
    }

    private static void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // generated id
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(" \"").append(t.getText()).append('"');
            if (t.getText().length() == 0 && t.getHint() != null) sb.append(" hint=\"").append(t.getHint()).append('"');
        }
        if (!v.isEnabled()) sb.append(" (disabled)");
        if (v.isSelected()) sb.append(" (selected)");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    private void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
