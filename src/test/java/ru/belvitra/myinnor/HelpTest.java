/*
 * Robolectric tests that drive the help tab of MainActivity against the test server used by the
 * base classes. Each test opens the tab for a session and waits for the topic list, the notices,
 * the messages screen or the line test to finish loading. It then checks row texts, icons and
 * styles, and for sends it also checks what the server now holds. Two tests skip the activity and
 * bind an adapter's items in turn to one row view, showing that each bind resets the style the
 * previous item left behind. Every helper except rebound, parse and icon reads the activity field,
 * so openHelp must run first.
 */
package ru.belvitra.myinnor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.belvitra.myinnor.adapters.MessagesAdapter;
import ru.belvitra.myinnor.adapters.TopicsAdapter;
import ru.belvitra.myinnor.models.Messages;
import ru.belvitra.myinnor.models.Repository;
import ru.belvitra.myinnor.models.Topics;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.help.MessagesFragment;
import ru.belvitra.myinnor.ui.help.TestingLineFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

/** Help screen, topic messages and line test, opened inside MainActivity from the bottom bar. */
public class HelpTest extends MainActivityTestBase {

    /**
     * Put into ClientDoInApps.name before the tab opens, so that messages with this author are
     * drawn as the user's own; the answer test also expects the server to store it as the reply's
     * author.
     */
    private static final String NAME = "Иванов Иван Петрович";

    @Test
    public void pendingTopicsAreListedAndToggleShowsAll() {
        // The ivanov01 account has three topics with a pending flag and one without, so the short
        // list shows three rows and the full list four.
        openHelp("ivanov01", "8001234");
        RecyclerView list = activity.findViewById(R.id.rvTopics);
        // The expected texts pair each row's title with its date, so three rows give six strings
        // in list order.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("Вечером падает скорость...", "10.09.2026 19:42", "Перенос роутера...", "15.09.2026 12:05",
                "Не показывает ТВ...", "18.09.2026 21:30"), texts(list));
        // answered by the operator: bold title; read without answer and just sent: their icons
        assertEquals(Typeface.BOLD, ((TextView) list.getChildAt(0).findViewById(R.id.tvTopic)).getTypeface().getStyle());
        // icon() compares the resource id the drawable was created from, as recorded by the
        // Robolectric shadow, not the image itself.
        assertEquals(R.drawable.message_read, icon(list.getChildAt(1).findViewById(R.id.vTopicResult)));
        assertEquals(R.drawable.message_send, icon(list.getChildAt(2).findViewById(R.id.vTopicResult)));
        // A hidden progress bar shows that the tab's fetch has finished.
        assertEquals(View.GONE, current().getView().findViewById(R.id.progressBar).getVisibility());

        // The first click switches to the full list, which adds the non-pending topic as a fourth
        // row and changes the toggle's icon to hide_topics.
        click(R.id.tvAllTopics);
        // No waitFor is used here, so the new rows must already be in place once click has settled
        // the main looper.
        assertEquals(4, list.getChildCount());
        assertEquals("Справка об оплате...", ((TextView) list.getChildAt(3).findViewById(R.id.tvTopic)).getText().toString());
        assertEquals(R.drawable.hide_topics, icon(activity.findViewById(R.id.tvAllTopics)));

        // The second click goes back to the short list and restores the view_topics icon.
        click(R.id.tvAllTopics);
        assertEquals(3, list.getChildCount());
        assertEquals(R.drawable.view_topics, icon(activity.findViewById(R.id.tvAllTopics)));
    }

    @Test
    public void balanceAndIncidentNoticesShowWithoutTopics() {
        // The ivanov02 account has a negative balance, an incident and no topics at all.
        openHelp("ivanov02", "8001240");
        View balance = activity.findViewById(R.id.viewBalanceNotification);
        // The balance notice appears once the account arrives; the incident notice is checked
        // after that without a further wait.
        waitFor(() -> balance.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Баланс -75.00 руб. Пополните счёт"), texts(balance));
        View incident = activity.findViewById(R.id.viewIncidentNotification);
        assertEquals(View.VISIBLE, incident.getVisibility());
        assertEquals(List.of("Плановые работы на линии в пос. Заречный, возможны перебои до 18:00"), texts(incident));
        // With no topics the list gets no adapter at all, rather than an empty one.
        assertNull(((RecyclerView) activity.findViewById(R.id.rvTopics)).getAdapter());
    }

    @Test
    public void callButtonAsksForPermissionThenCallsSupport() {
        openHelp("ivanov01", "8001234");
        // Without CALL_PHONE the first click only requests the permission.
        click(R.id.helpCall);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Each started activity is popped until the queue is empty, so any call intent from the
        // first click fails the test and the next read only sees what the second click starts.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
            assertNotEquals(Intent.ACTION_CALL, started.getAction());

        // Granting the permission on the application shadow lets the second click start
        // ACTION_CALL right away with the support number.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(R.id.helpCall);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+70000000000", call.getDataString());
    }

    @Test
    public void newTopicReachesTheServerAndClearsTheField() {
        openHelp("ivanov01", "8001234");
        TextView field = activity.findViewById(R.id.new_user_message);

        // Sending with an empty field fails with the failure toast, and the progress bar must be
        // hidden again afterwards.
        click(R.id.btnMessage);
        waitFor(() -> ShadowToast.showedToast("Не получилось отправить"));
        assertEquals(View.GONE, current().getView().findViewById(R.id.progressBar).getVisibility());

        field.setText("Нет интернета с утра, роутер перезагружал");
        click(R.id.btnMessage);
        // The field is cleared only after a successful send, so waiting for an empty field waits
        // for the server's answer.
        waitFor(() -> field.getText().length() == 0);
        Topics added = null;
        // The new topic is looked up by id 105 in the account fetched again from the server.
        for (Topics t : fetchUser().getData().getTopics_messages()) if (t.getId() == 105) added = t;
        assertNotNull(added);
        // The stored title is the start of the first message cut off with "...", while the full
        // text is kept as its first message.
        assertEquals("Нет интернета с...", added.getTopic());
        assertEquals("Нет интернета с утра, роутер перезагружал", added.getMessages().get(0).getMessage());

        RecyclerView list = activity.findViewById(R.id.rvTopics);
        // Calling settle inside the condition lets the list refresh on each poll; the new topic
        // counts as pending, so the short list grows to four rows with the just-sent icon.
        waitFor(() -> { settle(); return list.getChildCount() == 4; });
        assertEquals(R.drawable.message_send, icon(list.getChildAt(3).findViewById(R.id.vTopicResult)));
    }

    @Test
    public void topicMessagesAreListedAndAnswerReachesTheServer() {
        ClientDoInApps.name = NAME;
        openHelp("ivanov01", "8001234");
        RecyclerView topics = activity.findViewById(R.id.rvTopics);
        waitFor(() -> topics.getChildCount() == 3);
        // Tapping the first pending row opens MessagesFragment and stores that topic's id, 101, in
        // ClientDoInApps.topic_id.
        topics.getChildAt(0).performClick();
        settle();
        assertTrue(current() instanceof MessagesFragment);
        assertEquals(101, ClientDoInApps.topic_id);

        RecyclerView list = activity.findViewById(R.id.rvListMessages);
        waitFor(() -> { settle(); return list.getChildCount() == 2; });
        // The first row is the user's message and the second the operator's answer, in the order
        // the topic holds them.
        View own = list.getChildAt(0), operator = list.getChildAt(1);
        assertEquals(Color.parseColor("#2975F0"), ((CardView) own).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.WHITE, ((TextView) own.findViewById(R.id.textMessage)).getCurrentTextColor());
        // Masking with HORIZONTAL_GRAVITY_MASK drops the vertical bits, so only the side of the
        // bubble is compared.
        assertEquals(Gravity.RIGHT, ((LinearLayout) own.findViewById(R.id.rvTopicItem)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The user's own row shows an empty author, and its date carries a drawable at index 2 of
        // the compound drawables, which is the right-hand one; the operator's row shows the author
        // and no such drawable.
        assertEquals(List.of("", "Вечером скорость падает до 10 Мбит/с, днём всё нормально.", "10.09.2026 19:42"), texts(own));
        assertNotNull(((TextView) own.findViewById(R.id.dateMessage)).getCompoundDrawables()[2]);
        assertEquals(List.of("Служба поддержки", "Здравствуйте! Мы перенастроили порт на коммутаторе, проверьте, пожалуйста, сегодня вечером.",
                "11.09.2026 09:15"), texts(operator));
        assertNull(((TextView) operator.findViewById(R.id.dateMessage)).getCompoundDrawables()[2]);

        TextView field = activity.findViewById(R.id.new_user_message);
        field.setText("Вечером проверил, стало лучше");
        click(R.id.btnMessage);
        waitFor(() -> field.getText().length() == 0);
        // The repository returns LiveData that is filled asynchronously, so the test waits for a
        // value before reading the last message of topic 101.
        MutableLiveData<ArrayList<Messages>> onServer = Repository.getInstance().getTopicMessage(101);
        waitFor(() -> onServer.getValue() != null);
        Messages last = onServer.getValue().get(onServer.getValue().size() - 1);
        assertEquals("Вечером проверил, стало лучше", last.getMessage());
        assertEquals(NAME, last.getAuthor());
    }

    @Test
    public void lineTestReachesFullProgressWithTheRatings() {
        openHelp("ivanov02", "8001240");
        // The shadow WifiManager reports a connection with RSSI -50, and the test expects this to
        // give the Wi-Fi rating of 5 checked below.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setRssi(-50);
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        click(R.id.btnCheckConnect);
        assertTrue(current() instanceof TestingLineFragment);

        click(R.id.btnStartTesting);
        // one percent every 100 ms; line_status is asked at 20 % and answers on the main looper
        TextView progress = activity.findViewById(R.id.progress_text);
        // The main looper is advanced 100 ms at a time for at most 150 steps (15 s), stopping at
        // "100 %". At one percent per 100 ms a full run needs about 100 steps, so the cap leaves
        // room and a stuck test ends instead of looping forever.
        for (int step = 0; step < 150 && !progress.getText().toString().equals("100 %"); step++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("100 %", progress.getText().toString());
        RatingBar line = activity.findViewById(R.id.ratingBar_line);
        // The line rating comes from the line_status answer and may land after the progress
        // reaches 100, so the test settles on each poll until the rating is 2.
        waitFor(() -> { settle(); return line.getRating() == 2f; });

        assertEquals(100, ((ProgressBar) current().getView().findViewById(R.id.progressBar)).getProgress());
        assertEquals(5f, ((RatingBar) activity.findViewById(R.id.ratingBar_wifi)).getRating(), 0);
        // Once the test is done all four rating bars are shown.
        for (int bar : new int[]{R.id.ratingBar_line, R.id.ratingBar_video, R.id.ratingBar_wifi, R.id.ratingBar_ping})
            assertEquals(View.VISIBLE, activity.findViewById(bar).getVisibility());
        // Each of the four step markers must show the tested_ok icon.
        for (int step : new int[]{R.id.progress25, R.id.progress50, R.id.progress75, R.id.progress100})
            assertEquals(R.drawable.tested_ok, icon(activity.findViewById(step)));
    }

    @Test
    public void shortListEmptiesWhenAnUpdateLeavesNoPendingTopic() {
        openHelp("ivanov01", "8001234");
        RecyclerView list = activity.findViewById(R.id.rvTopics);
        waitFor(() -> list.getChildCount() == 3);
        // The short list observes the shared user, so once the pending topics are dropped it is
        // emptied with no further wait.
        dropPendingTopics();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void hidingTheFullListWithNoPendingTopicEmptiesIt() {
        openHelp("ivanov01", "8001234");
        // The pending topics are dropped before the full list is opened; only the single
        // non-pending topic is left, so showing all gives one row and hiding gives none.
        dropPendingTopics();
        RecyclerView list = activity.findViewById(R.id.rvTopics);
        click(R.id.tvAllTopics);
        assertEquals(1, list.getChildCount());
        click(R.id.tvAllTopics);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void messageRowReusedForAnotherAuthorTakesItsStyle() {
        ClientDoInApps.name = NAME;
        // Fields left out of the JSON keep Gson's defaults. rebound binds the items in list order,
        // so the row ends with the last item's style.
        String own = "{'author': '" + NAME + "', 'read_Mes': '1'}", operator = "{'author': 'Служба поддержки'}";
        // The operator's message is bound last, after the user's own, so the row must have a white
        // card, black text, left alignment and no date drawable; any style kept from the first
        // bind fails here.
        View row = rebound(new MessagesAdapter(null, parse("[" + own + "," + operator + "]", Messages[].class)));
        assertEquals(Color.WHITE, ((CardView) row).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.textMessage)).getCurrentTextColor());
        assertEquals(Gravity.LEFT, ((LinearLayout) row.findViewById(R.id.rvTopicItem)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertNull(((TextView) row.findViewById(R.id.dateMessage)).getCompoundDrawables()[2]);
        // In reverse order the user's message comes last, and its author text must be cleared to
        // empty even though the operator's name was set before.
        row = rebound(new MessagesAdapter(null, parse("[" + operator + "," + own + "]", Messages[].class)));
        assertEquals("", ((TextView) row.findViewById(R.id.mesAuthor)).getText().toString());
    }

    @Test
    public void topicRowReusedForAPlainTopicLosesTheBoldTitleAndTheIcon() {
        // The first topic has the operator and client flags set and the second has no pending
        // flag, with a no-op click listener; the second bind must undo the bold title, the colour
        // and the icon.
        View row = rebound(new TopicsAdapter(null, parse("[{'new_fromOperator': true, 'new_fromClient': true, 'new_fromClient_no_answer': false},"
                + "{'new_fromClient_no_answer': false}]", Topics[].class), id -> {}));
        TextView title = row.findViewById(R.id.tvTopic);
        // The typeface can be null when none was set, so either null or a non-bold face passes.
        assertTrue(title.getTypeface() == null || !title.getTypeface().isBold());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.grey_black), title.getCurrentTextColor());
        assertNull(((ImageView) row.findViewById(R.id.vTopicResult)).getDrawable());
    }

    @Test
    public void lineTestStopsWhenItsScreenCloses() {
        openHelp("ivanov02", "8001240");
        click(R.id.btnCheckConnect);
        click(R.id.btnStartTesting);
        // Going back while the test is still running closes its screen.
        activity.onBackPressed();
        // Twelve seconds is more than a full run needs at one percent per 100 ms, so any step
        // still scheduled by the closed screen would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertFalse(current() instanceof TestingLineFragment);
    }

    /** Waits for the help tab's own fetch, then gives the screen the account with no pending topic. */
    private void dropPendingTopics() {
        // This waits until the tab's own fetch has delivered its user, so a late answer cannot
        // bring back the dropped topics after the edit.
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // The ViewModel is scoped to the activity, so this provider returns the same instance the
        // help screen observes.
        MainPageViewModel model = new ViewModelProvider(activity).get(MainPageViewModel.class);
        User user = model.getUser().getValue();
        // This removes every topic with any of the three flags set, which for ivanov01 leaves only
        // the non-pending topic.
        user.getData().getTopics_messages().removeIf(t -> t.getNew_fromOperator() || t.getNew_fromClient() || t.getNew_fromClient_no_answer());
        // sendData hands the edited user to the observers, and settle lets the lists rebind before
        // the caller checks them.
        model.sendData(user);
        settle();
    }

    /** Binds every row in turn to one view, as a list does when it reuses a row; returns that view. */
    private static <H extends RecyclerView.ViewHolder> View rebound(RecyclerView.Adapter<H> adapter) {
        // A bare FrameLayout is the parent and view type 0 is used for every position, so one
        // holder receives every item.
        H holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (int p = 0; p < adapter.getItemCount(); p++) adapter.onBindViewHolder(holder, p);
        return holder.itemView;
    }

    private static <T> ArrayList<T> parse(String json, Class<T[]> type) {
        // Gson gives back an array, which is copied into a new ArrayList so the adapters get a
        // resizable list.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    /** Starts MainActivity for the session and opens the help tab. */
    private void openHelp(String login, String dogovor) {
        startMain(login, dogovor);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_chat);
        settle();
    }

    private static int icon(ImageView view) {
        // A drawable that was not loaded from a resource has no creating resource id, so the
        // comparison only matches icons set from R.drawable.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

}
