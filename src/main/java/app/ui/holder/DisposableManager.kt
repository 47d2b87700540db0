package app.ui.holder

import android.content.Context
import io.reactivex.observers.DisposableObserver

/**
 * The map lives in the companion, so every instance shares it. It keeps insertion order and
 * holds each observer once, with the screen it reports to.
 */
class DisposableManager {

    fun disposeAll(screen: Context?) {
        // Each of the screen's observers is disposed and then removed; another screen's requests go on.
        val iterator = disposables.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value === screen) {
                entry.key!!.dispose()
                iterator.remove()
            }
        }
    }

    fun addDisposable(disposable: DisposableObserver<*>, screen: Context) {
        disposables[disposable] = screen
    }

    companion object {
        private val instance = DisposableManager()
        private val disposables: MutableMap<DisposableObserver<*>?, Context> = LinkedHashMap()

        public fun getInstance(): DisposableManager {
            return instance
        }
    }
}
