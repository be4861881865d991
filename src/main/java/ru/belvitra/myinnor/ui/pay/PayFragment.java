/*
 * Shows the user's payment screen. The user from the activity-wide MainPageViewModel fills the
 * layout and three in-memory lists: payments, periodic charges and one-off services. Each list is
 * shown in its own RecyclerView through a PaysAdapter. The radio group picks a payment link, and
 * the pay button opens it in another app with ACTION_VIEW. The history button toggles the history
 * block and its section headers. startAdapter runs once per new view, before the user observer
 * fires, because that observer refreshes the adapters already attached to the RecyclerViews.
 */
package ru.belvitra.myinnor.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.adapters.PaysAdapter;
import ru.belvitra.myinnor.databinding.FragmentPayBinding;
import ru.belvitra.myinnor.models.Pays;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;

public class PayFragment extends Fragment {

    private FragmentPayBinding binding;
    private MainPageViewModel viewModel;
    /**
     * Reset to null in each onCreateView, so startAdapter builds fresh adapters for the new view's
     * RecyclerViews.
     */
    PaysAdapter paysAdapter;
    /**
     * True while the history block is shown. The history button flips it, and it is reset to false
     * for each new view.
     */
    Boolean viewHistory;

    /**
     * These list objects are handed to the adapters, so they are cleared and refilled in place.
     * Assigning new lists would leave the adapters showing the old ones.
     */
    ArrayList<Pays> pays = new ArrayList<>();
    ArrayList<Pays> periodic = new ArrayList<>();
    ArrayList<Pays> once_service = new ArrayList<>();

    /**
     * Stays empty until a radio option sets it, and the pay button treats empty as nothing chosen.
     */
    String pay_link = "";

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay, container, false);
        View root = binding.getRoot();

        paysAdapter = null;
        viewHistory = false;

        // Scoped to the activity, so this fragment gets the same MainPageViewModel instance, and
        // the same user, as the other fragments of that activity.
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);

        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(final User user) {

                if(user != null) {
                    binding.setUser(user);

                    // Clearing before addAll keeps each new user emission from being appended to
                    // the previous entries.
                    pays.clear();
                    periodic.clear();
                    once_service.clear();

                    pays.addAll(user.getData().getPayment_history_data().getUserPays());
                    periodic.addAll(user.getData().getPayment_history_data().getPeriodic());
                    once_service.addAll(user.getData().getPayment_history_data().getOnce_services());

                    // Only the last adapter created in startAdapter is held here, so the other two
                    // lists are refreshed through their RecyclerViews.
                    binding.rvUserPays.getAdapter().notifyDataSetChanged();
                    binding.rvUserPeriodic.getAdapter().notifyDataSetChanged();
                    paysAdapter.notifyDataSetChanged();
                }
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Switching options replaces pay_link, and ids not listed here leave the
                    // previous link in place.
                    case R.id.radio_banks:
                        // Without a loaded user there is no account to pay into, so no link is set.
                        if (binding.getUser() == null) { pay_link = ""; break; }
                        // The account number and full name are encoded into the query; the
                        // Cyrillic parameter names rely on Uri.parse and the browser to handle them.
                        pay_link = "https://payframe.ckassa.ru/?service=17014-17164-2&Л_СЧЕТ="+Uri.encode(binding.getUser().getData().getPersonal().getOsnovnoy_dogovor())+"&ФИО="+Uri.encode(binding.getUser().getData().getPersonal().getPolnNaimenovanie());
                        // Example of the link built above: account 123 and name "A B" end the
                        // query with Л_СЧЕТ=123&ФИО=A%20B, because Uri.encode escapes the space.
                        break;
                    case R.id.radio_sber:
                        // A fixed link that does not depend on the loaded user.
                        pay_link = "http://sberbank.com/sms/shpa/?cs=15638144530&psh=p&did=1676540402632000259";
                        break;
                }
            }
        });

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty link means no radio option has been picked yet, since the link is only
                // set in the radio listener, or the bank option was picked before the user loaded.
                if(!pay_link.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pay_link));
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "Выберите способ оплаты", Toast.LENGTH_SHORT).show();
                }
            }
        });


        binding.btnPayHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing reveals the block, shows only the headers whose list has items, and
                // refreshes through startAdapter. Hiding only collapses the block, so any header
                // made visible stays visible for the next show.
                if (!viewHistory) {
                    // посмотреть
                    if (binding.layoutHistoryPays.getVisibility() == View.GONE) {
                        binding.layoutHistoryPays.setVisibility(View.VISIBLE);
                    }
                    if (pays.size() > 0) binding.tvPays.setVisibility(View.VISIBLE);
                    if (periodic.size() > 0) binding.tvPeriodic.setVisibility(View.VISIBLE);
                    if (once_service.size() > 0) binding.tvOnce.setVisibility(View.VISIBLE);

                    // paysAdapter is already set here, so this call only notifies the one-off
                    // services adapter.
                    startAdapter();
                    viewHistory = true;
                    binding.btnPayHistory.setText(R.string.hide_pay_history);
                } else {
                    // скрыть
                    binding.layoutHistoryPays.setVisibility(View.GONE);
                    binding.btnPayHistory.setText(R.string.pay_history);
                    viewHistory = false;
                }
            }
        });

        // This runs before any observer callback, since LiveData delivers only once the view
        // lifecycle has started. So the RecyclerViews already have adapters when the user observer
        // calls getAdapter().
        startAdapter();


        return root;
    }

    /**
     * On the first call it creates one PaysAdapter per list, each bound to its own list object.
     * Later calls only notify the adapter that is held.
     */
    private void startAdapter() {
        if (paysAdapter == null) {

            RecyclerView rvUserPays = binding.rvUserPays;
            RecyclerView rvUserPeriodic = binding.rvUserPeriodic;
            RecyclerView rvUserOncePay = binding.rvUserOncePay;

            paysAdapter = new PaysAdapter(getContext(), pays);
            rvUserPays.setAdapter(paysAdapter);
            decorateAdapter(rvUserPays);

            paysAdapter = new PaysAdapter(getContext(), periodic);
            rvUserPeriodic.setAdapter(paysAdapter);
            decorateAdapter(rvUserPeriodic);

            paysAdapter = new PaysAdapter(getContext(), once_service);
            rvUserOncePay.setAdapter(paysAdapter);
            decorateAdapter(rvUserOncePay);

        } else {
            paysAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives a list a vertical linear layout, item animations and divider lines between rows.
     */
    private void decorateAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers tied to getViewLifecycleOwner are removed when the view is destroyed, so
        // none of them touches the binding after it is nulled.
        binding = null;
    }

    public String getTitle() {
        return "pay";
    }
}
