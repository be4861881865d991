package ru.belvitra.myinnor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import org.robolectric.Robolectric;

import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

/**
 * For screens that run inside MainActivity: starts it for a session as a login sets it.
 */
public abstract class MainActivityTestBase extends ServerTestBase {
    protected MainActivity activity;

    /** Sets the session as a login does and starts MainActivity until its main page shows the user. */
    protected void startMain(String login, String dogovor) {
        ClientDoInApps.login = login;
        // main_login is set as well, as a login sets both.
        ClientDoInApps.main_login = login;
        ClientDoInApps.dogovor = dogovor;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the user is in the model and the main page has its view.
        waitFor(() -> new ViewModelProvider(activity).get(MainPageViewModel.class).getUser().getValue() != null
                && current() instanceof MainPageFragment && current().getView() != null);
        settle();
    }

    /** Starts the activity again from its saved state, as Android does after ending the process. */
    protected void restore() {
        Bundle saved = new Bundle();
        activity.onSaveInstanceState(saved);
        // Clears the session, so the restored activity has only the saved state, as after the
        // process ends.
        ClientDoInApps.login = ClientDoInApps.dogovor = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
    }

    /** How many observers the activity's lifecycle holds. */
    protected int activityObservers() {
        // The activity's lifecycle is a LifecycleRegistry, which can count observers; used to spot
        // observers left behind.
        return ((LifecycleRegistry) activity.getLifecycle()).getObserverCount();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        // Settles, so work posted by the click runs before the next check.
        settle();
    }

    protected Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
