/*
 * Static helpers for runtime permissions: a check, a request whose answer comes back to the
 * activity, and two dialogs that share one builder.
 */
package libs.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class AppUtils {

    public static boolean isPermissionAllow(Activity activity, String permission) {
        // True only when the permission is granted at the time of the call; this neither asks for
        // it nor shows anything.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer reaches the activity's onRequestPermissionsResult with the request code.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // Asks for the single permission as a one-element array.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Tells why the permission is needed, offering to ask again.
     */
    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener cancel) {
        showDialog(activity, R.string.text_permission_deny, R.string.text_retry, retry, cancel);
    }

    /**
     * For a permission the system no longer asks for: offers the app's settings screen.
     */
    public static void showRememberDialog(Activity activity, DialogInterface.OnClickListener openSettings, DialogInterface.OnClickListener cancel) {
        showDialog(activity, R.string.text_permission_remember, R.string.text_settings, openSettings, cancel);
    }

    /**
     * Both dialogs share the title and the cancel button; only the message and the positive
     * button's text and listener differ.
     */
    private static void showDialog(Activity activity, int message, int positive, DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.text_permission_title)
                .setMessage(message)
                .setPositiveButton(positive, yes)
                .setNegativeButton(R.string.text_cancel, no)
                .show();
    }
}
