/*
 * Fills the welcome layout's two unnamed text views from the bound User. The first gets the full
 * name from user.data.personal, and the second gets the contract prefix joined to the contract
 * number. setUser stores the user, sets bit 0x1 and schedules a rebind, while invalidateAll sets
 * 0x2. executeBindings treats either bit the same way, walking the getter chain with a null check
 * at each step.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Personal;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.models.UserData;

/**
 * Shows the user's full name and contract number on the welcome page.
 */
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnConnectNew, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        // The three views named by id go to the base class. The two text views in slots 1 and 2
        // are found by their binding tags instead.
        sViewsWithIds.put(R.id.abonDepPhone, 5);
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

    public FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two expression-bound text views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (AppCompatButton) bindings[3]
                , (ProgressBar) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Tags on the bound views are cleared after mapBindings has read them.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            // 0x1 is the user bit. The only mask in executeBindings is 0x3, so this bit and the
            // full refresh bit trigger the same work.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the user property on this binding.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets a setUser during this pass mark the next
            // pass instead of being cleared unread.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // user
        User mUser = this.mUser;
        // user.data
        UserData mUserData = null;
        // user.data.personal
        Personal mUserDataPersonal = null;
        // user.data.personal.polnNaimenovanie
        String mUserDataPersonalPolnNaimenovanie = null;
        // user.data.personal.osnovnoy_dogovor
        String mUserDataPersonalOsnovnoyDogovor = null;
        // "Договор № " + user.data.personal.osnovnoy_dogovor
        String javaLangStringMUserDataPersonalOsnovnoyDogovor = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // If the user, its data or its personal record is null, both strings stay null from
            // that point on.
            if (mUser != null) {
                // read user.data
                mUserData = mUser.getData();
            }

            if (mUserData != null) {
                // read user.data.personal
                mUserDataPersonal = mUserData.getPersonal();
            }

            // Both fields come from the same Personal. When it is null, the name stays null, but
            // the contract text is still built below: Java concatenation turns the null into the
            // word null after the prefix.
            if (mUserDataPersonal != null) {
                // read user.data.personal.polnNaimenovanie
                mUserDataPersonalPolnNaimenovanie = mUserDataPersonal.getPolnNaimenovanie();
                // read user.data.personal.osnovnoy_dogovor
                mUserDataPersonalOsnovnoyDogovor = mUserDataPersonal.getOsnovnoy_dogovor();
            }
            // read "Договор № " + user.data.personal.osnovnoy_dogovor
            javaLangStringMUserDataPersonalOsnovnoyDogovor = ("Договор № ") + (mUserDataPersonalOsnovnoyDogovor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name goes to the adapter as it is; the adapter skips the write when the view
            // already shows the same text.
            TextViewBindingAdapter.setText(this.mboundView1, mUserDataPersonalPolnNaimenovanie);
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringMUserDataPersonalOsnovnoyDogovor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
