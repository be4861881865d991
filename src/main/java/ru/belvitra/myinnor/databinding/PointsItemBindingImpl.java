/*
 * Binds one Points object to a card. setPoints or setVariable stores it and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings then copies the address and the contract number into
 * tvPa and tvPd. The contract area, the remove frame and its icon have no binding expression, so
 * they are found by id and reached only through the base class fields. The setter, invalidateAll,
 * hasPendingBindings and executeBindings all touch mDirtyFlags under the instance lock.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Points;

/**
 * Shows a point's contract number and connection address.
 */
public class PointsItemBindingImpl extends PointsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots, 3 to 5, are found by id; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.myDogovor, 3);
        sViewsWithIds.put(R.id.removePoint, 4);
        sViewsWithIds.put(R.id.ivRemove, 5);
    }

    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PointsItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: the highest index in the id table is 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PointsItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The card is the root (slot 0); tvPd and tvPa are the bound slots 1 and 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (CardView) bindings[0]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Only the views found by tag are cleared; the three found by id are left as they are.
        this.pointCard.setTag(null);
        this.tvPa.setTag(null);
        this.tvPd.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts are written before any Points is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x2 alone passes the 0x3 test in executeBindings.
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
        // Any id other than BR.points returns false.
        if (ru.belvitra.myinnor.BR.points == variableId) {
            setPoints((Points) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoints(@Nullable Points Points) {
        this.mPoints = Points;
        synchronized (this) {
            // For example, the flags are 0x2 after construction, setPoints makes them 0x3, and
            // after executeBindings they are 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.points);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Points fields are not observed, so only setPoints refreshes the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock keeps a concurrent setPoints from being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // points
        Points points = mPoints;
        // points.point_address
        String pointsPointAddress = null;
        // points.point_dogovor
        String pointsPointDogovor = null;

        // Reads only when something is dirty and a Points is set; otherwise both strings stay null
        // and both texts are cleared.
        if (((dirtyFlags & 0x3L) != 0) && (points != null)) {
            // read points.point_address
            pointsPointAddress = points.getPoint_address();
            // read points.point_dogovor
            pointsPointDogovor = points.getPoint_dogovor();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvPa receives the address and tvPd the contract number.
            TextViewBindingAdapter.setText(this.tvPa, pointsPointAddress);
            TextViewBindingAdapter.setText(this.tvPd, pointsPointDogovor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): points
        flag 1 (0x2L): null
    flag mapping end*/
}
