/*
 * Drives the four rating bars of the line testing screen from a Connection. setConnection stores
 * the object, sets the connection bit and schedules a rebind. executeBindings then reads each
 * ObservableInt rating off the connection, registers it in its own local field slot and pushes its
 * value into the matching RatingBar. When a registered rating later changes, onFieldChange sets
 * only that rating's bit, so the next pass updates one bar. The other twelve id-mapped views are
 * handed to the base class and never written here.
 */
package ru.belvitra.myinnor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Connection;

/**
 * Shows the bound Connection's four ratings on the rating bars. Each rating is an ObservableInt
 * registered as a local field, so a later set() on it rebinds its bar.
 */
public class FragmentTestingLineBindingImpl extends FragmentTestingLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot values here must match the casts in the private constructor, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the bound rating bars: line, video, wifi, ping.
        sViewsWithIds.put(R.id.progress_layout, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.progress_text, 7);
        sViewsWithIds.put(R.id.progress25, 8);
        sViewsWithIds.put(R.id.tvTestLine, 9);
        sViewsWithIds.put(R.id.progress50, 10);
        sViewsWithIds.put(R.id.tvTestVideo, 11);
        sViewsWithIds.put(R.id.progress75, 12);
        sViewsWithIds.put(R.id.tvTestWiFi, 13);
        sViewsWithIds.put(R.id.progress100, 14);
        sViewsWithIds.put(R.id.tvTestPing, 15);
        sViewsWithIds.put(R.id.btnStartTesting, 16);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTestingLineBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root, four rating bars and twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentTestingLineBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 4 local fields: the four ObservableInt ratings of the connection.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[16]
                , (ImageView) bindings[14]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ProgressBar) bindings[6]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[7]
                , (RatingBar) bindings[1]
                , (RatingBar) bindings[4]
                , (RatingBar) bindings[2]
                , (RatingBar) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags on the four rating bars drops the binding tags that mapBindings found
        // them by.
        this.ratingBarLine.setTag(null);
        this.ratingBarPing.setTag(null);
        this.ratingBarVideo.setTag(null);
        this.ratingBarWifi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full refresh bit. Every mask in executeBindings includes it, so all four
            // bars are read and re-registered.
            mDirtyFlags = 0x20L;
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
        // Any other id returns false, so the caller can try other bindings.
        if (ru.belvitra.myinnor.BR.connection == variableId) {
            setConnection((Connection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConnection(@Nullable Connection Connection) {
        // The connection is stored before the bit is set, so a pass that sees 0x10 reads the new
        // connection.
        this.mConnection = Connection;
        synchronized (this) {
            // The connection bit 0x10 sits in all four masks, so a new connection refreshes and
            // re-registers every rating.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's connection property that it changed.
        notifyPropertyChanged(ru.belvitra.myinnor.BR.connection);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the first argument of each updateRegistration call: 0 is line, 1
        // is wifi, 2 is video and 3 is ping. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeConnectionLineRating((ObservableInt) object, fieldId);
            case 1:
                return onChangeConnectionWifiRating((ObservableInt) object, fieldId);
            case 2:
                return onChangeConnectionVideoRating((ObservableInt) object, fieldId);
            case 3:
                return onChangeConnectionPingRating((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeConnectionLineRating(ObservableInt ConnectionLineRating, int fieldId) {
        // ObservableInt.set notifies with BR._all, so this is the path a changed rating takes. For
        // example, line_rating.set(3) arrives here and sets 0x1. The next pass then passes only
        // the 0x31 mask, so only ratingBarLine is updated.
        if (fieldId == ru.belvitra.myinnor.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConnectionWifiRating(ObservableInt ConnectionWifiRating, int fieldId) {
        // Same path for the wifi rating, with slot 1 and bit 0x2.
        if (fieldId == ru.belvitra.myinnor.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConnectionVideoRating(ObservableInt ConnectionVideoRating, int fieldId) {
        if (fieldId == ru.belvitra.myinnor.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConnectionPingRating(ObservableInt ConnectionPingRating, int fieldId) {
        if (fieldId == ru.belvitra.myinnor.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change arriving during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // connection
        Connection mConnection = this.mConnection;
        // connection.line_rating
        ObservableInt mConnectionLineRating = null;
        // Stays 0 when the connection or its rating is null, so the bar is then set to a rating of
        // 0.
        int mConnectionLineRatingGet = 0;
        // connection.wifi_rating
        ObservableInt mConnectionWifiRating = null;
        int mConnectionWifiRatingGet = 0;
        // connection.video_rating
        ObservableInt mConnectionVideoRating = null;
        int mConnectionVideoRatingGet = 0;
        // connection.ping_rating
        ObservableInt mConnectionPingRating = null;
        int mConnectionPingRatingGet = 0;

        // 0x3f covers all six bits; if none is set, the pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the rating's own bit plus the connection bit 0x10 and the full
            // refresh bit 0x20; registering follows the connection's current rating object.
            if ((dirtyFlags & 0x31L) != 0) {

                if (mConnection != null) {
                    // read connection.line_rating
                    mConnectionLineRating = mConnection.line_rating;
                }
                // This runs even when the rating is null, in which case slot 0 holds no listener.
                // A different rating object replaces the old one, so only the current connection's
                // rating is observed.
                updateRegistration(0, mConnectionLineRating);

                // get() is read after registering, so a value set after the read still raises a
                // change and another pass.
                if (mConnectionLineRating != null) {
                    // read connection.line_rating.get()
                    mConnectionLineRatingGet = mConnectionLineRating.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (mConnection != null) {
                    // read connection.wifi_rating
                    mConnectionWifiRating = mConnection.wifi_rating;
                }
                updateRegistration(1, mConnectionWifiRating);

                if (mConnectionWifiRating != null) {
                    // read connection.wifi_rating.get()
                    mConnectionWifiRatingGet = mConnectionWifiRating.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (mConnection != null) {
                    // read connection.video_rating
                    mConnectionVideoRating = mConnection.video_rating;
                }
                updateRegistration(2, mConnectionVideoRating);

                if (mConnectionVideoRating != null) {
                    // read connection.video_rating.get()
                    mConnectionVideoRatingGet = mConnectionVideoRating.get();
                }
            }
            // Example: dirty flags of 0x8 after a ping change satisfy 0x38 and 0x3f but not 0x31,
            // 0x32 or 0x34, so only ping is read.
            if ((dirtyFlags & 0x38L) != 0) {

                if (mConnection != null) {
                    // read connection.ping_rating
                    mConnectionPingRating = mConnection.ping_rating;
                }
                updateRegistration(3, mConnectionPingRating);

                if (mConnectionPingRating != null) {
                    // read connection.ping_rating.get()
                    mConnectionPingRatingGet = mConnectionPingRating.get();
                }
            }
        }
        // The same masks gate the writes, so a bar is written only when its value was read in this
        // pass.
        if ((dirtyFlags & 0x31L) != 0) {

            // The int widens to float, and the adapter leaves the bar alone when it already shows
            // that rating.
            RatingBarBindingAdapter.setRating(this.ratingBarLine, mConnectionLineRatingGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratingBarWifi, mConnectionWifiRatingGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratingBarVideo, mConnectionVideoRatingGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratingBarPing, mConnectionPingRatingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): connection.line_rating
        flag 1 (0x2L): connection.wifi_rating
        flag 2 (0x4L): connection.video_rating
        flag 3 (0x8L): connection.ping_rating
        flag 4 (0x10L): connection
        flag 5 (0x20L): null
    flag mapping end*/
}
