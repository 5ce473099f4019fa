/*
 * Gives code one type that stands for either a Fragment or a FragmentActivity when it needs a
 * lifecycle, a ViewModelStore or activity-result registration. Each nested wrapper forwards every
 * call to the object in its lateinit field, which must be assigned before any call, or that call
 * throws. toString appends the delegate to the default text. The empty companion object lets
 * extension members be declared on IUIContext.Companion.
 */
package com.jalnedor.widget.utils.ui

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

interface IUIContext : LifecycleOwner, ViewModelStoreOwner, ActivityResultCaller {
    companion object

    /**
     * Hands out the fragment's own lifecycle, not the lifecycle of its view.
     */
    class FragmentUIContextWrapper : IUIContext {
        lateinit var fragment: Fragment

        constructor()

        override fun getLifecycle(): Lifecycle {
            return fragment.lifecycle
        }

        override fun getViewModelStore(): ViewModelStore {
            return fragment.viewModelStore
        }

        /**
         * AndroidX requires fragment registration before the fragment is created; later calls
         * throw IllegalStateException.
         */
        override fun <I : Any?, O : Any?> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
            return fragment.registerForActivityResult(contract, callback)
        }

        /**
         * Uses the passed registry instead of the one the host supplies.
         */
        override fun <I : Any?, O : Any?> registerForActivityResult(contract: ActivityResultContract<I, O>, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
            return fragment.registerForActivityResult(contract, registry, callback)
        }

        override fun toString(): String {
            return super.toString() + ",delegate:" + fragment
        }
    }

    /**
     * Lifecycle and ViewModelStore here live as long as the activity, and registration must happen
     * before it reaches STARTED.
     */
    class ActivityUIContextWrapper : IUIContext {
        lateinit var activity: FragmentActivity

        override fun getLifecycle(): Lifecycle {
            return activity.lifecycle
        }

        override fun getViewModelStore(): ViewModelStore {
            return activity.viewModelStore
        }

        override fun <I : Any?, O : Any?> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
            return activity.registerForActivityResult(contract, callback)
        }

        override fun <I : Any?, O : Any?> registerForActivityResult(contract: ActivityResultContract<I, O>, registry: ActivityResultRegistry, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
            return activity.registerForActivityResult(contract, registry, callback)
        }

        /**
         * The delegate suffix tells which activity a logged wrapper points at.
         */
        override fun toString(): String {
            return super.toString() + ",delegate:" + activity
        }
    }
}
