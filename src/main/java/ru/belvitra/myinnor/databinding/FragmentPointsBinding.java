/*
 * Declares the one typed view of the points layout, the RecyclerView, and the static ways to get a
 * binding for it. inflate builds a tree from R.layout.fragment_points and bind wraps one that
 * exists. The overloads without a component use the default held by DataBindingUtil.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.belvitra.myinnor.R;

/**
 * Binding for the points screen: one list of points, no variables.
 */
public abstract class FragmentPointsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPoints;

  /**
   * Called by the subclass with the list it finds in the tree. The field is final, so it is set
   * once.
   */
  protected FragmentPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPoints = rvPoints;
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentPointsBinding>inflateInternal(inflater, R.layout.fragment_points, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentPointsBinding>inflateInternal(inflater, R.layout.fragment_points, null, false, component);
  }

  public static FragmentPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on view, or creates one. The cast holds only for a tree
    // inflated from fragment_points.
    return (FragmentPointsBinding)bind(component, view, R.layout.fragment_points);
  }
}
