/*
 * Abstract data binding for the line-testing layout, exposing sixteen views and a bindable
 * Connection. The views are a start button, four progress images, a progress bar with its layout
 * and text, four rating bars and four test labels, all handed in once by the concrete subclass
 * through the constructor. inflate and bind go through ViewDataBinding with
 * R.layout.fragment_testing_line. The Connection changes through the abstract setConnection and is
 * read back with getConnection.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Connection;

public abstract class FragmentTestingLineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStartTesting;

  @NonNull
  public final ImageView progress100;

  @NonNull
  public final ImageView progress25;

  @NonNull
  public final ImageView progress50;

  @NonNull
  public final ImageView progress75;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RatingBar ratingBarLine;

  @NonNull
  public final RatingBar ratingBarPing;

  @NonNull
  public final RatingBar ratingBarVideo;

  @NonNull
  public final RatingBar ratingBarWifi;

  @NonNull
  public final TextView tvTestLine;

  @NonNull
  public final TextView tvTestPing;

  @NonNull
  public final TextView tvTestVideo;

  @NonNull
  public final TextView tvTestWiFi;

  /**
   * Starts as null, and getConnection returns it exactly as held.
   */
  @Bindable
  protected Connection mConnection;

  /**
   * The sixteen views are positional and many share a type: four ImageViews, four RatingBars and
   * five TextViews. Swapping two arguments of the same type compiles but points a field at the
   * wrong view.
   */
  protected FragmentTestingLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStartTesting, ImageView progress100, ImageView progress25,
      ImageView progress50, ImageView progress75, ProgressBar progressBar,
      RelativeLayout progressLayout, TextView progressText, RatingBar ratingBarLine,
      RatingBar ratingBarPing, RatingBar ratingBarVideo, RatingBar ratingBarWifi,
      TextView tvTestLine, TextView tvTestPing, TextView tvTestVideo, TextView tvTestWiFi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartTesting = btnStartTesting;
    this.progress100 = progress100;
    this.progress25 = progress25;
    this.progress50 = progress50;
    this.progress75 = progress75;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.ratingBarLine = ratingBarLine;
    this.ratingBarPing = ratingBarPing;
    this.ratingBarVideo = ratingBarVideo;
    this.ratingBarWifi = ratingBarWifi;
    this.tvTestLine = tvTestLine;
    this.tvTestPing = tvTestPing;
    this.tvTestVideo = tvTestVideo;
    this.tvTestWiFi = tvTestWiFi;
  }

  /**
   * What a new Connection triggers in the views is decided by the subclass.
   */
  public abstract void setConnection(@Nullable Connection connection);

  @Nullable
  public Connection getConnection() {
    return mConnection;
  }

  @NonNull
  public static FragmentTestingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which DataBindingUtil returns as null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTestingLineBinding>inflateInternal(inflater, R.layout.fragment_testing_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, the same as a null root with attachToRoot false.
    return ViewDataBinding.<FragmentTestingLineBinding>inflateInternal(inflater, R.layout.fragment_testing_line, null, false, component);
  }

  public static FragmentTestingLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestingLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast fails if view was not inflated from
    // fragment_testing_line.
    return (FragmentTestingLineBinding)bind(component, view, R.layout.fragment_testing_line);
  }
}
