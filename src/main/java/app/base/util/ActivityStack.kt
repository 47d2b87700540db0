/*
 * Keeps one process-wide stack of weak references to activities and can finish each one still
 * alive. The single instance is created inside a nested holder's companion on first access, and
 * finishAll empties the stack while it walks it.
 */
package app.base.util

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

internal class ActivityStack private constructor() {
    companion object {
        fun getInstance():ActivityStack{
            // Every call returns the same ActivityStack, since the holder's companion creates it
            // once, together with the holder instance.
            return Holder.instance.getActivityStack()
        }
    }

    /**
     *  获取一个私有静态成员变量,在第一次访问的时候才进行初始化,
     *  JVM内部会保证第一次给一个class上定义的静态变量赋值的时候一定是线程安全的,只有一个线程可以拿到这个class对象的锁,去执行这个初始化步骤,然后
     *  其他的线程都会等待前面的线程执行完毕之后,再去访问的,就可以保证线程安全和初始化顺序
     **/
    private class Holder private  constructor(){
        companion object {
            val instance = Holder()
            private val activityStack = ActivityStack()
        }

        fun getActivityStack():ActivityStack{
            return activityStack
        }
    }
    /**
     * 任务栈
     */
    private val activities = Stack<WeakReference<Activity>>()

    /**
     * 结束所有Activity
     */

    fun finishAll() {
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val weakReference = iterator.next()
            // A reference whose activity was already collected yields null from get, so nothing is
            // finished for it, but it is still removed.
            if (weakReference != null && activities.contains(weakReference)) weakReference.get()?.finish()
            // Removing through the iterator keeps the walk valid while the stack shrinks, so the
            // stack is empty afterwards.
            iterator.remove()
        }
    }

}
