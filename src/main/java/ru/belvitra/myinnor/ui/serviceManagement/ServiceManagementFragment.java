/*
 * Shows the account's active services and its list of points (contracts), and links to the screens
 * that change them. The user comes from the activity-scoped MainPageViewModel. Each emission
 * rebuilds the two field lists in place, which the RecyclerView adapters hold by reference, so
 * only notifyDataSetChanged is needed afterwards. Selecting a point switches the global login and
 * contract in ClientDoInApps and asks MainActivity to reload. Removing a point sends a request and
 * then re-fetches the user. Navigation buttons hand a new fragment and a tag to the host activity
 * through OnItemOpen, and the exit button clears the stored passcode preferences and relaunches
 * the app.
 */
package ru.belvitra.myinnor.ui.serviceManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.MainActivity;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.ServerResponse;
import ru.belvitra.myinnor.adapters.PointsAdapter;
import ru.belvitra.myinnor.adapters.ServicesListAdapter;
import ru.belvitra.myinnor.databinding.FragmentServiceManagementBinding;
import ru.belvitra.myinnor.models.Points;
import ru.belvitra.myinnor.models.TelecomService;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;
import ru.belvitra.myinnor.ui.rates.RatesFragment;

/**
 * Implements OnItemOpen only to forward navigation requests to the host activity.
 */
public class ServiceManagementFragment extends Fragment implements MainPageFragment.OnItemOpen{

    private MainPageViewModel viewModel;
    FragmentServiceManagementBinding binding;
    RecyclerView rvPoints;

    /**
     * Both lists belong to this fragment and are handed to the adapters by reference, so they must
     * be mutated in place (clear/addAll), never reassigned.
     */
    ArrayList<TelecomService> activeServices=new ArrayList<>();
    ArrayList<Points> points=new ArrayList<>();

    ServicesListAdapter servicesListAdapter=null;
    PointsAdapter pointsAdapter = null;
    Fragment fragment;
    String title;

    View.OnClickListener listener;
    MainPageFragment.OnItemOpen onItemOpen;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
         binding = DataBindingUtil.inflate(inflater,R.layout.fragment_service_management, container, false);
        View root = binding.getRoot();

        // Reset on every view creation so that startAdapter builds new adapters attached to the
        // freshly inflated RecyclerViews, instead of only notifying adapters left on a previous
        // view.
        servicesListAdapter = null;
        pointsAdapter = null;

        // Scoped to the activity, so this screen sees the same user LiveData that other screens
        // update through sendData.
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null){
                    // addOwnPoint clears the list and puts the account's own contract at index 0;
                    // extra points are appended after it, so a user with two extra points yields
                    // three rows.
                    addOwnPoint(user);
                    binding.setUser(user);
                    if(user.getData().getSeveral_points()!=null){
                        points.addAll(user.getData().getSeveral_points());
                        // pointsAdapter is already set here: LiveData delivers to a view lifecycle
                        // owner only once it is started, which happens after startAdapter runs
                        // below.
                        pointsAdapter.notifyDataSetChanged();
                    }
                    if (points!=null){
                        binding.myPoints.setVisibility(View.VISIBLE);
                    }
                    // The visibility rules are applied in order and later ones override earlier
                    // ones; e.g. status "soon_stopped" with both allow flags true first hides
                    // stoppedService, then shows it again.
                    String status = user.getData().getContragent_service_status().getStatus();
                    if (status.equals("Приостановка")){
                        binding.stoppedService.setVisibility(View.GONE);
                    }
                    if (status.equals("soon_stopped")){
                        binding.canElStop.setVisibility(View.VISIBLE);
                        binding.stoppedService.setVisibility(View.GONE);
                    }
                    if (user.getData().getContragent_service_status().getAllow_stopping() && user.getData().getContragent_service_status().getAllow_after_stopping()){
                        binding.stoppedService.setVisibility(View.VISIBLE);
                    }
                    if(!user.getData().getContragent_service_status().getAllow_stopping()){
                        binding.stoppedService.setVisibility(View.GONE);
                    }
                    if (status.equals("Приостановка") && user.getData().getContragent_service_status().getAllow_after_stopping()){
                        binding.canElStop.setVisibility(View.VISIBLE);
                    }
                    // Cleared first so that repeated user emissions replace the services rather
                    // than appending duplicates.
                    activeServices.clear();
                    activeServices.addAll(user.getData().getActive_services());
                    servicesListAdapter.notifyDataSetChanged();
                }
            }
        });

        startAdapter();

        // One listener serves all five buttons: it picks the target fragment and its tag from the
        // clicked view's id, then hands both to openItem.
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.changeService: {
                        fragment = new RatesFragment();
                        title = "rates";
                        break;
                    }
                    case R.id.stoppedService:{
                        fragment = new StoppedServiceFragment();
                        title = "stopped_service";
                        break;
                    }
                    case R.id.changeUser:{
                        fragment = new ChangeUserFragment();
                        title = "change_user";
                        break;
                    }
                    case R.id.canElStop:{
                        fragment = new CancelStoppedServiceFragment();
                        title = "cancel_stopped_service";
                        break;
                    }
                    case R.id.addPoint:{
                        fragment = new AddDogovorFragment();
                        title = "add_dogovor";
                        break;
                    }
                }
                openItem(fragment, title);
            }
        };

        binding.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forget the stored passcode and restart the app from its launcher activity
                SharedPreferences preferences = getContext().getSharedPreferences("passcode_pref_belvitra_user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // commit writes synchronously, so the preferences are empty before the app
                // restarts.
                editor.clear().commit();

                Context context = getActivity();
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(getActivity().getPackageName());
                // CLEAR_TOP removes activities stacked above the launcher activity if it is
                // already in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        binding.changeService.setOnClickListener(listener);
        binding.stoppedService.setOnClickListener(listener);
        binding.changeUser.setOnClickListener(listener);
        binding.canElStop.setOnClickListener(listener);
        binding.addPoint.setOnClickListener(listener);

        return root;
    }

    /**
     * Builds the own-contract entry from the user's postal address and main contract, using the
     * login currently held in ClientDoInApps.
     */
    private void addOwnPoint(User user) {
        points.clear();
        Points pointOne = new Points();
        pointOne.setPoint_address(user.getData().getPersonal().getPochtovyyAdres2());
        pointOne.setPoint_dogovor(user.getData().getPersonal().getOsnovnoy_dogovor());
        pointOne.setPoint_login(ClientDoInApps.login);
        points.add(pointOne);
    }

    /**
     * Creates each adapter once per view, bound to the field lists; if an adapter already exists
     * it only refreshes it.
     */
    private void startAdapter() {
        if (servicesListAdapter == null){
            RecyclerView rvActiveServices = binding.rvActiveServices;
            servicesListAdapter = new ServicesListAdapter(getContext(), activeServices);
            rvActiveServices.setAdapter(servicesListAdapter);
            rvActiveServices.setLayoutManager(new LinearLayoutManager(getContext()));
            rvActiveServices.setItemAnimator(new DefaultItemAnimator());
            rvActiveServices.setNestedScrollingEnabled(true);
        }else{
            servicesListAdapter.notifyDataSetChanged();
        }
        if (points!=null){
            if (pointsAdapter == null){
                rvPoints = binding.rvPointsMy;
                PointsAdapter.OnSelectPoint selectPointListener = new PointsAdapter.OnSelectPoint() {
                    @Override
                    public void onItemSelect(int position) {
                        // Choosing the point already in use does nothing; otherwise the global
                        // login and contract switch, and the reloaded user arrives through the
                        // observer in onCreateView.
                        if (!points.get(position).getPoint_login().equals(ClientDoInApps.login)){
                            ClientDoInApps.login = points.get(position).getPoint_login();
                            ClientDoInApps.dogovor = points.get(position).getPoint_dogovor();
                            ((MainActivity)getActivity()).getUserData(false);
                        }
                    }
                };
                PointsAdapter.OnRemovePoint removePointListener = new PointsAdapter.OnRemovePoint() {
                    @Override
                    public void onItemRemove(int position) {
                        // The request names the point to remove and the login it is attached to.
                        Map<String, Object> dataFetch = new HashMap<>();
                        dataFetch.put("type", "remove_dogovor");
                        dataFetch.put("point_login", points.get(position).getPoint_login());
                        dataFetch.put("main_login", ClientDoInApps.login);
                        removePoint(dataFetch);
                    }
                };
                pointsAdapter = new PointsAdapter(getContext(), points, selectPointListener, removePointListener);
                rvPoints.setAdapter(pointsAdapter);
                rvPoints.setLayoutManager(new LinearLayoutManager(getContext()));
                rvPoints.setItemAnimator(new DefaultItemAnimator());
                rvPoints.setNestedScrollingEnabled(true);
            }else{
                pointsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the activity's progress bar while the request is pending; on success it fetches the
     * user again and rebuilds the points list from it.
     */
    private void removePoint(Map<String, Object> dataFetch){
        getActivity().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        MutableLiveData<ServerResponse> response = ClientDoInApps.send(dataFetch);
        response.observe(getViewLifecycleOwner(), new Observer<ServerResponse>() {
            @Override
            public void onChanged(@Nullable ServerResponse serverResponse) {
               // The result is read from the LiveData's current value rather than from the
               // callback parameter.
               if (response.getValue().getSuccess()){
                   // Reload the user so the list of points reflects the removal
                   MutableLiveData<User> user = ClientDoInApps.getUser();
                   // Bound to this view, so it goes with the screen.
                   user.observe(getViewLifecycleOwner(), new Observer<User>() {
                       @Override
                       public void onChanged(User user) {
                           if (user != null){
                               points.clear();
                               addOwnPoint(user);
                               binding.setUser(user);
                               if(user.getData().getSeveral_points()!=null){
                                   points.addAll(user.getData().getSeveral_points());
                               }
                               // Only the points adapter is refreshed here; the services list is
                               // left as it was.
                               pointsAdapter.notifyDataSetChanged();
                           }
                       }
                   });
               }else{
                   Toast.makeText(getContext(), "Не получилось удалить", Toast.LENGTH_LONG).show();
               }
                // The progress bar is hidden on both the success and the failure path.
                getActivity().findViewById(R.id.progressBar).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void openItem(Fragment fragment, String title) {
        // The host activity must implement OnItemOpen, otherwise this cast throws
        // ClassCastException.
        onItemOpen = (MainPageFragment.OnItemOpen) getActivity();
        onItemOpen.openItem(fragment, title);
    }
}
