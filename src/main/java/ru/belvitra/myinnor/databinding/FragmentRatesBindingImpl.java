/*
 * Concrete binding for the rates layout. The public constructor asks mapBindings for a two-slot
 * array: slot 0 is the root LinearLayout and slot 1 is the RecyclerView registered in
 * viewsWithIds, which goes to the superclass. One long of dirty bits records whether a rebind is
 * pending. invalidateAll sets a bit and requestRebind schedules executeBindings, which here only
 * clears the bits because no view reads the user variable.
 */
package ru.belvitra.myinnor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;

public class FragmentRatesBindingImpl extends FragmentRatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The value is the slot index that the private constructor casts to RecyclerView.
        // mapBindings is told the array has 2 slots, which leaves slot 0 for the root.
        viewsWithIds.put(R.id.rvAvailableRates, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentRatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private FragmentRatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag attaches this binding to root so it can
        // be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set, so hasPendingBindings reports true until
                // executeBindings runs and clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than user's returns false so the caller can report it as not handled.
        if (ru.belvitra.myinnor.BR.user == variableId) {
            setUser((ru.belvitra.myinnor.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable ru.belvitra.myinnor.models.User User) {
        // The value is only stored: no dirty bit is set and no rebind is requested.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is bound, so a binding pass just resets every dirty bit to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
