package xyz.priviren.app.flutter.activity

import logging.DebugLogger

import app.messages.EmptyMessage
import app.messages.EmptyMessage2
import app.messages.Empty
import app.messages.First
import app.messages.Item
import app.messages.Label
import app.messages.NamedValue
import app.messages.PairMessage
import app.messages.Profile
import app.messages.Query
import app.messages.Second
import app.messages.StringMessage
import app.messages.Third
import app.messages.UsageRecord

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.Keep

import java.util.Date

@Keep
class CommonApiImpl(activity: Activity) {

    private var activity: Activity

    companion object {
        const val TAG = "CommonApiImplPush"
        const val GAME_OPERATE_TYPE_JOIN = 1
        const val GAME_OPERATE_TYPE_QUIT = 2
    }

    init {
        this.activity = activity
    }

    public suspend fun jumpToGameList(
        request: UsageRecord
    ): EmptyMessage2 {
        return EmptyMessage2.getDefaultInstance()
    }

    public suspend fun getSupportedAbi(
        request: EmptyMessage
    ): StringMessage {
        // joinToString separates with ", ", giving e.g. "arm64-v8a, armeabi-v7a".
        return StringMessage
            .getDefaultInstance()
            .toBuilder()
            .setValue(
                Build.SUPPORTED_ABIS.joinToString()
            ).build()
    }

    public suspend fun operateGame(
        request: NamedValue
    ): Empty {
        return Empty.getDefaultInstance()
    }

    public suspend fun startFaceCert(
        request: Profile
    ): PairMessage {
        return PairMessage.getDefaultInstance()
    }

    public suspend fun initSdk(
        arg: Item
    ): Label {
        return Label.getDefaultInstance()
    }

    public suspend fun exitApp(
        v: Second
    ): Third {
        // System.exit ends the process, so the return below is never reached.
        System.exit(0)
        return Third.getDefaultInstance()
    }

    public suspend fun debugPrint(
        request: Query
    ): First {
        // The fields cross over: request.name becomes the log tag and request.tag the message.
        val tag = request.getName()
        val msg = request.getTag()
        val looper = Looper.myLooper()
        val thread = DebugLogger.thread
        // On the logger thread, log only. On any other thread, also schedule a flush on the logger
        // thread.
        if (looper == thread.looper) {
            Log.d(tag, msg)
        } else {
            Log.d(tag, msg)
            // Start the logging thread and its handler on first use
            synchronized(DebugLogger::class.java) {
                if (thread.looper == null) {
                    thread.start()
                    DebugLogger.handler = Handler(thread.looper)
                }
            }
            val buffer = DebugLogger.buffer
            synchronized(buffer) {
                buffer.append(DebugLogger.dateFormat.format(Date())).append(' ').append(tag).append(": ").append(msg).append('\n')
                // Flush at once when the buffer is full, otherwise batch for 500 ms
                if (buffer.length >= 524288) {
                    val handler = DebugLogger.handler
                    val flushTask = DebugLogger.flushTask
                    // Drop any pending delayed flush so a full buffer is flushed once, right away.
                    handler.removeCallbacks(flushTask)
                    DebugLogger.handler.post(flushTask)
                } else {
                    DebugLogger.handler.postDelayed(DebugLogger.flushTask, 500L)
                }
            }
        }
        return First.getDefaultInstance()
    }

    private fun sendRegTokenToServer(token: String) {
        Log.i(TAG, "sending token to server.")
    }
}
