/*
 * Gives typed access to the concrete result card's views. These include its inputs and params
 * texts, a proportions layout with a title and ratio text for each of cement, sand, gravel and
 * water, a delimiter view and a description text. Objects come from inflating
 * view_concrete_result_layout or from binding an inflated view, and every overload ends in
 * inflateInternal or bind with that one layout id.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class ViewConcreteResultLayoutBinding extends ViewDataBinding {

  /**
   * Each ingredient has a Title and a Ratio text, four pairs in all, kept as separate fields so
   * each value can be set on its own.
   */
  @NonNull
  public final TextView concreteDescriptionText;

  @NonNull
  public final LinearLayout concreteProportionsLayout;

  @NonNull
  public final View concreteRatioDelimiter;

  @NonNull
  public final CardView concreteResultCard;

  @NonNull
  public final TextView concreteResultInputs;

  @NonNull
  public final TextView concreteResultParams;

  @NonNull
  public final TextView concreteWeightRatioTitle;

  @NonNull
  public final TextView propsCementRatio;

  @NonNull
  public final TextView propsCementTitle;

  @NonNull
  public final TextView propsGravelRatio;

  @NonNull
  public final TextView propsGravelTitle;

  @NonNull
  public final TextView propsSandRatio;

  @NonNull
  public final TextView propsSandTitle;

  @NonNull
  public final TextView propsWaterRatio;

  @NonNull
  public final TextView propsWaterTitle;

  /**
   * Parameters are in alphabetical field order, not layout order, so a subclass must pass the
   * views in exactly this sequence. The Impl in this document, for example, passes slot 15 first
   * and slot 1 fourth.
   */
  protected ViewConcreteResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView concreteDescriptionText, LinearLayout concreteProportionsLayout,
      View concreteRatioDelimiter, CardView concreteResultCard, TextView concreteResultInputs,
      TextView concreteResultParams, TextView concreteWeightRatioTitle, TextView propsCementRatio,
      TextView propsCementTitle, TextView propsGravelRatio, TextView propsGravelTitle,
      TextView propsSandRatio, TextView propsSandTitle, TextView propsWaterRatio,
      TextView propsWaterTitle) {
    // Store the views only after the superclass has set up the root and the watched-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.concreteDescriptionText = concreteDescriptionText;
    this.concreteProportionsLayout = concreteProportionsLayout;
    this.concreteRatioDelimiter = concreteRatioDelimiter;
    this.concreteResultCard = concreteResultCard;
    this.concreteResultInputs = concreteResultInputs;
    this.concreteResultParams = concreteResultParams;
    this.concreteWeightRatioTitle = concreteWeightRatioTitle;
    this.propsCementRatio = propsCementRatio;
    this.propsCementTitle = propsCementTitle;
    this.propsGravelRatio = propsGravelRatio;
    this.propsGravelTitle = propsGravelTitle;
    this.propsSandRatio = propsSandRatio;
    this.propsSandTitle = propsSandTitle;
    this.propsWaterRatio = propsWaterRatio;
    this.propsWaterTitle = propsWaterTitle;
  }

  @NonNull
  public static ViewConcreteResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent, so the returned root is not attached
    // to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewConcreteResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates; attachToRoot has an effect only when root is not
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConcreteResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_concrete_result_layout and returns the binding typed to this class.
    return ViewDataBinding.<ViewConcreteResultLayoutBinding>inflateInternal(inflater, R.layout.view_concrete_result_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewConcreteResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other inflate path, but with a fixed null parent and
    // attachToRoot false.
    return ViewDataBinding.<ViewConcreteResultLayoutBinding>inflateInternal(inflater, R.layout.view_concrete_result_layout, null, false, component);
  }

  public static ViewConcreteResultLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConcreteResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever bind returns for this layout id, so a view from another layout fails here.
    return (ViewConcreteResultLayoutBinding)bind(component, view, R.layout.view_concrete_result_layout);
  }
}
