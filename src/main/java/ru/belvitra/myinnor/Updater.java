/*
 * Checks on a background thread whether a newer build exists. It fetches a version number over
 * HTTP and compares it with this build's version code. It then tells the login activity either
 * that the check is finished or which version to update to.
 */
package ru.belvitra.myinnor;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Updater extends AsyncTask<LoginActivity, Void, Void> {

    @Override
    protected Void doInBackground(LoginActivity...main) {
        checkUpdates(main[0]);
        return null;
    }

    Integer getLastAppVersion(LoginActivity main) {
        try {
            // The address comes from the myinnor.version_url system property, with the built-in
            // default used when the property is unset.
            URL url = new URL(System.getProperty("myinnor.version_url", "http://updates.example/laravel/public/api/get_version"));
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            BufferedReader input = new BufferedReader(new InputStreamReader(con.getInputStream()));

            String answer;
            // Lines equal to the HTML doctype are skipped, and the first other line is parsed as
            // the version. A non-numeric line throws NumberFormatException, which the catch turns
            // into a null result.
            while ((answer = input.readLine()) != null) {
                if (!answer.equals("<!DOCTYPE html>")) {
                    System.out.println("Last release version: " + answer);
                    return Integer.parseInt(answer);
                }
            }
            input.close();

            System.out.println("OK Failed to get last release version!");
        } catch (Exception e) {
            System.out.println("Fail Failed to get last release version:");
            e.printStackTrace();
        }

        return null;
    }

    void checkUpdates(LoginActivity main) {
        Integer lastVersion = getLastAppVersion(main);

        // A failed lookup is handled like an up-to-date app, so login goes on. Both callbacks run
        // on the AsyncTask worker thread.
        if (lastVersion == null) {
            main.CheckedVersion(true);
        }
        else if (lastVersion <= BuildConfig.VERSION_CODE) {
            System.out.println("App version is okay, skipping update");
            main.CheckedVersion(true);
        }
        else {
            main.Update(lastVersion);
        }
    }
}
