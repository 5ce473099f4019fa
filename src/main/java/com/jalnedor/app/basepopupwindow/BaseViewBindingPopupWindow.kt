/*
 * Generic subclass of BasePopupWindow, typed by a ViewBinding, that declares no members of its
 * own.
 */
package com.jalnedor.app.basepopupwindow

import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingPopupWindow<T: ViewBinding>: BasePopupWindow() {

}
