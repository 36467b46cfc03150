/*
 * Declares the typed view fields of the standard beam screen layout, metal_balka_standard_ub, plus
 * factory methods that inflate or attach that layout. The constructor only copies each view
 * reference into a final field after passing the component, root and local field count up to
 * ViewDataBinding. Which view fills which slot is decided by a subclass that calls this
 * constructor. Each factory without a component argument delegates to its deprecated twin with the
 * library's default component. Those twins go through ViewDataBinding and cast the result to this
 * type.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import calculate.willmaze.ru.build_calculate.R;

/**
 * Screen code reads views through these final fields. They are fixed in the constructor and never
 * reassigned, so each field refers to one view for the binding's whole life.
 */
public abstract class MetalBalkaStandardUbBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView backBtn;
    public final android.view.View backView;
    public final android.widget.LinearLayout btnsContainer;
    public final android.widget.RadioButton byLengthBtn;
    public final android.widget.RadioButton byWeightBtn;
    public final android.widget.TextView costValute;
    /**
     * This field is the only one the subclass constructor clears the binding tag on, next to the
     * two root-level containers.
     */
    public final android.widget.LinearLayout functionView;
    public final android.widget.ImageView imageView5;
    public final android.widget.EditText in10;
    public final android.widget.EditText in7;
    public final android.widget.EditText in8;
    public final android.widget.EditText in9;
    public final android.widget.TableRow layDlina;
    public final android.widget.TableRow layVes;
    public final android.view.View layoutFootInfo;
    public final android.view.View layoutPurchaseInfo;
    public final android.widget.Spinner metallcosts;
    /**
     * Binding of the included result layout. It is registered as a contained binding, so its own
     * refreshes follow this one.
     */
    public final calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding resultView;
    /**
     * Binding of the included bottom sheet. As with resultView, its pending state counts toward
     * this binding's hasPendingBindings.
     */
    public final calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding saveBottomCont;
    public final android.widget.ImageView showBtns;
    public final android.widget.Spinner spinsize;
    public final android.widget.TextView standardCrossArea;
    public final android.widget.TextView standardDimensions;
    public final android.widget.TextView standardDimensionsHint;
    public final android.widget.TextView standardMeterWight;
    public final android.widget.TableRow tableRow;
    public final android.widget.TextView text10;
    public final android.widget.TextView text3;
    public final android.widget.TextView text4;
    public final android.widget.TextView textView63;
    public final android.widget.TextView textView73;
    public final android.widget.TextView titleText;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tv5;
    /**
     * The parameters are positional and all views of the same type share a type. A caller that
     * swaps two TextView or EditText arguments compiles cleanly yet binds the wrong views.
     * _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected MetalBalkaStandardUbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backBtn
        , android.view.View backView
        , android.widget.LinearLayout btnsContainer
        , android.widget.RadioButton byLengthBtn
        , android.widget.RadioButton byWeightBtn
        , android.widget.TextView costValute
        , android.widget.LinearLayout functionView
        , android.widget.ImageView imageView5
        , android.widget.EditText in10
        , android.widget.EditText in7
        , android.widget.EditText in8
        , android.widget.EditText in9
        , android.widget.TableRow layDlina
        , android.widget.TableRow layVes
        , android.view.View layoutFootInfo
        , android.view.View layoutPurchaseInfo
        , android.widget.Spinner metallcosts
        , calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding resultView
        , calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding saveBottomCont
        , android.widget.ImageView showBtns
        , android.widget.Spinner spinsize
        , android.widget.TextView standardCrossArea
        , android.widget.TextView standardDimensions
        , android.widget.TextView standardDimensionsHint
        , android.widget.TextView standardMeterWight
        , android.widget.TableRow tableRow
        , android.widget.TextView text10
        , android.widget.TextView text3
        , android.widget.TextView text4
        , android.widget.TextView textView63
        , android.widget.TextView textView73
        , android.widget.TextView titleText
        , android.widget.TextView tv2
        , android.widget.TextView tv5
    ) {
        // The superclass call must come first, so the fields are assigned only after the base
        // binding state exists.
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
     * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
     * layout is added to root.
     */
    public static MetalBalkaStandardUbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MetalBalkaStandardUbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates metal_balka_standard_ub and returns its binding, which is cast
        // to this abstract type.
        return (MetalBalkaStandardUbBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.metal_balka_standard_ub, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, matching the two-argument overload's null root and false attach.
     */
    public static MetalBalkaStandardUbBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MetalBalkaStandardUbBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With a null root and attach false, the views are built but not added to any ViewGroup.
        // The caller must add the root view itself.
        return (MetalBalkaStandardUbBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.metal_balka_standard_ub, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static MetalBalkaStandardUbBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MetalBalkaStandardUbBinding bind(android.view.View view, Object component) {
        // The layout id is passed so the library can check the view against
        // metal_balka_standard_ub.
        return (MetalBalkaStandardUbBinding)bind(component, view, R.layout.metal_balka_standard_ub);
    }
}
