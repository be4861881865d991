/*
 * Keeps four edit texts in a change-user form in step with a NewUser object, in both directions.
 * setNewUser stores the object and schedules a rebind. executeBindings copies the name, phone,
 * date and comment into the fields, and four InverseBindingListener instances write typed text
 * back through the matching setters. A long of dirty bits, guarded by synchronizing on the
 * binding, records what changed between passes. Bit 0x1 means a new user was set, and bit 0x2
 * means a full refresh that also attaches the text watchers, so the constructor ends with
 * invalidateAll to get both on the first pass.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.NewUser;

/**
 * Binds the change-user layout: it hands the located views to the parent class and holds the
 * single bindable variable, the NewUser.
 */
public class FragmentChangeUserBindingImpl extends FragmentChangeUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // the progress bar takes slot 5 and the button slot 6. Slots 0 to 4 are filled from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.btnGoOnChangeUser, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener newUserCommentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the comment field's text changes. It reads the current text as a String
        // and stores it through setNew_user_comment. When no user is bound, the typed text is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of newUser.new_user_comment
            //         is newUser.setNew_user_comment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newUserComment);
            // localize variables for thread safety
            // newUser != null
            boolean newUserJavaLangObjectNull = false;
            // newUser
            NewUser newUser = mNewUser;


            // mNewUser is read once into a local, so the null check and the setter call act on the
            // same object even if setNewUser runs in between.
            newUserJavaLangObjectNull = (newUser) != (null);
            if (newUserJavaLangObjectNull) {


                newUser.setNew_user_comment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener newUserDateandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the comment listener, for the date field and setNew_user_date.
        @Override
        public void onChange() {
            // Inverse of newUser.new_user_date
            //         is newUser.setNew_user_date((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newUserDate);
            // localize variables for thread safety
            // newUser != null
            boolean newUserJavaLangObjectNull = false;
            // newUser
            NewUser newUser = mNewUser;


            newUserJavaLangObjectNull = (newUser) != (null);
            if (newUserJavaLangObjectNull) {


                newUser.setNew_user_date(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener newUserNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the comment listener, for the name field and setNew_user_name.
        @Override
        public void onChange() {
            // Inverse of newUser.new_user_name
            //         is newUser.setNew_user_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newUserName);
            // localize variables for thread safety
            // newUser != null
            boolean newUserJavaLangObjectNull = false;
            // newUser
            NewUser newUser = mNewUser;


            newUserJavaLangObjectNull = (newUser) != (null);
            if (newUserJavaLangObjectNull) {


                newUser.setNew_user_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener newUserPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the comment listener, for the phone field and setNew_user_phone.
        @Override
        public void onChange() {
            // Inverse of newUser.new_user_phone
            //         is newUser.setNew_user_phone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newUserPhone);
            // localize variables for thread safety
            // newUser != null
            boolean newUserJavaLangObjectNull = false;
            // newUser
            NewUser newUser = mNewUser;


            newUserJavaLangObjectNull = (newUser) != (null);
            if (newUserJavaLangObjectNull) {


                newUser.setNew_user_phone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Listeners
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Receives the views found by mapBindings by slot: 0 is the root LinearLayout, 1 to 4 are the
     * name, phone, date and comment fields, 5 is the progress bar and 6 is the button. They are
     * passed in the parent constructor's own parameter order, so each cast's index must match the
     * layout. A local field count of 0 means no observable fields are watched.
     */
    private FragmentChangeUserBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (ProgressBar) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout used to locate these views.
        this.mboundView0.setTag(null);
        this.newUserComment.setTag(null);
        this.newUserDate.setTag(null);
        this.newUserName.setTag(null);
        this.newUserPhone.setTag(null);
        // Records this binding on the root view, so a later lookup on the same view finds it
        // instead of creating a new one.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first executeBindings,
        // which fills the fields and attaches the watchers.
        invalidateAll();
    }

    public FragmentChangeUserBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x2 passes both tests in
            // executeBindings: 0x2 & 0x3 refreshes the text and 0x2 & 0x2 attaches the watchers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings. The check
            // takes the same lock as the code that writes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than newUser's is reported as not handled, so the caller can try elsewhere.
        if (ru.belvitra.myinnor.BR.newUser == variableId) {
            setNewUser((NewUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewUser(@Nullable NewUser newUser) {
        this.mNewUser = newUser;
        synchronized(this) {
            // Bit 0x1 only drives the text refresh. The watchers attached earlier stay in place
            // and reach the new object through mNewUser.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the newUser property are told first; requestRebind then schedules
        // executeBindings instead of running it on the spot.
        notifyPropertyChanged(ru.belvitra.myinnor.BR.newUser);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a NewUser never start a
        // rebind on their own; only setNewUser or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change flagged while this
        // pass runs is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // newUser
        NewUser newUser = mNewUser;
        // newUser.new_user_name
        java.lang.String newUserNewUserName = null;
        // newUser.new_user_phone
        java.lang.String newUserNewUserPhone = null;
        // newUser.new_user_date
        java.lang.String newUserNewUserDate = null;
        // newUser.new_user_comment
        java.lang.String newUserNewUserComment = null;
        // newUser != null
        boolean newUserJavaLangObjectNull = false;



        newUserJavaLangObjectNull = (newUser) != (null);
        // Example: after setNewUser the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four
        // getters are read. With a null user the locals stay null, and null is passed to every
        // field.
        if (((dirtyFlags & 0x3L) != 0) && newUserJavaLangObjectNull) {


            newUserNewUserName = newUser.getNew_user_name();
            newUserNewUserPhone = newUser.getNew_user_phone();
            newUserNewUserDate = newUser.getNew_user_date();
            newUserNewUserComment = newUser.getNew_user_comment();
        }
        // The texts are written whenever bit 0x1 or 0x2 is set, including when the user is null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newUserComment, newUserNewUserComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newUserDate, newUserNewUserDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newUserName, newUserNewUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newUserPhone, newUserNewUserPhone);
        }
        // Only a full invalidation attaches the watchers. After the constructor the flags are 0x2,
        // so they are attached; a later setNewUser gives 0x1, and 0x1 & 0x2 is 0, so they are left
        // as they are. Each watcher gets null for the before, on and after callbacks and only the
        // inverse listener that copies text into the user.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newUserComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newUserCommentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newUserDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newUserDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newUserNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newUserPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newUserPhoneandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): newUser
    flag mapping end*/
}
