/*
 * Robolectric tests of MainActivity after a login, run against the test server. They cover the
 * main page for accounts with and without services, the balance and incident notices, the welcome
 * page and its request button, moving between tabs with the bottom bar and back, recreating the
 * activity, and the in-app update flow through Play Core's FakeAppUpdateManager. Each test sets
 * the static session fields as a login does and builds the activity through an ActivityController.
 * It then waits for asynchronous answers before checking views by id. After each test the fake
 * update manager is removed from the UpdateManager singleton.
 */
package ru.belvitra.myinnor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ru.belvitra.myinnor.ui.help.HelpFragment;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.WelcomeFragment;
import ru.belvitra.myinnor.ui.pay.PayFragment;
import ru.belvitra.myinnor.ui.rates.RatesFragment;
import ru.belvitra.myinnor.ui.serviceManagement.ServiceManagementFragment;

/** MainActivity after a login: main page, welcome page, bottom bar and back, in-app update. */
public class MainScreensTest extends ServerTestBase {

    @After
    public void dropFakeUpdates() {
        // UpdateManager is a singleton that outlives a test, so a fake left in place would reach
        // later tests.
        UpdateManager.getInstance().setAppUpdateManager(null);
    }

    @Test
    public void mainPageShowsTheAccountFromTheServer() {
        MainActivity activity = start("ivanov01", "8001234");
        // The test waits until both the page and the connection status are visible before it reads
        // any text.
        waitFor(() -> shown(activity, R.id.scroll) && shown(activity, R.id.tvConnStat));

        assertTrue(current(activity) instanceof MainPageFragment);
        assertTrue(shown(activity, R.id.nav_view));
        List<String> texts = texts(activity.findViewById(R.id.scroll));
        assertTrue(texts.contains("150.00 руб."));
        assertTrue(texts.contains("г. Видное, ул. Школьная, д. 12, кв. 45"));
        assertEquals("8001234", text(activity, R.id.tvDogovor));
        // The due date and amount are not fixed, so the pattern checks only their format:
        // two-digit day and month, a four-digit year and whole roubles with ".00".
        assertTrue(text(activity, R.id.tvNeedToPay).matches("К оплате до \\d\\d\\.\\d\\d\\.\\d{4}: \\d+\\.00 руб\\."));
        assertTrue(shown(activity, R.id.btnPromisePay));
        assertEquals("На сети - все отлично", text(activity, R.id.tvConnStat));
        // assertIcon compares the resource id of the left compound drawable.
        assertIcon(R.drawable.lan, activity.findViewById(R.id.tvConnStat));

        RecyclerView services = activity.findViewById(R.id.rvActiveServices);
        // There are four service rows, and the loop below expects internet, TV, equipment and
        // Wi-Fi router icons in that order.
        assertEquals(4, services.getChildCount());
        assertEquals(List.of("Интернет", "Домашний 100", "150.00 руб."), texts(services.getChildAt(0)));
        assertEquals(List.of("Wi-Fi", "Wi-Fi роутер", "150.00 руб."), texts(services.getChildAt(3)));
        int[] icons = {R.drawable.int_icon, R.drawable.tv_icon, R.drawable.equip_icon, R.drawable.wifi_equip};
        for (int i = 0; i < icons.length; i++) {
            assertIcon(icons[i], services.getChildAt(i).findViewById(R.id.serviceType));
        }
    }

    @Test
    public void negativeBalanceShowsTheNoticesAndHidesTheAmountDue() {
        MainActivity activity = start("ivanov02", "8001240");
        waitFor(() -> shown(activity, R.id.scroll) && shown(activity, R.id.tvConnStat));

        // On the main page these notices are shown as custom toasts, and matched by the text in
        // their R.id.text view.
        assertTrue(ShadowToast.showedCustomToast("Баланс -75.00 руб. Пополните счёт", R.id.text));
        assertTrue(ShadowToast.showedCustomToast("Плановые работы на линии в пос. Заречный, возможны перебои до 18:00", R.id.text));
        // The amount due is made INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvNeedToPay).getVisibility());
        assertEquals("Есть проблемы на сети", text(activity, R.id.tvConnStat));
        assertIcon(R.drawable.no_signal_wifi, activity.findViewById(R.id.tvConnStat));
    }

    @Test
    public void accountWithoutServicesGetsTheWelcomePageAndItsRequests() {
        MainActivity activity = start("petrova77", "8002001");
        // An account without services gets WelcomeFragment; the button is awaited too, since the
        // fragment can be current before its view exists.
        waitFor(() -> current(activity) instanceof WelcomeFragment && activity.findViewById(R.id.btnConnectNew) != null);

        assertFalse(shown(activity, R.id.nav_view));
        List<String> texts = texts(current(activity).getView());
        assertTrue(texts.contains("Петрова Анна Сергеевна"));
        assertTrue(texts.contains("Договор № 8002001"));

        activity.findViewById(R.id.btnConnectNew).performClick();
        // Toasts are counted so that the refusal of the second request can be told apart from the
        // first toast.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        TextView shownText = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertTrue(shownText.getText().toString().startsWith("Заявка принята. Мы перезвоним по номеру "));
        assertEquals(View.GONE, current(activity).getView().findViewById(R.id.progressBar).getVisibility());

        // The server keeps the request: a second one is refused.
        activity.findViewById(R.id.btnConnectNew).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Не получилось отправить", ShadowToast.getTextOfLatestToast());

        // The permission is granted beforehand, so the tap on the department's phone starts the
        // call at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.abonDepPhone).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+70000000000", call.getDataString());
    }

    @Test
    public void bottomBarAndBackChangeTheScreen() {
        // The controller is kept so the lifecycle can be driven below.
        ActivityController<MainActivity> controller = login("ivanov01", "8001234").setup();
        MainActivity activity = controller.get();
        waitFor(() -> shown(activity, R.id.scroll));

        open(activity, R.id.navigation_pay, PayFragment.class, "Оплата");
        open(activity, R.id.navigation_rates, RatesFragment.class, "Тарифы");
        open(activity, R.id.navigation_chat, HelpFragment.class, "Помощь");

        // Back steps through the tabs in reverse order, and the checked bottom-bar item follows
        // each step.
        back(activity, RatesFragment.class, R.id.navigation_rates);
        back(activity, PayFragment.class, R.id.navigation_pay);
        back(activity, MainPageFragment.class, R.id.navigation_main);
        // The toolbar is hidden on the main page.
        assertFalse(shown(activity, R.id.toolbar));
        // Leaving the app saves the screen shown now, not the one gone back from.
        controller.pause().stop().saveInstanceState(new Bundle()).start().resume();
        // After this round trip the activity must still be on the main page, so the next back
        // finishes it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedActivityLoadsTheUserAgain() {
        // Recreated while the user is still loading: no screen was shown, so none is kept.
        ActivityController<MainActivity> loading = login("nobody", "8001234").setup();
        loading.recreate();
        assertNull(current(loading.get()));

        ActivityController<MainActivity> controller = login("ivanov01", "8001234").setup();
        waitFor(() -> shown(controller.get(), R.id.scroll));
        // Recreated after the main page was shown, the activity must show the bottom bar and the
        // main page again, with no background on coordinatorLayout.
        controller.recreate();
        MainActivity activity = controller.get();
        waitFor(() -> shown(activity, R.id.nav_view));
        assertNull(activity.findViewById(R.id.coordinatorLayout).getBackground());
        assertTrue(current(activity) instanceof MainPageFragment);
    }

    @Test
    public void mainPageOfAPointWithoutServicesShowsItsAccount() {
        MainActivity activity = start("ivanov01", "8001234");
        waitFor(() -> shown(activity, R.id.scroll));
        // The service management screen is opened first, so going back below leads to the main
        // page.
        activity.findViewById(R.id.btnManageService).performClick();
        waitFor(() -> current(activity) instanceof ServiceManagementFragment);

        // Switched to a point without services, as the points list does it, then back to main.
        ClientDoInApps.login = "petrova77";
        ClientDoInApps.dogovor = "8002001";
        // Back loads the main page for the switched session; it must show the new contract number,
        // with the page visible and no progress bar.
        activity.onBackPressed();
        waitFor(() -> "8002001".equals(text(activity, R.id.tvDogovor)));
        assertTrue(shown(activity, R.id.scroll));
        assertFalse(shown(activity, R.id.progressBar));
    }

    @Test
    public void leavingHelpBeforeTheServerAnswersKeepsTheApp() {
        MainActivity activity = start("ivanov01", "8001234");
        waitFor(() -> shown(activity, R.id.scroll));
        open(activity, R.id.navigation_chat, HelpFragment.class, "Помощь");
        // An empty topic is refused; the answer comes when the pay screen is shown.
        activity.findViewById(R.id.btnMessage).performClick();
        // The pay tab is opened before the server answers, and the failure toast must still appear
        // with the pay screen kept.
        activity.findViewById(R.id.navigation_pay).performClick();

        waitFor(() -> ShadowToast.showedToast("Не получилось отправить"));
        assertTrue(current(activity) instanceof PayFragment);
    }

    @Test
    public void downloadedUpdateIsOfferedAndInstalled() {
        FakeAppUpdateManager store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // The fake store offers version 9 and is installed before start, so the activity checks it
        // while starting.
        store.setUpdateAvailable(9);
        UpdateManager.getInstance().setAppUpdateManager(store);
        MainActivity activity = start("ivanov01", "8001234");
        waitFor(store::isConfirmationDialogVisible);

        store.userAcceptsUpdate();
        store.downloadStarts();
        // The condition is always true, so this only gives waitFor one round of its processing;
        // while the download runs no snackbar may be shown.
        waitFor(() -> true);
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        store.downloadCompletes();
        // Once the download completes a snackbar offers the install, and its action must bring up
        // the fake store's install screen.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Обновление готово к установке!", text(activity, com.google.android.material.R.id.snackbar_text));

        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    private static MainActivity start(String login, String dogovor) {
        return login(login, dogovor).setup().get();
    }

    /** Sets the session as a login does. */
    private static ActivityController<MainActivity> login(String login, String dogovor) {
        // The static session fields are set as after a login, with main_login equal to login; the
        // controller is returned unstarted, so the caller decides when to set it up.
        ClientDoInApps.login = login;
        ClientDoInApps.main_login = login;
        ClientDoInApps.dogovor = dogovor;
        return Robolectric.buildActivity(MainActivity.class);
    }

    private static void open(MainActivity activity, int item, Class<? extends Fragment> screen, String title) {
        // This taps the bottom-bar item, waits for the fragment, then checks the toolbar title,
        // that the toolbar is shown and that the item is checked.
        activity.findViewById(item).performClick();
        waitFor(() -> screen.isInstance(current(activity)));
        assertEquals(title, text(activity, R.id.toolbar_title));
        assertTrue(shown(activity, R.id.toolbar));
        assertTrue(activity.navView.getMenu().findItem(item).isChecked());
    }

    private static void back(MainActivity activity, Class<? extends Fragment> screen, int item) {
        // After back the expected fragment must become current and its bottom-bar item must be
        // checked again.
        activity.onBackPressed();
        waitFor(() -> screen.isInstance(current(activity)));
        assertTrue(activity.navView.getMenu().findItem(item).isChecked());
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static boolean shown(MainActivity activity, int id) {
        // Some ids are missing from some screens, so a missing view counts as not shown instead of
        // throwing.
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertIcon(int drawable, TextView view) {
        // Index 0 of the compound drawables is the left one.
        Drawable left = view.getCompoundDrawables()[0];
        assertEquals(drawable, shadowOf(left).getCreatedFromResId());
    }

}
