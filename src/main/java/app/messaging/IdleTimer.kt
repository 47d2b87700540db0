/*
 * Calls onDone on a weakly held ActionListener once 600000 ms (ten minutes) pass without
 * restartTimer being called. The delayed Runnable does not call the listener itself. It posts a
 * message with what=1 to the same handler, whose handleMessage calls onDone and sets idle back to
 * true.
 */
package app.messaging

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

/**
 * 超时处理
 */

// 间隔一段时间，将消息发出
class IdleTimer(view: ActionListener) {
    private var viewRef: WeakReference<ActionListener>
    val messageWhat = 1 // Handler Message ID
    private var idle = true

    init {
        viewRef = WeakReference(view)
    }

    val handler = TimeoutHandler()  // Handler 对象
    private val timeoutTask = MessageSender() // 发消息的Task

    // 重新开始计时
    fun restartTimer() {
        idle = false
        handler.removeCallbacks(timeoutTask)    // 移除Task
        handler.postDelayed(timeoutTask, 600000) // 发送新的Task
    }

    // 10分钟
    fun scheduleTimeout() {
        handler.postDelayed(timeoutTask, 600000)
    }

    fun setView(mMainView: ActionListener) {
        this.viewRef = WeakReference(mMainView)
    }

    // 取消计时器
    fun cancelTimer() {
        handler.removeCallbacks(timeoutTask)
    }

    @SuppressLint("HandlerLeak")
    inner class TimeoutHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == messageWhat) {
                viewRef.get()?.onDone()
                idle = true
            }
        }
    }

    private inner class MessageSender : Runnable {
        override fun run() {
            val msg = handler.obtainMessage()
            msg.what = messageWhat
            handler.sendMessage(msg)
        }
    }
}
