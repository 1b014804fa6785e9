/*
 * Keeps a list of callbacks per event name in a map. register ties each callback's removal to its
 * owner's destroy event, and post calls every callback listed for an event.
 */
package cm.largeboard.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A small in-process event bus. A receiver is dropped when its owner is destroyed.
 */
object Bus {
    private val receivers = mutableMapOf<String, MutableList<(Any?) -> Unit>>()

    fun register(owner: LifecycleOwner, event: String, receiver: (Any?) -> Unit) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        receivers.getOrPut(event) { mutableListOf() }.add(receiver)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e ->
            if (e == Lifecycle.Event.ON_DESTROY) receivers[event]?.remove(receiver)
        })
    }

    fun post(event: String, data: Any?) {
        // Iterates over a copy, so a receiver may register or be removed while the event is being
        // delivered.
        receivers[event]?.toList()?.forEach { it(data) }
    }
}
