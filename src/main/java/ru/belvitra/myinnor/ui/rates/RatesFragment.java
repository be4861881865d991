/*
 * Shows the rates available to the current user and opens the rate-change screen when one is
 * tapped. onCreateView inflates the layout, subscribes to the user held in the activity-scoped
 * MainPageViewModel and then builds the adapter. Each user delivery refills the rates list and
 * redraws it. A tap stores the chosen rate in ClientDoInApps.selectedrate and asks the hosting
 * activity to open ChangeRateFragment.
 */
package ru.belvitra.myinnor.ui.rates;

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

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.adapters.AvailableRatesAdapter;
import ru.belvitra.myinnor.databinding.FragmentRatesBinding;
import ru.belvitra.myinnor.models.AvailableRates;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;
import ru.belvitra.myinnor.ui.serviceManagement.ChangeRateFragment;

public class RatesFragment extends Fragment implements MainPageFragment.OnItemOpen
{
    private MainPageViewModel viewModel;
    private FragmentRatesBinding binding;
    /**
     * Backing list handed to the adapter; it is refilled in place so the object given to the
     * adapter constructor stays the one being updated.
     */
    ArrayList<AvailableRates> rates = new ArrayList<AvailableRates>();
    AvailableRatesAdapter rateListAdapter = null;
    MainPageFragment.OnItemOpen onItemOpen;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rates, container, false);
        View v = binding.getRoot();
        // Cleared on each view creation so startAdapter builds a fresh adapter for the newly
        // inflated RecyclerView instead of notifying one tied to an earlier view.
        rateListAdapter = null;
        // Scoped to the activity, so this screen sees the same user as the other screens that use
        // MainPageViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        // LiveData delivers only once the view lifecycle is started, which is after startAdapter
        // below has run, so rateListAdapter is set by the time onChanged uses it.
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>()
        {
            @Override
            public void onChanged(User user)
            {
                if (user != null)
                {
                    binding.setUser(user);
                    rates.clear();
                    rates.addAll(user.getData().getAvailable_rates());
                    rateListAdapter.notifyDataSetChanged();
                }
            }
        });
        startAdapter();
        return v;
    }

    private void startAdapter(){
        if(rateListAdapter==null)
        {
            RecyclerView recyclerView = binding.rvAvailableRates;
            AvailableRatesAdapter.OnSelectRate onSelectRate = new AvailableRatesAdapter.OnSelectRate()
            {
                @Override
                public void onItemSelect(int pos)
                {
                    // pos indexes the same list the adapter displays, so it maps straight to the
                    // tapped rate.
                    ClientDoInApps.selectedrate = rates.get(pos);
                    openItem(new ChangeRateFragment(), "change_service");
                }
            };
            rateListAdapter = new AvailableRatesAdapter(getContext(), rates, onSelectRate);
            recyclerView.setAdapter(rateListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(true);
        }
        else
        {
            rateListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openItem(Fragment fragment, String caption)
    {
        // The hosting activity must implement OnItemOpen, otherwise the cast throws
        // ClassCastException.
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        onItemOpen.openItem(fragment, caption);
    }
}
