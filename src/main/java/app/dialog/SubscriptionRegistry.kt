/*
 * Keeps weak references to DialogErrorObserver instances in a set, so registering an observer does
 * not keep it alive; InstanceHolder builds the single registry.
 */
package app.dialog

import java.lang.ref.WeakReference
import java.util.HashSet

class SubscriptionRegistry private constructor() {
    private val subscriptions = HashSet<WeakReference<DialogErrorObserver<*>>>()

    fun subscribe(subscription: DialogErrorObserver<*>) {
        val weakRef = WeakReference(subscription)
        subscriptions += weakRef
    }

    object InstanceHolder {
        val instance = SubscriptionRegistry()
    }

    companion object {
        private val instance = InstanceHolder.instance
    }
}
