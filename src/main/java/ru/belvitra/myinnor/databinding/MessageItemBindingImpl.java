/*
 * Binds one Messages object to a card layout. setMessages or setVariable stores the object, sets
 * bit 0x1 of mDirtyFlags and schedules a rebind. executeBindings later copies the message text and
 * date into two TextViews. mDirtyFlags is shared by the setter, invalidateAll, hasPendingBindings
 * and executeBindings, and each of them touches it under the instance lock. The constructor must
 * end with invalidateAll so that the first pass writes both texts even if no message is ever set.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Messages;

/**
 * Shows the bound message's text and date; the card is the root, slot 0.
 */
public class MessageItemBindingImpl extends MessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have no binding expression are found by view id rather than by binding tag,
        // and mapBindings stores them at these indices.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the bound message and date texts.
        sViewsWithIds.put(R.id.rvTopicItem, 3);
        sViewsWithIds.put(R.id.mesAuthor, 4);
    }

    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessageItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: slots 0 to 2 come from binding tags, and slots 3 and 4 come from the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MessageItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the binding tags that let mapBindings find these three views; the two views found
        // by id are not touched.
        this.cvTopicItem.setTag(null);
        this.dateMessage.setTag(null);
        this.textMessage.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that view
        // instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already passes the 0x3 test in
            // executeBindings and so rewrites every view.
            mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings, so several changes made before the next frame cost one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the messages variable is known; any other id returns false and changes nothing.
        if (ru.belvitra.myinnor.BR.messages == variableId) {
            setMessages((Messages) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessages(@Nullable Messages Messages) {
        this.mMessages = Messages;
        synchronized (this) {
            // ORing keeps a pending 0x2 from invalidateAll; for example, a fresh binding at 0x2
            // becomes 0x3, and executeBindings treats both bits alike.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that BR.messages changed; the views themselves wait for
        // the scheduled rebind.
        notifyPropertyChanged(ru.belvitra.myinnor.BR.messages);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no field is observed, so a field change never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // messages
        Messages mMessages = this.mMessages;
        // messages.message
        String mMessagesMessage = null;
        // messages.date_Message
        String mMessagesDateMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no message bound, both strings stay null and both TextViews get null text.
            if (mMessages != null) {
                // read messages.message
                mMessagesMessage = mMessages.getMessage();
                // read messages.date_Message
                mMessagesDateMessage = mMessages.getDate_Message();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the reads, so a pass with nothing dirty leaves the views
            // untouched.
            TextViewBindingAdapter.setText(this.dateMessage, mMessagesDateMessage);
            TextViewBindingAdapter.setText(this.textMessage, mMessagesMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): messages
        flag 1 (0x2L): null
    flag mapping end*/
}
