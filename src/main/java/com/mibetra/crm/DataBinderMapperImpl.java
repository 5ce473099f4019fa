/*
 * Maps this module's seven data-binding layouts to their binding classes and back. getDataBinder
 * turns a layout resource id into a small local code through layoutCodes. It then checks that the
 * root view's tag equals the expected "layout/<name>_0" string before it builds the matching
 * binding. getLayoutId goes the other way, from such a tag string to the resource id, through
 * InnerLayoutIdLookup. convertBrIdToString resolves binding-variable ids through InnerBrLookup.
 * collectDependencies returns the base adapters mapper alongside this one.
 */
package com.mibetra.crm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetra.crm.databinding.ActivityAddOrEditClientBindingImpl;
import com.mibetra.crm.databinding.DialogCallBindingImpl;
import com.mibetra.crm.databinding.DialogCheckPhoneBindingImpl;
import com.mibetra.crm.databinding.DialogKeboardBindingImpl;
import com.mibetra.crm.databinding.ItemTitlePopupBindingImpl;
import com.mibetra.crm.databinding.LayoutClientInfoBindingImpl;
import com.mibetra.crm.databinding.PopupwindowTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 7 and are used only by the switch in getDataBinder; they start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 can mean "layout not handled
   * here".
   */
  private static final int LAYOUT_ACTIVITYADDOREDITCLIENT = 1;

  private static final int LAYOUT_DIALOGCALL = 2;

  private static final int LAYOUT_DIALOGCHECKPHONE = 3;

  private static final int LAYOUT_DIALOGKEBOARD = 4;

  private static final int LAYOUT_ITEMTITLEPOPUP = 5;

  private static final int LAYOUT_LAYOUTCLIENTINFO = 6;

  private static final int LAYOUT_POPUPWINDOWTITLE = 7;

  public static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(R.layout.activity_add_or_edit_client, LAYOUT_ACTIVITYADDOREDITCLIENT);
    layoutCodes.put(R.layout.dialog_call, LAYOUT_DIALOGCALL);
    layoutCodes.put(R.layout.dialog_check_phone, LAYOUT_DIALOGCHECKPHONE);
    layoutCodes.put(R.layout.dialog_keboard, LAYOUT_DIALOGKEBOARD);
    layoutCodes.put(R.layout.item_title_popup, LAYOUT_ITEMTITLEPOPUP);
    layoutCodes.put(R.layout.layout_client_info, LAYOUT_LAYOUTCLIENTINFO);
    layoutCodes.put(R.layout.popupwindow_title, LAYOUT_POPUPWINDOWTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // A resource id that is not one of the seven gives 0, skips the whole block and reaches the
    // final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag throws at once instead of returning null, so
      // an untagged view is never confused with an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; for example, R.layout.dialog_call maps to code 2, and a
      // view tagged "layout/dialog_call_0" yields a DialogCallBindingImpl, while any other tag on
      // that layout throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDOREDITCLIENT: {
          if ("layout/activity_add_or_edit_client_0".equals(tag)) {
            return new ActivityAddOrEditClientBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_or_edit_client is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALL: {
          if ("layout/dialog_call_0".equals(tag)) {
            return new DialogCallBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKPHONE: {
          if ("layout/dialog_check_phone_0".equals(tag)) {
            return new DialogCheckPhoneBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKEBOARD: {
          if ("layout/dialog_keboard_0".equals(tag)) {
            return new DialogKeboardBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_keboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEPOPUP: {
          if ("layout/item_title_popup_0".equals(tag)) {
            return new ItemTitlePopupBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLIENTINFO: {
          if ("layout/layout_client_info_0".equals(tag)) {
            return new LayoutClientInfoBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_client_info is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWTITLE: {
          if ("layout/popupwindow_title_0".equals(tag)) {
            return new PopupwindowTitleBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] from being read
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only the first view's tag is checked, and only for a handled layout; no case builds a
    // binding from several root views, so every path through this method ends in null.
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
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer; it becomes 0 here instead of being unboxed directly,
    // which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and id 1 gives "view"; any other id gives null, because SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds one dependency, the base adapters mapper from the data binding library, which
    // can resolve layouts and ids this class does not cover.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder accepts, so a tag read from a view resolves
     * back to the layout that getDataBinder builds for it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_add_or_edit_client_0", R.layout.activity_add_or_edit_client);
      sKeys.put("layout/dialog_call_0", R.layout.dialog_call);
      sKeys.put("layout/dialog_check_phone_0", R.layout.dialog_check_phone);
      sKeys.put("layout/dialog_keboard_0", R.layout.dialog_keboard);
      sKeys.put("layout/item_title_popup_0", R.layout.item_title_popup);
      sKeys.put("layout/layout_client_info_0", R.layout.layout_client_info);
      sKeys.put("layout/popupwindow_title_0", R.layout.popupwindow_title);
    }
  }
}
