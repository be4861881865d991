/*
 * Lets the user attach another contract to their login by entering a contract number and a phone
 * number. The button handler validates both fields, builds an "add_dogovor" request and sends it
 * through ClientDoInApps.send, showing the activity's progress bar until the returned LiveData
 * delivers a response. On a successful reply openItem reloads the user from ClientDoInApps, copies
 * it into the activity-scoped MainPageViewModel and only then asks the hosting activity to open
 * the service-management screen.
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
import ru.belvitra.myinnor.databinding.FragmentAddDogovorBinding;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

public class AddDogovorFragment extends Fragment implements MainPageFragment.OnItemOpen
{
    FragmentAddDogovorBinding binding;
    MainPageFragment.OnItemOpen onItemOpen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_dogovor, container, false);
        View v = binding.getRoot();

        binding.btnGoOn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Checks run in order: a non-empty number not starting with "8" is rejected first,
                // e.g. "7123" with any phone; "8123" with an empty phone, or an empty number,
                // falls through to the final "fill in empty fields" branch.
                if(!binding.dogovorNumber.getText().toString().equals("") && !binding.dogovorNumber.getText().toString().startsWith("8"))
                {
                    ResultNotify.show(getActivity(), "Введите договор, начинающийся на 8");
                    return;
                }
                else if(!binding.dogovorNumber.getText().toString().equals("") && !binding.phoneNumber.getText().toString().equals("")){
                    // The contract already held in ClientDoInApps.dogovor is refused, so a request
                    // is only sent for a different contract.
                    if(binding.dogovorNumber.getText().toString().equals(ClientDoInApps.dogovor)){
                        ResultNotify.show(getActivity(), "Введите договор другого адреса подключения");
                    }
                    else
                    {
                        Map<String, Object> request = new HashMap<String, Object>();
                        // The data map is sent empty; only the top-level keys carry values for
                        // this request type.
                        Map<String, Object> data = new HashMap<String, Object>();
                        request.put("type", "add_dogovor");
                        request.put("dogovor", binding.dogovorNumber.getText().toString());
                        request.put("phone", binding.phoneNumber.getText().toString());
                        request.put("login", ClientDoInApps.login);
                        request.put("data", data);
                        // The progress bar belongs to the activity layout, not this fragment's, so
                        // it is looked up through getActivity().
                        getActivity().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                        MutableLiveData<ServerResponse> response = ClientDoInApps.send(request);
                        response.observe(getViewLifecycleOwner(), new Observer<ServerResponse>()
                        {
                            @Override
                            public void onChanged(ServerResponse serverResponse)
                            {
                                // A non-empty server message is always shown, and navigation
                                // follows only when success is true; a null or empty message gets
                                // the generic failure toast instead.
                                if(response.getValue().getMessage()!=null && !response.getValue().getMessage().equals(""))
                                {
                                    ResultNotify.show(getActivity(), response.getValue().getMessage());
                                    if(response.getValue().getSuccess())
                                    {
                                        openItem(new ServiceManagementFragment(), "service_management");
                                    }
                                }
                                else {
                                    Toast.makeText(getContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                                }
                                // Hidden in every branch, so the spinner stops whatever the reply.
                                getActivity().findViewById(R.id.progressBar).setVisibility(View.GONE);
                            }
                        });
                    }
                }
                else
                {
                    ResultNotify.show(getActivity(), "Заполните пустые поля");
                }
            }
        });
        return v;
    }
    public void openItem(Fragment fragment, String caption)
    {
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        MainPageViewModel viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        // Observed with this view as owner, so the observer goes with the screen.
        ClientDoInApps.getUser().observe(getViewLifecycleOwner(), new Observer<User>()
        {
            @Override
            public void onChanged(User user)
            {
                // Navigation waits for a non-null user so the view model holds the reloaded data
                // before the next screen reads it.
                if (user != null)
                {
                    viewModel.sendData(user);
                    onItemOpen.openItem(fragment, caption);
                }
            }
        });

    }

}
