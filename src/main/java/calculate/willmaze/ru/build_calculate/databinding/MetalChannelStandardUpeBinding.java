/*
 * Holds a typed reference to each view of the metal_channel_standard_upe layout, so screen code
 * can reach views through fields instead of looking them up by id. The two nested layouts are
 * exposed as their own bindings, resultView and saveBottomCont, rather than as plain views. The
 * class is abstract: a subclass such as MetalChannelStandardUpeBindingImpl resolves the views and
 * passes them to the protected constructor. The static inflate and bind overloads that take no
 * component fetch DataBindingUtil's default component and forward to the overloads that take one.
 * Those overloads hand the layout id to ViewDataBinding, which builds or attaches the binding.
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
 * Every view field is final and marked non-null, so a binding either has every view present or
 * cannot be constructed at all.
 */
public abstract class MetalChannelStandardUpeBinding extends ViewDataBinding {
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
   * Binding of the included result layout; the subclass registers it as a contained binding and
   * forwards invalidation, pending-binding checks and lifecycle owner to it.
   */
  @NonNull
  public final ViewCalcResultLayoutBinding resultView;

  /**
   * Binding of the included bottom-sheet layout, handled by the subclass in the same way as
   * resultView.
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
   * Arguments arrive in the same order as the field declarations, and each is stored once;
   * _localFieldCount is the number of observed local fields, which the subclass gives as 2.
   */
  protected MetalChannelStandardUpeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View backView, LinearLayout btnsContainer, RadioButton byLengthBtn,
      RadioButton byWeightBtn, TextView costValute, LinearLayout functionView, ImageView imageView5,
      EditText in10, EditText in7, EditText in8, EditText in9, TableRow layDlina, TableRow layVes,
      View layoutFootInfo, View layoutPurchaseInfo, Spinner metallcosts,
      ViewCalcResultLayoutBinding resultView, ContBottomSheetBinding saveBottomCont,
      ImageView showBtns, Spinner spinsize, TextView standardCrossArea, TextView standardDimensions,
      TextView standardDimensionsHint, TextView standardMeterWight, TableRow tableRow,
      TextView text10, TextView text3, TextView text4, TextView textView63, TextView textView73,
      TextView titleText, TextView tv2, TextView tv5) {
    // Java requires the super call first, and it must complete before the view references below
    // are stored.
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
   * Inflates without a parent, so the returned root is detached and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static MetalChannelStandardUpeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.metal_channel_standard_upe, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MetalChannelStandardUpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a standalone view tree owned by the returned
    // binding.
    return ViewDataBinding.<MetalChannelStandardUpeBinding>inflateInternal(inflater, R.layout.metal_channel_standard_upe, null, false, component);
  }

  /**
   * Use this overload when a parent is known; the parent supplies layout params even when
   * attachToRoot is false.
   */
  @NonNull
  public static MetalChannelStandardUpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so both inflate paths end in inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.metal_channel_standard_upe, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MetalChannelStandardUpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as part of inflation.
    return ViewDataBinding.<MetalChannelStandardUpeBinding>inflateInternal(inflater, R.layout.metal_channel_standard_upe, root, attachToRoot, component);
  }

  /**
   * Binds to a view tree that was inflated elsewhere from this layout, using the default
   * component.
   */
  @NonNull
  public static MetalChannelStandardUpeBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload, so both bind paths use the same layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MetalChannelStandardUpeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast narrows it to this
    // layout's binding type.
    return (MetalChannelStandardUpeBinding)bind(component, view, R.layout.metal_channel_standard_upe);
  }
}
