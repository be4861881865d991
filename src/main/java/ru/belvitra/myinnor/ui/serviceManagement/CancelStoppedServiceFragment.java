/*
 * Sends a request to cancel a stopped service on the user's main contract, then returns to service
 * management. The screen binds the user from the activity-scoped MainPageViewModel into its
 * layout. The button reads the main contract from that bound user, sends a
 * "cancel_stopped_service" request through ClientDoInApps.send and observes the returned LiveData.
 * When the reply carries a message, openItem reloads the user from ClientDoInApps into the view
 * model before asking the hosting activity to open ServiceManagementFragment.
 */
package ru.belvitra.myinnor.ui.serviceManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import ru.belvitra.myinnor.databinding.FragmentCancelStoppedServiceBinding;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

public class CancelStoppedServiceFragment extends Fragment implements MainPageFragment.OnItemOpen
{
    FragmentCancelStoppedServiceBinding binding;
    MainPageFragment.OnItemOpen onItemOpen;
    /**
     * Same view as binding.progressBar; the click handler shows it through the binding and the
     * reply handler hides it through this field.
     */
    ProgressBar progressBar;
    private MainPageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_stopped_service, container, false);
        View v = binding.getRoot();
        progressBar = binding.progressBar;
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        // The click handler depends on this having run: it reads the contract number from the user
        // set into the binding here.
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>()
        {
            @Override
            public void onChanged(User user) {
                if (user != null)
                {
                    binding.setUser(user);
                }
            }
        });
        binding.btnGoOnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                binding.progressBar.setVisibility(View.VISIBLE);
                Map<String, Object> request = new HashMap<String, Object>();
                Map<String, Object> data = new HashMap<String, Object>();
                request.put("type", "cancel_stopped_service");
                request.put("dogovor", binding.getUser().getData().getPersonal().getOsnovnoy_dogovor());
                request.put("data", data);
                MutableLiveData<ServerResponse> response = ClientDoInApps.send(request);
                response.observe(getViewLifecycleOwner(), new Observer<ServerResponse>()
                {
                    @Override
                    public void onChanged(ServerResponse serverResponse)
                    {
                        // The two checks are independent: a non-empty message is shown and
                        // triggers navigation even when success is false, and a false success then
                        // adds the generic failure toast on top.
                        if(response.getValue().getMessage()!=null && !response.getValue().getMessage().equals(""))
                        {
                            ResultNotify.show(getActivity(), response.getValue().getMessage());
                            openItem(new ServiceManagementFragment(), "service_management");
                        }
                        if(!response.getValue().getSuccess()){
                            Toast.makeText(getContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                        }
                        // Hidden after both checks, whatever the outcome.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        return v;
    }
    @Override
    public void openItem(Fragment fragment, String caption)
    {
        // Requires the hosting activity to implement OnItemOpen, or the cast throws.
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        // Waits for a non-null user from the shared source, pushes it into the view model, then
        // opens the target screen. The observer goes with this screen's view.
        ClientDoInApps.getUser().observe(getViewLifecycleOwner(), new Observer<User>()
        {
            @Override
            public void onChanged(User user)
            {
                if (user != null)
                {
                    viewModel.sendData(user);
                    onItemOpen.openItem(fragment, caption);
                }
            }
        });
    }
}
