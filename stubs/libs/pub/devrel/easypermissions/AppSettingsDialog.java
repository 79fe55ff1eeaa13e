// Stand-in for the EasyPermissions library's AppSettingsDialog: only the request code that the
// app settings screen result comes back with.
package pub.devrel.easypermissions;

public final class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    /**
     * Unlike the EasyPermissions library's class, this one has no Builder and no show() that opens
     * the app settings screen.
     */
    private AppSettingsDialog() {
    }
}
