/*
 * Binds the activity_add_or_edit_client layout to typed fields: a LinearLayout root holding a
 * title, a client-info include, a toolbar include and a save text. Both inflate overloads end in
 * bind. bind resolves the IDs in a fixed order, wraps each include in its nested binding, and
 * throws with the name of the first ID it cannot find.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;

public final class ActivityAddOrEditClientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LayoutClientInfoBinding clientInfo;

  /**
   * The same binding as clientInfo, under the name of the include.
   */
  @NonNull
  public final LayoutClientInfoBinding include;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  @NonNull
  public final TextView saveText;

  public ActivityAddOrEditClientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sllTag, @NonNull LinearLayout vgUser,
      @NonNull TextView titleText, @NonNull LayoutClientInfoBinding clientInfo,
      @NonNull LayoutToolbarCustomeBinding toolbar, @NonNull TextView saveText) {
    // rootView receives the same cast root that bind also passes as vgUser.
    this.rootView = rootView;
    this.titleText = titleText;
    this.clientInfo = clientInfo;
    this.include = clientInfo;
    this.toolbar = toolbar;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrEditClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrEditClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so a null parent combined with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_add_or_edit_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrEditClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sll_tag is checked first, so a layout without it fails here before any other ID is tried.
      id = R.id.sll_tag;
      LinearLayout sllTag = rootView.findViewById(id);
      if (sllTag == null) {
        break missingId;
      }

      // The cast runs before the later lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException even if client_title or the later IDs are also missing.
      LinearLayout vgUser = (LinearLayout) rootView;
      id = R.id.client_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.include_client;
      View includeClient = rootView.findViewById(id);
      if (includeClient == null) {
        break missingId;
      }
      // The include's root view goes to LayoutClientInfoBinding.bind, and the single result is
      // later stored as both clientInfo and include.
      LayoutClientInfoBinding binding_clientInfo = LayoutClientInfoBinding.bind(includeClient);

      id = R.id.include_toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // vgUser fills two parameters: once as the root and once in its own slot.
      return new ActivityAddOrEditClientBinding(vgUser, sllTag, vgUser, titleText,
          binding_clientInfo, binding_toolbar, saveText);
    }
    // getResourceName turns the numeric ID left in id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
