/*
 * Declares typed references to the views of the metal_balka_standard_hp layout and the static
 * entry points that either inflate that layout or bind a view already inflated from it. Entry
 * points without a component argument supply DataBindingUtil's default component and forward to
 * deprecated overloads, which hand R.layout.metal_balka_standard_hp to ViewDataBinding. The
 * constructor is protected, so only a subclass can supply the view objects, and after that every
 * field stays fixed for the life of the binding.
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
 * Callers hold this abstract type; the views it exposes are the ones handed to the protected
 * constructor.
 */
public abstract class MetalBalkaStandardHpBinding extends ViewDataBinding {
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
     * A LinearLayout like btnsContainer, but a separate field and parameter, so the two must not
     * be swapped in the constructor call.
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
     * Declared as plain View, so a caller needs a cast to use anything beyond View methods.
     */
    @NonNull
    public final View layoutFootInfo;
    @NonNull
    public final View layoutPurchaseInfo;
    @NonNull
    public final Spinner metallcosts;
    /**
     * A nested binding object rather than a view; the views of view_calc_result_layout are reached
     * through it.
     */
    @NonNull
    public final ViewCalcResultLayoutBinding resultView;
    /**
     * Nested binding for cont_bottom_sheet, reached the same way as resultView.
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
     * Views arrive by position, so a change to this parameter order has to be matched by every
     * subclass call; _localFieldCount is the number of observed fields the base class tracks.
     */
    protected MetalBalkaStandardHpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backBtn
        , View backView
        , LinearLayout btnsContainer
        , RadioButton byLengthBtn
        , RadioButton byWeightBtn
        , TextView costValute
        , LinearLayout functionView
        , ImageView imageView5
        , EditText in10
        , EditText in7
        , EditText in8
        , EditText in9
        , TableRow layDlina
        , TableRow layVes
        , View layoutFootInfo
        , View layoutPurchaseInfo
        , Spinner metallcosts
        , ViewCalcResultLayoutBinding resultView
        , ContBottomSheetBinding saveBottomCont
        , ImageView showBtns
        , Spinner spinsize
        , TextView standardInfo
        , TableRow tableRow
        , TextView text10
        , TextView text3
        , TextView text4
        , TextView textView63
        , TextView textView73
        , TextView titleText
        , TextView tv2
        , TextView tv5
    ) {
        // The base class keeps _root and sets up one listener slot per local field before the
        // views are stored.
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
    public static MetalBalkaStandardHpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MetalBalkaStandardHpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is attached to nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MetalBalkaStandardHpBinding bind(@NonNull View view) {
        // Expects the root view of a metal_balka_standard_hp layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MetalBalkaStandardHpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.metal_balka_standard_hp and returns the binding
        // created for it, typed by the explicit type argument.
        return ViewDataBinding.<MetalBalkaStandardHpBinding>inflateInternal(inflater, R.layout.metal_balka_standard_hp, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MetalBalkaStandardHpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above with no parent and no attachment.
        return ViewDataBinding.<MetalBalkaStandardHpBinding>inflateInternal(inflater, R.layout.metal_balka_standard_hp, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MetalBalkaStandardHpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding registered for this layout id.
        return (MetalBalkaStandardHpBinding)bind(component, view, R.layout.metal_balka_standard_hp);
    }
}
