/*
 * Abstract binding for connection_point. It holds the row's IpAddress in mIpaddress, which the
 * subclass's setIpaddress fills and getIpaddress returns; the field is null until set. It exposes
 * no view fields. The inflate overloads hand the connection_point id to
 * ViewDataBinding.inflateInternal with the default component or a given one, and bind wraps an
 * existing view of that layout.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.IpAddress;

/**
 * Binding for one IP address row; it has no views with ids, only the bound ip and gateway texts.
 */
public abstract class ConnectionPointBinding extends ViewDataBinding {
  @Bindable
  protected IpAddress mIpaddress;

  /**
   * Passes straight through; there are no views to store here.
   */
  protected ConnectionPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the address and schedules a rebind of the two texts.
   */
  public abstract void setIpaddress(@Nullable IpAddress ipaddress);

  @Nullable
  public IpAddress getIpaddress() {
    return mIpaddress;
  }

  @NonNull
  public static ConnectionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectionPointBinding>inflateInternal(inflater, R.layout.connection_point, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectionPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row comes back detached.
    return ViewDataBinding.<ConnectionPointBinding>inflateInternal(inflater, R.layout.connection_point, null, false, component);
  }

  public static ConnectionPointBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConnectionPointBinding)bind(component, view, R.layout.connection_point);
  }
}
