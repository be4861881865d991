/*
 * Declares the typed binding for the promise pay layout, holding the activate button, the progress
 * bar and a bindable User. Callers get an instance from the inflate or bind factories, and each of
 * them resolves to the fragment_promise_pay layout id. The concrete subclass implements setUser,
 * and getUser returns whatever was last stored in mUser.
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
 * Base binding for the promised payment screen: the activate button and its progress bar.
 */
public abstract class FragmentPromisePayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnPromiseActivate;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The Bindable mark gives this property an id in the generated BR class.
     */
    @Bindable
    protected User mUser;

    protected FragmentPromisePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatButton btnPromiseActivate, ProgressBar progressBar) {
        // The local field count tells the base class how many observable registration slots the
        // subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPromiseActivate = btnPromiseActivate;
        this.progressBar = progressBar;
    }

    /**
     * The user supplies the balance sent with the activation.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentPromisePayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromisePayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and builds the binding for it. When
        // attachToRoot is false, the view is returned detached, but a given parent still supplies
        // its layout params.
        return ViewDataBinding.<FragmentPromisePayBinding>inflateInternal(inflater, R.layout.fragment_promise_pay, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPromisePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromisePayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // No parent is passed, so the root view gets no layout params from a container.
        return ViewDataBinding.<FragmentPromisePayBinding>inflateInternal(inflater, R.layout.fragment_promise_pay, null, false, component);
    }

    public static FragmentPromisePayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromisePayBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast holds only when that view came from
        // fragment_promise_pay.
        return (FragmentPromisePayBinding) bind(component, view, R.layout.fragment_promise_pay);
    }
}
