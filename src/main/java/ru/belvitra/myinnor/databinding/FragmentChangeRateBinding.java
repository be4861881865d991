/*
 * Defines the typed view fields of the rate change layout and the static ways to get a binding for
 * it. inflate builds the tree from R.layout.fragment_change_rate and returns its binding, and bind
 * wraps a tree that already exists. The overloads without a component use the default one held by
 * DataBindingUtil. The fields are final and set once, from views the subclass finds.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;

/**
 * Base binding for the rate change confirmation: the comment, the confirm button and its progress
 * bar. The layout has no variables.
 */
public abstract class FragmentChangeRateBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceComment;
    @NonNull
    public final AppCompatButton btnGoOnNewRate;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The subclass passes views in this parameter order, not in slot order: slots 1, 3 and 2 in
     * turn.
     */
    protected FragmentChangeRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView balanceComment, AppCompatButton btnGoOnNewRate,
                                        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceComment = balanceComment;
        this.btnGoOnNewRate = btnGoOnNewRate;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentChangeRateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeRateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChangeRateBinding>inflateInternal(inflater, R.layout.fragment_change_rate, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeRateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root view to a container itself.
        return ViewDataBinding.<FragmentChangeRateBinding>inflateInternal(inflater, R.layout.fragment_change_rate, null, false, component);
    }

    public static FragmentChangeRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeRateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a tree inflated from fragment_change_rate.
        return (FragmentChangeRateBinding) bind(component, view, R.layout.fragment_change_rate);
    }
}
