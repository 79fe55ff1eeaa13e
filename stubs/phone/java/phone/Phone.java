// The start of the program: a phone console. It starts the server stand-in on a free loopback
// port, points the app at it, launches the manifest's launcher activity under Robolectric (which
// stands in for the phone) and reads commands from stdin.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.lanletix.ota.net.RetrofitServiceManager;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/**
 * Commands: screen | tap ID|TEXT | type ID TEXT | back | wait MS | shot FILE.png | quit.
 * Not a test (its name matches no Surefire pattern): run it with main().
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    private static final String HELP = "commands: screen | tap ID|TEXT | type ID TEXT | back | wait MS | shot FILE.png | quit";

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Phone.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            System.setProperty(RetrofitServiceManager.BASE_URL_PROPERTY, server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            RetrofitServiceManager.initialize(app);
            System.out.println("server stand-in at " + server.baseUrl());
            System.out.println(HELP);
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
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
                        case "tap": click(find(w[1])); break;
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
        return stack.peek().get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> prev = stack.peek();
        if (prev != null) prev.pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (prev != null) prev.stop();
    }

    /** Runs the main looper for a while (requests finish on other threads), then follows started and finished activities. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(next);
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
            List<ActivityController<? extends Activity>> finished = new ArrayList<>();
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().isFinishing()) finished.add(c);
            }
            for (ActivityController<? extends Activity> done : finished) {
                boolean wasTop = done == stack.peek();
                stack.remove(done);
                done.pause();
                if (wasTop && !stack.isEmpty()) stack.peek().restart().resume();
                done.stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
        ShadowToast.reset();
    }

    /** The windows on screen, topmost first (dialogs and popups above the activity). */
    private List<View> windows() {
        List<View> result = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object v : new ArrayList<>((List<?>) views.get(instance))) {
                View root = (View) v;
                if (root.isShown() && root.getContext() != null) result.add(0, root);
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
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null || !v.isShown()) v = findByText(root, key);
            if (v != null) return v;
            if (!(root == top().getWindow().getDecorView())) break; // a dialog on top covers the rest
        }
        throw new IllegalArgumentException("no view '" + key + "' on screen");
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
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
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
