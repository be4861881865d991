/*
 * Abstract data binding for the service-management layout, holding ten view references plus a
 * bindable User. Callers get an instance through inflate, which builds the tree from
 * R.layout.fragment_service_management, or through bind, which wraps an already inflated view.
 * Both paths go through ViewDataBinding and end in a subclass that fills the fields through this
 * constructor. The views are final and set once, while mUser changes through the abstract setUser
 * and is read back with getUser.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.User;

public abstract class FragmentServiceManagementBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPoint;

  @NonNull
  public final TextView canElStop;

  @NonNull
  public final TextView changeService;

  @NonNull
  public final TextView changeUser;

  @NonNull
  public final TextView exit;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout myPoints;

  @NonNull
  public final RecyclerView rvActiveServices;

  @NonNull
  public final RecyclerView rvPointsMy;

  @NonNull
  public final TextView stoppedService;

  /**
   * Marked bindable so that setUser can notify observers of this binding with BR.user.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount tells the base class how many observable fields are tracked. The arguments
   * are positional and six of them are TextViews, so swapping two would still compile but point a
   * field at the wrong view.
   */
  protected FragmentServiceManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPoint, TextView canElStop, TextView changeService, TextView changeUser,
      TextView exit, CardView itemCard, LinearLayout myPoints, RecyclerView rvActiveServices,
      RecyclerView rvPointsMy, TextView stoppedService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPoint = addPoint;
    this.canElStop = canElStop;
    this.changeService = changeService;
    this.changeUser = changeUser;
    this.exit = exit;
    this.itemCard = itemCard;
    this.myPoints = myPoints;
    this.rvActiveServices = rvActiveServices;
    this.rvPointsMy = rvPointsMy;
    this.stoppedService = stoppedService;
  }

  /**
   * Each subclass decides what a new user triggers, while getUser returns whatever is held in
   * mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentServiceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil, or null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentServiceManagementBinding>inflateInternal(inflater, R.layout.fragment_service_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentServiceManagementBinding>inflateInternal(inflater, R.layout.fragment_service_management, null, false, component);
  }

  public static FragmentServiceManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only when view is the root of
    // fragment_service_management.
    return (FragmentServiceManagementBinding)bind(component, view, R.layout.fragment_service_management);
  }
}
