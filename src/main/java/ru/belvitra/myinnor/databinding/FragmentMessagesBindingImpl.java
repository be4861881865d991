/*
 * Builds the messages binding from an inflated tree. The constructor takes the five views by slot,
 * passes them to the base in its order, tags the root LinearLayout and schedules a first pass.
 * Nothing is observed and no variable is declared. That leaves the dirty flags, under the instance
 * lock, as the only state: invalidateAll sets them and hasPendingBindings tests them.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ru.belvitra.myinnor.R;

/**
 * Binding for the topic messages layout. It has no expressions, so the update pass only clears
 * the flags.
 */
public class FragmentMessagesBindingImpl extends FragmentMessagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageScroll, 1);
        sViewsWithIds.put(R.id.rvListMessages, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        // Matched by the resource id new_user_message. The base field is newUserMessage, and only
        // the id matters for the lookup.
        sViewsWithIds.put(R.id.new_user_message, 4);
        sViewsWithIds.put(R.id.btnMessage, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMessagesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMessagesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base order is button, scroll, text field, progress bar, list, so the slots go 5, 1,
        // 4, 3, 2.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (NestedScrollView) bindings[1]
                , (TextInputEditText) bindings[4]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the pass it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so one bit stands for a full rebind.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
