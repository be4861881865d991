/*
 * Binds one Topics object to a row. setTopics or setVariable stores it and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings then writes the topic to tvTopic and its date to a
 * private TextView. The state icon has no binding expression and is found by id. mDirtyFlags is
 * shared by the setter, invalidateAll, hasPendingBindings and executeBindings, each of which
 * touches it under the instance lock.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Topics;

/**
 * Shows the bound topic's title and date; the row is the root, slot 0.
 */
public class TopicItemBindingImpl extends TopicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the bound title and date texts.
        sViewsWithIds.put(R.id.vTopicResult, 3);
    }

    // views
    @NonNull
    private final TextView mboundView2;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopicItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row, the topic text, the date text and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopicItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The date text is not passed up; it is kept privately as mboundView2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the binding tags of the three views found by tag; the icon, found by id, is left
        // alone.
        this.rvTopicItem.setTag(null);
        this.tvTopic.setTag(null);
        setRootTag(root);
        // The first pass writes both texts even if setTopics is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 test in executeBindings, so every text is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.topics is handled; other ids return false.
        if (ru.belvitra.myinnor.BR.topics == variableId) {
            setTopics((Topics) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopics(@Nullable Topics Topics) {
        this.mTopics = Topics;
        synchronized (this) {
            // For example, 0x2 from construction becomes 0x3, and one pass then clears both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.topics);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change inside a Topics needs another setTopics call to
        // appear.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent setTopics from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // topics
        Topics mTopics = this.mTopics;
        // topics.topic
        String mTopicsTopic = null;
        // topics.topic_Date
        String mTopicsTopicDate = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no topic, both strings stay null, which clears both texts.
            if (mTopics != null) {
                // read topics.topic
                mTopicsTopic = mTopics.getTopic();
                // read topics.topic_Date
                mTopicsTopicDate = mTopics.getTopic_Date();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date goes to the TextView in slot 2 and the topic to tvTopic.
            TextViewBindingAdapter.setText(this.mboundView2, mTopicsTopicDate);
            TextViewBindingAdapter.setText(this.tvTopic, mTopicsTopic);
        }
    }
    /* flag mapping
        flag 0 (0x1L): topics
        flag 1 (0x2L): null
    flag mapping end*/
}
