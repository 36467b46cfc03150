/*
 * Exposes the views of the metal_balka_standard_hea layout as public final fields of an abstract
 * ViewDataBinding. Two of the fields hold nested bindings for included layouts instead of views.
 * The protected constructor only stores the references a subclass gives it, so the subclass
 * decides which view ends up in which field. Each static inflate and bind overload ends in a
 * ViewDataBinding helper with R.layout.metal_balka_standard_hea, using DataBindingUtil's default
 * component when none is passed.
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

public abstract class MetalBalkaStandardHeaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * Declared as View, so widget-specific calls need a cast.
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
   * This field and layoutPurchaseInfo are also typed as plain View.
   */
  @NonNull
  public final View layoutFootInfo;

  @NonNull
  public final View layoutPurchaseInfo;

  @NonNull
  public final Spinner metallcosts;

  /**
   * Holds a ViewCalcResultLayoutBinding, not a View; the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final ViewCalcResultLayoutBinding resultView;

  /**
   * Nested ContBottomSheetBinding; its FrameLayout and LinearLayout are read as
   * saveBottomCont.bottomSheetContainer and saveBottomCont.saveBottomSheet.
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
   * Each argument is stored in the field of the same name. Several parameters share a type, for
   * example the four EditTexts in10, in7, in8 and in9, so a caller that swaps two of them compiles
   * but binds the wrong widgets.
   */
  protected MetalBalkaStandardHeaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View backView, LinearLayout btnsContainer, RadioButton byLengthBtn,
      RadioButton byWeightBtn, TextView costValute, LinearLayout functionView, ImageView imageView5,
      EditText in10, EditText in7, EditText in8, EditText in9, TableRow layDlina, TableRow layVes,
      View layoutFootInfo, View layoutPurchaseInfo, Spinner metallcosts,
      ViewCalcResultLayoutBinding resultView, ContBottomSheetBinding saveBottomCont,
      ImageView showBtns, Spinner spinsize, TextView standardInfo, TableRow tableRow,
      TextView text10, TextView text3, TextView text4, TextView textView63, TextView textView73,
      TextView titleText, TextView tv2, TextView tv5) {
    // _localFieldCount goes straight to ViewDataBinding and is not kept here.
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
  public static MetalBalkaStandardHeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MetalBalkaStandardHeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetalBalkaStandardHeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<MetalBalkaStandardHeaBinding>inflateInternal(inflater, R.layout.metal_balka_standard_hea, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MetalBalkaStandardHeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    int i = 1 << 0;
    // Inflates with no parent, the same as passing null and false to the overload above.
    return ViewDataBinding.<MetalBalkaStandardHeaBinding>inflateInternal(inflater, R.layout.metal_balka_standard_hea, null, false, component);
  }

  public static MetalBalkaStandardHeaBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetalBalkaStandardHeaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means view must be the root of a metal_balka_standard_hea layout.
    return (MetalBalkaStandardHeaBinding)bind(component, view, R.layout.metal_balka_standard_hea);
  }
}
