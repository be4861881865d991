/*
 * Abstract data binding for the stopped-service layout, with a button, a calendar and a progress
 * bar plus a bindable User. inflate and bind reach ViewDataBinding with
 * R.layout.fragment_stopped_service, and the concrete subclass passes the three views to the
 * constructor. The views are set once, while mUser changes through the abstract setUser and is
 * read with getUser.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.User;

public abstract class FragmentStoppedServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGoOn;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected User mUser;

  /**
   * Views come in the parameter order btnGoOn, calendarView, progressBar, which differs from their
   * slot order in the subclass. A mismatch would fail at the casts there.
   */
  protected FragmentStoppedServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGoOn, CalendarView calendarView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoOn = btnGoOn;
    this.calendarView = calendarView;
    this.progressBar = progressBar;
  }

  /**
   * Whether a new user refreshes any view is up to the subclass.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentStoppedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default component from DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoppedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoppedServiceBinding>inflateInternal(inflater, R.layout.fragment_stopped_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoppedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoppedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentStoppedServiceBinding>inflateInternal(inflater, R.layout.fragment_stopped_service, null, false, component);
  }

  public static FragmentStoppedServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoppedServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast succeeds only for a view inflated from
    // fragment_stopped_service.
    return (FragmentStoppedServiceBinding)bind(component, view, R.layout.fragment_stopped_service);
  }
}
