/*
 * Declares the binding for the main page: references to nine views, two bindable variables (User
 * and ConnectionStatus), and static inflate and bind entry points for R.layout.fragment_main_page.
 * The overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call inflateInternal or the inherited bind. Both setters are
 * abstract; the implementing class stores their arguments in mUser and mCs, which the getters
 * return.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.ConnectionStatus;
import ru.belvitra.myinnor.models.User;

public abstract class FragmentMainPageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnManageService;
    @NonNull
    public final AppCompatButton btnPay;
    @NonNull
    public final AppCompatButton btnPromisePay;
    @NonNull
    public final ProgressBar determinateBar;
    @NonNull
    public final RecyclerView rvActiveServices;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView tvConnStat;
    @NonNull
    public final TextView tvDogovor;
    @NonNull
    public final TextView tvNeedToPay;
    /**
     * Written only by the implementing setUser; Bindable lets the user property be reported by its
     * id.
     */
    @Bindable
    protected User mUser;
    /**
     * Written only by the implementing setCs, and reported under the cs property id.
     */
    @Bindable
    protected ConnectionStatus mCs;
    /**
     * Each view arrives already located, and _localFieldCount is passed on to ViewDataBinding
     * unchanged.
     */
    protected FragmentMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatButton btnManageService, AppCompatButton btnPay,
                                      AppCompatButton btnPromisePay, ProgressBar determinateBar,
                                      RecyclerView rvActiveServices, ScrollView scroll,
                                      TextView tvConnStat, TextView tvDogovor, TextView tvNeedToPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManageService = btnManageService;
        this.btnPay = btnPay;
        this.btnPromisePay = btnPromisePay;
        this.determinateBar = determinateBar;
        this.rvActiveServices = rvActiveServices;
        this.scroll = scroll;
        this.tvConnStat = tvConnStat;
        this.tvDogovor = tvDogovor;
        this.tvNeedToPay = tvNeedToPay;
    }

    @NonNull
    public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<FragmentMainPageBinding>inflateInternal(inflater, R.layout.fragment_main_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflated with no parent, so the view starts detached.
        return ViewDataBinding.<FragmentMainPageBinding>inflateInternal(inflater, R.layout.fragment_main_page, null, false, component);
    }

    public static FragmentMainPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is this binding type only when the view was inflated from the
        // fragment_main_page layout.
        return (FragmentMainPageBinding) bind(component, view, R.layout.fragment_main_page);
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        // Returns null until setUser has been called with a user.
        return mUser;
    }

    public abstract void setCs(@Nullable ConnectionStatus cs);

    @Nullable
    public ConnectionStatus getCs() {
        // Returns null until setCs has been called with a status.
        return mCs;
    }
}
