/*
 * Drives the payment, promised-payment and rate-change screens through MainActivity for the stub's
 * accounts, checking both what the screens show and what the server then holds. Most tests start
 * the activity for a login and contract, switch screens with the bottom navigation or by opening a
 * fragment directly, then use the base class's waitFor and settle to let server answers arrive and
 * views lay out. Server state is read back with fetchUser from the Repository, and the view's copy
 * comes from the activity-scoped MainPageViewModel.
 */
package ru.belvitra.myinnor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ru.belvitra.myinnor.models.TelecomService;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;
import ru.belvitra.myinnor.ui.pay.PromisePayFragment;
import ru.belvitra.myinnor.ui.serviceManagement.ChangeRateFragment;
import ru.belvitra.myinnor.ui.serviceManagement.ServiceManagementFragment;

/** Payments, promised payment and rate change, each opened inside MainActivity as the app does. */
public class PayAndRatesTest extends MainActivityTestBase {


    @Test
    public void historyButtonShowsAndHidesTheThreeLists() {
        startMain("ivanov01", "8001234");
        open(R.id.navigation_pay);
        View history = activity.findViewById(R.id.layoutHistoryPays);
        // The history block starts hidden, so the first click below is what reveals it.
        assertEquals(View.GONE, history.getVisibility());

        click(R.id.btnPayHistory);
        assertEquals(View.VISIBLE, history.getVisibility());
        for (int title : new int[]{R.id.tvPays, R.id.tvPeriodic, R.id.tvOnce})
            assertEquals(View.VISIBLE, activity.findViewById(title).getVisibility());
        // texts walks visible children depth-first, so each payment row adds its date, method and
        // amount in that order; two rows give six strings.
        assertEquals(List.of("03.08.2026", "Сбербанк Онлайн", "1100.00 руб.", "02.09.2026", "Банковская карта", "1000.00 руб."),
                texts(activity.findViewById(R.id.rvUserPays)));
        assertEquals(List.of("01.08.2026", "Абонентская плата", "1050.00 руб.", "01.09.2026", "Абонентская плата", "1050.00 руб."),
                texts(activity.findViewById(R.id.rvUserPeriodic)));
        assertEquals(List.of("14.08.2026", "Выезд мастера", "360.00 руб."), texts(activity.findViewById(R.id.rvUserOncePay)));
        // The same button toggles its own label, and the second click restores both label and
        // visibility.
        assertEquals("Скрыть историю платежей", ((TextView) activity.findViewById(R.id.btnPayHistory)).getText().toString());

        click(R.id.btnPayHistory);
        assertEquals(View.GONE, history.getVisibility());
        assertEquals("История платежей", ((TextView) activity.findViewById(R.id.btnPayHistory)).getText().toString());
    }

    @Test
    public void payNeedsAMethodAndOpensItsLink() {
        startMain("ivanov01", "8001234");
        open(R.id.navigation_pay);

        // With no method chosen, pressing pay only shows a toast and starts nothing.
        click(R.id.btnPay);
        assertTrue(ShadowToast.showedToast("Выберите способ оплаты"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.radio_banks);
        click(R.id.btnPay);
        Intent bank = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // The bank link carries the contract number and the full name passed through Uri.encode,
        // so the expected string is built the same way.
        assertEquals("https://payframe.ckassa.ru/?service=17014-17164-2&Л_СЧЕТ=8001234&ФИО=" + Uri.encode("Иванов Иван Петрович"),
                bank.getDataString());

        click(R.id.radio_sber);
        click(R.id.btnPay);
        // Only the host is checked for the Sberbank link.
        assertEquals("sberbank.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void promisedPaymentIsCreditedOnceAndRefusedWhenActive() {
        startMain("ivanov01", "8001234");
        // The button is waited on because the test cannot assume the main page has shown it right
        // after startup.
        waitFor(() -> activity.findViewById(R.id.btnPromisePay).getVisibility() == View.VISIBLE);
        click(R.id.btnPromisePay);
        assertTrue(current() instanceof PromisePayFragment);

        click(R.id.btnPromiseActivate);
        waitFor(() -> current() instanceof MainPageFragment);
        // The last custom toast reports the credited 950.00 and an end date, which is not
        // compared.
        assertTrue(toasts().get(toasts().size() - 1).startsWith("Обещанный платёж 950.00 руб. зачислен до "));
        // The balance in the view model changes only after the server answer, hence waitFor.
        waitFor(() -> firstService(viewModelUser()).getBalance().startsWith("1100.00"));
        assertFalse(viewModelUser().getData().getPromise_payment());

        // The promise screen is reopened directly by tag, since the main page button is not used a
        // second time.
        activity.openItem(new PromisePayFragment(), "promise_payment");
        settle();
        click(R.id.btnPromiseActivate);
        waitFor(() -> ShadowToast.showedToast("Не получилось отправить"));
        assertTrue(toasts().stream().anyMatch(t -> t.startsWith("Обещанный платёж уже действует до ")));
        // fetchUser reads the server copy, which shows the balance was not credited twice.
        assertTrue(firstService(fetchUser()).getBalance().startsWith("1100.00"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void pickedRateIsChangedOnTheServer() {
        startMain("ivanov01", "8001234");
        open(R.id.navigation_rates);
        RecyclerView list = activity.findViewById(R.id.rvAvailableRates);
        assertEquals(List.of("Эконом 50", "450 руб.", "50 Мбит/с", "Для почты, новостей и соцсетей", "Выбрать",
                        "Домашний 300", "850 руб.", "300 Мбит/с", "Для онлайн-игр и видео в 4K", "Выбрать",
                        "Домашний 500 + ТВ", "1100 руб.", "500 Мбит/с", "Интернет и 150 телеканалов", "Выбрать"),
                texts(list));

        // Child 1 is the second row, the plan expected in the toast below.
        list.getChildAt(1).findViewById(R.id.btnSelectRate).performClick();
        settle();
        assertTrue(current() instanceof ChangeRateFragment);
        // The confirm button is visible because this account can afford the new rate.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnGoOnNewRate).getVisibility());

        click(R.id.btnGoOnNewRate);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        assertTrue(toasts().contains("Тариф изменён на «Домашний 300», 850 руб./мес."));
        assertEquals("Домашний 300", firstService(fetchUser()).getService_name());
    }

    @Test
    public void negativeBalanceHidesRateConfirmation() {
        // The second account has a negative balance, which is what hides the confirmation.
        startMain("ivanov02", "8001240");
        open(R.id.navigation_rates);
        RecyclerView list = activity.findViewById(R.id.rvAvailableRates);
        list.getChildAt(0).findViewById(R.id.btnSelectRate).performClick();
        settle();

        assertEquals(View.GONE, activity.findViewById(R.id.btnGoOnNewRate).getVisibility());
        // The expected text ends with a space, and the comparison is exact.
        assertEquals("Для смены тарифа не хватает средств. Пополните баланс и смените тариф. ",
                ((TextView) activity.findViewById(R.id.balanceComment)).getText().toString());
    }

    @Test
    public void historyListsFollowAUserUpdate() {
        startMain("ivanov01", "8001234");
        open(R.id.navigation_pay);
        click(R.id.btnPayHistory);
        // Switching the static login and contract and then reloading makes the open history lists
        // show the other account's data.
        ClientDoInApps.login = "ivanov02";
        ClientDoInApps.dogovor = "8001240";
        activity.getUserData(false);
        // The other account has no one-off payments, so an empty list marks the moment the new
        // data has arrived.
        waitFor(() -> texts(activity.findViewById(R.id.rvUserOncePay)).isEmpty());
        settle();
        assertEquals(List.of("05.08.2026", "Наличные в офисе", "450.00 руб."), texts(activity.findViewById(R.id.rvUserPays)));
        assertEquals(List.of("01.09.2026", "Абонентская плата", "450.00 руб."), texts(activity.findViewById(R.id.rvUserPeriodic)));
    }

    @Test
    public void bankChoiceRestoredBeforeTheUserLoadsSetsNoLink() {
        startMain("ivanov01", "8001234");
        open(R.id.navigation_pay);
        click(R.id.radio_banks);
        // After restore, the bank choice made earlier yields no link, so pay still asks for a
        // method.
        restore();
        click(R.id.btnPay);
        assertTrue(ShadowToast.showedToast("Выберите способ оплаты"));
    }

    @Test
    public void promisedPaymentRestoredBeforeTheUserLoadsIsRefused() {
        startMain("ivanov01", "8001234");
        activity.openItem(new PromisePayFragment(), "promise_payment");
        settle();
        restore();
        click(R.id.btnPromiseActivate);
        assertTrue(ShadowToast.showedToast("Не получилось отправить"));
    }

    @Test
    public void promisedPaymentLeavesNoObserverOnTheActivity() {
        startMain("ivanov01", "8001234");
        activity.openItem(new PromisePayFragment(), "promise_payment");
        settle();
        // Observers are counted before activation; an equal count after the round trip shows the
        // promise screen left none on the activity.
        int observers = activityObservers();
        click(R.id.btnPromiseActivate);
        waitFor(() -> current() instanceof MainPageFragment);
        settle();
        assertEquals(observers, activityObservers());
    }

    private void open(int navigationItem) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(navigationItem);
        settle();
    }

    private User viewModelUser() {
        // The user comes from MainPageViewModel, the copy the screens show, and may be null before
        // the first load.
        return new ViewModelProvider(activity).get(MainPageViewModel.class).getUser().getValue();
    }

    private static TelecomService firstService(User user) {
        // The first active service is the one whose balance and name the tests compare; an empty
        // list would throw.
        return user.getData().getActive_services().get(0);
    }

}
