/*
 * View binding for activity_login. bind looks up each required child by id under the given root;
 * if all are found, it builds the binding with a final field for each one, and the root must be a
 * FrameLayout. Both inflate overloads inflate the layout unattached and then bind it. The lookups
 * happen only once, so the fields keep pointing at the views found at bind time.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.belvitra.myinnor.R;

/**
 * Plain view binding of activity_login, with no variables and no rebinding. It only looks up views
 * once.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root FrameLayout, kept private and handed out through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout AuthsEdit;

  @NonNull
  public final LinearLayout AuthsPhone;

  @NonNull
  public final Button buttonCont;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final TextInputLayout editPhoneLayout;

  @NonNull
  public final TextInputEditText editUser;

  @NonNull
  public final FrameLayout fragmentLogin;

  @NonNull
  public final TextView ppd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Stores the views that bind found; the constructor is private, so instances come only from
   * bind.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout AuthsEdit,
      @NonNull LinearLayout AuthsPhone, @NonNull Button buttonCont, @NonNull Button buttonLogin,
      @NonNull TextInputEditText editPassword, @NonNull TextInputEditText editPhone,
      @NonNull TextInputLayout editPhoneLayout, @NonNull TextInputEditText editUser,
      @NonNull FrameLayout fragmentLogin, @NonNull TextView ppd, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.AuthsEdit = AuthsEdit;
    this.AuthsPhone = AuthsPhone;
    this.buttonCont = buttonCont;
    this.buttonLogin = buttonLogin;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editPhoneLayout = editPhoneLayout;
    this.editUser = editUser;
    this.fragmentLogin = fragmentLogin;
    this.ppd = ppd;
    this.progressBar = progressBar;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and the caller must place it, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root itself. Attaching
    // happens afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order, and the first absent one ends the search; later views
    // are not checked.
    missingId: {
      id = R.id.AuthsEdit;
      // findChildViewById returns null when no view under rootView has the id, which is what each
      // check below tests.
      LinearLayout AuthsEdit = ViewBindings.findChildViewById(rootView, id);
      if (AuthsEdit == null) {
        break missingId;
      }

      id = R.id.AuthsPhone;
      LinearLayout AuthsPhone = ViewBindings.findChildViewById(rootView, id);
      if (AuthsPhone == null) {
        break missingId;
      }

      id = R.id.button_cont;
      Button buttonCont = ViewBindings.findChildViewById(rootView, id);
      if (buttonCont == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      TextInputEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPhoneLayout;
      TextInputLayout editPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneLayout == null) {
        break missingId;
      }

      id = R.id.edit_user;
      TextInputEditText editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.fragmentLogin;
      FrameLayout fragmentLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogin == null) {
        break missingId;
      }

      id = R.id.ppd;
      TextView ppd = ViewBindings.findChildViewById(rootView, id);
      if (ppd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, AuthsEdit, AuthsPhone, buttonCont,
          buttonLogin, editPassword, editPhone, editPhoneLayout, editUser, fragmentLogin, ppd,
          progressBar, tablayout);
    }
    // Turns the id into its full resource name, so the message reads like "Missing required view
    // with ID: <package>:id/ppd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
