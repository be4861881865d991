/*
 * Hosts the signed-in screens: bottom navigation swaps reusable fragments into fragment_container,
 * naming each transaction by a tag that later drives the toolbar title and the checked navigation
 * item. On a fresh start getUserData(true) waits for the user from ClientDoInApps and picks the
 * welcome or main page; after recreation the saved fragment and tag come back instead. Each user
 * update is forwarded to MainPageViewModel and clears the splash background. An UpdateManager
 * singleton checks for updates at creation; its listener is attached in onResume and detached in
 * onPause.
 */
package ru.belvitra.myinnor;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Map;

import ru.belvitra.myinnor.databinding.ActivityMainBinding;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.ui.help.HelpFragment;
import ru.belvitra.myinnor.ui.main.MainPageFragment;
import ru.belvitra.myinnor.ui.main.MainPageViewModel;
import ru.belvitra.myinnor.ui.main.WelcomeFragment;
import ru.belvitra.myinnor.ui.pay.PayFragment;
import ru.belvitra.myinnor.ui.rates.RatesFragment;

public class MainActivity extends AppCompatActivity implements MainPageFragment.OnItemOpen, HelpFragment.OnSendMessage {

    ActivityMainBinding binding;
    BottomNavigationView navView;
    PermissionManager permissionManager;
    private String currentFragmentTitle;
    private Fragment currentFragment;
    private final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * One instance per tab, reused on every navigation tap. The start page instead gets a new
     * MainPageFragment.
     */
    private Fragment chat = new HelpFragment();
    private Fragment mainPage = new MainPageFragment();
    private Fragment pay = new PayFragment();
    private Fragment rates = new RatesFragment();
    private MainPageViewModel mainPageViewModel;
    /**
     * Index of the navigation item onBackPressed checks. It keeps its old value when the entry
     * name is not one of the four tabs.
     */
    int currentPosition = 0;
    Fragment fragment = null;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewSplash();
        init();

        // On a fresh start the observer also chooses the first page. On recreation the fragment is
        // only reloaded, and the observer refreshes data without navigating.
        if (savedInstanceState == null) {
            getUserData(true);
        }

        if (savedInstanceState != null) {
            Fragment savedFragment = getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
            currentFragmentTitle = savedInstanceState.getString("fragmentTitle");
            loadFragment(savedFragment, currentFragmentTitle);
            getUserData(false);
        }
        UpdateManager.getInstance().checkForUpdate(this);
        UpdateManager.getInstance().registerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        UpdateManager.getInstance().attachUpdateListener(UpdateManager.getInstance().updateListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        UpdateManager.getInstance().detachUpdateListener();
    }


    /**
     * The snackbar stays until dismissed, and its Install action completes the update through
     * UpdateManager.
     */
    public void popupSnackbarForCompleteUpdate() {
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.coordinatorLayout),
                        "Обновление готово к установке!",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            if (UpdateManager.getInstance() != null) {
                UpdateManager.getInstance().completeUpdate();
            }
        });

        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the progress bar until ClientDoInApps.getUser() emits a non-null user. Each call adds
     * another lifecycle-bound observer. Only those added with isStart true load a page:
     * WelcomeFragment when there are no active services or the contract is terminated,
     * MainPageFragment otherwise.
     */
    public void getUserData(Boolean isStart) {
        binding.progressBar.setVisibility(View.VISIBLE);
        mainPageViewModel = new ViewModelProvider(this).get(MainPageViewModel.class);
        ClientDoInApps.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    if (isStart) {
                        int size = user.getData().getActive_services().size();
                        if (size == 0 || user.getData().getTermination_contract()) {
                            loadFragment(new WelcomeFragment(), "welcome");
                        } else {
                            loadFragment(new MainPageFragment(), "main");
                        }
                    }
                    mainPageViewModel.sendData(user);
                    binding.progressBar.setVisibility(View.GONE);
                    hideSplash();
                }
            }
        });
    }

    private void viewSplash(){
        // Only on Android 10 and above does the container get the splash drawable. hideSplash
        // clears it with 0 and shows the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.coordinatorLayout.setBackgroundResource(R.drawable.splash_2_2);
        }
    }

    public void hideSplash(){
        binding.navView.setVisibility(View.VISIBLE);
        binding.coordinatorLayout.setBackgroundResource(0);
    }

    private void init() {
        navView = findViewById(R.id.nav_view);
        // Main and chat also refresh user data. An item id outside the four cases reuses the
        // previous fragment and title.
        navView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_main:
                    fragment = mainPage;
                    title = "main";
                    getUserData(false);
                    break;
                case R.id.navigation_pay:
                    fragment = pay;
                    title = "pay";
                    break;
                case R.id.navigation_rates:
                    fragment = rates;
                    title = "rates";
                    break;
                case R.id.navigation_chat:
                    fragment = chat;
                    title = "chat";
                    getUserData(false);
                    break;
            }
            return loadFragment(fragment, title);
        });
    }

    private void checkGranted() {
        permissionManager = PermissionManager.getInstance(this);
        if (!permissionManager.checkPermissions(permissions)) {
            permissionManager.askPermissions(this, permissions, 100);
        }
    }


    /**
     * Pushes a back stack entry named tag, which onBackPressed maps back to a navigation index.
     * Tags other than main and welcome get a back arrow calling onBackPressed and a title from
     * Configs.getKey(tag); main and welcome leave the toolbar unchanged. A null fragment changes
     * nothing and returns false, which the navigation listener passes on.
     */
    public boolean loadFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            currentFragment = fragment;
            currentFragmentTitle = tag;
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .addToBackStack(tag)
                    .commit();

            if (!tag.equals("main") && !tag.equals("welcome")) {
                setSupportActionBar(binding.toolbar);
                binding.toolbar.setNavigationIcon(R.drawable.back_arrow_black);
                binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                getSupportActionBar().setTitle(null);
                binding.toolbarTitle.setText(Configs.getKey(tag));
            }
            return true;
        }
        return false;
    }

    @Override
    public void openItem(Fragment item, String tag) {
        loadFragment(item, tag);
    }

    /**
     * After the pop, the top entry's name picks the checked item. With main, pay, rates stacked,
     * Back leaves two entries, pos is 1 and "pay" checks index 1. With no entries left the task is
     * finished. User data is refreshed on every press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getUserData(false);
        int pos = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if(pos >= 0) {
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(pos);
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            Menu menu = navView.getMenu();
            switch (backEntry.getName()) {
                case "main":
                    currentPosition = 0;
                    break;
                case "pay":
                    currentPosition = 1;
                    break;
                case "rates":
                    currentPosition = 2;
                    break;
                case "chat":
                    currentPosition = 3;
                    break;
            }
            menu.getItem(currentPosition).setChecked(true);
        }else{
            finishAffinity();
        }
    }

    /**
     * Saves the tag and, when set, the current fragment so onCreate can restore both.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fragmentTitle", currentFragmentTitle);
        if (currentFragment != null) getSupportFragmentManager().putFragment(outState, "fragment", currentFragment);
    }

    /**
     * When the reply arrives, finds the fragment with container id. Success refreshes user data
     * and clears its new_user_message field; failure shows a long toast. Null checks cover a
     * fragment or view that is gone, and its progress bar is hidden either way.
     */
    @Override
    public void sendMessage(Map map, int id) {
        MutableLiveData<ServerResponse> response = ClientDoInApps.send(map);
        response.observe(this, new Observer<ServerResponse>() {
            @Override
            public void onChanged(ServerResponse res) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(id);
                View view = fragment == null ? null : fragment.getView();
                if (response.getValue().getSuccess()) {
                    getUserData(false);
                    AppCompatEditText msg = view == null ? null : view.findViewById(R.id.new_user_message);
                    if (msg != null) msg.getText().clear();
                } else
                    Toast.makeText(getBaseContext(), "Не получилось отправить", Toast.LENGTH_LONG).show();
                View progressBar = view == null ? null : view.findViewById(R.id.progressBar);
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        });
    }
}
