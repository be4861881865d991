/*
 * Checks the code typed into a SmsConfirmationView against ClientDoInApps.sms_code. When every
 * field is filled and the codes match, the host LoginActivity saves the pass code and MainActivity
 * is started. A mismatch clears the input, shows a toast and vibrates.
 */
package ru.belvitra.myinnor.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bellato.smsconfirmationview.SmsConfirmationView;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.LoginActivity;
import ru.belvitra.myinnor.MainActivity;
import ru.belvitra.myinnor.ToastNotify;
import ru.belvitra.myinnor.databinding.FragmentSmsEnterBinding;

public class SmsEnterFragment extends Fragment {

    private FragmentSmsEnterBinding binding;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSmsEnterBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.smsCodeView.setOnChangeListener(new SmsConfirmationView.OnChangeListener() {
            @Override
            public void onCodeChange(String code, boolean areAllFieldsFilled) {
                // The listener runs on every change, but the comparison waits until all fields are
                // filled.
                if (areAllFieldsFilled) {
                    if (ClientDoInApps.sms_code.equals(code)) {
                        ((LoginActivity) getActivity()).savePassCode();
                        Intent i = new Intent(getActivity(), MainActivity.class);
                        startActivity(i);
                    } else {
                        // Clearing the entered code lets the user retype from the first field.
                        binding.smsCodeView.setEnteredCode("");
                        ToastNotify.show(getActivity(), "Неверный код", "alarm");
                        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        // VibrationEffect exists only from API 26; older devices use the
                        // long-based vibrate call for the same 500 ms pulse.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(500,VibrationEffect.DEFAULT_AMPLITUDE));
                        }else {
                            v.vibrate(500);
                        }
                    }
                }
            }
        });
        return root;
    }
}
