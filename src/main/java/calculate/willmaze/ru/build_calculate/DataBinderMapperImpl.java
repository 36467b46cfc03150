package calculate.willmaze.ru.build_calculate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.databinding.AppBarMainWindowBindingImpl;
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
import calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeDrawBtnsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeMenuBtnsBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeSourceSelectBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewMainPurchaseReleaseInfoBindingImpl;
import calculate.willmaze.ru.build_calculate.databinding.ViewMainReleaseInfoTextsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 with no gaps, and 0 is never used because it is what the lookup
   * returns for an unknown key. These values only need to be unique and positive. They are not
   * resource ids and are never passed outside this class.
   */
  private static final int LAYOUT_APPBARMAINWINDOW = 1;

  private static final int LAYOUT_DIALOGCALCMEASUREINFO = 2;

  private static final int LAYOUT_DIALOGCOMPASSINFO = 3;

  private static final int LAYOUT_DIALOGMAKEPURCHASE = 4;

  private static final int LAYOUT_DIALOGMAKEPURCHASESIMPLE = 5;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONINFO = 6;

  private static final int LAYOUT_FRAGMENTBRICKPILLARONE = 7;

  private static final int LAYOUT_FRAGMENTCALCSSHEET = 8;

  private static final int LAYOUT_FRAGMENTDRAWSIZESMAIN = 9;

  private static final int LAYOUT_FRAGMENTPAGEAREASCALCS = 10;

  private static final int LAYOUT_FRAGMENTPAGECONVERTERSLIST = 11;

  private static final int LAYOUT_FRAGMENTPAGEMAINCALC = 12;

  private static final int LAYOUT_FRAGMENTPAGEMETALLCALCS = 13;

  private static final int LAYOUT_LISTITEMINAPP = 14;

  private static final int LAYOUT_LISTITEMMYACTIVESUBS = 15;

  private static final int LAYOUT_LISTITEMPURCHASEINVENTORY = 16;

  private static final int LAYOUT_LISTITEMSUBSCRIPTIONADVFUNC = 17;

  private static final int LAYOUT_LISTITEMSUBSCRIPTIONNOADS = 18;

  private static final int LAYOUT_LISTITEMYOURSUBS = 19;

  private static final int LAYOUT_MAINFRAGMENT = 20;

  private static final int LAYOUT_MAINMENUFRAGMENT = 21;

  private static final int LAYOUT_MAINWINDOW = 22;

  private static final int LAYOUT_VIEWDRAWSIZEDRAWBTNS = 23;

  private static final int LAYOUT_VIEWDRAWSIZEMENUBTNS = 24;

  private static final int LAYOUT_VIEWDRAWSIZESOURCESELECT = 25;

  private static final int LAYOUT_VIEWMAINPURCHASERELEASEINFO = 26;

  private static final int LAYOUT_VIEWMAINRELEASEINFOTEXTS = 27;

  /**
   * Keys are layout resource ids and values are the local 1 to 27 constants; the capacity of 27
   * matches the number of entries. Adding a layout takes four matching edits: a constant, an entry
   * here, a case in getDataBinder and a tag in InnerLayoutIdLookup. Leave out the entry here or
   * the case and getDataBinder returns null for that layout; leave out the tag and getLayoutId
   * returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each layout appears exactly once. Putting the same resource id twice would keep only the
    // last local id, and the earlier case would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.app_bar_main_window, LAYOUT_APPBARMAINWINDOW);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_draw_btns, LAYOUT_VIEWDRAWSIZEDRAWBTNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_menu_btns, LAYOUT_VIEWDRAWSIZEMENUBTNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_source_select, LAYOUT_VIEWDRAWSIZESOURCESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_main_purchase_release_info, LAYOUT_VIEWMAINPURCHASERELEASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(calculate.willmaze.ru.build_calculate.R.layout.view_main_release_info_texts, LAYOUT_VIEWMAINRELEASEINFOTEXTS);
  }

  /**
   * The base adapters mapper is listed as a dependency so that its bindings can be found next to
   * this app's own. The list capacity of 1 matches the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why the local constants
    // start at 1. A result of 0 means layoutId is not one of these 27 layouts, and the method
    // returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout id is known, a view without a tag is an error rather than a miss, so this
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through into the next. A positive local
      // id with no case here leaves the switch and reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_APPBARMAINWINDOW: {
          // The tag must equal exactly the string used as the key in InnerLayoutIdLookup. A view
          // whose tag names some other layout throws here instead of being given the wrong binding
          // class.
          if ("layout/app_bar_main_window_0".equals(tag)) {
            return new AppBarMainWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main_window is invalid. Received: " + tag);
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
        case  LAYOUT_VIEWMAINRELEASEINFOTEXTS: {
          if ("layout/view_main_release_info_texts_0".equals(tag)) {
            return new ViewMainReleaseInfoTextsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_release_info_texts is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP, or when a positive
    // local id has no matching case.
    return null;
  }

  /**
   * Variant for several root views. A null or empty array returns null before any lookup. For a
   * known layout only the tag of views[0] is checked, and a missing tag throws. When that check
   * passes, no case builds a binding, so this method returns null for every input that does not
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Any tags on views[1] and later are never checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null tag or a tag not in the map, and 0 is never a valid resource id. For
   * example, "layout/main_window_0" gives R.layout.main_window, but "layout/main_window" without
   * the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, which triggers building its map of 27
    // entries.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so any id other than 0 or 1, such as 2, yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The table sits in a nested class so it is built only when convertBrIdToString first touches
   * it, which follows from Java's class initialisation rules. The ids here must stay in step with
   * the variable ids the binding layouts use; only 0 and 1 have names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "sku");
    }
  }

  /**
   * Keys are the same tag strings compared in getDataBinder, so a tag renamed in one place must be
   * renamed in the other. Values are real R.layout ids, unlike the local constants. The map is
   * sized for its 27 entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/app_bar_main_window_0", calculate.willmaze.ru.build_calculate.R.layout.app_bar_main_window);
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
      sKeys.put("layout/view_draw_size_draw_btns_0", calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_draw_btns);
      sKeys.put("layout/view_draw_size_menu_btns_0", calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_menu_btns);
      sKeys.put("layout/view_draw_size_source_select_0", calculate.willmaze.ru.build_calculate.R.layout.view_draw_size_source_select);
      sKeys.put("layout/view_main_purchase_release_info_0", calculate.willmaze.ru.build_calculate.R.layout.view_main_purchase_release_info);
      sKeys.put("layout/view_main_release_info_texts_0", calculate.willmaze.ru.build_calculate.R.layout.view_main_release_info_texts);
    }
  }
}
