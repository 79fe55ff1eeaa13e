// Stand-in for the EasyPermissions library (whose served 3.0 needs AndroidX): runtime permission
// checks and requests over the support library, and the dispatch of the request result to
// PermissionCallbacks and to @AfterPermissionGranted methods. The rationale is not shown.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EasyPermissions {

    /** Told which permissions of a request were granted and which were denied. */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    private EasyPermissions() {
    }

    /** True when every one of perms is granted to the app. */
    public static boolean hasPermissions(Context context, String... perms) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        if (perms == null) {
            return true;
        }
        // This stub checks every permission on every API level, whereas the EasyPermissions
        // library answers true below API 23 without checking.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for perms; the answer comes to host's onRequestPermissionsResult, which
     * should hand it to onRequestPermissionsResult below.
     */
    public static void requestPermissions(Activity host, String rationale, int requestCode,
                                          String... perms) {
        // This stub always goes to the system. When every permission is already held, the
        // EasyPermissions library instead skips the request and sends an all-granted result
        // straight to the host.
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }

    /**
     * Splits the result into granted and denied permissions and tells each receiver that is a
     * PermissionCallbacks (for each non-empty list). When every permission was granted, runs the
     * receivers' no-arg methods annotated @AfterPermissionGranted(requestCode).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        int count = Math.min(permissions == null ? 0 : permissions.length,
                grantResults == null ? 0 : grantResults.length);
        for (int i = 0; i < count; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (receivers == null) {
            return;
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(requestCode, denied);
                }
            }
        }
        if (!granted.isEmpty() && denied.isEmpty()) {
            for (Object receiver : receivers) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        if (receiver == null) {
            return;
        }
        for (Class<?> type = receiver.getClass(); type != null && !isPlatformClass(type);
                type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation =
                        method.getAnnotation(AfterPermissionGranted.class);
                if (annotation == null || annotation.value() != requestCode) {
                    continue;
                }
                if (method.getParameterTypes().length != 0) {
                    throw new IllegalStateException("@AfterPermissionGranted method "
                            + method.getName() + " must take no arguments");
                }
                // This stub rethrows what the annotated method throws, whereas the EasyPermissions
                // library logs these reflection failures and carries on.
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot run " + method.getName(), e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(method.getName() + " failed", cause);
                }
            }
        }
    }

    /** The search stops at framework and JDK classes, which carry no such annotation. */
    private static boolean isPlatformClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("java.")
                || name.startsWith("javax.");
    }
}
