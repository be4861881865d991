/*
 * Puts the given text into an inflated custom_toast layout and shows it as a long toast, pinned to
 * the top of the screen with zero offsets.
 */
package ru.belvitra.myinnor;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a server result or a form error as a toast on the custom_toast layout.
 */
public class ResultNotify {
    public static void show(Activity activity, String text){

        LayoutInflater inflater = activity.getLayoutInflater();

        // The parent is the activity's toast_layout view, or null when the activity has none, in
        // which case the layout inflates unattached.
        View layout = inflater
                .inflate(
                        R.layout.custom_toast,
                        activity.findViewById(R.id.toast_layout));
        TextView title = layout.findViewById(R.id.text);
        title.setText(text);

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
