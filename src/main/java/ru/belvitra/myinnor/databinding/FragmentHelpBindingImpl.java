/*
 * Shows two texts from the current User on the help screen: the balance notification and the
 * incident summary, reached through User.getData and UserData.getIncident. setUser stores the
 * user, sets dirty bit 0x1 and schedules a rebind. executeBindings takes and clears the bits under
 * the binding's lock, walks that chain with a null check at each step, and writes both texts.
 * invalidateAll sets bit 0x2, which the same 0x3 mask accepts, so the first pass and each new user
 * both refresh the texts.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Incident;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.models.UserData;

public class FragmentHelpBindingImpl extends FragmentHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that only have an id get slots 3 to 11 in the bindings array. Slots 0 to 2 hold
        // the root scroll view and the two bound text views, found through the layout's binding
        // tags.
        sViewsWithIds.put(R.id.tvAllTopics, 3);
        sViewsWithIds.put(R.id.rvTopics, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.new_user_message, 6);
        sViewsWithIds.put(R.id.btnMessage, 7);
        sViewsWithIds.put(R.id.viewBalanceNotification, 8);
        sViewsWithIds.put(R.id.viewIncidentNotification, 9);
        sViewsWithIds.put(R.id.btnCheckConnect, 10);
        sViewsWithIds.put(R.id.helpCall, 11);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHelpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11, cover the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHelpBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the slot numbers:
        // slot 10 is btnCheckConnect, slot 7 is btnMessage and slot 11 is helpCall.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[7]
                , (ImageView) bindings[11]
                , (TextInputEditText) bindings[6]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records the binding on the root view. invalidateAll then replaces the all-ones starting
        // flags with 0x2 and schedules the first pass.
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
            // Only flags the change; the texts are updated later, when the scheduled
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so edits inside the User show up only after setUser or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // user
        User mUser = this.mUser;
        // userData
        UserData mUserData = null;
        // userData.view_balance_notification
        String mUserDataViewBalanceNotification = null;
        // userData.incident
        Incident mUserDataIncident = null;
        // mUserDataIncident.svodka
        String mUserDataIncidentSvodka = null;

        // Example: a user whose data is null leaves every local null, so both texts receive null.
        // A user with data but no incident still gets the balance notification and passes null for
        // the summary.
        if ((dirtyFlags & 0x3L) != 0) {


            if (mUser != null) {
                mUserData = mUser.getData();
            }


            if (mUserData != null) {
                // read userData.view_balance_notification
                mUserDataViewBalanceNotification = mUserData.getView_balance_notification();
                // read userData.incident
                mUserDataIncident = mUserData.getIncident();
            }


            if (mUserDataIncident != null) {
                // read mUserDataIncident.svodka
                mUserDataIncidentSvodka = mUserDataIncident.getSvodka();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mUserDataViewBalanceNotification);
            TextViewBindingAdapter.setText(this.mboundView2, mUserDataIncidentSvodka);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
    flag mapping end*/
}
