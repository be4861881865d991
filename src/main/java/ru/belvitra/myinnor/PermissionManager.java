/*
 * Wraps runtime permission checks and requests around one shared instance that holds the most
 * recent Context. Callers check a set of permissions and request the missing ones through an
 * Activity. When a result contains a denial, the manager may show an OK/Cancel dialog that repeats
 * the request. The dialog is built from the stored Context, so getInstance must first be given a
 * Context that can show a dialog.
 */
package ru.belvitra.myinnor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManager {
    private Context context;

    private static PermissionManager instance;

    private PermissionManager() {
    }

    /**
     * Every call replaces the stored context, so the single instance always works with the context
     * of its latest caller.
     */
    public static PermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionManager();
        }
        instance.init(context);
        return instance;
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * Returns false at the first permission reported as denied, and true otherwise, including for
     * an empty array.
     */
    public boolean checkPermissions(String[] permissions) {
        for (String permission: permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission
                    (context, permission);
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The outcome arrives later in the activity's onRequestPermissionsResult under the same
     * requestCode, not as a result of this method.
     */
    public void askPermissions(Activity activity,String[] permissions,int requestCode){
        ActivityCompat.requestPermissions(activity,
                permissions,
                requestCode);
    }

    /**
     * Returns true only when every entry is granted; an empty result array, which Android delivers
     * when the request is interrupted, yields false.
     */
    private boolean handlePermissionResult (Activity activity,int requestCode,String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Stop at the first denied permission and explain why it is needed
                    showPermissionRational(activity,requestCode,permissions,permissions[i]);
                    return false;
                } else {
                    System.out.println("РАЗРЕШЕНО");
                }
            }
            return true;
        }
        return false;
    }

    private void showPermissionRational(Activity activity,int requestCode,String[] permissions,String permission) {
        // The dialog appears only when the system says an explanation is warranted; after the user
        // picks "don't ask again" this returns false and nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            showMessageOKCancel(
                    "Нужно получить разрешение",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Repeats the request with the whole original permission array,
                            // including any that were already granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                askPermissions(activity,permissions, requestCode);
                            }
                        }
                    });
        }
    }

    void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("ОК", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }
}
