/*
 * Declares the typed views and the user variable of the cancel-suspension layout, and the static
 * ways to obtain a binding for it. inflate builds a new tree from
 * R.layout.fragment_cancel_stopped_service, and bind wraps a tree that already exists. The
 * overloads without a component pass the default component from DataBindingUtil. Subclasses
 * implement setUser, and getUser returns whatever mUser last held, which is null before any set.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.User;

/**
 * Binding for the cancel-suspension screen: the confirm button, the progress bar and the user
 * whose contract is sent.
 */
public abstract class FragmentCancelStoppedServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGoOnCancel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bindable gives the property an id in BR; setVariable in the subclass matches that id to route
   * a value here.
   */
  @Bindable
  protected User mUser;

  protected FragmentCancelStoppedServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGoOnCancel, ProgressBar progressBar) {
    // _localFieldCount is how many observable objects the subclass tracks for change events; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoOnCancel = btnGoOnCancel;
    this.progressBar = progressBar;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentCancelStoppedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelStoppedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. root may be null when no parent is
    // wanted.
    return ViewDataBinding.<FragmentCancelStoppedServiceBinding>inflateInternal(inflater, R.layout.fragment_cancel_stopped_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelStoppedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelStoppedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout params are not resolved against any parent.
    return ViewDataBinding.<FragmentCancelStoppedServiceBinding>inflateInternal(inflater, R.layout.fragment_cancel_stopped_service, null, false, component);
  }

  public static FragmentCancelStoppedServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancelStoppedServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on view, or creates one. The cast holds only if view was
    // inflated from this layout.
    return (FragmentCancelStoppedServiceBinding)bind(component, view, R.layout.fragment_cancel_stopped_service);
  }
}
