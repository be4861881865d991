/*
 * Abstract binding for the active_service_item layout. The subclass fills serviceType and
 * implements setActiveServices, which stores the row's service in mActiveServices. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. Each bind overload goes
 * through the base class bind with the same id and casts the result to this type.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.TelecomService;

/**
 * Base binding for one active service row; serviceType is public so the adapter can set its icon.
 */
public abstract class ActiveServiceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView serviceType;

    /**
     * Holds the service last passed to setActiveServices; getActiveServices returns it, and it is
     * null until one is set.
     */
    @Bindable
    protected TelecomService mActiveServices;

    /**
     * _localFieldCount is handed straight to ViewDataBinding; serviceType is the view the subclass
     * found in the layout.
     */
    protected ActiveServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView serviceType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceType = serviceType;
    }

    /**
     * Setting the service refreshes its type, name and balance texts.
     */
    public abstract void setActiveServices(@Nullable TelecomService activeServices);

    @Nullable
    public TelecomService getActiveServices() {
        return mActiveServices;
    }

    @NonNull
    public static ActiveServiceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers without their own component need
        // not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActiveServiceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActiveServiceItemBinding>inflateInternal(inflater, R.layout.active_service_item, root, attachToRoot, component);
    }

    @NonNull
    public static ActiveServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActiveServiceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With no parent and attachToRoot false, the row comes back detached and the caller must
        // add it to a parent.
        return ViewDataBinding.<ActiveServiceItemBinding>inflateInternal(inflater, R.layout.active_service_item, null, false, component);
    }

    /**
     * Binds an already inflated active_service_item view instead of inflating a new one.
     */
    public static ActiveServiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActiveServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActiveServiceItemBinding) bind(component, view, R.layout.active_service_item);
    }
}
