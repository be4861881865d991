/*
 * Declares the topic-row binding: three public views captured once by the constructor, the
 * bindable Topics variable, and static factories that inflate R.layout.topic_item or bind an
 * existing view of it. The subclass resolves the views from its binding array and hands them in,
 * so callers reach them through these final fields.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Topics;

/**
 * Binding for one row of the topic list: the clickable row, the topic text and the state icon,
 * plus the bindable Topics.
 */
public abstract class TopicItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rvTopicItem;
    @NonNull
    public final TextView tvTopic;
    @NonNull
    public final ImageView vTopicResult;
    @Bindable
    protected Topics mTopics;

    /**
     * The views arrive already resolved by the subclass; this constructor only stores them.
     */
    protected TopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout rvTopicItem, TextView tvTopic, ImageView vTopicResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTopicItem = rvTopicItem;
        this.tvTopic = tvTopic;
        this.vTopicResult = vTopicResult;
    }

    public abstract void setTopics(@Nullable Topics topics);

    @Nullable
    public Topics getTopics() {
        return mTopics;
    }

    @NonNull
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the row is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopicItemBinding>inflateInternal(inflater, R.layout.topic_item, root, attachToRoot, component);
    }

    @NonNull
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view.
        return ViewDataBinding.<TopicItemBinding>inflateInternal(inflater, R.layout.topic_item, null, false, component);
    }

    public static TopicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a topic_item view that is already inflated, instead of inflating
        // one.
        return (TopicItemBinding) bind(component, view, R.layout.topic_item);
    }
}
