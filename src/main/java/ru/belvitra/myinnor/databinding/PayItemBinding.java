/*
 * Declares the pay-row binding: the Pays variable, its getter, and static factories that either
 * inflate R.layout.pay_item or wrap a view that is already inflated. The factories return the
 * generated subclass as this type. The plain inflate and bind overloads fill in DataBindingUtil's
 * default component and forward to their deprecated overloads, which do the work through
 * ViewDataBinding.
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
import ru.belvitra.myinnor.models.Pays;

/**
 * Base binding for one row of the payment history; holds the bindable Pays entry.
 */
public abstract class PayItemBinding extends ViewDataBinding {
    @Bindable
    protected Pays mPay;

    protected PayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Setting the entry refreshes its date, service type and sum.
     */
    public abstract void setPay(@Nullable Pays pay);

    @Nullable
    public Pays getPay() {
        return mPay;
    }

    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has LayoutInflater's meaning: true adds the row to root, while false uses
        // root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PayItemBinding>inflateInternal(inflater, R.layout.pay_item, root, attachToRoot, component);
    }

    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable Object component) {
        // Passes no parent and does not attach, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<PayItemBinding>inflateInternal(inflater, R.layout.pay_item, null, false, component);
    }

    public static PayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PayItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view as the root of pay_item's layout; the cast assumes the
        // view was inflated from that layout.
        return (PayItemBinding) bind(component, view, R.layout.pay_item);
    }
}
