/*
 * Runs the flexible Play update through one shared instance. checkForUpdate stores the activity,
 * creates the Play manager unless one was already set, and starts the update flow when Play
 * reports an update that allows the flexible type. registerListener builds a listener that asks
 * the stored activity for the install snackbar once the download is complete.
 * attachUpdateListener, detachUpdateListener and completeUpdate all use the same manager, so
 * checkForUpdate or setAppUpdateManager must have run first.
 */
package ru.belvitra.myinnor;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Flexible in-app update from Google Play. MainActivity starts the check; when the update has
 * downloaded, the activity offers to install it with a snackbar.
 */
public class UpdateManager {
    /**
     * Request code under which the update flow's result is reported back to the activity.
     */
    private static final int UPDATE_REQUEST_CODE = 530;

    private static UpdateManager instance;

    private AppUpdateManager appUpdateManager;
    private MainActivity activity;
    public InstallStateUpdatedListener updateListener;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Lets a test put the library's FakeAppUpdateManager in place of Google Play.
     */
    void setAppUpdateManager(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    public void checkForUpdate(MainActivity activity) {
        this.activity = activity;
        if (appUpdateManager == null) {
            // Created only when absent, so a manager set through setAppUpdateManager stays in use.
            appUpdateManager = AppUpdateManagerFactory.create(activity);
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // If no update is available, or the update does not allow the flexible type, the check
            // ends with nothing shown.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // A failure to start the flow is only printed; there is no retry.
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerListener() {
        updateListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Uses the activity stored by checkForUpdate, so that call must come before this
                // listener fires.
                activity.popupSnackbarForCompleteUpdate();
            }
        };
    }

    public void attachUpdateListener(InstallStateUpdatedListener listener) {
        appUpdateManager.registerListener(listener);
    }

    public void detachUpdateListener() {
        // Removes updateListener, so it only undoes an attach that was given that same listener.
        appUpdateManager.unregisterListener(updateListener);
    }

    public void completeUpdate() {
        appUpdateManager.completeUpdate();
    }
}
