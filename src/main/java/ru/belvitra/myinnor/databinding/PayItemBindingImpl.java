/*
 * Binds one Pays entry to a row of three TextViews. setPay or setVariable records the entry and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit makes the next executeBindings
 * read the date, service type and discounted sum and write them to the views. The sum text is the
 * amount followed by two string resources, taken from the Resources of the view that shows the
 * sum. Every view is found by binding tag and kept private; only the Pays variable is exposed.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Pays;

/**
 * Shows a payment entry's date, service type and sum in roubles.
 */
public class PayItemBindingImpl extends PayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because every view in this layout carries a binding tag, so none is looked up by
        // id.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PayItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per tagged view: the LinearLayout root and three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PayItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that writes all three texts, even if no pay is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones flags with the single invalidate bit; 0x2 & 0x3 is
            // non-zero, so the next pass rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit means a scheduled pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false, so generic code can try setVariable on any
        // binding.
        if (ru.belvitra.myinnor.BR.pay == variableId) {
            setPay((Pays) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPay(@Nullable Pays Pay) {
        this.mPay = Pay;
        synchronized (this) {
            // Sets bit 0x1 and schedules a rebind on every call, even when the same Pays is set
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.pay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Pays is not observed, so changes inside an entry do not refresh the row until setPay is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a setPay that races this pass
            // lands in mDirtyFlags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pay
        Pays mPay = this.mPay;
        // pay.discount_date
        String mPayDiscountDate = null;
        // pay.service_type
        String mPayServiceType = null;
        // pay.discount_with_tax
        String mPayDiscountWithTax = null;
        // pay.discount_with_tax + @string/empty + @string/rouble
        String mPayDiscountWithTaxAndroidStringEmptyAndroidStringRouble = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Without a pay, the date, service type and amount stay null.
            if (mPay != null) {
                // read pay.discount_date
                mPayDiscountDate = mPay.getDiscount_date();
                // read pay.service_type
                mPayServiceType = mPay.getService_type();
                // read pay.discount_with_tax
                mPayDiscountWithTax = mPay.getDiscount_with_tax();
            }
            // read pay.discount_with_tax + @string/empty + @string/rouble
            mPayDiscountWithTaxAndroidStringEmptyAndroidStringRouble = mPayDiscountWithTax
                    + mboundView3.getResources().getString(R.string.empty)
                    + mboundView3.getResources().getString(R.string.rouble);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 shows the date, slot 2 the service type and slot 3 the sum text.
            TextViewBindingAdapter.setText(this.mboundView1, mPayDiscountDate);
            TextViewBindingAdapter.setText(this.mboundView2, mPayServiceType);
            TextViewBindingAdapter.setText(this.mboundView3, mPayDiscountWithTaxAndroidStringEmptyAndroidStringRouble);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pay
        flag 1 (0x2L): null
    flag mapping end*/
}
