/*
 * Exposes the views of the metal_balka_standard_uc layout as public final fields, each named after
 * a view id and typed as its widget class. inflate creates a new tree from
 * R.layout.metal_balka_standard_uc, and bind attaches to a tree already inflated from it. The two
 * overloads without a component supply the default one and delegate to the deprecated overloads,
 * which call into ViewDataBinding. Construction is left to a subclass that passes every view in
 * parameter order, and the nested bindings resultView and saveBottomCont expose the two included
 * layouts.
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

public abstract class MetalBalkaStandardUcBinding extends ViewDataBinding {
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
   * Declared as View rather than a widget type, so only View methods are available without a cast.
   */
  @NonNull
  public final View layoutFootInfo;

  @NonNull
  public final View layoutPurchaseInfo;

  @NonNull
  public final Spinner metallcosts;

  /**
   * The views inside this included layout are reached through this nested binding; they have no
   * fields of their own here.
   */
  @NonNull
  public final ViewCalcResultLayoutBinding resultView;

  @NonNull
  public final ContBottomSheetBinding saveBottomCont;

  @NonNull
  public final ImageView showBtns;

  @NonNull
  public final Spinner spinsize;

  @NonNull
  public final TextView standardCrossArea;

  @NonNull
  public final TextView standardDimensions;

  @NonNull
  public final TextView standardDimensionsHint;

  @NonNull
  public final TextView standardMeterWight;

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
   * Fields are filled positionally from the arguments, so arguments of the same type given in the
   * wrong order would be stored in the wrong fields without any error.
   */
  protected MetalBalkaStandardUcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View backView, LinearLayout btnsContainer, RadioButton byLengthBtn,
      RadioButton byWeightBtn, TextView costValute, LinearLayout functionView,
      ImageView imageView5, EditText in10, EditText in7, EditText in8, EditText in9,
      TableRow layDlina, TableRow layVes, View layoutFootInfo, View layoutPurchaseInfo,
      Spinner metallcosts, ViewCalcResultLayoutBinding resultView,
      ContBottomSheetBinding saveBottomCont, ImageView showBtns, Spinner spinsize,
      TextView standardCrossArea, TextView standardDimensions, TextView standardDimensionsHint,
      TextView standardMeterWight, TableRow tableRow, TextView text10, TextView text3,
      TextView text4, TextView textView63, TextView textView73, TextView titleText, TextView tv2,
      TextView tv5) {
    // The base class uses _localFieldCount to size its table of observed fields.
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
    this.standardCrossArea = standardCrossArea;
    this.standardDimensions = standardDimensions;
    this.standardDimensionsHint = standardDimensionsHint;
    this.standardMeterWight = standardMeterWight;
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
  public static MetalBalkaStandardUcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null) with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MetalBalkaStandardUcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; when it is true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MetalBalkaStandardUcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is inflated and bound in one step, so all fields are set by the time this returns.
    return ViewDataBinding.<MetalBalkaStandardUcBinding>inflateInternal(inflater, R.layout.metal_balka_standard_uc, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MetalBalkaStandardUcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters stay unresolved until the view is placed in
    // a container.
    return ViewDataBinding.<MetalBalkaStandardUcBinding>inflateInternal(inflater, R.layout.metal_balka_standard_uc, null, false, component);
  }

  public static MetalBalkaStandardUcBinding bind(@NonNull View view) {
    // For a view inflated from R.layout.metal_balka_standard_uc elsewhere, such as a fragment's
    // own inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MetalBalkaStandardUcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this layout's binding type.
    return (MetalBalkaStandardUcBinding)bind(component, view, R.layout.metal_balka_standard_uc);
  }
}
