/*
 * Turns a layout resource id into a binding object for connect_common's own two layouts.
 * getDataBinder first maps the resource id to a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag is the exact tag expected for
 * that layout before building its binding class. getLayoutId goes the other way, from such a tag
 * string back to the resource id, through the InnerLayoutIdLookup map. Layouts with several roots
 * and variable-id names are not handled here and give null.
 */
package com.qualalix.connect_common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.qualalix.connect_common.R;
import com.qualalix.connect_common.databinding.GridImageViewHolderBindingImpl;
import com.qualalix.connect_common.databinding.UnauthorizedFragmentBindingImpl;

import java.util.HashMap;

/**
 * Maps connect_common's layout resource ids and view tags to their binding classes, in the form
 * of the app module's mapper. The variable ids are shared with the app module, whose mapper names
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of ours" in the check below.
   */
  private static final int LAYOUT_GRIDIMAGEVIEWHOLDER = 1;

  private static final int LAYOUT_UNAUTHORIZEDFRAGMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_image_view_holder, LAYOUT_GRIDIMAGEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unauthorized_fragment, LAYOUT_UNAUTHORIZEDFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the lookup and yields 0, which skips straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known here must have been inflated with its tag; a null tag is treated as an
      // error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GRIDIMAGEVIEWHOLDER: {
          // The tag must match exactly, e.g. "layout/grid_image_view_holder_0"; any other tag
          // throws instead of returning null.
          if ("layout/grid_image_view_holder_0".equals(tag)) {
            return new GridImageViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_image_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_UNAUTHORIZEDFRAGMENT: {
          if ("layout/unauthorized_fragment_0".equals(tag)) {
            return new UnauthorizedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unauthorized_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is filled by the nested class's static block when that class is first used; an
    // unknown tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/grid_image_view_holder_0", com.qualalix.connect_common.R.layout.grid_image_view_holder);
      sKeys.put("layout/unauthorized_fragment_0", com.qualalix.connect_common.R.layout.unauthorized_fragment);
    }
  }
}
