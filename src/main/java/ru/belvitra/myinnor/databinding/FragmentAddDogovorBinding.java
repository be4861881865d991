/*
 * Abstract binding for fragment_add_dogovor, whose subclass constructor supplies the button and
 * both edit texts as public final fields. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, using DataBindingUtil's default component
 * unless one is given. bind wraps a view already inflated from the layout and casts the base
 * result to this type.
 */
package ru.belvitra.myinnor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.belvitra.myinnor.R;

/**
 * Binding for the add-contract form: contract number, phone and the send button, no variables.
 */
public abstract class FragmentAddDogovorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGoOn;

  @NonNull
  public final AppCompatEditText dogovorNumber;

  @NonNull
  public final AppCompatEditText phoneNumber;

  /**
   * Stores the views after the base class records the root; the subclass finds and casts them.
   */
  protected FragmentAddDogovorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGoOn, AppCompatEditText dogovorNumber, AppCompatEditText phoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoOn = btnGoOn;
    this.dogovorNumber = dogovorNumber;
    this.phoneNumber = phoneNumber;
  }

  @NonNull
  public static FragmentAddDogovorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDogovorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDogovorBinding>inflateInternal(inflater, R.layout.fragment_add_dogovor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDogovorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDogovorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the form's root comes back detached for the caller to
    // place.
    return ViewDataBinding.<FragmentAddDogovorBinding>inflateInternal(inflater, R.layout.fragment_add_dogovor, null, false, component);
  }

  public static FragmentAddDogovorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDogovorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast here to this layout's type.
    return (FragmentAddDogovorBinding)bind(component, view, R.layout.fragment_add_dogovor);
  }
}
