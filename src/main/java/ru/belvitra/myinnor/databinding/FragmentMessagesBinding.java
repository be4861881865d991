/*
 * Declares the five typed views of the messages layout and the static ways to get a binding for
 * it. inflate builds a new tree from R.layout.fragment_messages, and bind wraps one that already
 * exists. The overloads without a component use the default held by DataBindingUtil. All fields
 * are final and set once, from the views the subclass collects.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ru.belvitra.myinnor.R;

/**
 * Binding for the topic messages layout: the scrolling message list, the new message field and
 * its send button. The layout has no variables.
 */
public abstract class FragmentMessagesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnMessage;
    @NonNull
    public final NestedScrollView messageScroll;
    @NonNull
    public final TextInputEditText newUserMessage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvListMessages;

    /**
     * The subclass passes views in this order, which is not the slot order: slots 5, 1, 4, 3 and 2
     * in turn.
     */
    protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatButton btnMessage, NestedScrollView messageScroll,
                                      TextInputEditText newUserMessage, ProgressBar progressBar,
                                      RecyclerView rvListMessages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMessage = btnMessage;
        this.messageScroll = messageScroll;
        this.newUserMessage = newUserMessage;
        this.progressBar = progressBar;
        this.rvListMessages = rvListMessages;
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the caller attaches the returned root view to a container itself.
        return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null, false, component);
    }

    public static FragmentMessagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessagesBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already tagged on view, or creates one. The cast holds only for a
        // tree inflated from fragment_messages.
        return (FragmentMessagesBinding) bind(component, view, R.layout.fragment_messages);
    }
}
