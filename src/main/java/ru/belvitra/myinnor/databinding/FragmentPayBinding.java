/*
 * Declares the typed views of the payment layout, a User variable, and the static ways to get a
 * binding for it. inflate builds a tree from R.layout.fragment_pay, and bind wraps one that
 * already exists. The overloads without a component use the default held by DataBindingUtil. The
 * ten view fields are final and set once, from views the subclass collects. setUser is left to the
 * subclass, and getUser returns what mUser last held, or null.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.User;

/**
 * Base binding for the payment screen: the payment method choice, the pay and history buttons and
 * the three history lists with their titles.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnPay;
    @NonNull
    public final AppCompatButton btnPayHistory;
    @NonNull
    public final LinearLayout layoutHistoryPays;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView rvUserOncePay;
    @NonNull
    public final RecyclerView rvUserPays;
    @NonNull
    public final RecyclerView rvUserPeriodic;
    @NonNull
    public final TextView tvOnce;
    @NonNull
    public final TextView tvPays;
    @NonNull
    public final TextView tvPeriodic;
    /**
     * Bindable gives the property the BR.user id, which setVariable in the subclass matches to
     * reach setUser.
     */
    @Bindable
    protected User mUser;

    /**
     * Parameters come in a fixed order: the buttons, the history container, the radio group, the
     * three lists and then the three titles. The subclass passes its slots to match: 2, 3, 4, 1,
     * 10, 6, 8, 9, 5, 7.
     */
    protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatButton btnPay, AppCompatButton btnPayHistory,
                                 LinearLayout layoutHistoryPays, RadioGroup radioGroup,
                                 RecyclerView rvUserOncePay, RecyclerView rvUserPays,
                                 RecyclerView rvUserPeriodic, TextView tvOnce, TextView tvPays,
                                 TextView tvPeriodic) {
        // Runs before the field assignments. _localFieldCount is the number of observable objects
        // tracked, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.btnPayHistory = btnPayHistory;
        this.layoutHistoryPays = layoutHistoryPays;
        this.radioGroup = radioGroup;
        this.rvUserOncePay = rvUserOncePay;
        this.rvUserPays = rvUserPays;
        this.rvUserPeriodic = rvUserPeriodic;
        this.tvOnce = tvOnce;
        this.tvPays = tvPays;
        this.tvPeriodic = tvPeriodic;
    }

    /**
     * The user supplies the contract number and name for the card payment link.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // params.
        return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // No parent: the caller attaches the returned ScrollView root itself.
        return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, null, false, component);
    }

    public static FragmentPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already tagged on view, or creates one. The cast holds only for a
        // tree inflated from fragment_pay.
        return (FragmentPayBinding) bind(component, view, R.layout.fragment_pay);
    }
}
