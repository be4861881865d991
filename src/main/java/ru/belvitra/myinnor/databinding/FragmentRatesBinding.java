/*
 * Declares the typed binding for the rates layout, holding the available rates list and a bindable
 * User. The static inflate and bind overloads all lead to ViewDataBinding with the fragment_rates
 * layout id. Subclasses supply setUser, while getUser returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.User;

/**
 * Base binding for the rates screen: the list of available rates.
 */
public abstract class FragmentRatesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvAvailableRates;
    /**
     * The subclass setter writes this field, and the Bindable mark gives it an id in the generated
     * BR class.
     */
    @Bindable
    protected User mUser;

    protected FragmentRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView rvAvailableRates) {
        // The count sizes the base class's table of observable registrations for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAvailableRates = rvAvailableRates;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_rates by id and returns the binding built for it; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<FragmentRatesBinding>inflateInternal(inflater, R.layout.fragment_rates, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root view itself.
        return ViewDataBinding.<FragmentRatesBinding>inflateInternal(inflater, R.layout.fragment_rates, null, false, component);
    }

    public static FragmentRatesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRatesBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the cast holds only when the view came from fragment_rates.
        return (FragmentRatesBinding) bind(component, view, R.layout.fragment_rates);
    }
}
