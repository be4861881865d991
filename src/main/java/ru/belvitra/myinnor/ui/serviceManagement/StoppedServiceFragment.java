/*
 * Lets the user pick a start date and request suspension of the service for the account's main
 * contract. The request carries the date as epoch seconds and the balance of the first active
 * service. The shared user from MainPageViewModel is bound for display and used to build the
 * request. When the server returns a message, it is shown and openItem re-fetches the user, pushes
 * it into the view model and then navigates back to service management, so that screen sees the
 * new status.
 */
package ru.belvitra.myinnor.ui.serviceManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.ResultNotify;
import ru.belvitra.myinnor.ServerResponse;
import ru.belvitra.myinnor.databinding.FragmentStoppedServiceBinding;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

public class StoppedServiceFragment extends Fragment implements MainPageFragment.OnItemOpen {

    private MainPageViewModel viewModel;
    FragmentStoppedServiceBinding binding;
    MainPageFragment.OnItemOpen onItemOpen;
    /**
     * Created once per view and set to the current moment; it later also holds the chosen date.
     */
    Calendar calendar;
    /**
     * Stays 0 until the user picks a day, which signals that no date was selected.
     */
    int mYear;
    int mMonth;
    int mDay;
    ProgressBar progressBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_stopped_service, container, false);
        View root = binding.getRoot();
        calendar = Calendar.getInstance();

        CalendarView calendarView = binding.calendarView;
        progressBar = binding.progressBar;

        // Days before today cannot be selected.
        calendarView.setMinDate(calendar.getTimeInMillis());
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null){
                    binding.setUser(user);
                }
            }
        });
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                mYear = year;
                // The month is zero-based in both CalendarView and Calendar, so it is passed
                // straight to Calendar.set.
                mMonth = month;
                mDay = dayOfMonth;
            }
        });

        binding.btnGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded user or an active service there is nothing to send.
                if (binding.getUser() == null || binding.getUser().getData().getActive_services().isEmpty()) {
                    Toast.makeText(getContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                    return;
                }
                binding.progressBar.setVisibility(View.VISIBLE);

                Long timeMillis;

                // mYear stays 0 until a date is picked; then today is used
                if (mYear == 0){
                    timeMillis = calendar.getTimeInMillis();
                }else{
                    // Only the date changes; the time of day stays as it was when the view was
                    // created, so picking a day at 14:30 sends that day at 14:30.
                    calendar.set(mYear, mMonth, mDay);
                    timeMillis = calendar.getTimeInMillis();
                }

                // Truncates toward zero, e.g. 1,700,000,000,999 ms becomes 1,700,000,000 s.
                Long seconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis);

                binding.progressBar.setVisibility(View.VISIBLE);

                Map<String, Object> dataFetch = new HashMap<>();
                Map<String, Object> data = new HashMap<>();
                data.put("start_date", seconds);
                // Safe to take index 0 because the empty case returned above.
                data.put("balance_on_stop", binding.getUser().getData().getActive_services().get(0).getBalance());

                dataFetch.put("type", "stopped_service");
                dataFetch.put("dogovor", binding.getUser().getData().getPersonal().getOsnovnoy_dogovor());
                dataFetch.put("data", data);

                MutableLiveData<ServerResponse>  response = ClientDoInApps.send(dataFetch);
                response.observe(getViewLifecycleOwner(), new Observer<ServerResponse>() {
                    @Override
                    public void onChanged(@Nullable ServerResponse serverResponse) {
                        // A non-empty message triggers the notice and navigation whatever the
                        // success flag says; the failure toast is checked separately, so both can
                        // happen.
                        if (response.getValue().getMessage()!=null && !response.getValue().getMessage().equals("")){
                            ResultNotify.show(getActivity(),response.getValue().getMessage());
                            openItem(new ServiceManagementFragment(), "service_management");
                        }
                        if (!response.getValue().getSuccess()){
                            Toast.makeText(getContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        return root;
    }

    @Override
    public void openItem(Fragment fragment, String title) {
        // Every non-null user emission pushes it into the shared view model and then navigates;
        // the navigation runs only after the refreshed user has arrived.
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        // Refresh the shared user data before navigating
        MutableLiveData<User> user = ClientDoInApps.getUser();
        // The fresh user is pushed into the shared view model before navigating, so the next
        // screen sees the updated status. This observer goes with this screen's view.
        user.observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null){
                    viewModel.sendData(user);
                    onItemOpen.openItem(fragment, title);
                }
            }
        });
    }
}
