/*
 * Exercises the service-management screen and the screens it opens: switching and removing
 * connection points, suspending and cancelling service, the new-owner form, adding a contract,
 * logging out, plus PointsFragment and the IP and points adapters. Each test logs in through
 * Repository.checkPassword as LoginActivity does, copies the reply's points into ClientDoInApps,
 * and starts MainActivity for the returned contract. openServiceManagement then opens the screen
 * and waits for the points list to fill and lay out, because item and points depend on laid-out
 * rows. Results are checked three ways: in the views, in the custom toasts, and in the server's
 * copy read back with fetchUser.
 */
package ru.belvitra.myinnor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.belvitra.myinnor.adapters.IpAddressAdapter;
import ru.belvitra.myinnor.adapters.PointsAdapter;
import ru.belvitra.myinnor.models.Messages;
import ru.belvitra.myinnor.models.Repository;
import ru.belvitra.myinnor.models.Topics;
import ru.belvitra.myinnor.models.isLogin;
import ru.belvitra.myinnor.ui.points.PointsFragment;
import ru.belvitra.myinnor.ui.serviceManagement.AddDogovorFragment;
import ru.belvitra.myinnor.ui.serviceManagement.CancelStoppedServiceFragment;
import ru.belvitra.myinnor.ui.serviceManagement.ChangeUserFragment;
import ru.belvitra.myinnor.ui.serviceManagement.ServiceManagementFragment;
import ru.belvitra.myinnor.ui.serviceManagement.StoppedServiceFragment;

/** Service management and the screens it opens, inside MainActivity as the app runs them. */
public class ServiceManagementTest extends MainActivityTestBase {

    /**
     * Addresses of the two points that ivanov01 has in the stub; each points row shows its
     * contract followed by its address.
     */
    private static final String HOME = "г. Видное, ул. Школьная, д. 12, кв. 45";
    private static final String DACHA = "пос. Заречный, ул. Лесная, д. 7";
    /**
     * Matches the zero-padded date the suspension toast shows, unlike the unpadded date in the
     * new-owner form.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");


    @Test
    public void switchingPointReloadsItsUser() {
        openServiceManagement("ivanov01", "parol123");
        // The point in use is listed first, followed by the other point.
        assertEquals(List.of("8001234", HOME, "8001240", DACHA), texts(points()));
        // The current point's row hides its remove icon and the other row shows it.
        assertEquals(View.GONE, item(0).findViewById(R.id.removePoint).getVisibility());
        assertEquals(View.VISIBLE, item(1).findViewById(R.id.removePoint).getVisibility());
        assertTrue(texts(current().getView()).contains("ivanov01"));
        assertEquals(View.VISIBLE, view(R.id.stoppedService).getVisibility());

        // Tapping the other contract reloads the user, and the list is reordered so that contract
        // comes first, which is the signal waited on.
        item(1).findViewById(R.id.myDogovor).performClick();
        waitFor(() -> "8001240".equals(texts(points()).get(0)));
        settle();
        // The switch also rewrites the static login that later requests use.
        assertEquals("ivanov02", ClientDoInApps.login);
        assertEquals(List.of("8001240", DACHA, "8001234", HOME), texts(points()));
        assertTrue(texts(current().getView()).contains("ivanov02"));
        // The dacha's balance is negative, so the stub does not allow suspending it.
        assertEquals(View.GONE, view(R.id.stoppedService).getVisibility());

        // The point in use is not the main login's, so it offers removal, which the stub refuses.
        item(0).findViewById(R.id.removePoint).performClick();
        waitFor(() -> ShadowToast.showedToast("Не получилось удалить"));
        // Two rows of two texts each remain, so the refused removal left the list unchanged.
        assertEquals(4, texts(points()).size());
    }

    @Test
    public void removingPointDropsItOnTheServer() {
        openServiceManagement("ivanov01", "parol123");
        item(1).findViewById(R.id.removePoint).performClick();
        // One adapter item remains once the server answers, and the server's list of extra points
        // is then empty.
        waitFor(() -> points().getAdapter().getItemCount() == 1);
        settle();
        assertEquals(List.of("8001234", HOME), texts(points()));
        assertTrue(fetchUser().getData().getSeveral_points().isEmpty());
    }

    @Test
    public void suspendFromPickedDateThenCancel() {
        openServiceManagement("ivanov01", "parol123");
        // The cancel option stays hidden until a suspension has been scheduled.
        assertEquals(View.GONE, view(R.id.canElStop).getVisibility());
        click(R.id.stoppedService);
        assertTrue(current() instanceof StoppedServiceFragment);

        // A date three days ahead makes the suspension a future one, which the stub reports as
        // soon_stopped.
        LocalDate day = LocalDate.now().plusDays(3);
        CalendarView calendar = (CalendarView) view(R.id.calendarView);
        // The listener is read from the CalendarView's delegate fields by reflection and called
        // directly, the same call the screen receives when a day is tapped.
        CalendarView.OnDateChangeListener picked =
                ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // CalendarView counts months from zero, so a date in March passes 2.
        picked.onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(R.id.btnGoOn);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        settle();
        assertTrue(toasts().contains("Услуги будут приостановлены с " + day.format(DAY)));
        assertEquals("soon_stopped", fetchUser().getData().getContragent_service_status().getStatus());
        // Once a suspension is scheduled, the suspend option is replaced by the cancel option, and
        // cancelling swaps them back.
        assertEquals(View.VISIBLE, view(R.id.canElStop).getVisibility());
        assertEquals(View.GONE, view(R.id.stoppedService).getVisibility());

        click(R.id.canElStop);
        assertTrue(current() instanceof CancelStoppedServiceFragment);
        click(R.id.btnGoOnCancel);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        settle();
        assertTrue(toasts().contains("Приостановка отменена"));
        assertEquals(View.GONE, view(R.id.canElStop).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.stoppedService).getVisibility());
    }

    @Test
    public void suspendWithoutPickedDateStartsTodayAndMayNotBeCancelledInApp() {
        // This account's suspension cannot be cancelled in the app, which the checks below rely
        // on.
        openServiceManagement("sidorov05", "sokol1985");
        click(R.id.stoppedService);
        click(R.id.btnGoOn);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        settle();
        // Without a picked day the suspension starts today, and the stub then reports the status
        // Приостановка.
        assertTrue(toasts().contains("Услуги будут приостановлены с " + LocalDate.now().format(DAY)));
        assertEquals("Приостановка", fetchUser().getData().getContragent_service_status().getStatus());
        // This contract's suspension may only be cancelled at the office.
        assertEquals(View.GONE, view(R.id.stoppedService).getVisibility());
        assertEquals(View.GONE, view(R.id.canElStop).getVisibility());
    }

    @Test
    public void newUserFormRefusesEmptyFieldsAndSendsTypedValues() {
        openServiceManagement("ivanov01", "parol123");
        click(R.id.changeUser);
        click(R.id.btnGoOnChangeUser);
        // Empty fields are refused before any request is sent, and the form stays open.
        assertEquals("Заполните пустые поля", lastToast());
        assertTrue(current() instanceof ChangeUserFragment);

        ((TextView) view(R.id.new_user_name)).setText("Петров Пётр");
        ((TextView) view(R.id.new_user_phone)).setText("89001112233");
        ((TextView) view(R.id.new_user_comment)).setText("С первого числа");
        // Tapping the date field opens a DatePickerDialog, which the test fills and confirms as a
        // user would.
        click(R.id.new_user_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 11 is December because DatePicker months start at zero, so the field shows
        // 5.12.2026 with the day unpadded.
        dialog.updateDate(2026, 11, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("5.12.2026", ((TextView) view(R.id.new_user_date)).getText().toString());
        // The phone is read back from the field so the expected message uses whatever text the
        // field holds.
        String phone = ((TextView) view(R.id.new_user_phone)).getText().toString();

        click(R.id.btnGoOnChangeUser);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        assertTrue(toasts().contains("Заявка на переоформление принята"));
        // The request arrives as a new topic, and its first message joins name, phone, date and
        // comment into one sentence.
        List<Topics> topics = fetchUser().getData().getTopics_messages();
        List<Messages> sent = topics.get(topics.size() - 1).getMessages();
        assertEquals("Прошу переоформить договор на Петров Пётр, тел. " + phone + ", с 5.12.2026. С первого числа",
                sent.get(0).getMessage());
    }

    @Test
    public void addContractChecksNumberThenAddsIt() {
        openServiceManagement("ivanov01", "parol123");
        click(R.id.addPoint);
        assertTrue(current() instanceof AddDogovorFragment);
        ((TextView) view(R.id.phoneNumber)).setText("89267778899");

        ((TextView) view(R.id.dogovorNumber)).setText("7003003");
        // A contract not starting with 8 is refused locally.
        click(R.id.btnGoOn);
        assertEquals("Введите договор, начинающийся на 8", lastToast());
        ((TextView) view(R.id.dogovorNumber)).setText("8001234");
        // The account's own contract is refused too, and the screen stays open.
        click(R.id.btnGoOn);
        assertEquals("Введите договор другого адреса подключения", lastToast());
        assertTrue(current() instanceof AddDogovorFragment);

        ((TextView) view(R.id.dogovorNumber)).setText("8003003");
        // A new contract starting with 8 is sent, and the list then shows it.
        click(R.id.btnGoOn);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        settle();
        assertTrue(toasts().contains("Договор 8003003 добавлен"));
        assertTrue(texts(points()).contains("8003003"));
    }

    @Test
    public void exitForgetsSavedLoginAndStartsLogin() {
        openServiceManagement("ivanov01", "parol123");
        // Saved credentials are written first so the test can see that exit removes every entry.
        activity.getSharedPreferences("passcode_pref_belvitra_user", Context.MODE_PRIVATE)
                .edit().putString("login", "ivanov01").putString("password", "parol123").commit();

        click(R.id.exit);
        assertTrue(activity.getSharedPreferences("passcode_pref_belvitra_user", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Exit then starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pointsFragmentAndIpAddressAdapterShowTheirItems() {
        login("ivanov01", "parol123");
        // PointsFragment is loaded on its own and shows the same rows as the management list.
        activity.loadFragment(new PointsFragment(), "points");
        settle();
        assertEquals(List.of("8001234", HOME, "8001240", DACHA), texts(view(R.id.rvPoints)));

        // IpAddressAdapter is given a new RecyclerView that is added to the fragment container so
        // it is attached and laid out before texts reads it.
        RecyclerView ips = new RecyclerView(activity);
        ips.setLayoutManager(new LinearLayoutManager(activity));
        ips.setAdapter(new IpAddressAdapter(activity, fetchUser().getData().getIp_address()));
        ((ViewGroup) view(R.id.fragment_container)).addView(ips);
        settle();
        // Each address row adds a label and a value, giving the address and the gateway.
        assertEquals(List.of("IP-адрес: ", "10.24.13.45", "Шлюз: ", "10.24.13.1"), texts(ips));
    }

    @Test
    public void reusedRowDropsTheCurrentPointHighlight() {
        openServiceManagement("ivanov01", "parol123");
        // Row 0 is the highlighted current point; rebinding it with position 1 must look like the
        // plain row 1, so no highlight survives reuse.
        PointsAdapter.ViewHolder row = (PointsAdapter.ViewHolder) points().findViewHolderForAdapterPosition(0);
        ((PointsAdapter) points().getAdapter()).onBindViewHolder(row, 1);
        assertEquals(looks(item(1)), looks(row.itemView));
    }

    @Test
    public void suspensionRestoredBeforeTheUserLoadsIsRefused() {
        openServiceManagement("ivanov01", "parol123");
        click(R.id.stoppedService);
        // restore is called between opening the suspension screen and confirming, and the
        // confirmation is then refused.
        restore();
        click(R.id.btnGoOn);
        assertTrue(ShadowToast.showedToast("Не получилось отправить"));
    }

    @Test
    public void suspendAndCancelLeaveNoObserverOnTheActivity() {
        openServiceManagement("ivanov01", "parol123");
        // Counting before and after each round trip shows that both suspend and cancel remove the
        // observers they add.
        int observers = activityObservers();
        click(R.id.stoppedService);
        click(R.id.btnGoOn);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        settle();
        assertEquals(observers, activityObservers());
        click(R.id.canElStop);
        click(R.id.btnGoOnCancel);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        settle();
        assertEquals(observers, activityObservers());
    }

    @Test
    public void addedContractLeavesNoObserverOnTheActivity() {
        openServiceManagement("ivanov01", "parol123");
        click(R.id.addPoint);
        // The count is taken once the add screen is open, so only observers added by the request
        // itself would change it.
        int observers = activityObservers();
        ((TextView) view(R.id.phoneNumber)).setText("89267778899");
        ((TextView) view(R.id.dogovorNumber)).setText("8003003");
        click(R.id.btnGoOn);
        waitFor(() -> current() instanceof ServiceManagementFragment);
        settle();
        assertEquals(observers, activityObservers());
    }

    /** A points row's card, text and remove-icon colours. */
    private static List<Object> looks(View row) {
        // String.valueOf turns a missing colour filter into a plain string, so two rows without a
        // filter compare equal.
        return List.of(((CardView) row).getCardBackgroundColor().getDefaultColor(),
                ((TextView) row.findViewById(R.id.tvPd)).getCurrentTextColor(),
                ((TextView) row.findViewById(R.id.tvPa)).getCurrentTextColor(),
                String.valueOf(((ImageView) row.findViewById(R.id.ivRemove)).getColorFilter()));
    }

    /** Logs in as LoginActivity does and starts MainActivity until its main page is shown. */
    private void login(String login, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("login", login);
        form.put("password", password);
        // The reply is a LiveData filled when the server answers, so its value is null until
        // waitFor sees it set.
        MutableLiveData<isLogin> reply = Repository.getInstance().checkPassword(form);
        waitFor(() -> reply.getValue() != null);
        // The points are stored before MainActivity starts, so the main page gets the same data
        // the login screen would pass.
        ClientDoInApps.points = reply.getValue().getPoints();
        startMain(login, reply.getValue().getDogovor());
    }

    private void openServiceManagement(String login, String password) {
        login(login, password);
        click(R.id.btnManageService);
        assertTrue(current() instanceof ServiceManagementFragment);
        // The adapter fills only after a server answer, and settle then lays out the rows that
        // item looks up.
        waitFor(() -> points().getAdapter().getItemCount() > 0);
        settle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView points() {
        return (RecyclerView) view(R.id.rvPointsMy);
    }

    private View item(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // throws unless the list has settled.
        return points().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String lastToast() {
        // Throws when no custom toast has been shown, since there is then no last element.
        List<String> all = toasts();
        return all.get(all.size() - 1);
    }

}
