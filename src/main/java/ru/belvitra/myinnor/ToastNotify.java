/*
 * Shows a long toast pinned to the top of the screen. Its view is inflated from the toast_notify
 * layout and carries the given text, and the action type can change the layout's background.
 */
package ru.belvitra.myinnor;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastNotify {
    public static void show(Activity activity, String text, String action_type){

        LayoutInflater inflater = activity.getLayoutInflater();

        View layout = inflater
                .inflate(
                        R.layout.toast_notify,
                        activity.findViewById(R.id.notify_layout));
        TextView title = layout.findViewById(R.id.text);
        title.setText(text);

        // action_type must not be null, since a switch on a null String throws
        // NullPointerException. Any value other than "notify" keeps the layout's own background.
        switch (action_type) {
            case "notify":
                layout.setBackgroundResource(R.color.grey_black);
                break;

        }

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
