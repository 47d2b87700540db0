/*
 * Exposes one lazily created Gson through the companion's instance. Kotlin's default lazy mode
 * synchronizes that first creation.
 */
package app.base.util

import com.google.gson.Gson

/**
 * 懒汉式单例
 * 在第一次访问instance时才去初始化（创建实例对象），线程安全
 */
class GsonInstance internal constructor() {
    companion object {
        val instance: GsonInstance by lazy(::GsonInstance)
    }

    private val gson: Gson?

    init {
        gson = Gson()
    }

    fun getGson():Gson?{
        return gson
    }
}
