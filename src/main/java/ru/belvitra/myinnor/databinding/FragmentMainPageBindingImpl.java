/*
 * Fills the main page from two inputs. The User supplies the first active service's balance, an
 * address, the main contract and a payment line; the ConnectionStatus supplies the status text.
 * Each setter stores its value, sets its own dirty bit (0x1 for user, 0x2 for cs) and schedules a
 * rebind, while invalidateAll sets 0x4. executeBindings takes and clears the bits under the
 * binding's lock and recomputes only the group whose mask matches: 0x5 for the user texts and 0x6
 * for the status, so 0x4 refreshes both.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import java.util.List;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.ConnectionStatus;
import ru.belvitra.myinnor.models.Personal;
import ru.belvitra.myinnor.models.TelecomService;
import ru.belvitra.myinnor.models.User;
import ru.belvitra.myinnor.models.UserData;

public class FragmentMainPageBindingImpl extends FragmentMainPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that only have an id get slots 6 to 10. Slots 0 to 5 are the root scroll view and
        // the five text views filled from the layout's binding tags.
        sViewsWithIds.put(R.id.btnPay, 6);
        sViewsWithIds.put(R.id.btnPromisePay, 7);
        sViewsWithIds.put(R.id.determinateBar, 8);
        sViewsWithIds.put(R.id.rvActiveServices, 9);
        sViewsWithIds.put(R.id.btnManageService, 10);
    }

    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, cover the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMainPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0, the root, is also passed as scroll, so the root ScrollView is reached through
        // that field. Slots 5, 2 and 4 are the connection status, contract and amount texts.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[7]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[9]
                , (ScrollView) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Clearing the tags on the root and on the bound views removes the markers that were used
        // to locate them.
        this.scroll.setTag(null);
        this.tvConnStat.setTag(null);
        this.tvDogovor.setTag(null);
        this.tvNeedToPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks, 0x5 and 0x6, so a full invalidation recomputes
            // every text.
            mDirtyFlags = 0x4L;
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
        } else if (ru.belvitra.myinnor.BR.cs == variableId) {
            setCs((ConnectionStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            // Example: setUser alone leaves the flags at 0x1. Since 0x1 & 0x5 is nonzero and 0x1 &
            // 0x6 is 0, the user texts are refreshed and the status text is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.user);
        super.requestRebind();
    }

    @Override
    public void setCs(@Nullable ConnectionStatus Cs) {
        this.mCs = Cs;
        synchronized (this) {
            // Likewise, 0x2 passes only the 0x6 mask, so a new status leaves the user texts as
            // they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.belvitra.myinnor.BR.cs);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside User or ConnectionStatus need a
        // setter call or invalidateAll to appear.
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
        // userData.personal
        Personal mUserDataPersonal = null;
        // userData.need_to_next_pay
        String mUserDataNeedToNextPay = null;
        // userData.active_services
        List<TelecomService> mUserDataActiveServices = null;
        // userData.need_to_next_pay_string
        String mUserDataNeedToNextPayString = null;
        // userData.need_to_next_pay_string + userData.need_to_next_pay
        String mUserDataNeedToNextPayStringMUserDataNeedToNextPay = null;
        // userData.personal.pochtovyyAdres2
        String mUserDataPersonalPochtovyyAdres2 = null;
        // userData.need_to_next_pay_string + userData.need_to_next_pay + @string/empty
        String mUserDataNeedToNextPayStringMUserDataNeedToNextPayAndroidStringEmpty = null;
        // userData.need_to_next_pay_string + userData.need_to_next_pay + @string/empty + @string/rouble
        String mUserDataNeedToNextPayStringMUserDataNeedToNextPayAndroidStringEmptyAndroidStringRouble = null;
        // userData.personal.osnovnoy_dogovor
        String mUserDataPersonalOsnovnoyDogovor = null;
        // first of userData.active_services
        TelecomService mUserActiveServices0 = null;
        // first active service != null
        boolean mUserActiveServicesJavaLangObjectNull = false;
        // first active service balance
        String mUserActiveServicesBalance = null;
        // cs
        ConnectionStatus mCs = this.mCs;
        // cs.status
        String mCsStatus = null;


        // Each link of user, data, personal and active services is null-checked, so a missing link
        // leaves its locals null and the matching texts receive null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (mUser != null) {
                mUserData = mUser.getData();
            }


            if (mUserData != null) {
                // read userData.personal
                mUserDataPersonal = mUserData.getPersonal();
                // read userData.need_to_next_pay
                mUserDataNeedToNextPay = mUserData.getNeed_to_next_pay();
                // read userData.active_services
                mUserDataActiveServices = mUserData.getActive_services();
                // read userData.need_to_next_pay_string
                mUserDataNeedToNextPayString = mUserData.getNeed_to_next_pay_string();
            }


            if (mUserDataPersonal != null) {
                // read userData.personal.pochtovyyAdres2
                mUserDataPersonalPochtovyyAdres2 = mUserDataPersonal.getPochtovyyAdres2();
                // read userData.personal.osnovnoy_dogovor
                mUserDataPersonalOsnovnoyDogovor = mUserDataPersonal.getOsnovnoy_dogovor();
            }
            // read userData.need_to_next_pay_string + userData.need_to_next_pay
            mUserDataNeedToNextPayStringMUserDataNeedToNextPay = mUserDataNeedToNextPayString + mUserDataNeedToNextPay;


            if (mUserDataActiveServices != null) {
                // read first active service
                mUserActiveServices0 = getFromList(mUserDataActiveServices, 0);
            }
            // read userData.need_to_next_pay_string + userData.need_to_next_pay + @string/empty
            mUserDataNeedToNextPayStringMUserDataNeedToNextPayAndroidStringEmpty = mUserDataNeedToNextPayStringMUserDataNeedToNextPay + tvNeedToPay.getResources().getString(R.string.empty);

            mUserActiveServicesJavaLangObjectNull = (mUserActiveServices0) != (null);


            if (mUserActiveServicesJavaLangObjectNull) {

                // read first active service balance
                mUserActiveServicesBalance = mUserActiveServices0.getBalance();
            }
            // read userData.need_to_next_pay_string + userData.need_to_next_pay + @string/empty + @string/rouble
            mUserDataNeedToNextPayStringMUserDataNeedToNextPayAndroidStringEmptyAndroidStringRouble = mUserDataNeedToNextPayStringMUserDataNeedToNextPayAndroidStringEmpty + tvNeedToPay.getResources().getString(R.string.rouble);
        }

        // The status is read only when bit 0x2 or 0x4 is set and a status is bound. Otherwise null
        // is passed to tvConnStat.
        if (((dirtyFlags & 0x6L) != 0) && (mCs != null)) {


            // read cs.status
            mCsStatus = mCs.getStatus();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four user texts are written whenever bit 0x1 or 0x4 is set, including values
            // left null above.
            TextViewBindingAdapter.setText(this.mboundView1, mUserActiveServicesBalance);
            TextViewBindingAdapter.setText(this.mboundView3, mUserDataPersonalPochtovyyAdres2);
            TextViewBindingAdapter.setText(this.tvDogovor, mUserDataPersonalOsnovnoyDogovor);
            TextViewBindingAdapter.setText(this.tvNeedToPay, mUserDataNeedToNextPayStringMUserDataNeedToNextPayAndroidStringEmptyAndroidStringRouble);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvConnStat, mCsStatus);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): cs
    flag mapping end*/
}
