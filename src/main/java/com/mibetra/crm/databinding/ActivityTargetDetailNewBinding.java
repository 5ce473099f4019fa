/*
 * Implements ViewBinding by handing back a ConstraintLayout held in one public field.
 */
package com.mibetra.crm.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTargetDetailNewBinding implements ViewBinding {
  /**
   * The field can be assigned from outside; getRoot returns whatever is stored here.
   */
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
