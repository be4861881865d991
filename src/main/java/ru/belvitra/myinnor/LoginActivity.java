/*
 * Drives the sign-in screen: creation loads saved credentials into map and starts an Updater, and
 * CheckedVersion(true) triggers an automatic Auths with them. Auths sends map to
 * LoginViewModel.getResult; on "allow" it fills ClientDoInApps, saves the credentials and opens
 * MainActivity, otherwise it reveals and wires the form through initializeComponents. The form
 * offers login/password entry or phone entry, the phone path requesting an SMS through AuthsPhone
 * and showing SmsEnterFragment. Both paths pass through getLocked, which turns three denied
 * attempts into a 180-second lockout stored in the same preferences file.
 */
package ru.belvitra.myinnor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import ru.belvitra.myinnor.databinding.ActivityLoginBinding;
import ru.belvitra.myinnor.ui.login.LoginViewModel;
import ru.belvitra.myinnor.ui.login.SmsEnterFragment;

public class LoginActivity extends AppCompatActivity {
    Boolean checkVersion = false;
    /**
     * Request parameters for Auths, keyed "login" and "password". getPassCode fills them from
     * preferences at start, so on first run both values are null. The login button overwrites them
     * with the form values.
     */
    Map<String, String> map = new HashMap<>();
    private ActivityLoginBinding binding;
    LoginViewModel viewModel;
    String res_message = "";
    /**
     * Decremented on each "deny" in Auths. getLocked starts a lockout when it reaches 0 and
     * refills it to 3. It lives only in memory, so a new activity instance starts again at 3.
     */
    int numberOfRemainingLoginAttempts = 3;
    /**
     * Set by the two text watchers. The login button is enabled only when a change leaves both
     * this and pass_word true.
     */
    Boolean user_name = false;
    Boolean pass_word = false;
    Boolean do_edit = false;
    /**
     * Set before each phone edit, so afterTextChanged can tell a deletion from an insertion.
     */
    Boolean isBackspaceClicked = false;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces light mode regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        progressBar = binding.progressBar;

        // Credentials are in map before the Updater starts, so a later Auths call finds them
        // there.
        getPassCode();
        new Updater().execute(this);
    }

    /**
     * Shows the form and tabs and attaches every listener. Auths calls it only while the form is
     * hidden.
     */
    private void initializeComponents(){
        binding.AuthsEdit.setVisibility(View.VISIBLE);
        binding.tablayout.setVisibility(View.VISIBLE);
        binding.ppd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy-policy"));
                startActivity(intent);
            }
        });


        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Tests the change's start offset or inserted count, not the whole text. Typing
                // singly, the sixth character arrives with start 5 and passes. Pasting five
                // characters gives count 5 and also passes. Any change that fails, including a
                // deletion, clears the flag and disables the button.
                if (start > 4 || count > 4) {
                    pass_word = true;
                    if (user_name) {
                        binding.buttonLogin.setEnabled(true);
                    }
                } else {
                    pass_word = false;
                    binding.buttonLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        binding.editUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the password field with threshold 6. The eighth character typed
                // singly (start 7) passes, as does pasting seven or more. The button still waits
                // for pass_word.
                if (start > 6 || count > 6) {
                    user_name = true;
                    if (pass_word) {
                        binding.buttonLogin.setEnabled(true);
                    }
                } else {
                    user_name = false;
                    binding.buttonLogin.setEnabled(false);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // Trimmed form values replace the saved credentials getPassCode put in map.
                map.put("login", binding.editUser.getText().toString().trim());
                map.put("password", binding.editPassword.getText().toString().trim());
                Auths();
            }
        });

        binding.buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a leading +7 and every non-digit, then prefixes 8. The masked " (912)
                // 345-67-89" becomes "89123456789".
                String phone = "8" + binding.editPhone.getText().toString().replaceAll("^(\\+7)|\\D+", "");
                AuthsPhone(phone);
            }
        });

        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Chosen by the visible tab label, so the switch depends on the exact text set for
                // each tab. Each tab hides the other form.
                if (tab.getText().equals("Вход по телефону")) {
                    binding.AuthsEdit.setVisibility(View.GONE);
                    binding.AuthsPhone.setVisibility(View.VISIBLE);
                }
                if (tab.getText().equals("Вход по логину")) {
                    binding.AuthsEdit.setVisibility(View.VISIBLE);
                    binding.AuthsPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A deletion is fewer new characters than replaced ones (after < count). Any other
                // edit clears the flag.
                if (after < count) isBackspaceClicked = true;
                else isBackspaceClicked = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Masks the number as it is typed. Entering 912 into an empty field matches the
                // first pattern and becomes " (912) ". Then 345 at the end gets a trailing dash: "
                // (912) 345-". Then 67 gives " (912) 345-67-", and 89 gives " (912) 345-67-89".
                // The setText calls re-enter this watcher, but the new text ends in a space or
                // dash and matches no pattern.
                if (!isBackspaceClicked) {
                    if (editable.toString().matches("(^)(\\d{3})")) {
                        String temp = String.valueOf(editable).replaceFirst("(^)(\\d{3})", "$1 ($2) ");
                        binding.editPhone.setText(temp);
                        binding.editPhone.setSelection(temp.length());
                    } else if (editable.toString().matches("(.+ )(\\d{3})$")) {
                        String temp = String.valueOf(editable).replaceFirst("(.+ )(\\d{3})$", "$1$2-");
                        binding.editPhone.setText(temp);
                        binding.editPhone.setSelection(temp.length());
                    } else if (editable.toString().matches("(.+\\-)(\\d{2})$")) {
                        // The length check stops a dash after the last pair, which would bring the
                        // text past 16.
                        if (editable.length() < 16) {
                            String temp = String.valueOf(editable).replaceFirst("(.+\\-)(\\d{2})$", "$1$2-");
                            binding.editPhone.setText(temp);
                            binding.editPhone.setSelection(temp.length());
                        }
                    }
                } else {
                    // Any deletion empties the whole field rather than removing one character. It
                    // also disables continue and restores the white background.
                    String temp = String.valueOf(editable).replaceAll(".+", "");
                    binding.buttonCont.setEnabled(false);
                    binding.editPhoneLayout.setBoxBackgroundColorResource(R.color.white);
                    binding.editPhone.setText(temp);
                    binding.editPhone.setSelection(temp.length());
                }
                // 16 characters is the full mask " (XXX) XXX-XX-XX". Only then is continue enabled
                // and the field set to the sea_green background.
                if (editable.length() == 16) {
                    binding.buttonCont.setEnabled(true);
                    binding.editPhoneLayout.setBoxBackgroundColorResource(R.color.sea_green);
                }
            }
        });
    }



    /**
     * Stores the result; when true, runs Auths on the UI thread, so a background caller can use
     * it. When false, nothing calls Auths here, and the form stays hidden because only Auths
     * reveals it.
     */
    public void CheckedVersion(Boolean res) {
        checkVersion = res;
        if (res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Auths();
                }
            });
        }
    }

    /**
     * Writes login and password to the file getPassCode reads, preferring ClientDoInApps values
     * and falling back to map. commit writes synchronously, so the returned editor has already
     * been committed.
     */
    public SharedPreferences.Editor savePassCode()  {

        SharedPreferences prefs = getSharedPreferences("passcode_pref_belvitra_user", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (ClientDoInApps.login != null) editor.putString("login", ClientDoInApps.login);
        else editor.putString("login", map.get("login").trim());
        if (ClientDoInApps.password != null) editor.putString("password", ClientDoInApps.password);
        else editor.putString("password", map.get("password").trim());
        editor.commit();
        return editor;
    }

    private void getPassCode() {
        SharedPreferences prefs = getSharedPreferences("passcode_pref_belvitra_user", MODE_PRIVATE);
        map.put("password", prefs.getString("password", null));
        map.put("login", prefs.getString("login", null));
    }

    /**
     * Checked before every login or SMS request. lastFailTime is in seconds, and its default of 0
     * makes the difference huge, so a fresh install is unlocked. A lockout written at 1000 blocks
     * requests until 1180. When no lockout is active but the counter is 0, a new lockout starts
     * now and the counter refills to 3. So after three denials, the fourth try is refused and
     * opens a 180-second lockout.
     */
    public Boolean getLocked() {
        SharedPreferences prefs = getSharedPreferences("passcode_pref_belvitra_user", MODE_PRIVATE);
        Long lastFail;
        lastFail = prefs.getLong("lastFailTime", 0L);
        Long differentTime = System.currentTimeMillis() / 1000 - lastFail;
        if (differentTime < 180) {
            ResultNotify.show(this, "Доступ заблокирован. Попробуйте позже");
            binding.buttonLogin.setEnabled(false);
            return true;
        } else if (numberOfRemainingLoginAttempts == 0) {
            binding.buttonLogin.setEnabled(false);
            ResultNotify.show(this, "Доступ временно заблокирован");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("lastFailTime", System.currentTimeMillis() / 1000);
            editor.commit();
            numberOfRemainingLoginAttempts = 3;
            return true;
        }
        return false;

    }

    /**
     * Switches to the SMS fragment at once, then requests an SMS for phone. On "allow", the
     * returned login, dogovor, code and password go into ClientDoInApps, where savePassCode
     * prefers them over map. Other results show the server message. This path never decrements the
     * attempt counter.
     */
    public void AuthsPhone(String phone) {

        if (getLocked()) return;
        progressBar.setVisibility(View.VISIBLE);
        viewSms();
        viewModel.getSms(phone).observe(this, res -> {
            if (res.getSuccess().equals("allow")) {
                viewSms();
                ClientDoInApps.login = res.getLogin().trim();
                ClientDoInApps.main_login = res.getLogin().trim();
                ClientDoInApps.dogovor = res.getDogovor().trim();
                ClientDoInApps.sms_code = res.getSms_code();
                ClientDoInApps.password = res.getPassword();
            } else {
                ToastNotify.show(this, res.getMessage(), "notify");
            }
            progressBar.setVisibility(View.INVISIBLE);
        });

    }

    /**
     * Hides tabs and the phone form and puts a new SmsEnterFragment into fragmentLogin on the back
     * stack, so Back returns to the previous content.
     */
    public void viewSms() {
        binding.tablayout.setVisibility(View.GONE);
        binding.AuthsPhone.setVisibility(View.GONE);
        SmsEnterFragment sms = new SmsEnterFragment();
        getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentLogin,sms)
                    .addToBackStack(null)
                    .commit();
    }

    /**
     * "server_error" shows a generic alert. "allow" copies login and account data into
     * ClientDoInApps, persists the credentials and opens MainActivity. Any other result reveals
     * the form if it is hidden. Only a "deny" with both credentials present costs an attempt, so a
     * first run without saved credentials loses none.
     */
    public void Auths() {
        if (getLocked()) return;
        progressBar.setVisibility(View.VISIBLE);
        viewModel.getResult(map).observe(this, res -> {
            res_message = res.getSuccess();
            if (res_message.equals("server_error")) {
                ToastNotify.show(this, "Что-то пошло не так. Мы знаем о проблеме и скоро исправим", "alert");
            }
            if (res_message.equals("allow")) {
                ClientDoInApps.client_type = res.getClient_type();
                ClientDoInApps.login = map.get("login").trim();
                ClientDoInApps.main_login = map.get("login").trim();
                ClientDoInApps.dogovor = res.getDogovor().trim();
                ClientDoInApps.points = res.getPoints();
                savePassCode();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                if (binding.AuthsEdit.getVisibility() != View.VISIBLE) initializeComponents();
                if (map.get("login") != null && map.get("password") != null && res_message.equals("deny")) {
                    ResultNotify.show(this, res.getMessage());
                    numberOfRemainingLoginAttempts--;
                }
            }
            progressBar.setVisibility(View.INVISIBLE);
        });

    }

    /**
     * Passes text through Configs.getKey and shows it as a short toast on the UI thread.
     */
    public void makeToast(String text){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getBaseContext(), Configs.getKey(text), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Offers, on the UI thread, a download whose file name is built from version. Yes opens it in
     * an external viewer as a new task; No only prints to standard output.
     */
    public void Update(Integer version) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(LoginActivity.this);
                dlgAlert.setMessage("Появилось обновление.Нажмите ОК, скачайте и откройте файл")
                        .setCancelable(true)
                        .setPositiveButton("Да", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("https://stat.vendor.example/storage/app_release/users/mobile-app-release_" + version + ".apk"));
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                                System.out.println("Отказался ");

                            }
                        });
                AlertDialog alert = dlgAlert.create();
                alert.show();
            }
        });

    }

}
