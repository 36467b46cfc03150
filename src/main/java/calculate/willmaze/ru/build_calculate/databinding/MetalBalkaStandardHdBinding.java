/*
 * Exposes every view of the metal_balka_standard_hd layout that has an id as public final fields
 * of an abstract ViewDataBinding, plus two nested bindings for included layouts. The protected
 * constructor only stores what a subclass hands it. MetalBalkaStandardHdBindingImpl maps the
 * inflated tree and passes the views in this parameter order. The static inflate and bind
 * overloads all resolve to ViewDataBinding helpers with R.layout.metal_balka_standard_hd, and they
 * take the default DataBindingComponent when none is given.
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

public abstract class MetalBalkaStandardHdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available without
   * a cast.
   */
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

  /**
   * Unlike most fields here, the subclass finds this LinearLayout through its binding tag rather
   * than an id lookup, and clears that tag afterwards.
   */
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
   * This field and layoutPurchaseInfo are also plain View fields; code that needs a specific
   * widget type has to cast.
   */
  @NonNull
  public final View layoutFootInfo;

  @NonNull
  public final View layoutPurchaseInfo;

  @NonNull
  public final Spinner metallcosts;

  /**
   * A binding object for an included layout rather than a View; the subclass runs and invalidates
   * its pending bindings together with this binding's own.
   */
  @NonNull
  public final ViewCalcResultLayoutBinding resultView;

  /**
   * Nested ContBottomSheetBinding, so its views are reached as saveBottomCont.bottomSheetContainer
   * and saveBottomCont.saveBottomSheet.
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
   * Parameters arrive in alphabetical field order and are assigned one to one. Where types match,
   * as with the EditTexts in7 and in8, a subclass passing them in another order still compiles but
   * stores the wrong view under a name.
   */
  protected MetalBalkaStandardHdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View backView, LinearLayout btnsContainer, RadioButton byLengthBtn,
      RadioButton byWeightBtn, TextView costValute, LinearLayout functionView, ImageView imageView5,
      EditText in10, EditText in7, EditText in8, EditText in9, TableRow layDlina, TableRow layVes,
      View layoutFootInfo, View layoutPurchaseInfo, Spinner metallcosts,
      ViewCalcResultLayoutBinding resultView, ContBottomSheetBinding saveBottomCont,
      ImageView showBtns, Spinner spinsize, TextView standardInfo, TableRow tableRow,
      TextView text10, TextView text3, TextView text4, TextView textView63, TextView textView73,
      TextView titleText, TextView tv2, TextView tv5) {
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

  @NonNull
  public static MetalBalkaStandardHdBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the tree is inflated without a parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MetalBalkaStandardHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetalBalkaStandardHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MetalBalkaStandardHdBinding>inflateInternal(inflater, R.layout.metal_balka_standard_hd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MetalBalkaStandardHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MetalBalkaStandardHdBinding>inflateInternal(inflater, R.layout.metal_balka_standard_hd, null, false, component);
  }

  public static MetalBalkaStandardHdBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetalBalkaStandardHdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, so view must be the root of a metal_balka_standard_hd layout.
    return (MetalBalkaStandardHdBinding)bind(component, view, R.layout.metal_balka_standard_hd);
  }
}
