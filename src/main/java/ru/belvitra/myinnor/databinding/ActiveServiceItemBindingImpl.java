/*
 * Binds an active service to its row. mapBindings collects the row's four views into slots: 0 is
 * the card root, 1 is serviceType, 2 is the name text and 3 is the balance text. Two dirty bits
 * drive rebinding: bit 0 is set by setActiveServices and bit 1 by invalidateAll. executeBindings
 * takes and clears the bits under the lock, reads the service's type, name and balance, and writes
 * them to the three texts.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.belvitra.myinnor.models.TelecomService;

/**
 * Shows an active service's type, name and balance.
 */
public class ActiveServiceItemBindingImpl extends ActiveServiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActiveServiceItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the count of bound views, matching slots 0 to 3 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActiveServiceItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the binding tag each bound view carried so that mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.serviceType.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the texts even before any service is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the invalidate bit, which still covers every
            // expression.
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
        // Only the active_services id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (ru.belvitra.myinnor.BR.active_services == variableId) {
            setActiveServices((TelecomService) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActiveServices(@Nullable TelecomService ActiveServices) {
        this.mActiveServices = ActiveServices;
        synchronized (this) {
            // The OR keeps a pending invalidate bit, so both reasons survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.active_services);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a set that arrives during
            // this pass marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activeServices
        TelecomService mActiveServices = this.mActiveServices;
        // activeServices.active_service_type
        String mActiveServicesActiveServiceType = null;
        // activeServices.service_name
        String mActiveServicesServiceName = null;
        // activeServices.balance
        String mActiveServicesBalance = null;

        // 0x3 covers both bits. After invalidateAll the flags are 0x2 and after setActiveServices
        // they are 0x1; either one makes the masked value non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null service all three strings stay null, and null is written to every text
            // view.
            if (mActiveServices != null) {
                // read activeServices.active_service_type
                mActiveServicesActiveServiceType = mActiveServices.getActive_service_type();
                // read activeServices.service_name
                mActiveServicesServiceName = mActiveServices.getService_name();
                // read activeServices.balance
                mActiveServicesBalance = mActiveServices.getBalance();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, mActiveServicesServiceName);
            TextViewBindingAdapter.setText(this.mboundView3, mActiveServicesBalance);
            TextViewBindingAdapter.setText(this.serviceType, mActiveServicesActiveServiceType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activeServices
        flag 1 (0x2L): null
    flag mapping end*/
}
