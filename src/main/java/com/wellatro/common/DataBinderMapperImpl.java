/*
 * Resolves data-binding layouts of this module to their binding classes: a layout resource id is
 * first turned into a small local code through layoutCodes, then the root view's tag is checked
 * before the matching BindingImpl is built. LayoutIdMap serves the reverse lookup from tag to
 * layout id, BrIdMap turns bindable variable ids into names, and collectDependencies returns the
 * mappers of the libraries this module links against. All tables are static and filled once in
 * static initialisers.
 */
package com.wellatro.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellatro.common.databinding.ActivityPublicWebViewBindingImpl;
import com.wellatro.common.databinding.LayoutCommonToolbarBindingImpl;
import com.wellatro.common.databinding.TestDatabindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_ACTIVITYPUBLICWEBVIEW = 1;

  public static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 2;

  public static final int LAYOUT_TESTDATABINDING = 3;

  /**
   * Maps layout resource ids to the local codes 1 to 3. An id not in the table reads back as 0,
   * which getDataBinder treats as a layout that does not belong to this module.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(com.wellatro.common.R.layout.activity_public_web_view, LAYOUT_ACTIVITYPUBLICWEBVIEW);
    layoutCodes.put(com.wellatro.common.R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
    layoutCodes.put(R.layout.test_databinding, LAYOUT_TESTDATABINDING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers for the base adapters and the com.chad.library module, so that bindings and variable
    // ids from those libraries can also be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.test_databinding yields 3 and leads to the third case, while any foreign
    // layout id yields 0 and the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag written into the inflated layout tells which layout variant the view came from, so
      // a view without a tag cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPUBLICWEBVIEW: {
          // Only an exact tag match builds the binding. A view with a different tag for a known
          // layout is rejected with IllegalArgumentException rather than bound to the wrong class.
          if("layout/activity_public_web_view_0".equals(tag)) {
            return new ActivityPublicWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTOOLBAR: {
          if("layout/layout_common_toolbar_0".equals(tag)) {
            return new LayoutCommonToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTDATABINDING: {
          if("layout/test_databinding_0".equals(tag)) {
            return new TestDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_databinding is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag missing from LayoutIdMap give 0. For example,
    // "layout/test_databinding_0" gives R.layout.test_databinding, while "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids absent from BrIdMap give null, and 1 gives "vm".
    String tmpVal = BrIdMap.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "vm");
    }
  }

  public static class LayoutIdMap {
    /**
     * Reverse of the tag checks in getDataBinder: each tag string maps to the layout resource it
     * was checked against there.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdsByTag.put("layout/activity_public_web_view_0", com.wellatro.common.R.layout.activity_public_web_view);
      layoutIdsByTag.put("layout/layout_common_toolbar_0", com.wellatro.common.R.layout.layout_common_toolbar);
      layoutIdsByTag.put("layout/test_databinding_0", R.layout.test_databinding);
    }
  }
}
