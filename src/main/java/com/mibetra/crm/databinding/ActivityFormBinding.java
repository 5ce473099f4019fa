/*
 * Binds the activity_form layout to typed final fields: a LinearLayout root holding a toolbar
 * include, a content layout, a form container and a submit text. Both inflate overloads end in
 * bind. bind resolves the IDs in order and throws on the first one missing. The cast root fills
 * both rootView and bodyLayout.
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

public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * viewContainer holds the view with the ID content_layout, which reaches the constructor under
   * the parameter name headerLayout.
   */
  @NonNull
  public final LinearLayout viewContainer;

  /**
   * bind passes the cast root both as rootView and as bodyLayout, so the two fields refer to one
   * LinearLayout.
   */
  public ActivityFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LayoutToolbarCustomeBinding toolbar, @NonNull LinearLayout formContainer,
      @NonNull TextView submitText, @NonNull LinearLayout bodyLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.formContainer = formContainer;
    this.submitText = submitText;
    this.bodyLayout = bodyLayout;
    this.viewContainer = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added explicitly below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_layout is checked first. Its result is later stored in viewContainer, not in a
      // field of a similar name.
      id = R.id.content_layout;
      LinearLayout sllContainer = rootView.findViewById(id);
      if (sllContainer == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      id = R.id.ll_form_container;
      LinearLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The root is cast only after all ID lookups succeed, so missing IDs are reported before a
      // non-LinearLayout root raises ClassCastException.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      // The first and last arguments are the same root object. They end up in rootView and
      // bodyLayout respectively.
      return new ActivityFormBinding(bodyLayout, sllContainer, binding_toolbar,
          formContainer, submitText, bodyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
