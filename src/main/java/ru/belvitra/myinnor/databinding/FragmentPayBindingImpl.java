/*
 * Builds the payment binding from an inflated tree. The constructor collects ten views by slot,
 * passes them to the base in its order, tags the root ScrollView and schedules a first pass.
 * setVariable routes BR.user to setUser and rejects other ids. Besides the user, the only state is
 * the dirty flags, changed under the instance lock: invalidateAll sets bit 0x2, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.User;

/**
 * Holds the user for the payment screen; no view reads it through an expression, so the update
 * pass only clears the flags.
 */
public class FragmentPayBindingImpl extends FragmentPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ScrollView, so the ten ids take slots 1 to 10 and the array below has
        // 11 entries.
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.btnPay, 2);
        sViewsWithIds.put(R.id.btnPayHistory, 3);
        sViewsWithIds.put(R.id.layoutHistoryPays, 4);
        sViewsWithIds.put(R.id.tvPays, 5);
        sViewsWithIds.put(R.id.rvUserPays, 6);
        sViewsWithIds.put(R.id.tvPeriodic, 7);
        sViewsWithIds.put(R.id.rvUserPeriodic, 8);
        sViewsWithIds.put(R.id.tvOnce, 9);
        sViewsWithIds.put(R.id.rvUserOncePay, 10);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentPayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views are passed in base-constructor order, not slot order. For example, rvUserOncePay
        // is slot 10 but the fifth view argument.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (LinearLayout) bindings[4]
                , (RadioGroup) bindings[1]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        // Unlike the other forms, the root here is a ScrollView, so this cast must match the
        // layout's top element.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after all fields are set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, one above the 0x1 bit listed for user below.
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
        if (ru.belvitra.myinnor.BR.user == variableId) {
            setUser((User) variable);
        } else {
            // Unknown ids return false without touching mUser.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Only stored: the fragment reads it back for the payment link.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
