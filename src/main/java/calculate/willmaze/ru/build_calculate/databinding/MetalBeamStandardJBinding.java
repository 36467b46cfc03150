/*
 * Exposes typed references to the views of the metal_beam_standard_j layout: one final field per
 * view with an id, plus two nested bindings for the included layouts. A concrete subclass fills
 * every field once through the protected constructor, so callers read the fields directly instead
 * of looking views up. The static inflate and bind methods are the entry points. Each overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.metal_beam_standard_j, and DataBindingUtil's default component is used when none is
 * passed.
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
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class MetalBeamStandardJBinding extends ViewDataBinding {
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

  @NonNull
  public final View layoutFootInfo;

  @NonNull
  public final View layoutPurchaseInfo;

  @NonNull
  public final Spinner metallcosts;

  /**
   * This holds the binding of an included layout rather than a plain view; the subclass registers
   * it as a contained binding, so its rebinds and lifecycle owner follow this one.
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
   * Receives the views, already located, in a fixed parameter order and stores each one in its
   * field. _localFieldCount goes to the base class, which tracks observable fields by that count.
   * Several parameters share a type, so swapping two arguments would silently swap the fields; the
   * caller's argument order must match this list exactly.
   */
  protected MetalBeamStandardJBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View backView, LinearLayout btnsContainer, RadioButton byLengthBtn,
      RadioButton byWeightBtn, TextView costValute, LinearLayout functionView, ImageView imageView5,
      EditText in10, EditText in7, EditText in8, EditText in9, TableRow layDlina, TableRow layVes,
      View layoutFootInfo, View layoutPurchaseInfo, Spinner metallcosts,
      ViewCalcResultLayoutBinding resultView, ContBottomSheetBinding saveBottomCont,
      ImageView showBtns, Spinner spinsize, TextView standardCrossArea, TextView standardDimensions,
      TextView standardDimensionsHint, TextView standardMeterWight, TableRow tableRow,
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
   * Inflates with no parent and without attaching, by way of the two-argument overload that takes
   * a component.
   */
  @NonNull
  public static MetalBeamStandardJBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; when it is true, the
   * inflated tree is added to root.
   */
  @NonNull
  public static MetalBeamStandardJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed as Object and is forwarded unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static MetalBeamStandardJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MetalBeamStandardJBinding>inflateInternal(inflater, R.layout.metal_beam_standard_j, root, attachToRoot, component);
  }

  /**
   * Fixes root to null and attachToRoot to false before calling inflateInternal with the same
   * layout id as the overload above.
   */
  @NonNull
  @Deprecated
  public static MetalBeamStandardJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MetalBeamStandardJBinding>inflateInternal(inflater, R.layout.metal_beam_standard_j, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of this layout for the lookup
   * to yield this type, because the ViewDataBinding result is cast to it.
   */
  public static MetalBeamStandardJBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetalBeamStandardJBinding bind(@NonNull View view, @Nullable Object component) {
    return (MetalBeamStandardJBinding)bind(component, view, R.layout.metal_beam_standard_j);
  }
}
