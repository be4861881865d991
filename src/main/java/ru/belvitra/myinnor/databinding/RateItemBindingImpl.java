/*
 * Binds one AvailableRates object to a row of four TextViews and a select button. setRate or
 * setVariable stores the rate and sets dirty bit 0x1, and invalidateAll sets 0x2. The next
 * executeBindings reads the name, price, speed and comment, appends two string resources to the
 * price and writes the four texts. The button has no binding expression, so it is found by id and
 * is only exposed to callers. Every read and write of mDirtyFlags goes through the instance lock.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.AvailableRates;

/**
 * Shows a rate's name, monthly price, speed and comment.
 */
public class RateItemBindingImpl extends RateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button sits in slot 5, after the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.btnSelectRate, 5);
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
    @NonNull
    private final TextView mboundView4;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RateItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the LinearLayout root, four TextViews and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RateItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Only the button goes to the base class; the texts are kept in the private fields below.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view's binding tag is cleared as soon as the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever bits were set, since 0x2 already covers every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a scheduled pass is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.rate is the only id accepted; other ids return false.
        if (ru.belvitra.myinnor.BR.rate == variableId) {
            setRate((AvailableRates) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRate(@Nullable AvailableRates Rate) {
        this.mRate = Rate;
        synchronized (this) {
            // Sets bit 0x1 and schedules a rebind even when the same rate is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.rate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // AvailableRates is not observed, so edits to a rate already set show only after setRate
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets it under the lock, so a setRate during the pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // rate
        AvailableRates mRate = this.mRate;
        // rate.rate_name
        String mRateRateName = null;
        // rate.price
        String mRatePrice = null;
        // rate.price + @string/empty + @string/rouble
        String mRatePriceAndroidStringEmptyAndroidStringRouble = null;
        // rate.speed
        String mRateSpeed = null;
        // rate.comment
        String mRateComment = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Without a rate, the name, price, speed and comment stay null.
            if (mRate != null) {
                // read rate.rate_name
                mRateRateName = mRate.getRate_name();
                // read rate.price
                mRatePrice = mRate.getPrice();
                // read rate.speed
                mRateSpeed = mRate.getSpeed();
                // read rate.comment
                mRateComment = mRate.getComment();
            }
            // read rate.price + @string/empty + @string/rouble
            mRatePriceAndroidStringEmptyAndroidStringRouble = mRatePrice
                    + mboundView2.getResources().getString(R.string.empty)
                    + mboundView2.getResources().getString(R.string.rouble);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets the name, slot 2 the price text, slot 3 the speed and slot 4 the
            // comment.
            TextViewBindingAdapter.setText(this.mboundView1, mRateRateName);
            TextViewBindingAdapter.setText(this.mboundView2, mRatePriceAndroidStringEmptyAndroidStringRouble);
            TextViewBindingAdapter.setText(this.mboundView3, mRateSpeed);
            TextViewBindingAdapter.setText(this.mboundView4, mRateComment);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rate
        flag 1 (0x2L): null
    flag mapping end*/
}
