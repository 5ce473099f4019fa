/*
 * Satisfies the ViewBinding contract by returning a single ConstraintLayout as the root view.
 */
package com.mibetra.crm.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBlockDetailsBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field as it stands, so callers see any later reassignment.
    return rootLayout;
  }
}
