/*
 * Shows the account's main page: user data, connection status and the list of active services,
 * with buttons that open the promise payment, payment and service management screens. Data comes
 * from a MainPageViewModel scoped to the activity, so its User LiveData is shared with
 * WelcomeFragment. The User observer fills the binding and copies the name and the first service's
 * basic account into static fields of ClientDoInApps. It also toggles views and refills the list
 * behind the RecyclerView adapter. Navigation goes through OnItemOpen, which the host activity
 * must implement.
 */
package ru.belvitra.myinnor.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.ToastNotify;
import ru.belvitra.myinnor.adapters.ServicesListAdapter;
import ru.belvitra.myinnor.databinding.FragmentMainPageBinding;
import ru.belvitra.myinnor.models.ConnectionStatus;
import ru.belvitra.myinnor.models.TelecomService;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.pay.PayFragment;
import ru.belvitra.myinnor.ui.pay.PromisePayFragment;
import ru.belvitra.myinnor.ui.serviceManagement.ServiceManagementFragment;

public class MainPageFragment extends Fragment {

    private MainPageViewModel viewModel;
    private FragmentMainPageBinding binding;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place and never replaced,
     * so the adapter keeps seeing the current services.
     */
    ArrayList<TelecomService> activeServices = new ArrayList<>();
    ServicesListAdapter servicesListAdapter = null;
    OnItemOpen onItemOpen;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_page, container, false);
        View root = binding.getRoot();
        final Button promise_button = binding.btnPromisePay;
        final TextView connStat = binding.tvConnStat;
        final TextView needToPay = binding.tvNeedToPay;
        // Reset on each view creation so startAdapter builds a new adapter for the freshly
        // inflated RecyclerView instead of only notifying the old one.
        servicesListAdapter = null;
        // The activity-level progress bar stays visible until the first non-null User arrives.
        getActivity().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        // находим модель
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        // присваиваем observer (которые вызываются при измении моделей)
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    binding.setUser(user);
                    ClientDoInApps.name = user.getData().getPersonal().getPolnNaimenovanie();
                    // Only the first active service's basic account is stored; with an empty list
                    // the previous value is kept.
                    if (user.getData().getActive_services().size() != 0) ClientDoInApps.basic_account = user.getData().getActive_services().get(0).getBasic_account();
                    // An empty string means there is no balance notice; any other text is shown as
                    // an alarm toast.
                    if (!user.getData().getView_balance_notification().equals("")) {
                        ToastNotify.show(getActivity(), user.getData().getView_balance_notification(), "alarm");
                    }
                    binding.scroll.setVisibility(View.VISIBLE);
                    getActivity().findViewById(R.id.progressBar).setVisibility(View.GONE);
                    // needToPay is hidden only when both the pay-string flag and the
                    // negative-balance flag are true; otherwise it keeps the visibility the layout
                    // gives it.
                    if (user.getData().getView_to_pay_string()) {
                        if (user.getData().getBalance_is_minus()){
                            needToPay.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (user.getData().getPromise_payment()) {
                        promise_button.setVisibility(View.VISIBLE);
                    }
                    // Each level is checked for null before the Boolean is unboxed, so a missing
                    // incident or a missing flag shows no toast.
                    if (user.getData().getIncident() != null) {
                        if (user.getData().getIncident().getUser_in_incident() != null) {
                            if (user.getData().getIncident().getUser_in_incident()) {
                                ToastNotify.show(getActivity(), user.getData().getIncident().getSvodka(), "alarm");
                            }
                        }
                    }
                    activeServices.clear();
                    activeServices.addAll(user.getData().getActive_services());
                    // Relies on startAdapter having run. LiveData delivers to this observer only
                    // once the view lifecycle is started, which is after onCreateView returns, so
                    // the adapter exists by then.
                    servicesListAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getConnectionStatus().observe(getViewLifecycleOwner(), new Observer<ConnectionStatus>() {
            @Override
            public void onChanged(ConnectionStatus cs) {
                if (cs != null) {
                    final String status = cs.getStatus();
                    // The status "no" hides the determinate progress bar and leaves connStat
                    // untouched; any other status makes the text visible and binds it.
                    if (!status.equals("no")){
                        connStat.setVisibility(View.VISIBLE);
                        binding.setCs(cs);
                        // Only these two exact status strings change the icon. The first also
                        // turns the text green, and any other text keeps the layout's defaults.
                        if (status.equals("На сети - все отлично")) {
                            connStat.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lan,0,0,0);
                            connStat.setTextColor(getResources().getColor(R.color.inn_green));
                        }
                        if (status.equals("Есть проблемы на сети")) {
                            connStat.setCompoundDrawablesWithIntrinsicBounds(R.drawable.no_signal_wifi,0,0,0);
                        }
                    } else {
                        binding.determinateBar.setVisibility(View.GONE);
                    }

                }
            }
        });
        /**
         * Промис-платеж
         */
        promise_button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host activity is cast at click time, so it must implement OnItemOpen
                        // or the click throws ClassCastException.
                        onItemOpen = (OnItemOpen) getActivity();
                        onItemOpen.openItem(new PromisePayFragment(), "promise_payment");
                    }
                });
        /**
         * Оплата
         */
        binding.btnPay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemOpen = (OnItemOpen) getActivity();
                        onItemOpen.openItem(new PayFragment(), "pay");
                    }
                });
        binding.btnManageService.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemOpen = (OnItemOpen) getActivity();
                        onItemOpen.openItem(new ServiceManagementFragment(), "service_management");
                    }
                });
        startAdapter();
        return root;
    }
    /**
     * создаём адаптер списка услуг или обновляем существующий
     */
    private void startAdapter() {
        // Creates the adapter, layout manager and animator once per view; if an adapter already
        // exists, only a refresh is requested.
        if (servicesListAdapter == null) {
            RecyclerView rvActiveServices = binding.rvActiveServices;
            servicesListAdapter = new ServicesListAdapter(getContext(), activeServices);
            rvActiveServices.setAdapter(servicesListAdapter);
            rvActiveServices.setLayoutManager(new LinearLayoutManager(getContext()));
            rvActiveServices.setItemAnimator(new DefaultItemAnimator());
            rvActiveServices.setNestedScrollingEnabled(true);
        } else {
            servicesListAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Hides the action bar while this page is in front; onStop shows it again so other screens
        // get it back.
        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            (((AppCompatActivity)getActivity()).getSupportActionBar()).hide();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            (((AppCompatActivity)getActivity()).getSupportActionBar()).show();
        }
    }
    /**
     * Implemented by the host activity to show a fragment under the given tag.
     */
    public interface OnItemOpen{
        void openItem(androidx.fragment.app.Fragment fragment, String tag);
    }
}
