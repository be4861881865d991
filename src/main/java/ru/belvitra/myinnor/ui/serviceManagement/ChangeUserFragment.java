/*
 * Collects a name, phone, date and optional comment for a change of user on the main contract and
 * sends them as a "change_user" request. The form values live in a NewUser bound to the layout.
 * The date is filled through a DatePickerDialog whose listener writes a formatted string into
 * NewUser and into the date field. The latest user from the activity-scoped MainPageViewModel
 * supplies the contract number. A reply with a message is shown and the hosting activity is asked
 * to open the service-management screen.
 */
package ru.belvitra.myinnor.ui.serviceManagement;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.ResultNotify;
import ru.belvitra.myinnor.ServerResponse;
import ru.belvitra.myinnor.databinding.FragmentChangeUserBinding;
import ru.belvitra.myinnor.models.NewUser;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

public class ChangeUserFragment extends Fragment implements MainPageFragment.OnItemOpen
{
    FragmentChangeUserBinding binding;
    MainPageFragment.OnItemOpen onItemOpen;
    /**
     * Set only by the date listener; the click handler that opens the dialog uses locals of the
     * same names.
     */
    int mYear, mDay;
    String mMonth;
    DatePickerDialog.OnDateSetListener listener;
    Calendar calendar;
    ProgressBar progressBar;
    private MainPageViewModel viewModel;
    /**
     * Created anew for each view and bound to the layout, so the values read on submit come from
     * this object.
     */
    private NewUser newUser;
    private User user;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_user, container, false);
        View v = binding.getRoot();
        newUser = new NewUser();
        binding.setNewUser(newUser);
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>()
        {
            @Override
            public void onChanged(User userFull) {
                if (userFull != null) {
                    user = userFull;
                }
            }
        });
        // Formats the phone number as it is typed, using the numbering rules for region "RU".
        binding.newUserPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher("RU"));
        binding.newUserDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //Вызываем дату
                calendar = Calendar.getInstance();
                // These locals shadow the fields and only seed the dialog with today's date.
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                // listener is assigned further down in onCreateView, but it is read here only at
                // click time, after onCreateView has finished, so the dialog gets the assigned
                // listener.
                DatePickerDialog dpd = new DatePickerDialog(getContext(), listener, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        listener = new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker datePicker, int year, int month, int day)
            {
                mYear = year;
                // DatePicker months are zero-based
                int monthNumber = month + 1;
                //Чтобы вывести месяц по-нормальному, идём на маленькие хитрости
                if (monthNumber < 10)
                    mMonth = "0" + Integer.toString(monthNumber);
                else
                    mMonth = Integer.toString(monthNumber);
                mDay = day;
                // The month is zero-padded but the day is not: picker day 5 with month 2 gives
                // monthNumber 3 and the text "5.03." followed by the year.
                newUser.setNew_user_date(mDay + "." + mMonth + "." + mYear);
                binding.newUserDate.setText(newUser.getNew_user_date());
            }
        };
        binding.btnGoOnChangeUser.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(newUser!=null){
                    // Only null counts as missing, so an empty string passes; the comment is not
                    // checked and may be sent as null.
                    if(newUser.getNew_user_name()==null||newUser.getNew_user_phone()==null||newUser.getNew_user_date()==null){
                        ResultNotify.show(getActivity(), "Заполните пустые поля");
                    }
                    else{
                        binding.progressBar.setVisibility(View.VISIBLE);
                        Map<String, Object> request = new HashMap<String, Object>();
                        Map<String, Object> data = new HashMap<String, Object>();
                        request.put("type", "change_user");
                        // The contract comes from the user last delivered by the view model, so a
                        // submit needs that delivery to have happened.
                        request.put("dogovor", user.getData().getPersonal().getOsnovnoy_dogovor());
                        data.put("new_user_name", newUser.getNew_user_name());
                        data.put("new_user_phone", newUser.getNew_user_phone());
                        data.put("new_user_date", newUser.getNew_user_date());
                        data.put("new_user_comment", newUser.getNew_user_comment());
                        request.put("data", data);
                        // The observer runs when the LiveData returned by send gets a value, and
                        // it is tied to this view's lifecycle.
                        MutableLiveData<ServerResponse> response = ClientDoInApps.send(request);
                        response.observe(getViewLifecycleOwner(), new Observer<ServerResponse>()
                        {
                            @Override
                            public void onChanged(ServerResponse serverResponse)
                            {
                                // As on the other service screens, a non-empty message is shown
                                // and leads back, and a false success separately adds the failure
                                // toast.
                                if(response.getValue().getMessage()!=null && !response.getValue().getMessage().equals(""))
                                {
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
                }
            }
        });
        return v;
    }
    /**
     * Delegates straight to the hosting activity, which must implement OnItemOpen.
     */
    public void openItem(Fragment fragment, String caption){
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        onItemOpen.openItem(fragment, caption);
    }
}
