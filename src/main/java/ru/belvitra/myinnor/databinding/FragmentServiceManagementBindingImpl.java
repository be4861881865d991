/*
 * Fills the service-management binding. mapBindings walks the tree into a 13-slot array: slots 3
 * to 12 come from the id table and go to the superclass fields, while slots 0 to 2 hold the scroll
 * root and two TextViews kept here. setUser marks dirty bit 0 and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, reads login and password from
 * the first active service of the user's data, and writes them into those two TextViews.
 */
package ru.belvitra.myinnor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;

public class FragmentServiceManagementBindingImpl extends FragmentServiceManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The value is the slot index in the bindings array. Slots 0 to 2 are absent from this
        // table, but the constructor still reads them as the root and the two TextViews that
        // receive the login and password.
        viewsWithIds.put(R.id.rvActiveServices, 3);
        viewsWithIds.put(R.id.myPoints, 4);
        viewsWithIds.put(R.id.rvPointsMy, 5);
        viewsWithIds.put(R.id.addPoint, 6);
        viewsWithIds.put(R.id.changeUser, 7);
        viewsWithIds.put(R.id.exit, 8);
        viewsWithIds.put(R.id.canElStop, 9);
        viewsWithIds.put(R.id.stoppedService, 10);
        viewsWithIds.put(R.id.changeService, 11);
        viewsWithIds.put(R.id.itemCard, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentServiceManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private FragmentServiceManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: addPoint is slot 6,
        // canElStop 9, changeService 11, changeUser 7, and so on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough to refresh both TextViews, because executeBindings tests
                // the mask 0x3, which covers both bits.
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
        if (ru.belvitra.myinnor.BR.user == variableId) {
            setUser((ru.belvitra.myinnor.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable ru.belvitra.myinnor.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // The OR adds bit 0 for the user change and keeps any bit already pending, such as bit
            // 1 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that BR.user changed, and requestRebind schedules
        // executeBindings to apply it.
        notifyPropertyChanged(ru.belvitra.myinnor.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one lock means a setUser that arrives during this pass sets
            // a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.belvitra.myinnor.models.User user = mUser;
        ru.belvitra.myinnor.models.UserData userData = null;
        java.lang.String passwordUserPassword = null;
        java.util.List<ru.belvitra.myinnor.models.TelecomService> userDataActiveServices = null;
        ru.belvitra.myinnor.models.TelecomService activeServicesTelecomService = null;
        java.lang.String passwordUserLogin = null;

        // Either bit 0 (user changed) or bit 1 (full invalidate) makes the lookup chain below run.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each link of user.data.active_services[0] is null-checked. A null anywhere
                // leaves both login and password null, so both TextViews get null text.
                if (user != null) {
                    // read user.data
                    userData = user.getData();
                }


                if (userData != null) {
                    // read user.data.active_services
                    userDataActiveServices = userData.getActive_services();
                }


                if (userDataActiveServices != null) {
                    // read user.data.active_services.get(0)
                    activeServicesTelecomService = getFromList(userDataActiveServices, 0);
                }


                if (activeServicesTelecomService != null) {
                    // read user.data.active_services.get(0).password
                    passwordUserPassword = activeServicesTelecomService.getPassword();
                    // read user.data.active_services.get(0).login
                    passwordUserLogin = activeServicesTelecomService.getLogin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Login goes to mboundView1 and password to mboundView2, and both are written in the
            // same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, passwordUserLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, passwordUserPassword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
