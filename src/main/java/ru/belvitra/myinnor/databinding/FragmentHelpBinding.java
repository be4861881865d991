/*
 * Declares the binding for the help screen: references to nine views, the bindable User, and
 * static entry points that inflate R.layout.fragment_help or bind a view that is already inflated.
 * The overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call inflateInternal or the inherited bind. setUser is abstract; the
 * implementing class stores its argument in mUser, which getUser returns.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.User;

public abstract class FragmentHelpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCheckConnect;
    @NonNull
    public final AppCompatButton btnMessage;
    @NonNull
    public final ImageView helpCall;
    @NonNull
    public final TextInputEditText newUserMessage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvTopics;
    @NonNull
    public final ImageView tvAllTopics;
    @NonNull
    public final LinearLayout viewBalanceNotification;
    @NonNull
    public final LinearLayout viewIncidentNotification;
    /**
     * Written only by the implementing setUser. It is marked Bindable so the user property can be
     * reported by its id.
     */
    @Bindable
    protected User mUser;
    /**
     * Each view arrives already located in the layout, and _localFieldCount is passed on to
     * ViewDataBinding unchanged.
     */
    protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatButton btnCheckConnect, AppCompatButton btnMessage,
                                  ImageView helpCall, TextInputEditText newUserMessage,
                                  ProgressBar progressBar,
                                  RecyclerView rvTopics, ImageView tvAllTopics,
                                  LinearLayout viewBalanceNotification, LinearLayout viewIncidentNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckConnect = btnCheckConnect;
        this.btnMessage = btnMessage;
        this.helpCall = helpCall;
        this.newUserMessage = newUserMessage;
        this.progressBar = progressBar;
        this.rvTopics = rvTopics;
        this.tvAllTopics = tvAllTopics;
        this.viewBalanceNotification = viewBalanceNotification;
        this.viewIncidentNotification = viewIncidentNotification;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding for it; attachToRoot decides
        // whether the inflated view is added to root.
        return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without layout parameters from
        // a parent.
        return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
    }

    public static FragmentHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is this binding type only when the view was inflated from the fragment_help
        // layout.
        return (FragmentHelpBinding) bind(component, view, R.layout.fragment_help);
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        // Returns null until setUser has been called with a user.
        return mUser;
    }
}
