/*
 * Forwards every lifecycle event to block, passing itself so block can remove this observer; block
 * must be assigned before the observer is added, or the first event throws.
 */
package com.jalnedor.widget.utils.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听lifecycle生命周期等事件, 即Observer的对象类型为LifecycleEventObserver，对应Lifecycle.addObserver(LifecycleEventObserver)
 */
class BlockObserver : LifecycleEventObserver {
    lateinit var block: (LifecycleEventObserver, LifecycleOwner, Lifecycle.Event) -> Unit
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        block.invoke(this, source, event)
    }
}
