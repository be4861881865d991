/*
 * View binding for the SMS-entry layout. inflate builds the tree from R.layout.fragment_sms_enter
 * and passes the root to bind, which finds the SmsConfirmationView by id and wraps it with the
 * root FrameLayout. There are no variables and no rebinding, only fixed view references.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellato.smsconfirmationview.SmsConfirmationView;

import ru.belvitra.myinnor.R;

public final class FragmentSmsEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmsConfirmationView smsCodeView;

  private FragmentSmsEnterBinding(@NonNull FrameLayout rootView,
      @NonNull SmsConfirmationView smsCodeView) {
    this.rootView = rootView;
    this.smsCodeView = smsCodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attaching happens separately below, so the
    // root is added to parent at most once.
    View root = inflater.inflate(R.layout.fragment_sms_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsEnterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return to the error path. That path
    // turns the id into its resource name for the exception message.
    missingId: {
      id = R.id.sms_code_view;
      SmsConfirmationView smsCodeView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeView == null) {
        break missingId;
      }

      return new FragmentSmsEnterBinding((FrameLayout) rootView, smsCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
