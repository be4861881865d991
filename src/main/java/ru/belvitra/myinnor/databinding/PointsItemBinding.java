/*
 * Declares the points-row binding. It holds six public views captured by the constructor, the
 * bindable Points variable, and static factories that inflate R.layout.points_item or bind a view
 * of it that already exists. The subclass passes in the views that mapBindings found, so each
 * field is final and set once. Callers reach the card, the contract area, the remove frame, its
 * icon and both texts through these fields.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.models.Points;

/**
 * Binding for one row of the points list: the card, the tappable contract area and the remove
 * button with its icon.
 */
public abstract class PointsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout myDogovor;

  @NonNull
  public final CardView pointCard;

  @NonNull
  public final FrameLayout removePoint;

  @NonNull
  public final TextView tvPa;

  @NonNull
  public final TextView tvPd;

  @Bindable
  protected Points mPoints;

  /**
   * Arguments follow the field order, not the slot order; the subclass maps each slot to its
   * parameter.
   */
  protected PointsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRemove, LinearLayout myDogovor, CardView pointCard, FrameLayout removePoint,
      TextView tvPa, TextView tvPd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
    this.myDogovor = myDogovor;
    this.pointCard = pointCard;
    this.removePoint = removePoint;
    this.tvPa = tvPa;
    this.tvPd = tvPd;
  }

  public abstract void setPoints(@Nullable Points points);

  @Nullable
  public Points getPoints() {
    return mPoints;
  }

  @NonNull
  public static PointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsItemBinding>inflateInternal(inflater, R.layout.points_item, root, attachToRoot, component);
  }

  @NonNull
  public static PointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<PointsItemBinding>inflateInternal(inflater, R.layout.points_item, null, false, component);
  }

  public static PointsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from points_item instead of inflating a new one.
    return (PointsItemBinding)bind(component, view, R.layout.points_item);
  }
}
