/*
 * Welcome page for a user. It binds the User from the activity-shared MainPageViewModel, hides the
 * activity's bottom navigation, and offers two actions. One sends a "start_dogovor" request built
 * from the user's personal data through ClientDoInApps.send and reports the server's reply. The
 * other places a phone call after checking the CALL_PHONE permission through PermissionManager.
 */
package ru.belvitra.myinnor.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.PermissionManager;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.ResultNotify;
import ru.belvitra.myinnor.ServerResponse;
import ru.belvitra.myinnor.databinding.FragmentWelcomeBinding;
import ru.belvitra.myinnor.models.User;

public class WelcomeFragment extends Fragment {
    private MainPageViewModel viewModel;
    FragmentWelcomeBinding binding;
    PermissionManager permissionManager;
    /**
     * The only runtime permission this screen asks for; it guards the direct call from
     * abonDepPhone.
     */
    private final String[] permissions = {Manifest.permission.CALL_PHONE};
    int REQUEST_CODE = 100;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        View root = binding.getRoot();
        // находим модель
        viewModel = new ViewModelProvider(getActivity()).get(MainPageViewModel.class);
        // присваиваем observer (которые вызываются при измении моделей)
        viewModel.getUser().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                        binding.setUser(user);
                }

            }
        });
        // The bottom navigation is hidden while this screen exists; nothing here shows it again.
        getActivity().findViewById(R.id.nav_view).setVisibility(View.GONE);
        binding.btnConnectNew.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing until a User has been bound, since the request is built
                        // from its personal data.
                        if (binding.getUser() == null) return;
                        Map<String, Object> params = new HashMap<>();
                        Map<String, String> ps = new HashMap<>();
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // The request map holds a type key and a data map with the main contract,
                        // the full name and the phone fields as strings.
                        params.put("type", "start_dogovor");
                        ps.put("Osnovnoy_dogovor", binding.getUser().getData().getPersonal().getOsnovnoy_dogovor());
                        ps.put("PolnNaimenovanie", binding.getUser().getData().getPersonal().getPolnNaimenovanie());
                        ps.put("Telefony", binding.getUser().getData().getPersonal().getTelefony());
                        params.put("data", ps);
                        final MutableLiveData<ServerResponse> response;
                        // send returns a LiveData that the observer reads once the server answers;
                        // the progress bar shown above stays visible until then.
                        response = ClientDoInApps.send(params);
                        response.observe(getViewLifecycleOwner(), new Observer<ServerResponse>() {
                            @Override
                            public void onChanged(ServerResponse serverResponse) {
                                // A success with a non-empty message shows it through
                                // ResultNotify, a success without a message shows nothing, and a
                                // failure shows a toast; the progress bar is hidden in every case.
                                if (response.getValue().getSuccess() && response.getValue().getMessage() != null && !response.getValue().getMessage().equals("")) {
                                    ResultNotify.show(getActivity(), response.getValue().getMessage());
                                }
                                if (!response.getValue().getSuccess()) {
                                    Toast.makeText(getContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                                }
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                });

        binding.abonDepPhone.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the permission if it is missing, but the check just after runs
                        // immediately. A tap made while the permission is not granted places no
                        // call, and a later tap after granting does.
                        checkGranted();
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            // ACTION_CALL dials straight away, which is why CALL_PHONE must be
                            // granted first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+70000000000"));
                            startActivity(intent);
                        }
                    }
                });
        return root;
    }
    /**
     * метод проверки и запроса разрешений
     *
     */
    private void checkGranted () {
        permissionManager = PermissionManager.getInstance(getActivity());
        // checkPermissions gets the whole array, and the request is made only when it reports
        // false.
        if (!permissionManager.checkPermissions(permissions)) {
            permissionManager.askPermissions(getActivity(), permissions, REQUEST_CODE);
        }
    }
}
