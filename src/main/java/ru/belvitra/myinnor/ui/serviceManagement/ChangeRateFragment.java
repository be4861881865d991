/*
 * Confirms a switch to the rate picked on the rates list. It keeps the latest user from the
 * activity-scoped MainPageViewModel, and when the balance is negative it replaces the comment text
 * and hides the confirm button. Confirming sends a "change_rate" request with the main contract
 * and the chosen rate name through ClientDoInApps.send. A reply with a message is shown and leads
 * back to service management through the hosting activity.
 */
package ru.belvitra.myinnor.ui.serviceManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.belvitra.myinnor.databinding.FragmentChangeRateBinding;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

public class ChangeRateFragment extends Fragment implements MainPageFragment.OnItemOpen
{
    FragmentChangeRateBinding binding;
    MainPageFragment.OnItemOpen onItemOpen;
    /**
     * Last non-null user delivered by the view model; the click handler reads the contract number
     * from it, so a click needs that delivery to have happened.
     */
    private User user;
    private MainPageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_rate, container, false);
        View v = binding.getRoot();
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>()
        {
            @Override
            public void onChanged(User userFull) {
                if (userFull != null) {
                    user = userFull;
                    // Hiding the button is what keeps a change request from being sent with a
                    // negative balance; otherwise the layout's own text and button stay as they
                    // are.
                    if(userFull.getData().getBalance_is_minus()){
                        binding.balanceComment.setText("Для смены тарифа не хватает средств. "
                                + "Пополните баланс и смените тариф. ");
                        binding.btnGoOnNewRate.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.btnGoOnNewRate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                binding.progressBar.setVisibility(View.VISIBLE);
                Map<String, Object> request = new HashMap<String, Object>();
                Map<String, Object> data = new HashMap<String, Object>();
                request.put("type", "change_rate");
                request.put("dogovor", user.getData().getPersonal().getOsnovnoy_dogovor());
                // RatesFragment stores the tapped rate in ClientDoInApps.selectedrate before
                // opening this screen; only its name is sent, inside the nested data map.
                data.put("new_rate", ClientDoInApps.getSelectedrate().getRate_name());
                request.put("data", data);
                MutableLiveData<ServerResponse> response = ClientDoInApps.send(request);
                response.observe(getViewLifecycleOwner(), new Observer<ServerResponse>()
                {
                    @Override
                    public void onChanged(ServerResponse serverResponse)
                    {
                        // Showing the message and navigating depend only on a non-empty message,
                        // while the failure toast depends only on success being false, so one
                        // reply can produce both.
                        if(response.getValue().getMessage()!=null && !response.getValue().getMessage().equals("")) {
                            ResultNotify.show(getActivity(), response.getValue().getMessage());
                            openItem(new ServiceManagementFragment(), "service_management");
                        }
                        if(!response.getValue().getSuccess()){
                            Toast.makeText(getContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        return v;
    }
    public void openItem(Fragment fragment, String caption){
        // Unlike AddDogovorFragment and CancelStoppedServiceFragment, this opens the target
        // directly without reloading the user first.
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        onItemOpen.openItem(fragment, caption);
    }

}
