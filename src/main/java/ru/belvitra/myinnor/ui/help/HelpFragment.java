/*
 * Shows the support screen with the user's support topics, a call button, a form that opens a new
 * topic and a link to the line test screen. Topics come from the activity-scoped
 * MainPageViewModel. Each user update rebuilds two lists: every topic, and those with pending
 * activity. The short list of pending topics is shown first, and the toggle switches to the full
 * list. Opening a topic and sending a request both go through the host activity, which must
 * implement MainPageFragment.OnItemOpen and OnSendMessage, or the casts fail.
 */
package ru.belvitra.myinnor.ui.help;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.adapters.TopicsAdapter;
import ru.belvitra.myinnor.databinding.FragmentHelpBinding;
import ru.belvitra.myinnor.models.Topics;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

public class HelpFragment extends Fragment implements MainPageFragment.OnItemOpen {

    private MainPageViewModel viewModel;
    private FragmentHelpBinding binding;
    MainPageFragment.OnItemOpen onItemOpen;
    OnSendMessage onSendMessage;

    TopicsAdapter topicsAdapter;

    /**
     * Container id of this fragment, handed to the activity with each request.
     */
    int fragment_id;

    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    int REQUEST_CODE = 100;

    /**
     * True while the full topic list is shown; flipped by the toggle and reset when a topic is
     * opened.
     */
    Boolean open_list = false;

    /**
     * Both lists are cleared and refilled in place, so an adapter built over either one sees new
     * content after notifyDataSetChanged.
     */
    ArrayList<Topics> topics = new ArrayList<>();
    ArrayList<Topics> answer_topics = new ArrayList<>();

    /**
     * The activity receives the request map built by the message button and the sending fragment's
     * container id.
     */
    public interface OnSendMessage{
        void sendMessage(Map request, int fragment_id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        View root = binding.getRoot();

        // Cleared so this view builds its own adapter instead of refreshing one bound to an
        // earlier RecyclerView.
        topicsAdapter = null;

        fragment_id = this.getId();

        getModel();

        binding.tvAllTopics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startAdapter only refreshes an existing adapter's own list, so it is dropped
                // here to make the next call bind whichever list is passed.
                topicsAdapter = null;
                if(!open_list){
                    startAdapter(topics);
                    open_list = true;
                    binding.tvAllTopics.setImageResource(R.drawable.hide_topics);
                }else {
                    // Returning to the short list drops the full one and runs getModel again,
                    // which rebuilds the pending-topics adapter from the user data, if any.
                    binding.rvTopics.setAdapter(null);
                    getModel();
                    binding.tvAllTopics.setImageResource(R.drawable.view_topics);
                    open_list = false;
                }
            }
        });

        binding.helpCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission request is asynchronous, so on a first tap the check below still
                // fails; the call starts on a later tap once the permission is granted.
                checkPermissions();
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // ACTION_CALL dials at once, without a confirmation screen, and needs
                    // CALL_PHONE granted.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+70000000000"));
                    startActivity(intent);
                }
            }
        });

        binding.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(binding.newUserMessage == null) return;
                Map<String, Object> requestMap = new HashMap<>();
                Map<String, String> dataMap = new HashMap<>();

                String message = binding.newUserMessage.getText().toString();
                // The topic name is at most the first 15 characters plus "...". A 40-character
                // message gives its first 15 and "...", a 5-character one gives all five and
                // "...", and an empty one gives only "...".
                int length = Math.min(message.length(), 15);
                String topicTheme = message.substring(0, length) + "...";

                requestMap.put("type", "new_topic");
                requestMap.put("dogovor", ClientDoInApps.dogovor);

                dataMap.put("topicName", topicTheme);
                dataMap.put("author", ClientDoInApps.name);
                dataMap.put("topicType", "account");
                // Left empty here, whereas MessagesFragment sends the open topic's id under this
                // key.
                dataMap.put("id", "");
                dataMap.put("topicBody", binding.newUserMessage.getText().toString());

                requestMap.put("data", dataMap);

                sendMessage(requestMap, fragment_id);
            }
        });

        binding.btnCheckConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new TestingLineFragment();
                openItem(fragment, "testing_line");
            }
        });

        return root;
    }

    /**
     * Each call adds another observer. LiveData hands its latest value to a new active observer,
     * so calling again replays the current user into the lists.
     */
    private void getModel(){
        binding.progressBar.setVisibility(View.VISIBLE);
        // Scoped to the activity, so this fragment shares the same User LiveData with the
        // activity's other fragments.
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User data) {
                if(data != null) {
                    binding.setUser(data);
                    // Cleared first so repeated updates do not duplicate topics.
                    topics.clear();
                    answer_topics.clear();
                    topics.addAll(data.getData().getTopics_messages());
                    for (Topics topic : data.getData().getTopics_messages()) {
                        if (topic.getNew_fromOperator() || topic.getNew_fromClient() || topic.getNew_fromClient_no_answer()) {
                            answer_topics.add(topic);
                        }
                    }

                    // When no topic has pending activity, no adapter is set and the list stays
                    // empty until the full-list toggle is used; a bound adapter is refreshed.
                    if (answer_topics.size() > 0 || topicsAdapter != null) {
                        startAdapter(answer_topics);
                    }

                    // equals is called directly, so the notification string is expected to be
                    // non-null. The notice is made visible here and is never hidden again.
                    if (!data.getData().getView_balance_notification().equals("")) {
                        binding.viewBalanceNotification.setVisibility(View.VISIBLE);
                    }

                    if (data.getData().getIncident() != null) {
                        if (data.getData().getIncident().getUser_in_incident() != null) {
                            if (data.getData().getIncident().getUser_in_incident()) {
                                binding.viewIncidentNotification.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }
                // Runs even when data is null, so the spinner stops whether or not a user arrived.
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only the call that finds no adapter binds the given list; later calls ignore the argument
     * and refresh the list the adapter was built with.
     */
    private void startAdapter(ArrayList<Topics> data){
        if(topicsAdapter == null){
            RecyclerView recyclerView = binding.rvTopics;
            TopicsAdapter.OnSelectTopic onSelectTopic = new TopicsAdapter.OnSelectTopic() {
                @Override
                public void onItemSelect(int topic_id) {
                    // Stored globally; MessagesFragment reads it when it loads the thread.
                    ClientDoInApps.topic_id = topic_id;
                    Fragment fragment = new MessagesFragment();
                    openItem(fragment,"messages");

                    // Reset so the toggle state matches the short list when this screen is shown
                    // again.
                    open_list = false;
                }
            };

            topicsAdapter = new TopicsAdapter(getContext(), data, onSelectTopic);
            recyclerView.setAdapter(topicsAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setNestedScrollingEnabled(true);
        }else{
            topicsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the spinner, which getModel's observer hides on the next user update.
     */
    public void sendMessage(Map request, int fragment_id){
        binding.progressBar.setVisibility(View.VISIBLE);
        onSendMessage = (OnSendMessage) getActivity();
        onSendMessage.sendMessage(request, fragment_id);
    }


    private void checkPermissions(){
        // Asks for the permission only when it is not yet granted; the result is not awaited.
        if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE);
    }

    @Override
    public void openItem(Fragment fragment, String tag){
        // The activity is cast on each call, so a host that lacks this interface fails with
        // ClassCastException.
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        onItemOpen.openItem(fragment, tag);
    }
}
