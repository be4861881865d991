/*
 * Gives typed access to the views of the message_item layout once it is inflated. A subclass
 * supplies setMessages, and getMessages hands back the stored field. Every factory ends in
 * ViewDataBinding with the message_item layout id, either inflating the layout anew or wrapping a
 * view that already exists.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Messages;

/**
 * Binding for one message of a topic: the card, its inner row and the author, text and date
 * views, plus the bindable Messages.
 */
public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvTopicItem;
    @NonNull
    public final TextView dateMessage;
    @NonNull
    public final TextView mesAuthor;
    @NonNull
    public final LinearLayout rvTopicItem;
    @NonNull
    public final TextView textMessage;
    /**
     * Only the subclass setter writes this field, and the Bindable mark gives it an id in the
     * generated BR class.
     */
    @Bindable
    protected Messages mMessages;

    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cvTopicItem, TextView dateMessage, TextView mesAuthor,
                                 LinearLayout rvTopicItem, TextView textMessage) {
        // The count is how many observable registration slots the base class reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvTopicItem = cvTopicItem;
        this.dateMessage = dateMessage;
        this.mesAuthor = mesAuthor;
        this.rvTopicItem = rvTopicItem;
        this.textMessage = textMessage;
    }

    public abstract void setMessages(@Nullable Messages messages);

    @Nullable
    public Messages getMessages() {
        return mMessages;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates message_item by id into a new binding. The view is added to root only when
        // attachToRoot is true, though root still supplies its layout params.
        return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, root, attachToRoot, component);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root has no layout params until it is added somewhere.
        return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, null, false, component);
    }

    public static MessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from message_item.
        return (MessageItemBinding) bind(component, view, R.layout.message_item);
    }
}
