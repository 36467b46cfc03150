/*
 * Holds typed references to the views of the fragment_brick_pillar_one layout that the screen code
 * reads or writes, so callers reach the edit fields, spinners, chip groups and keyboard view
 * without looking them up by id. Instances come from the static inflate and bind factories, and
 * each of them routes to ViewDataBinding with this layout's resource id. A subclass such as
 * FragmentBrickPillarOneBindingImpl maps view ids to views and hands them to the protected
 * constructor. Every field is final and assigned once there, so the set of views is fixed for the
 * binding's lifetime.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract because dirty tracking and binding execution live in the layout-specific subclass; this
 * type exposes only the view fields and the factories.
 */
public abstract class FragmentBrickPillarOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final ChipGroup breakstoneChipsGroup;

  @NonNull
  public final HorizontalScrollView breakstoneGroupScroll;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final ChipGroup cementChipsGroup;

  @NonNull
  public final HorizontalScrollView cementGroupScroll;

  @NonNull
  public final ChipGroup concreteMarkChips;

  @NonNull
  public final HorizontalScrollView concreteMarkScroll;

  @NonNull
  public final ConstraintLayout concreteMobilityInfo;

  @NonNull
  public final TextView concreteMobilityTitle;

  @NonNull
  public final CardView concreteParams;

  @NonNull
  public final LinearLayout concreteParamsCont;

  /**
   * A Material switch; read its checked state through the usual CompoundButton methods.
   */
  @NonNull
  public final SwitchMaterial concreteSwitch;

  @NonNull
  public final TextView concreteSwitchTitle;

  @NonNull
  public final ConstraintLayout costTitle;

  @NonNull
  public final EditText fin1;

  @NonNull
  public final EditText fin2;

  @NonNull
  public final EditText fin3;

  @NonNull
  public final EditText fin4;

  @NonNull
  public final LinearLayout footParams;

  /**
   * Pairs with the spinner in1sp, and in2 and in3 pair with in2sp and in3sp in the same way; in4
   * has no spinner counterpart among these fields.
   */
  @NonNull
  public final EditText in1;

  @NonNull
  public final Spinner in1sp;

  @NonNull
  public final EditText in2;

  @NonNull
  public final Spinner in2sp;

  @NonNull
  public final EditText in3;

  @NonNull
  public final Spinner in3sp;

  @NonNull
  public final EditText in4;

  /**
   * The framework android.inputmethodservice.KeyboardView class, hosted inside this layout as an
   * ordinary view rather than supplied by the system input method.
   */
  @NonNull
  public final KeyboardView keyboardview;

  @NonNull
  public final LinearLayout metricParams;

  @NonNull
  public final ChipGroup mobilityChipsGroup;

  @NonNull
  public final HorizontalScrollView mobilityGroupScroll;

  @NonNull
  public final ImageView mobilityInfoIcon;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView mon2;

  @NonNull
  public final ChipGroup sandChipsGroup;

  @NonNull
  public final HorizontalScrollView sandGroupScroll;

  @NonNull
  public final ImageView showBtns;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout usInfoCont;

  @NonNull
  public final TextView usInfoText;

  @NonNull
  public final CardView usSendBtn;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sizes the table of observed
   * local fields; the subclass passes 0 for this layout. The view parameters must come in the same
   * order as the field assignments below, because the subclass passes them positionally.
   */
  protected FragmentBrickPillarOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, View backView, ChipGroup breakstoneChipsGroup,
      HorizontalScrollView breakstoneGroupScroll, LinearLayout btnsContainer,
      ChipGroup cementChipsGroup, HorizontalScrollView cementGroupScroll,
      ChipGroup concreteMarkChips, HorizontalScrollView concreteMarkScroll,
      ConstraintLayout concreteMobilityInfo, TextView concreteMobilityTitle, CardView concreteParams,
      LinearLayout concreteParamsCont, SwitchMaterial concreteSwitch, TextView concreteSwitchTitle,
      ConstraintLayout costTitle, EditText fin1, EditText fin2, EditText fin3, EditText fin4,
      LinearLayout footParams, EditText in1, Spinner in1sp, EditText in2, Spinner in2sp, EditText in3,
      Spinner in3sp, EditText in4, KeyboardView keyboardview, LinearLayout metricParams,
      ChipGroup mobilityChipsGroup, HorizontalScrollView mobilityGroupScroll, ImageView mobilityInfoIcon,
      TextView mon, TextView mon2, ChipGroup sandChipsGroup, HorizontalScrollView sandGroupScroll,
      ImageView showBtns, TextView titleText, ConstraintLayout usInfoCont, TextView usInfoText,
      CardView usSendBtn) {
    // Must run first, as Java requires, before the final fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backView = backView;
    this.breakstoneChipsGroup = breakstoneChipsGroup;
    this.breakstoneGroupScroll = breakstoneGroupScroll;
    this.btnsContainer = btnsContainer;
    this.cementChipsGroup = cementChipsGroup;
    this.cementGroupScroll = cementGroupScroll;
    this.concreteMarkChips = concreteMarkChips;
    this.concreteMarkScroll = concreteMarkScroll;
    this.concreteMobilityInfo = concreteMobilityInfo;
    this.concreteMobilityTitle = concreteMobilityTitle;
    this.concreteParams = concreteParams;
    this.concreteParamsCont = concreteParamsCont;
    this.concreteSwitch = concreteSwitch;
    this.concreteSwitchTitle = concreteSwitchTitle;
    this.costTitle = costTitle;
    this.fin1 = fin1;
    this.fin2 = fin2;
    this.fin3 = fin3;
    this.fin4 = fin4;
    this.footParams = footParams;
    this.in1 = in1;
    this.in1sp = in1sp;
    this.in2 = in2;
    this.in2sp = in2sp;
    this.in3 = in3;
    this.in3sp = in3sp;
    this.in4 = in4;
    this.keyboardview = keyboardview;
    this.metricParams = metricParams;
    this.mobilityChipsGroup = mobilityChipsGroup;
    this.mobilityGroupScroll = mobilityGroupScroll;
    this.mobilityInfoIcon = mobilityInfoIcon;
    this.mon = mon;
    this.mon2 = mon2;
    this.sandChipsGroup = sandChipsGroup;
    this.sandGroupScroll = sandGroupScroll;
    this.showBtns = showBtns;
    this.titleText = titleText;
    this.usInfoCont = usInfoCont;
    this.usInfoText = usInfoText;
    this.usSendBtn = usSendBtn;
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied to the root; it
   * delegates to the deprecated two-argument overload with the default binding component.
   */
  @NonNull
  public static FragmentBrickPillarOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when a parent is available: root supplies the layout params, and attachToRoot decides
   * whether the inflated view is also added to it. The binding is returned in either case.
   */
  @NonNull
  public static FragmentBrickPillarOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads end in inflateInternal with this layout's resource id; the
   * component is typed as Object here.
   */
  @NonNull
  @Deprecated
  public static FragmentBrickPillarOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrickPillarOneBinding>inflateInternal(inflater, R.layout.fragment_brick_pillar_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBrickPillarOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrickPillarOneBinding>inflateInternal(inflater, R.layout.fragment_brick_pillar_one, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it looks up the binding with the default
   * component.
   */
  public static FragmentBrickPillarOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrickPillarOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is called with this layout's id, and its result is cast to
    // this type.
    return (FragmentBrickPillarOneBinding)bind(component, view, R.layout.fragment_brick_pillar_one);
  }
}
