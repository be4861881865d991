/*
 * Declares the typed binding for the welcome layout, holding the abonDepPhone text view, the
 * connect-new button, the progress bar and a bindable User. The inflate and bind factories all
 * resolve to fragment_welcome. The concrete subclass implements setUser, and getUser returns the
 * last value it stored.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.User;

/**
 * Base binding for the welcome page shown to an account without active services.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView abonDepPhone;
    @NonNull
    public final AppCompatButton btnConnectNew;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only the subclass setter writes this field, and the Bindable mark assigns it an id in the
     * generated BR class.
     */
    @Bindable
    protected User mUser;

    protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView abonDepPhone, AppCompatButton btnConnectNew,
                                     ProgressBar progressBar) {
        // The base class keeps this count of observable registration slots, and the welcome
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.abonDepPhone = abonDepPhone;
        this.btnConnectNew = btnConnectNew;
        this.progressBar = progressBar;
    }

    /**
     * Setting the User refreshes the name and contract texts.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_welcome by its id and returns the binding created for
        // that view. It attaches the view to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
    }

    public static FragmentWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over an existing view; the cast holds only when that view was inflated
        // from fragment_welcome.
        return (FragmentWelcomeBinding) bind(component, view, R.layout.fragment_welcome);
    }
}
