/*
 * Declares the rate-row binding: the select button as a public field, the bindable AvailableRates
 * variable, and static factories that inflate R.layout.rate_item or attach to an existing view of
 * it. The non-deprecated factories pass DataBindingUtil's default component to their deprecated
 * counterparts, which do the work through ViewDataBinding.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.AvailableRates;

/**
 * Base binding for one available rate with its select button.
 */
public abstract class RateItemBinding extends ViewDataBinding {
    /**
     * This is the only view exposed; the texts bound from the rate stay private in the subclass.
     */
    @NonNull
    public final AppCompatButton btnSelectRate;
    @Bindable
    protected AvailableRates mRate;

    /**
     * The local field count and the button come from the subclass constructor; the button is
     * passed in, not looked up here.
     */
    protected RateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatButton btnSelectRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectRate = btnSelectRate;
    }

    /**
     * Setting the rate refreshes its name, price, speed and comment.
     */
    public abstract void setRate(@Nullable AvailableRates rate);

    @Nullable
    public AvailableRates getRate() {
        return mRate;
    }

    @NonNull
    public static RateItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RateItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates rate_item under root, and adds it only when attachToRoot is true.
        return ViewDataBinding.<RateItemBinding>inflateInternal(inflater, R.layout.rate_item, root, attachToRoot, component);
    }

    @NonNull
    public static RateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RateItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // No parent is given, so the returned root is not added anywhere.
        return ViewDataBinding.<RateItemBinding>inflateInternal(inflater, R.layout.rate_item, null, false, component);
    }

    public static RateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the given view as the rate_item root instead of inflating a new one.
        return (RateItemBinding) bind(component, view, R.layout.rate_item);
    }
}
