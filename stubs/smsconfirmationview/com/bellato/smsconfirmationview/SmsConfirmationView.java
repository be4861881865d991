/*
 * Stands in for the SMS-code view of the library com.bellato.smsconfirmationview, which no
 * registry here serves. Written from the app's own calls (SmsEnterFragment, FragmentSmsEnterBinding):
 * only what they use.
 */
package com.bellato.smsconfirmationview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field that takes the digits of a 4-digit code and tells its listener about every change.
 */
public class SmsConfirmationView extends AppCompatEditText {
    private static final int CODE_LENGTH = 4;

    private OnChangeListener onChangeListener;

    public interface OnChangeListener {
        void onCodeChange(String code, boolean areAllFieldsFilled);
    }

    public SmsConfirmationView(Context context) {
        this(context, null);
    }

    public SmsConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onChangeListener != null) {
                    String code = s.toString();
                    onChangeListener.onCodeChange(code, code.length() == CODE_LENGTH);
                }
            }
        });
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    /** Shows the given code (an empty one clears the field), and the listener hears of it. */
    public void setEnteredCode(String code) {
        setText(code);
        setSelection(length());
    }
}
