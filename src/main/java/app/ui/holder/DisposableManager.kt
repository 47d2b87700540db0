package app.ui.holder

import io.reactivex.observers.DisposableObserver

/**
 * The set lives in the companion, so every instance shares it. It keeps insertion order and
 * ignores duplicate adds.
 */
class DisposableManager {

    fun disposeAll() {
        // Each item is disposed and then removed, so the set is empty afterwards.
        val iterator = disposables.iterator()
        while (iterator.hasNext()) {
            val disposable = iterator.next()
            disposable!!.dispose()
            iterator.remove()
        }
    }

    fun addDisposable(disposable: DisposableObserver<*>) {
        disposables.add(disposable)
    }

    companion object {
        private val instance = DisposableManager()
        private val disposables: MutableSet<DisposableObserver<*>?> = LinkedHashSet()

        public fun getInstance(): DisposableManager {
            return instance
        }
    }
}
