/*
 * Connects this module's eight data-bound layouts to their generated binding classes. A layout
 * resource id is first turned into a local constant from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks that the root view's tag is the expected "layout/<name>_0" string and
 * builds the matching BindingImpl. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup. convertBrIdToString names the BR variable ids. collectDependencies
 * supplies the mappers of other libraries, so bindings from those libraries, such as the common
 * toolbar, can also be resolved.
 */
package com.wellatro.evvaza.commodity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellatro.evvaza.commodity.databinding.CommodityActivityCategorySearchBindingImpl;
import com.wellatro.evvaza.commodity.databinding.CommodityActivityChooseCategoryBindingImpl;
import com.wellatro.evvaza.commodity.databinding.CommodityActivityCommodityManagementBindingImpl;
import com.wellatro.evvaza.commodity.databinding.CommodityFragmentCommodityListBindingImpl;
import com.wellatro.evvaza.commodity.databinding.CommodityItemCommodityAuditListBindingImpl;
import com.wellatro.evvaza.commodity.databinding.CommodityItemCommodityOfflineListBindingImpl;
import com.wellatro.evvaza.commodity.databinding.CommodityItemCommodityOnlineListBindingImpl;
import com.wellatro.evvaza.commodity.databinding.CommodityItemCommodityRejectListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean the layout does not belong to this module.
   */
  public static final int LAYOUT_CATEGORY_SEARCH = 1;

  public static final int LAYOUT_CHOOSECATEGORY = 2;

  public static final int LAYOUT_COMMODITYMANAGEMENT = 3;

  public static final int LAYOUT_COMMODITYFRAGMENTCOMMODITYLIST = 4;

  public static final int LAYOUT_COMMODITYITEMCOMMODITYAUDITLIST = 5;

  public static final int LAYOUT_COMMODITYITEMCOMMODITYOFFLINELIST = 6;

  public static final int LAYOUT_COMMODITYITEMCOMMODITYONLINELIST = 7;

  public static final int LAYOUT_COMMODITYITEMCOMMODITYREJECTLIST = 8;

  /**
   * Eight entries, one per layout. The static block below fills the table before any lookup can
   * run, and each value must match a case label in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_activity_category_search, LAYOUT_CATEGORY_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_activity_choose_category, LAYOUT_CHOOSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_activity_commodity_management, LAYOUT_COMMODITYMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_fragment_commodity_list, LAYOUT_COMMODITYFRAGMENTCOMMODITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_item_commodity_audit_list, LAYOUT_COMMODITYITEMCOMMODITYAUDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_item_commodity_offline_list, LAYOUT_COMMODITYITEMCOMMODITYOFFLINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_item_commodity_online_list, LAYOUT_COMMODITYITEMCOMMODITYONLINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_item_commodity_reject_list, LAYOUT_COMMODITYITEMCOMMODITYREJECTLIST);
  }

  /**
   * Mappers for the libraries whose layouts or bindings this module uses. The included
   * layout_common_toolbar comes from com.wellatro.common, so its mapper must be listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.wellatro.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * For example, R.layout.commodity_activity_choose_category maps to 2. The view's tag must then
   * equal "layout/commodity_activity_choose_category_0", and a
   * CommodityActivityChooseCategoryBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws RuntimeException, and a tag for a different layout throws
      // IllegalArgumentException, so a view inflated from another layout is never given the wrong
      // binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CATEGORY_SEARCH: {
          if ("layout/commodity_activity_category_search_0".equals(tag)) {
            return new CommodityActivityCategorySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_activity_category_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSECATEGORY: {
          if ("layout/commodity_activity_choose_category_0".equals(tag)) {
            return new CommodityActivityChooseCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_activity_choose_category is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYMANAGEMENT: {
          if ("layout/commodity_activity_commodity_management_0".equals(tag)) {
            return new CommodityActivityCommodityManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_activity_commodity_management is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYFRAGMENTCOMMODITYLIST: {
          if ("layout/commodity_fragment_commodity_list_0".equals(tag)) {
            return new CommodityFragmentCommodityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_fragment_commodity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYITEMCOMMODITYAUDITLIST: {
          if ("layout/commodity_item_commodity_audit_list_0".equals(tag)) {
            return new CommodityItemCommodityAuditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_item_commodity_audit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYITEMCOMMODITYOFFLINELIST: {
          if ("layout/commodity_item_commodity_offline_list_0".equals(tag)) {
            return new CommodityItemCommodityOfflineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_item_commodity_offline_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYITEMCOMMODITYONLINELIST: {
          if ("layout/commodity_item_commodity_online_list_0".equals(tag)) {
            return new CommodityItemCommodityOnlineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_item_commodity_online_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITYITEMCOMMODITYREJECTLIST: {
          if ("layout/commodity_item_commodity_reject_list_0".equals(tag)) {
            return new CommodityItemCommodityRejectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_item_commodity_reject_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP, because its local id is 0.
    return null;
  }

  /**
   * Returns null for a null or empty array and for unknown layouts. For a known layout it only
   * checks that the first view has a tag, throwing if not, and then also returns null, so this
   * overload creates no binding on any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null tag or an unknown tag both give 0. For example,
   * "layout/commodity_item_commodity_reject_list_0" gives
   * R.layout.commodity_item_commodity_reject_list.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id not in InnerBrLookup. For example, 2 gives "vm" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds BR variable names indexed by id, covering ids 0, 1 and 2.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Reverses the tag checks in getDataBinder. Keys must match those tag strings exactly, otherwise
   * getLayoutId returns 0 for a valid view.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/commodity_activity_category_search_0", com.wellatro.evvaza.commodity.R.layout.commodity_activity_category_search);
      sKeys.put("layout/commodity_activity_choose_category_0", com.wellatro.evvaza.commodity.R.layout.commodity_activity_choose_category);
      sKeys.put("layout/commodity_activity_commodity_management_0", com.wellatro.evvaza.commodity.R.layout.commodity_activity_commodity_management);
      sKeys.put("layout/commodity_fragment_commodity_list_0", com.wellatro.evvaza.commodity.R.layout.commodity_fragment_commodity_list);
      sKeys.put("layout/commodity_item_commodity_audit_list_0", com.wellatro.evvaza.commodity.R.layout.commodity_item_commodity_audit_list);
      sKeys.put("layout/commodity_item_commodity_offline_list_0", com.wellatro.evvaza.commodity.R.layout.commodity_item_commodity_offline_list);
      sKeys.put("layout/commodity_item_commodity_online_list_0", com.wellatro.evvaza.commodity.R.layout.commodity_item_commodity_online_list);
      sKeys.put("layout/commodity_item_commodity_reject_list_0", com.wellatro.evvaza.commodity.R.layout.commodity_item_commodity_reject_list);
    }
  }
}
