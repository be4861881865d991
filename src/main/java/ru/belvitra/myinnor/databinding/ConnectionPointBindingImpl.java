/*
 * mapBindings gathers three views by slot, with the root LinearLayout in slot 0. setIpaddress sets
 * dirty bit 0 and invalidateAll sets bit 1. executeBindings takes and clears the bits under the
 * lock; if either bit was set, it writes the address's ip and gateway, or null to both texts when
 * no address is set.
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

import ru.belvitra.myinnor.models.IpAddress;

/**
 * Shows an address's ip and gateway in two untagged TextViews (slots 1 and 2).
 */
public class ConnectionPointBindingImpl extends ConnectionPointBinding {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConnectionPointBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConnectionPointBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are written even before an address is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the invalidate bit, which covers both texts.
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
        // Only the ipaddress id is accepted; any other id returns false.
        if (ru.belvitra.myinnor.BR.ipaddress == variableId) {
            setIpaddress((IpAddress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIpaddress(@Nullable IpAddress Ipaddress) {
        this.mIpaddress = Ipaddress;
        synchronized (this) {
            // The OR keeps a pending invalidate bit, so both reasons stay until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.ipaddress);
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
            // Clearing inside the lock means a set made during the pass marks the binding dirty
            // again rather than being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ipaddress
        IpAddress ipaddress = mIpaddress;
        // ipaddress.ip
        String ipaddressIp = null;
        // ipaddress.gateway
        String ipaddressGateway = null;

        // The reads happen only when something is dirty and an address exists; for example, flags
        // 0x1 with a null address skip the reads and leave both strings null.
        if (((dirtyFlags & 0x3L) != 0) && (ipaddress != null)) {
            // read ipaddress.ip
            ipaddressIp = ipaddress.getIp();
            // read ipaddress.gateway
            ipaddressGateway = ipaddress.getGateway();
        }
        // Runs on either bit, so a null address still writes null to both texts.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ipaddressIp);
            TextViewBindingAdapter.setText(this.mboundView2, ipaddressGateway);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ipaddress
        flag 1 (0x2L): null
    flag mapping end*/
}
