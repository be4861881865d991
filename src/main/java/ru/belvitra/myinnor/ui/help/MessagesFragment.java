/*
 * Shows the message thread of the topic whose id HelpFragment stored in ClientDoInApps.topic_id,
 * and lets the user post a reply to it. getModel observes the activity-scoped MessagesViewModel
 * for that topic. It copies each result into the list the adapter was built over, then scrolls to
 * the bottom. A reply is handed to the host activity, and getModel then runs again to fetch the
 * thread anew.
 */
package ru.belvitra.myinnor.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.adapters.MessagesAdapter;
import ru.belvitra.myinnor.databinding.FragmentMessagesBinding;
import ru.belvitra.myinnor.models.Messages;
import ru.belvitra.myinnor.ui.main.MainPageFragment;

public class MessagesFragment extends Fragment implements HelpFragment.OnSendMessage, MainPageFragment.OnItemOpen {

    private FragmentMessagesBinding binding;

    MessagesViewModel messagesViewModel;
    MessagesAdapter messagesAdapter;
    MainPageFragment.OnItemOpen onItemOpen;
    HelpFragment.OnSendMessage onSendMessage;

    /**
     * The adapter holds this exact list, so updates must clear and refill it rather than replace
     * it.
     */
    ArrayList<Messages> messages = new ArrayList<>();

    Boolean sending_message = false;

    int fragment_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messages, container, false);
        View root = binding.getRoot();

        // Reset so startAdapter creates an adapter for this new view.
        messagesAdapter = null;

        fragment_id = this.getId();

        getModel();

        binding.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             if(binding.newUserMessage == null) return;

             Map<String, Object> requestMap = new HashMap<>();
             Map<String, Object> dataMap = new HashMap<>();

             String message = binding.newUserMessage.getText().toString();
             // Topic name is at most 30 characters plus "...": a 50-character reply gives its
             // first 30 and "...", and an empty one gives only "...".
             int length = Math.min(message.length(), 30);
             String topicTheme = message.substring(0, length) + "...";


             requestMap.put("type", "new_message");
             requestMap.put("dogovor", ClientDoInApps.dogovor);

             dataMap.put("topicName", topicTheme);
             dataMap.put("author", ClientDoInApps.name);
             dataMap.put("topicType", "account");
             // The id goes in as a boxed Integer, which is why this data map takes Object values,
             // unlike the string map in HelpFragment.
             dataMap.put("id", ClientDoInApps.topic_id);
             dataMap.put("topicBody", binding.newUserMessage.getText().toString());

             requestMap.put("data", dataMap);

             sendMessage(requestMap, fragment_id);
            }
        });

        // Runs after getModel registered its observer. The observer fires only once the view
        // lifecycle is started, after this method returns, so messagesAdapter exists by the first
        // callback.
        startAdapter();

        return root;
    }

    private void getModel(){
        binding.progressBar.setVisibility(View.VISIBLE);
        // Read on every call, so a later refresh uses whichever topic id is stored at that moment.
        int topic_id = ClientDoInApps.topic_id;
        messagesViewModel = new ViewModelProvider(getActivity()).get(MessagesViewModel.class);
        // Each call observes the LiveData returned for this topic id, adding one more observer per
        // call.
        messagesViewModel.getMessages(topic_id).observe(getViewLifecycleOwner(), new Observer<ArrayList<Messages>>() {
            @Override
            public void onChanged(ArrayList<Messages> data) {
                if(data != null) {
                    messages.clear();
                    messages.addAll(data);
                    messagesAdapter.notifyDataSetChanged();

                    // Posted so the scroll runs after the new rows are laid out and fullScroll
                    // reaches the real bottom.
                    binding.messageScroll.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.messageScroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void sendMessage(Map request, int id) {
        onSendMessage = (HelpFragment.OnSendMessage) getActivity();
        onSendMessage.sendMessage(request, id);
        // Asks for the thread again right after handing the request to the activity.
        getModel();
    }

    /**
     * Builds the adapter once over the messages list; any later call only refreshes it.
     */
    private void startAdapter() {
        if (messagesAdapter == null) {
            RecyclerView recyclerView = binding.rvListMessages;
            messagesAdapter = new MessagesAdapter(getContext(), messages);
            recyclerView.setAdapter(messagesAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(true);
        } else {
            messagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openItem(Fragment fragment, String tag){
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        onItemOpen.openItem(fragment, tag);
    }
}
