/*
 * Declares typed public references to the views of the metal_beam_standard_hlz layout and to the
 * nested bindings of its two includes, and offers static factories that produce it. The inflate
 * overloads build the view tree from that layout and return the binding, while bind wraps a view
 * that has already been inflated. The constructor only stores what a concrete subclass hands it,
 * so each final field is set once. Which view ends up in which field depends on the order in which
 * that subclass passes its slots.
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
 * Abstract; MetalBeamStandardHlzBindingImpl supplies the views through the protected constructor.
 */
public abstract class MetalBeamStandardHlzBinding extends ViewDataBinding {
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

  /**
   * Filled from slot 2, which the Impl matches by tag rather than by resource id like most other
   * fields.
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

  @NonNull
  public final View layoutFootInfo;

  @NonNull
  public final View layoutPurchaseInfo;

  @NonNull
  public final Spinner metallcosts;

  /**
   * A nested binding for the included view_calc_result_layout rather than a plain view; the views
   * inside that layout are reached through it.
   */
  @NonNull
  public final ViewCalcResultLayoutBinding resultView;

  /**
   * The nested binding for the included cont_bottom_sheet, which the Impl takes from slot 6.
   */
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
   * The parameter order is a contract with the subclass. The Impl passes its slots in exactly this
   * order, so if the order changed, neighbours of the same type, such as the four EditTexts in10,
   * in7, in8 and in9, would be swapped without any compile error.
   */
  protected MetalBeamStandardHlzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View backView, LinearLayout btnsContainer, RadioButton byLengthBtn,
      RadioButton byWeightBtn, TextView costValute, LinearLayout functionView, ImageView imageView5,
      EditText in10, EditText in7, EditText in8, EditText in9, TableRow layDlina, TableRow layVes,
      View layoutFootInfo, View layoutPurchaseInfo, Spinner metallcosts,
      ViewCalcResultLayoutBinding resultView, ContBottomSheetBinding saveBottomCont,
      ImageView showBtns, Spinner spinsize, TextView standardCrossArea, TextView standardDimensions,
      TextView standardDimensionsHint, TextView standardMeterWight, TableRow tableRow,
      TextView text10, TextView text3, TextView text4, TextView textView63, TextView textView73,
      TextView titleText, TextView tv2, TextView tv5) {
    // _localFieldCount sets how many observed fields the base class tracks; the Impl passes 2, one
    // for each include.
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

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil.
   */
  @NonNull
  public static MetalBeamStandardHlzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static MetalBeamStandardHlzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetalBeamStandardHlzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end here, in ViewDataBinding.inflateInternal with this layout's
    // resource id.
    return ViewDataBinding.<MetalBeamStandardHlzBinding>inflateInternal(inflater, R.layout.metal_beam_standard_hlz, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MetalBeamStandardHlzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout parameters from a parent.
    return ViewDataBinding.<MetalBeamStandardHlzBinding>inflateInternal(inflater, R.layout.metal_beam_standard_hlz, null, false, component);
  }

  /**
   * Meant for a view already inflated from metal_beam_standard_hlz, reusing the default component.
   */
  @NonNull
  public static MetalBeamStandardHlzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetalBeamStandardHlzBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library's lookup for this layout id to this type.
    return (MetalBeamStandardHlzBinding)bind(component, view, R.layout.metal_beam_standard_hlz);
  }
}
