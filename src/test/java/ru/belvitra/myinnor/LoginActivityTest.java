/*
 * Robolectric tests of LoginActivity against the test server from ServerTestBase. Before each test
 * the static session fields in ClientDoInApps are cleared. The activity then checks the app
 * version and tries a login with the saved credentials as it starts. Each test then fills the
 * password or phone form and checks the activity that is started, the saved preferences, the
 * toasts and any update dialog. Server answers arrive asynchronously, so helpers wait for a
 * visible form or a started intent before checking.
 */
package ru.belvitra.myinnor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bellato.smsconfirmationview.SmsConfirmationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-3: password login, phone login with the SMS code, and the version check at start. */
public class LoginActivityTest extends ServerTestBase {

    @Before
    public void clearSession() {
        // These fields are static and outlive a test, so without clearing them a login from an
        // earlier test would carry over into the next one.
        ClientDoInApps.login = null;
        ClientDoInApps.main_login = null;
        ClientDoInApps.password = null;
        ClientDoInApps.dogovor = null;
        ClientDoInApps.sms_code = null;
    }

    /** Starts the launcher and waits until the login that it tries at start was denied. */
    private LoginActivity startAtForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With nothing saved, the login tried at start is denied, and the password form becoming
        // visible is the sign that this has happened.
        waitFor(() -> activity.findViewById(R.id.AuthsEdit).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String latestToast() {
        // The toasts use a custom view, so the text is read from its R.id.text child.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static void logIn(LoginActivity activity, String login, String password) {
        ((TextView) activity.findViewById(R.id.edit_user)).setText(login);
        ((TextView) activity.findViewById(R.id.edit_password)).setText(password);
        View button = activity.findViewById(R.id.button_login);
        // On an empty form the button is disabled, so this checks that filling both fields enables
        // it before the click.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    private static SharedPreferences saved(LoginActivity activity) {
        // This is the same preference file the activity writes the login and password to after a
        // successful login.
        return activity.getSharedPreferences("passcode_pref_belvitra_user", Context.MODE_PRIVATE);
    }

    private static Intent waitForStarted(LoginActivity activity) {
        // Peeking leaves the intent in the queue while waiting; getNextStartedActivity then
        // removes it, so later reads in the same test see only newer intents.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rightPasswordOpensMainAndSavesTheLogin() {
        LoginActivity activity = startAtForm();
        assertFalse(activity.findViewById(R.id.button_login).isEnabled());

        logIn(activity, "ivanov01", "parol123");

        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The contract number comes from the server's answer to the login.
        assertEquals("8001234", ClientDoInApps.dogovor);
        assertEquals("ivanov01", saved(activity).getString("login", null));
        assertEquals("parol123", saved(activity).getString("password", null));
    }

    @Test
    public void deniedPasswordShowsTheServerMessageAndThreeDenialsLockTheFormUntilTheLockRunsOut() {
        LoginActivity activity = startAtForm();
        // The login tried at start had nothing saved: it is not counted.
        assertEquals(3, activity.numberOfRemainingLoginAttempts);

        // Each denied login lowers the remaining attempts by one, from 3 down to 0, and each shows
        // the server's message.
        for (int left = 2; left >= 0; left--) {
            logIn(activity, "ivanov01", "wrong-pass");
            final int expected = left;
            waitFor(() -> activity.numberOfRemainingLoginAttempts == expected);
            assertEquals("Неверный логин или пароль", latestToast());
        }

        // With no attempts left the click shows the lock toast and disables the button.
        activity.findViewById(R.id.button_login).performClick();
        assertEquals("Доступ временно заблокирован", latestToast());
        assertFalse(activity.findViewById(R.id.button_login).isEnabled());
        // getLocked shows its own toast when locked, which is why the latest toast differs between
        // the two checks.
        assertTrue(activity.getLocked());
        assertEquals("Доступ заблокирован. Попробуйте позже", latestToast());

        // Once the lock has run out, the next login goes through.
        saved(activity).edit().putLong("lastFailTime", System.currentTimeMillis() / 1000 - 181).commit();
        logIn(activity, "ivanov01", "parol123");
        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    @Test
    public void phoneLoginChecksTheSmsCode() {
        LoginActivity activity = startAtForm();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.AuthsPhone).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.AuthsEdit).getVisibility());

        TextView phone = activity.findViewById(R.id.edit_phone);
        // The digits are appended one by one so the phone mask formats them as they are typed.
        for (char digit : "9161234567".toCharArray()) {
            phone.append(String.valueOf(digit));
        }
        assertEquals(" (916) 123-45-67", phone.getText().toString());
        assertTrue(activity.findViewById(R.id.button_cont).isEnabled());
        activity.findViewById(R.id.button_cont).performClick();
        // The server's code lands in ClientDoInApps.sms_code, and the login found for the phone
        // lands in ClientDoInApps.login.
        waitFor(() -> ClientDoInApps.sms_code != null);
        assertEquals("ivanov01", ClientDoInApps.login);

        SmsConfirmationView code = activity.findViewById(R.id.sms_code_view);
        // Whatever the real code is, this picks a four-digit code that differs from it.
        String wrong = ClientDoInApps.sms_code.equals("0000") ? "1111" : "0000";
        code.setText(wrong);
        // A wrong code clears the input, shows a toast, vibrates and starts no activity.
        assertEquals("", code.getText().toString());
        assertEquals("Неверный код", latestToast());
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertNull(shadowOf(activity).getNextStartedActivity());

        code.setText(ClientDoInApps.sms_code);
        // The right code starts MainActivity without waiting and saves that login's password.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ivanov01", saved(activity).getString("login", null));
        assertEquals("parol123", saved(activity).getString("password", null));
    }

    @Test
    public void currentVersionLetsTheSavedLoginGoOn() {
        // Credentials are saved before start, so the login tried at start succeeds; with the
        // current version on the server no update dialog appears.
        RuntimeEnvironment.getApplication().getSharedPreferences("passcode_pref_belvitra_user", Context.MODE_PRIVATE)
                .edit().putString("login", "ivanov01").putString("password", "parol123").commit();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionOffersTheApkInsteadOfLoggingIn() {
        // The server reports version 9 as the latest, which the test expects to be newer than the
        // app's, so a dialog appears instead of the login form.
        server.setLatestVersion(9);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Появилось обновление.Нажмите ОК, скачайте и откройте файл",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.AuthsEdit).getVisibility());

        assertEquals("Да", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the APK for download with ACTION_VIEW; the link ends with the
        // version number.
        Intent apk = waitForStarted(activity);
        assertEquals(Intent.ACTION_VIEW, apk.getAction());
        assertEquals("https://stat.vendor.example/storage/app_release/users/mobile-app-release_9.apk", apk.getDataString());
    }
}
