/*
 * Forwards lifecycle events to block only while enabledRef.element is true, so anyone holding the
 * same Ref can mute it without touching the lifecycle; both fields must be set first.
 */
package com.jalnedor.widget.utils.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * 开启和关闭Observer的开关，可以快速移除Observer
 */
class EnabledBlockObserver : LifecycleEventObserver {
    lateinit var block: (LifecycleEventObserver, LifecycleOwner, Lifecycle.Event) -> Unit
    lateinit var enabledRef: Ref.BooleanRef

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!enabledRef.element) return
        block.invoke(this, source, event)
    }
}
