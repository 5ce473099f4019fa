/*
 * The constructor finds each login-screen view under source and assigns it to the matching public
 * field on the activity. It gives the four clickable views debouncing listeners, and each listener
 * forwards to onClickView. Those clickable views are also kept in this object's own fields, so
 * unbind can still detach their listeners after it has nulled the activity's fields. unbind works
 * once: afterwards the activity's view fields and this object's references are all null.
 */
package com.mibetra.crm.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

/**
 * Binds NewLoginActivity's views and sends all four clicks to onClickView.
 */
public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where null marks bindings that are already
   * cleared.
   */
  public NewLoginActivity target;

  public View viewClearAccount;

  public View viewClearPwd;

  public View viewLogin;

  public View viewValidateLogin;

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the layout has no view with
    // this id.
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_account, "field 'img_clear_account' and method 'onClickView'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the click listener.
    target.img_clear_account = Utils.castView(view, R.id.img_clear_account, "field 'img_clear_account'", ImageButton.class);
    viewClearAccount = view;
    // A debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onClickView can switch on its id.
        target.onClickView(v);
      }
    });
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_pwd, "field 'img_clear_pwd' and method 'onClickView'");
    target.img_clear_pwd = Utils.castView(view, R.id.img_clear_pwd, "field 'img_clear_pwd'", ImageButton.class);
    viewClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClickView'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.protocol_hint = Utils.findRequiredViewAsType(source, R.id.protocol_hint, "field 'protocol_hint'", TextView.class);
    // tv_validate_login has no field. Its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_validate_login, "method 'onClickView'");
    viewValidateLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while the field is nulled first, so a second
    // unbind fails before anything else is touched.
    NewLoginActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields gets null.
    target.edt_phone = null;
    target.img_clear_account = null;
    target.edt_pwd = null;
    target.img_clear_pwd = null;
    target.hint = null;
    target.login = null;
    target.protocol_hint = null;

    // Removing the listeners drops the views' references back to the activity.
    viewClearAccount.setOnClickListener(null);
    viewClearAccount = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewValidateLogin.setOnClickListener(null);
    viewValidateLogin = null;
  }
}
