/*
 * Maps the app's data-binding layouts to their binding classes, in both directions, for the
 * androidx data binding runtime. A static SparseIntArray turns an R.layout id into a local id from
 * 1 to 46. getDataBinder switches on that local id, checks that the view's tag is the exact string
 * expected for that layout, and constructs the matching BindingImpl class. getLayoutId goes the
 * other way, from a tag string to an R.layout id, through a HashMap in a nested holder class,
 * while convertBrIdToString reads a two-entry table in another holder. All tables are filled in
 * static initializers and only read afterwards, so no method depends on the order of earlier
 * calls.
 */
package calculate.willmaze.ru.build_calculate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.databinding.AppBarMainWindowBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.DialogCalcMeasureInfoBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.DialogCompassInfoBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.DialogMakePurchaseBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.DialogMakePurchaseSimpleBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.DialogSubscriptionInfoBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.FragmentBrickPillarOneBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.FragmentCalcsSheetBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.FragmentDrawSizesMainBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.FragmentPageAreasCalcsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.FragmentPageConvertersListBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.FragmentPageMainCalcBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.FragmentPageMetallCalcsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ListItemInappBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ListItemMyActiveSubsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ListItemPurchaseInventoryBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ListItemSubscriptionAdvFuncBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ListItemSubscriptionNoadsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ListItemYourSubsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MainFragmentBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MainMenuFragmentBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MainWindowBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHdBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHeaBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHebBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHemBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHlBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardHpBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardIpeBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardIpnBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardUbBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardUbpBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBalkaStandardUcBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBeamStandardHlzBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalBeamStandardJBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalChannelStandardPfcBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalChannelStandardUBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalChannelStandardUpeBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.MetalChannelStandardUpnBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeDrawBtnsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeMenuBtnsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeSourceSelectBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewMainPurchaseReleaseInfoBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewMainReleaseInfoTextsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only static tables, which are complete once class
 * initialization has run, or for the nested holders, their own initialization. The JVM runs each
 * static initializer once, under the class initialization lock, so a table is fully built before
 * any thread can read it. Unknown input leads to null or 0 rather than an exception; only a
 * registered layout with a missing or mismatched tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 46 with no gaps, and 0 is never used because it is what the lookup
   * returns for an unknown key. These values only need to be unique and positive. They are not
   * resource ids and are never passed outside this class.
   */
  private static final int LAYOUT_APPBARMAINWINDOW = 1;

  /**
   * Numbering follows the alphabetical order of the layout names, but nothing here depends on that
   * order: lookups are by key and the switch is by value, so a new layout may simply take 47.
   */
  private static final int LAYOUT_CONTBOTTOMSHEET = 2;

  private static final int LAYOUT_DIALOGCALCMEASUREINFO = 3;

  private static final int LAYOUT_DIALOGCOMPASSINFO = 4;

  private static final int LAYOUT_DIALOGMAKEPURCHASE = 5;

  private static final int LAYOUT_DIALOGMAKEPURCHASESIMPLE = 6;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONINFO = 7;

  private static final int LAYOUT_FRAGMENTBRICKPILLARONE = 8;

  private static final int LAYOUT_FRAGMENTCALCSSHEET = 9;

  private static final int LAYOUT_FRAGMENTDRAWSIZESMAIN = 10;

  private static final int LAYOUT_FRAGMENTPAGEAREASCALCS = 11;

  private static final int LAYOUT_FRAGMENTPAGECONVERTERSLIST = 12;

  private static final int LAYOUT_FRAGMENTPAGEMAINCALC = 13;

  private static final int LAYOUT_FRAGMENTPAGEMETALLCALCS = 14;

  private static final int LAYOUT_LISTITEMINAPP = 15;

  private static final int LAYOUT_LISTITEMMYACTIVESUBS = 16;

  private static final int LAYOUT_LISTITEMPURCHASEINVENTORY = 17;

  private static final int LAYOUT_LISTITEMSUBSCRIPTIONADVFUNC = 18;

  private static final int LAYOUT_LISTITEMSUBSCRIPTIONNOADS = 19;

  private static final int LAYOUT_LISTITEMYOURSUBS = 20;

  private static final int LAYOUT_MAINFRAGMENT = 21;

  private static final int LAYOUT_MAINMENUFRAGMENT = 22;

  /**
   * Worked trace: R.layout.main_window maps to 23, case 23 in getDataBinder accepts only the tag
   * layout/main_window_0, and InnerLayoutIdLookup maps that same tag back to R.layout.main_window.
   */
  private static final int LAYOUT_MAINWINDOW = 23;

  private static final int LAYOUT_METALBALKASTANDARDHD = 24;

  private static final int LAYOUT_METALBALKASTANDARDHEA = 25;

  private static final int LAYOUT_METALBALKASTANDARDHEB = 26;

  private static final int LAYOUT_METALBALKASTANDARDHEM = 27;

  private static final int LAYOUT_METALBALKASTANDARDHL = 28;

  private static final int LAYOUT_METALBALKASTANDARDHP = 29;

  private static final int LAYOUT_METALBALKASTANDARDIPE = 30;

  private static final int LAYOUT_METALBALKASTANDARDIPN = 31;

  private static final int LAYOUT_METALBALKASTANDARDUB = 32;

  private static final int LAYOUT_METALBALKASTANDARDUBP = 33;

  private static final int LAYOUT_METALBALKASTANDARDUC = 34;

  private static final int LAYOUT_METALBEAMSTANDARDHLZ = 35;

  private static final int LAYOUT_METALBEAMSTANDARDJ = 36;

  private static final int LAYOUT_METALCHANNELSTANDARDPFC = 37;

  private static final int LAYOUT_METALCHANNELSTANDARDU = 38;

  private static final int LAYOUT_METALCHANNELSTANDARDUPE = 39;

  private static final int LAYOUT_METALCHANNELSTANDARDUPN = 40;

  private static final int LAYOUT_VIEWCALCRESULTLAYOUT = 41;

  private static final int LAYOUT_VIEWDRAWSIZEDRAWBTNS = 42;

  private static final int LAYOUT_VIEWDRAWSIZEMENUBTNS = 43;

  private static final int LAYOUT_VIEWDRAWSIZESOURCESELECT = 44;

  private static final int LAYOUT_VIEWMAINPURCHASERELEASEINFO = 45;

  /**
   * The capacities of 46 on the lookup tables are initial sizes only; SparseIntArray and HashMap
   * grow on demand, so a 47th layout would still be stored, after one resize.
   */
  private static final int LAYOUT_VIEWMAINRELEASEINFOTEXTS = 46;

  /**
   * Keys are layout resource ids and values are the local 1 to 46 constants; the capacity of 46
   * matches the number of entries. Adding a layout takes four matching edits: a constant, an entry
   * here, a case in getDataBinder and a tag in InnerLayoutIdLookup. Leave out the entry here or
   * the case and getDataBinder returns null for that layout; leave out the tag and getLayoutId
   * returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put uses an R.layout resource id as the key, so the block relies on the ids of
    // different layouts being distinct. SparseIntArray keeps its keys sorted and finds them by
    // binary search, so the order of these puts does not affect any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.app_bar_main_window, LAYOUT_APPBARMAINWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.cont_bottom_sheet, LAYOUT_CONTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.dialog_calc_measure_info, LAYOUT_DIALOGCALCMEASUREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.dialog_compass_info, LAYOUT_DIALOGCOMPASSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.dialog_make_purchase, LAYOUT_DIALOGMAKEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.dialog_make_purchase_simple, LAYOUT_DIALOGMAKEPURCHASESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.dialog_subscription_info, LAYOUT_DIALOGSUBSCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.fragment_brick_pillar_one, LAYOUT_FRAGMENTBRICKPILLARONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.fragment_calcs_sheet, LAYOUT_FRAGMENTCALCSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.fragment_draw_sizes_main, LAYOUT_FRAGMENTDRAWSIZESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.fragment_page_areas_calcs, LAYOUT_FRAGMENTPAGEAREASCALCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.fragment_page_converters_list, LAYOUT_FRAGMENTPAGECONVERTERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.fragment_page_main_calc, LAYOUT_FRAGMENTPAGEMAINCALC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.fragment_page_metall_calcs, LAYOUT_FRAGMENTPAGEMETALLCALCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.list_item_inapp, LAYOUT_LISTITEMINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.list_item_my_active_subs, LAYOUT_LISTITEMMYACTIVESUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.list_item_purchase_inventory, LAYOUT_LISTITEMPURCHASEINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.list_item_subscription_adv_func, LAYOUT_LISTITEMSUBSCRIPTIONADVFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.list_item_subscription_noads, LAYOUT_LISTITEMSUBSCRIPTIONNOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.list_item_your_subs, LAYOUT_LISTITEMYOURSUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.main_menu_fragment, LAYOUT_MAINMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.main_window, LAYOUT_MAINWINDOW);
    // The metal_* layouts take local ids 24 to 40; each value here must equal the case label that
    // builds the matching binding, for example metal_channel_standard_u maps to 38 and case 38
    // constructs MetalChannelStandardUBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hd, LAYOUT_METALBALKASTANDARDHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hea, LAYOUT_METALBALKASTANDARDHEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_heb, LAYOUT_METALBALKASTANDARDHEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hem, LAYOUT_METALBALKASTANDARDHEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hl, LAYOUT_METALBALKASTANDARDHL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hp, LAYOUT_METALBALKASTANDARDHP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_ipe, LAYOUT_METALBALKASTANDARDIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_ipn, LAYOUT_METALBALKASTANDARDIPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_ub, LAYOUT_METALBALKASTANDARDUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_ubp, LAYOUT_METALBALKASTANDARDUBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_uc, LAYOUT_METALBALKASTANDARDUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_beam_standard_hlz, LAYOUT_METALBEAMSTANDARDHLZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_beam_standard_j, LAYOUT_METALBEAMSTANDARDJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_channel_standard_pfc, LAYOUT_METALCHANNELSTANDARDPFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_channel_standard_u, LAYOUT_METALCHANNELSTANDARDU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_channel_standard_upe, LAYOUT_METALCHANNELSTANDARDUPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.metal_channel_standard_upn, LAYOUT_METALCHANNELSTANDARDUPN);
    // The view_* layouts take the last local ids, 41 to 46; view_main_release_info_texts at 46 is
    // the highest value this lookup can return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_calc_result_layout, LAYOUT_VIEWCALCRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_draw_btns, LAYOUT_VIEWDRAWSIZEDRAWBTNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_menu_btns, LAYOUT_VIEWDRAWSIZEMENUBTNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_source_select, LAYOUT_VIEWDRAWSIZESOURCESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_main_purchase_release_info, LAYOUT_VIEWMAINPURCHASERELEASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_main_release_info_texts, LAYOUT_VIEWMAINRELEASEINFOTEXTS);
  }

  /**
   * Returns the mappers that the data binding runtime consults alongside this one; here that is
   * only the mapper from the androidx base adapters library, which covers layouts and ids that
   * this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. A fresh list and a fresh mapper are built
    // on every call, so a caller that changes the returned list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. Two checks run in order: the
   * R.layout id must be one of the 46 registered layouts, and the view's tag must then equal that
   * layout's tag string exactly. An unknown id gives null, a known id with a null tag throws
   * RuntimeException, and a known id with any other tag throws IllegalArgumentException naming the
   * layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why the local constants
    // start at 1. A result of 0 means layoutId is not one of these 46 layouts, and the method
    // returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view with no tag still yields null
      // when layoutId is unregistered, but makes the method throw when layoutId is registered.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so the message carries no layout name; a wrong but non-null
        // tag instead reaches its case and gets a message naming the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 46 has its own case, so no value the lookup can produce misses all
      // cases.
      switch(localizedLayoutId) {
        case  LAYOUT_APPBARMAINWINDOW: {
          // The literal is on the left, so the check works for any tag type: a tag that is not a
          // String, or a String with a different name or suffix, makes equals return false and
          // reaches the throw.
          if ("layout/app_bar_main_window_0".equals(tag)) {
            // A new binding object is constructed on every call; nothing is cached, so calling
            // this twice for the same view builds two separate bindings over it.
            return new AppBarMainWindowBindingImpl(component, view);
          }
          // String concatenation converts the tag with its toString, so a non-String tag still
          // appears in the message.
          throw new IllegalArgumentException("The tag for app_bar_main_window is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTBOTTOMSHEET: {
          if ("layout/cont_bottom_sheet_0".equals(tag)) {
            return new ContBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cont_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALCMEASUREINFO: {
          if ("layout/dialog_calc_measure_info_0".equals(tag)) {
            return new DialogCalcMeasureInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calc_measure_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPASSINFO: {
          if ("layout/dialog_compass_info_0".equals(tag)) {
            return new DialogCompassInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_compass_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEPURCHASE: {
          if ("layout/dialog_make_purchase_0".equals(tag)) {
            return new DialogMakePurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEPURCHASESIMPLE: {
          if ("layout/dialog_make_purchase_simple_0".equals(tag)) {
            return new DialogMakePurchaseSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_purchase_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONINFO: {
          if ("layout/dialog_subscription_info_0".equals(tag)) {
            return new DialogSubscriptionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_info is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_brick_pillar_one gives 8; a view tagged
        // layout/fragment_brick_pillar_one_0 yields FragmentBrickPillarOneBindingImpl, while one
        // tagged layout/fragment_calcs_sheet_0 throws even though that tag is valid for another
        // layout.
        case  LAYOUT_FRAGMENTBRICKPILLARONE: {
          if ("layout/fragment_brick_pillar_one_0".equals(tag)) {
            return new FragmentBrickPillarOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brick_pillar_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALCSSHEET: {
          if ("layout/fragment_calcs_sheet_0".equals(tag)) {
            return new FragmentCalcsSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calcs_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWSIZESMAIN: {
          if ("layout/fragment_draw_sizes_main_0".equals(tag)) {
            return new FragmentDrawSizesMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_sizes_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEAREASCALCS: {
          if ("layout/fragment_page_areas_calcs_0".equals(tag)) {
            return new FragmentPageAreasCalcsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_areas_calcs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGECONVERTERSLIST: {
          if ("layout/fragment_page_converters_list_0".equals(tag)) {
            return new FragmentPageConvertersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_converters_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEMAINCALC: {
          if ("layout/fragment_page_main_calc_0".equals(tag)) {
            return new FragmentPageMainCalcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_main_calc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEMETALLCALCS: {
          if ("layout/fragment_page_metall_calcs_0".equals(tag)) {
            return new FragmentPageMetallCalcsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_metall_calcs is invalid. Received: " + tag);
        }
        // The list_item_* cases keep the same rule as the others: layoutId selects the case and
        // the tag only confirms it, so a binding class is never chosen from the tag alone.
        case  LAYOUT_LISTITEMINAPP: {
          if ("layout/list_item_inapp_0".equals(tag)) {
            return new ListItemInappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_inapp is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYACTIVESUBS: {
          if ("layout/list_item_my_active_subs_0".equals(tag)) {
            return new ListItemMyActiveSubsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_active_subs is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPURCHASEINVENTORY: {
          if ("layout/list_item_purchase_inventory_0".equals(tag)) {
            return new ListItemPurchaseInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_purchase_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSUBSCRIPTIONADVFUNC: {
          if ("layout/list_item_subscription_adv_func_0".equals(tag)) {
            return new ListItemSubscriptionAdvFuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_subscription_adv_func is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSUBSCRIPTIONNOADS: {
          if ("layout/list_item_subscription_noads_0".equals(tag)) {
            return new ListItemSubscriptionNoadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_subscription_noads is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMYOURSUBS: {
          if ("layout/list_item_your_subs_0".equals(tag)) {
            return new ListItemYourSubsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_your_subs is invalid. Received: " + tag);
        }
        // main_fragment (21) and main_menu_fragment (22) are separate entries with distinct tags,
        // so a view tagged for one cannot be bound as the other although their names share a
        // prefix.
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMENUFRAGMENT: {
          if ("layout/main_menu_fragment_0".equals(tag)) {
            return new MainMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINWINDOW: {
          if ("layout/main_window_0".equals(tag)) {
            return new MainWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_window is invalid. Received: " + tag);
        }
        // The metal_* cases run from 24 to 40 in the same order as their constants; reordering
        // cases would change nothing, since each label is matched by value.
        case  LAYOUT_METALBALKASTANDARDHD: {
          if ("layout/metal_balka_standard_hd_0".equals(tag)) {
            return new MetalBalkaStandardHdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_hd is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDHEA: {
          if ("layout/metal_balka_standard_hea_0".equals(tag)) {
            return new MetalBalkaStandardHeaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_hea is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDHEB: {
          if ("layout/metal_balka_standard_heb_0".equals(tag)) {
            return new MetalBalkaStandardHebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_heb is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDHEM: {
          if ("layout/metal_balka_standard_hem_0".equals(tag)) {
            return new MetalBalkaStandardHemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_hem is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDHL: {
          if ("layout/metal_balka_standard_hl_0".equals(tag)) {
            return new MetalBalkaStandardHlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_hl is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDHP: {
          if ("layout/metal_balka_standard_hp_0".equals(tag)) {
            return new MetalBalkaStandardHpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_hp is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDIPE: {
          if ("layout/metal_balka_standard_ipe_0".equals(tag)) {
            return new MetalBalkaStandardIpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_ipe is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDIPN: {
          if ("layout/metal_balka_standard_ipn_0".equals(tag)) {
            return new MetalBalkaStandardIpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_ipn is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDUB: {
          if ("layout/metal_balka_standard_ub_0".equals(tag)) {
            return new MetalBalkaStandardUbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_ub is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDUBP: {
          if ("layout/metal_balka_standard_ubp_0".equals(tag)) {
            return new MetalBalkaStandardUbpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_ubp is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBALKASTANDARDUC: {
          if ("layout/metal_balka_standard_uc_0".equals(tag)) {
            return new MetalBalkaStandardUcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_balka_standard_uc is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive: layout/metal_beam_standard_j_0 passes, while
        // layout/metal_beam_standard_J_0, or the right name with a trailing space, throws
        // IllegalArgumentException.
        case  LAYOUT_METALBEAMSTANDARDHLZ: {
          if ("layout/metal_beam_standard_hlz_0".equals(tag)) {
            return new MetalBeamStandardHlzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_beam_standard_hlz is invalid. Received: " + tag);
        }
        case  LAYOUT_METALBEAMSTANDARDJ: {
          if ("layout/metal_beam_standard_j_0".equals(tag)) {
            return new MetalBeamStandardJBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_beam_standard_j is invalid. Received: " + tag);
        }
        case  LAYOUT_METALCHANNELSTANDARDPFC: {
          if ("layout/metal_channel_standard_pfc_0".equals(tag)) {
            return new MetalChannelStandardPfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_channel_standard_pfc is invalid. Received: " + tag);
        }
        case  LAYOUT_METALCHANNELSTANDARDU: {
          if ("layout/metal_channel_standard_u_0".equals(tag)) {
            return new MetalChannelStandardUBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_channel_standard_u is invalid. Received: " + tag);
        }
        case  LAYOUT_METALCHANNELSTANDARDUPE: {
          if ("layout/metal_channel_standard_upe_0".equals(tag)) {
            return new MetalChannelStandardUpeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_channel_standard_upe is invalid. Received: " + tag);
        }
        case  LAYOUT_METALCHANNELSTANDARDUPN: {
          if ("layout/metal_channel_standard_upn_0".equals(tag)) {
            return new MetalChannelStandardUpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metal_channel_standard_upn is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCALCRESULTLAYOUT: {
          if ("layout/view_calc_result_layout_0".equals(tag)) {
            return new ViewCalcResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calc_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDRAWSIZEDRAWBTNS: {
          if ("layout/view_draw_size_draw_btns_0".equals(tag)) {
            return new ViewDrawSizeDrawBtnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_draw_size_draw_btns is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDRAWSIZEMENUBTNS: {
          if ("layout/view_draw_size_menu_btns_0".equals(tag)) {
            return new ViewDrawSizeMenuBtnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_draw_size_menu_btns is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDRAWSIZESOURCESELECT: {
          if ("layout/view_draw_size_source_select_0".equals(tag)) {
            return new ViewDrawSizeSourceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_draw_size_source_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINPURCHASERELEASEINFO: {
          if ("layout/view_main_purchase_release_info_0".equals(tag)) {
            return new ViewMainPurchaseReleaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_purchase_release_info is invalid. Received: " + tag);
        }
        // Case 46 is the last; a new layout needs its own case here, because a localized id with
        // no case falls out of the switch and the method returns null instead of a binding.
        case  LAYOUT_VIEWMAINRELEASEINFOTEXTS: {
          if ("layout/view_main_release_info_texts_0".equals(tag)) {
            return new ViewMainReleaseInfoTextsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_release_info_texts is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every registered id
    // ends in a return or a throw inside the switch.
    return null;
  }

  /**
   * Overload taking several root views. It returns null for a null or empty array and for an
   * unregistered layoutId; for a registered layoutId it throws RuntimeException when the first
   * view has no tag, and otherwise still returns null, since no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so an empty array cannot cause an
    // index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; a result of 0 for an unregistered id skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; tags on views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Null and unregistered tags both give 0,
   * so a caller cannot tell them apart; a registered tag gives the layout's resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, which triggers building its map of 46
    // entries.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; the conditional checks for it before unboxing,
    // so an unknown tag yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for a missing key, so 0 gives _all, 1 gives sku, and any other id, such as 2 or -1, gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The null from a missing key is passed straight through; this method does no checks of its
    // own.
    return tmpVal;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads it, not
   * when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries; keys 0 and 1 are the only ids convertBrIdToString can
     * name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "sku");
    }
  }

  /**
   * Keys are the same tag strings compared in getDataBinder, so a tag renamed in one place must be
   * renamed in the other. Values are real R.layout ids, unlike the local constants. The map is
   * sized for its 46 entries.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 46 rounds up to a table
     * of 64 buckets with a resize threshold of 48, so all 46 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Worked round trip: getLayoutId("layout/cont_bottom_sheet_0") returns
      // R.layout.cont_bottom_sheet, and getDataBinder with that id and a view tagged with the same
      // string returns ContBottomSheetBindingImpl. If a key here differed by one character from
      // the literal in getDataBinder, getLayoutId would return 0 for the real tag while
      // getDataBinder still accepted it.
      sKeys.put("layout/app_bar_main_window_0", calculate.willmaze.ru.build_calculate.R.layout.app_bar_main_window);
      sKeys.put("layout/cont_bottom_sheet_0", calculate.willmaze.ru.build_calculate.R.layout.cont_bottom_sheet);
      sKeys.put("layout/dialog_calc_measure_info_0", calculate.willmaze.ru.build_calculate.R.layout.dialog_calc_measure_info);
      sKeys.put("layout/dialog_compass_info_0", calculate.willmaze.ru.build_calculate.R.layout.dialog_compass_info);
      sKeys.put("layout/dialog_make_purchase_0", calculate.willmaze.ru.build_calculate.R.layout.dialog_make_purchase);
      sKeys.put("layout/dialog_make_purchase_simple_0", calculate.willmaze.ru.build_calculate.R.layout.dialog_make_purchase_simple);
      sKeys.put("layout/dialog_subscription_info_0", calculate.willmaze.ru.build_calculate.R.layout.dialog_subscription_info);
      sKeys.put("layout/fragment_brick_pillar_one_0", calculate.willmaze.ru.build_calculate.R.layout.fragment_brick_pillar_one);
      sKeys.put("layout/fragment_calcs_sheet_0", calculate.willmaze.ru.build_calculate.R.layout.fragment_calcs_sheet);
      sKeys.put("layout/fragment_draw_sizes_main_0", calculate.willmaze.ru.build_calculate.R.layout.fragment_draw_sizes_main);
      sKeys.put("layout/fragment_page_areas_calcs_0", calculate.willmaze.ru.build_calculate.R.layout.fragment_page_areas_calcs);
      sKeys.put("layout/fragment_page_converters_list_0", calculate.willmaze.ru.build_calculate.R.layout.fragment_page_converters_list);
      sKeys.put("layout/fragment_page_main_calc_0", calculate.willmaze.ru.build_calculate.R.layout.fragment_page_main_calc);
      sKeys.put("layout/fragment_page_metall_calcs_0", calculate.willmaze.ru.build_calculate.R.layout.fragment_page_metall_calcs);
      sKeys.put("layout/list_item_inapp_0", calculate.willmaze.ru.build_calculate.R.layout.list_item_inapp);
      sKeys.put("layout/list_item_my_active_subs_0", calculate.willmaze.ru.build_calculate.R.layout.list_item_my_active_subs);
      sKeys.put("layout/list_item_purchase_inventory_0", calculate.willmaze.ru.build_calculate.R.layout.list_item_purchase_inventory);
      sKeys.put("layout/list_item_subscription_adv_func_0", calculate.willmaze.ru.build_calculate.R.layout.list_item_subscription_adv_func);
      sKeys.put("layout/list_item_subscription_noads_0", calculate.willmaze.ru.build_calculate.R.layout.list_item_subscription_noads);
      sKeys.put("layout/list_item_your_subs_0", calculate.willmaze.ru.build_calculate.R.layout.list_item_your_subs);
      sKeys.put("layout/main_fragment_0", calculate.willmaze.ru.build_calculate.R.layout.main_fragment);
      sKeys.put("layout/main_menu_fragment_0", calculate.willmaze.ru.build_calculate.R.layout.main_menu_fragment);
      sKeys.put("layout/main_window_0", calculate.willmaze.ru.build_calculate.R.layout.main_window);
      // The metal_* tags follow the same pattern, layout/ plus the layout name plus _0, and must
      // match the literals in cases 24 to 40 character for character.
      sKeys.put("layout/metal_balka_standard_hd_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hd);
      sKeys.put("layout/metal_balka_standard_hea_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hea);
      sKeys.put("layout/metal_balka_standard_heb_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_heb);
      sKeys.put("layout/metal_balka_standard_hem_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hem);
      sKeys.put("layout/metal_balka_standard_hl_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hl);
      sKeys.put("layout/metal_balka_standard_hp_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_hp);
      sKeys.put("layout/metal_balka_standard_ipe_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_ipe);
      sKeys.put("layout/metal_balka_standard_ipn_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_ipn);
      sKeys.put("layout/metal_balka_standard_ub_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_ub);
      sKeys.put("layout/metal_balka_standard_ubp_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_ubp);
      sKeys.put("layout/metal_balka_standard_uc_0", calculate.willmaze.ru.build_calculate.R.layout.metal_balka_standard_uc);
      sKeys.put("layout/metal_beam_standard_hlz_0", calculate.willmaze.ru.build_calculate.R.layout.metal_beam_standard_hlz);
      sKeys.put("layout/metal_beam_standard_j_0", calculate.willmaze.ru.build_calculate.R.layout.metal_beam_standard_j);
      sKeys.put("layout/metal_channel_standard_pfc_0", calculate.willmaze.ru.build_calculate.R.layout.metal_channel_standard_pfc);
      sKeys.put("layout/metal_channel_standard_u_0", calculate.willmaze.ru.build_calculate.R.layout.metal_channel_standard_u);
      sKeys.put("layout/metal_channel_standard_upe_0", calculate.willmaze.ru.build_calculate.R.layout.metal_channel_standard_upe);
      sKeys.put("layout/metal_channel_standard_upn_0", calculate.willmaze.ru.build_calculate.R.layout.metal_channel_standard_upn);
      sKeys.put("layout/view_calc_result_layout_0", calculate.willmaze.ru.build_calculate.R.layout.view_calc_result_layout);
      sKeys.put("layout/view_draw_size_draw_btns_0", calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_draw_btns);
      sKeys.put("layout/view_draw_size_menu_btns_0", calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_menu_btns);
      sKeys.put("layout/view_draw_size_source_select_0", calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_source_select);
      sKeys.put("layout/view_main_purchase_release_info_0", calculate.willmaze.ru.build_calculate.R.layout.view_main_purchase_release_info);
      // Last of the 46 entries; HashMap.put replaces rather than adds on a duplicate key, so a
      // repeated tag here would leave 45 entries, and the earlier layout could no longer be
      // reached by getLayoutId.
      sKeys.put("layout/view_main_release_info_texts_0", calculate.willmaze.ru.build_calculate.R.layout.view_main_release_info_texts);
    }
  }
}
