/*
 * Schedules runnables on the main thread through the shared mainHandler and ties each one to a
 * LifecycleOwner, so a pending task is dropped when its owner is destroyed. postDelayedReplacing
 * can first cancel earlier posts of the same runnable, then hands off to postDelayedWithLifecycle.
 */
@file:JvmName("HandlerKt")

package com.mibetra.crm.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

val mainHandler = Handler(Looper.getMainLooper())

fun Handler.postDelayedWithLifecycle(
    owner: LifecycleOwner,
    delayInMillis: Long, run: Runnable
) {
    postDelayed(delayInMillis, run)
    // A second runnable, posted with the same delay, detaches the observer once the task would
    // have run; lateinit lets the observer refer to it before it is assigned.
    lateinit var cleanup: Runnable
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this@postDelayedWithLifecycle.removeCallbacks(run)
                this@postDelayedWithLifecycle.removeCallbacks(cleanup)
                source.lifecycle.removeObserver(this)
            }
        }
    }
    cleanup = Runnable { owner.lifecycle.removeObserver(observer) }
    owner.lifecycle.addObserver(observer)
    postDelayed(delayInMillis, cleanup)
}

fun Handler.postDelayed(delayInMillis: Long, run: Runnable) {
    postDelayed(run, delayInMillis)
}

fun removeCallbacks(runnable: Runnable) {
    mainHandler.removeCallbacks(runnable)
}

/**
 * 在主线程中延迟指定时间调用runnable，并在页面生命周期结束时取消runnable
 * [newTask] 设置为true，代表在执行该方法时会取消该任务没有执行的所有任务
 */
fun postDelayedReplacing(
    owner: LifecycleOwner, delayInMs: Long,
    newTask: Boolean, run: Runnable,
) {
    if (newTask) {
        // removeCallbacks drops every pending post of this same Runnable instance, so with newTask
        // only the new delay remains.
        removeCallbacks(run)
    }
    mainHandler.postDelayedWithLifecycle(owner, delayInMs, run)
}
