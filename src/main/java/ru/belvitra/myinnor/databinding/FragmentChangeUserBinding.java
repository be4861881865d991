/*
 * Gives callers typed access to the parts of the change-user layout: the button, the comment,
 * date, name and phone fields, and the progress bar. It also holds a NewUser value in mNewUser. A
 * binding comes from inflate, which builds a tree from R.layout.fragment_change_user, or from bind
 * on a tree that already exists. The overloads without a component use the default one from
 * DataBindingUtil. setNewUser is left to the subclass, and getNewUser returns the last stored
 * value or null.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.NewUser;

/**
 * Binding for the new-user form; the four fields are bound both ways to the NewUser variable.
 */
public abstract class FragmentChangeUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGoOnChangeUser;

  @NonNull
  public final AppCompatEditText newUserComment;

  @NonNull
  public final AppCompatEditText newUserDate;

  @NonNull
  public final AppCompatEditText newUserName;

  @NonNull
  public final AppCompatEditText newUserPhone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bindable gives the property an id in BR, which setVariable in a subclass can match to call
   * setNewUser.
   */
  @Bindable
  protected NewUser mNewUser;

  /**
   * Views arrive in this parameter order (button, comment, date, name, phone, progress bar),
   * whatever their order in the layout.
   */
  protected FragmentChangeUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGoOnChangeUser, AppCompatEditText newUserComment,
      AppCompatEditText newUserDate, AppCompatEditText newUserName, AppCompatEditText newUserPhone,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoOnChangeUser = btnGoOnChangeUser;
    this.newUserComment = newUserComment;
    this.newUserDate = newUserDate;
    this.newUserName = newUserName;
    this.newUserPhone = newUserPhone;
    this.progressBar = progressBar;
  }

  public abstract void setNewUser(@Nullable NewUser newUser);

  @Nullable
  public NewUser getNewUser() {
    return mNewUser;
  }

  @NonNull
  public static FragmentChangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return ViewDataBinding.<FragmentChangeUserBinding>inflateInternal(inflater, R.layout.fragment_change_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentChangeUserBinding>inflateInternal(inflater, R.layout.fragment_change_user, null, false, component);
  }

  public static FragmentChangeUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on view, or creates one. The cast holds only for a tree
    // inflated from this layout.
    return (FragmentChangeUserBinding)bind(component, view, R.layout.fragment_change_user);
  }
}
