/*
 * Holds one shared Gson, created lazily on the first access to instance.
 */
package app.api.provider

import com.google.gson.Gson

class GsonInstance internal constructor() {
    val gson: Gson

    init {
        this.gson = Gson()
    }

    companion object {
        val instance: GsonInstance by lazy { GsonInstance() }
    }
}
