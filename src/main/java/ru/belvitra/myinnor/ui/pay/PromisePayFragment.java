/*
 * Lets the user activate a promised payment. The button sends a request built from ClientDoInApps
 * values and the first active service's balance, then watches the returned LiveData for the
 * server's reply. A non-empty reply message is shown and leads back to the main page through
 * openItem. openItem waits for a user from ClientDoInApps, stores it in the shared view model and
 * asks the hosting activity to open the page, so that activity has to implement
 * MainPageFragment.OnItemOpen.
 */
package ru.belvitra.myinnor.ui.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.ResultNotify;
import ru.belvitra.myinnor.ServerResponse;
import ru.belvitra.myinnor.databinding.FragmentPromisePayBinding;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

public class PromisePayFragment extends Fragment implements MainPageFragment.OnItemOpen {

    private FragmentPromisePayBinding binding;
    private MainPageViewModel viewModel;

    /**
     * Set from the hosting activity inside openItem. The cast there throws ClassCastException if
     * the activity does not implement the interface.
     */
    MainPageFragment.OnItemOpen onItemOpen;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promise_pay, container, false);
        View root = binding.getRoot();

        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);

        // Only the binding's user is kept in sync here, and the click handler reads the user back
        // from the binding.
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(final User user) {

                if(user != null) {
                    binding.setUser(user);
                }
            }
        });

        binding.btnPromiseActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded user or an active service there is nothing to send.
                if (binding.getUser() == null || binding.getUser().getData().getActive_services().isEmpty()) {
                    Toast.makeText(getContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                    return;
                }
                // Shown before sending and hidden in the response observer once a reply arrives.
                binding.progressBar.setVisibility(View.VISIBLE);
                final Map<String, Object> data = new HashMap<>();
                final Map<String, Object> userdata = new HashMap<>();

                // The request has the shape {type: promise_activate, dogovor, data:
                // {basic_account, summ}}, with dogovor and basic_account read from static fields
                // of ClientDoInApps.
                data.put("type", "promise_activate");
                data.put("dogovor", ClientDoInApps.dogovor);

                userdata.put("basic_account", ClientDoInApps.basic_account);
                // Sends the balance of the first active service as the amount.
                userdata.put("summ", binding.getUser().getData().getActive_services().get(0).getBalance());

                data.put("data", userdata);

                final MutableLiveData<ServerResponse> response = ClientDoInApps.send(data);

                response.observe(getViewLifecycleOwner(), new Observer<ServerResponse>() {
                    @Override
                    public void onChanged(ServerResponse serverResponse) {

                        // Message and success are checked separately. A reply with a non-empty
                        // message and success false shows the message, navigates to the main page
                        // and also shows the failure toast.
                        if(response.getValue().getMessage() != null && !response.getValue().getMessage().equals("")) {
                            ResultNotify.show(getActivity(), response.getValue().getMessage());
                            openItem(new MainPageFragment(),"main");
                        }

                        if(!response.getValue().getSuccess()) {
                            Toast.makeText(getContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });

        return root;
    }

    @Override
    public void openItem(final Fragment item, final String title) {
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();

        // Observed with this view as owner, so the observer goes with the screen.
        ClientDoInApps.getUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if(user != null) {
                    // Each non-null user delivered while this view lives is pushed into the view
                    // model and repeats the navigation request.
                    viewModel.sendData(user);
                    onItemOpen.openItem(item, title);
                }
            }
        });
    }
}
