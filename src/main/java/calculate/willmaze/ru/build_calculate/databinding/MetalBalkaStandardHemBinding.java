/*
 * Declares the view fields for the metal_balka_standard_hem layout together with static inflate
 * and bind factories. Every field is public, final and set once in the protected constructor. Two
 * fields, resultView and saveBottomCont, hold bindings of included layouts rather than views. The
 * inflate overloads create the view tree from that layout, while the bind overloads wrap a tree
 * that already exists. Each path ends in ViewDataBinding, and overloads without a component
 * argument use DataBindingUtil's default component.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

/**
 * Abstract: a subclass supplies the rebinding behaviour, and callers reach the screen's views
 * through these fields.
 */
public abstract class MetalBalkaStandardHemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View backView;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final RadioButton byLengthBtn;

  @NonNull
  public final RadioButton byWeightBtn;

  @NonNull
  public final TextView costValute;

  @NonNull
  public final LinearLayout functionView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final EditText in10;

  @NonNull
  public final EditText in7;

  @NonNull
  public final EditText in8;

  @NonNull
  public final EditText in9;

  @NonNull
  public final TableRow layDlina;

  @NonNull
  public final TableRow layVes;

  /**
   * Held as a plain View, so only generic View methods are available through it.
   */
  @NonNull
  public final View layoutFootInfo;

  @NonNull
  public final View layoutPurchaseInfo;

  @NonNull
  public final Spinner metallcosts;

  /**
   * Binding of an included layout; its inner views are reached through this object, not directly.
   */
  @NonNull
  public final ViewCalcResultLayoutBinding resultView;

  /**
   * Binding of the second included layout, held the same way as resultView.
   */
  @NonNull
  public final ContBottomSheetBinding saveBottomCont;

  @NonNull
  public final ImageView showBtns;

  @NonNull
  public final Spinner spinsize;

  @NonNull
  public final TextView standardInfo;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv5;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view arguments are sorted by field name and stored as given.
   */
  protected MetalBalkaStandardHemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View backView, LinearLayout btnsContainer, RadioButton byLengthBtn,
      RadioButton byWeightBtn, TextView costValute, LinearLayout functionView,
      ImageView imageView5, EditText in10, EditText in7, EditText in8, EditText in9,
      TableRow layDlina, TableRow layVes, View layoutFootInfo, View layoutPurchaseInfo,
      Spinner metallcosts, ViewCalcResultLayoutBinding resultView,
      ContBottomSheetBinding saveBottomCont, ImageView showBtns, Spinner spinsize,
      TextView standardInfo, TableRow tableRow, TextView text10, TextView text3, TextView text4,
      TextView textView63, TextView textView73, TextView titleText, TextView tv2, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backView = backView;
    this.btnsContainer = btnsContainer;
    this.byLengthBtn = byLengthBtn;
    this.byWeightBtn = byWeightBtn;
    this.costValute = costValute;
    this.functionView = functionView;
    this.imageView5 = imageView5;
    this.in10 = in10;
    this.in7 = in7;
    this.in8 = in8;
    this.in9 = in9;
    this.layDlina = layDlina;
    this.layVes = layVes;
    this.layoutFootInfo = layoutFootInfo;
    this.layoutPurchaseInfo = layoutPurchaseInfo;
    this.metallcosts = metallcosts;
    this.resultView = resultView;
    this.saveBottomCont = saveBottomCont;
    this.showBtns = showBtns;
    this.spinsize = spinsize;
    this.standardInfo = standardInfo;
    this.tableRow = tableRow;
    this.text10 = text10;
    this.text3 = text3;
    this.text4 = text4;
    this.textView63 = textView63;
    this.textView73 = textView73;
    this.titleText = titleText;
    this.tv2 = tv2;
    this.tv5 = tv5;
  }

  /**
   * No parent and no attachment; it delegates to the component overload with the default
   * component.
   */
  @NonNull
  public static MetalBalkaStandardHemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters, and the new root is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static MetalBalkaStandardHemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; metal_balka_standard_hem is the fixed layout passed to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static MetalBalkaStandardHemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MetalBalkaStandardHemBinding>inflateInternal(inflater, R.layout.metal_balka_standard_hem, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static MetalBalkaStandardHemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MetalBalkaStandardHemBinding>inflateInternal(inflater, R.layout.metal_balka_standard_hem, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static MetalBalkaStandardHemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type, which holds because the layout id passed is
   * metal_balka_standard_hem.
   */
  @Deprecated
  public static MetalBalkaStandardHemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MetalBalkaStandardHemBinding)bind(component, view, R.layout.metal_balka_standard_hem);
  }
}
