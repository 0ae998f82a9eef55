/*
 * Answers request messages through suspend methods, each returning its response message.
 * getSupportedAbi reports the device ABIs, exitApp ends the process, and the other request methods
 * except debugPrint return default responses. debugPrint writes to logcat and, off the logging
 * thread, also appends to DebugLogger's shared buffer and posts its flush task. The logging thread
 * and handler are started lazily under a class lock, and buffer writes are serialized on the
 * buffer itself.
 */
package xyz.priviren.app.flutter.activity

import logging.DebugLogger

import app.messages.GetSupportedAbiRequest
import app.messages.JumpToGameListResponse
import app.messages.OperateGameResponse
import app.messages.DebugPrintResponse
import app.messages.InitSdkRequest
import app.messages.InitSdkResponse
import app.messages.OperateGameRequest
import app.messages.StartFaceCertResponse
import app.messages.StartFaceCertRequest
import app.messages.DebugPrintRequest
import app.messages.ExitAppRequest
import app.messages.GetSupportedAbiResponse
import app.messages.ExitAppResponse
import app.messages.JumpToGameListRequest

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.Keep

import java.util.Date

/**
 * Kept through code shrinking, so the class and its members keep their names.
 */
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
        request: JumpToGameListRequest
    ): JumpToGameListResponse {
        return JumpToGameListResponse.getDefaultInstance()
    }

    public suspend fun getSupportedAbi(
        request: GetSupportedAbiRequest
    ): GetSupportedAbiResponse {
        // Build.SUPPORTED_ABIS lists ABIs in preference order, and joinToString uses ", ", so
        // [arm64-v8a, armeabi-v7a] becomes "arm64-v8a, armeabi-v7a".
        return GetSupportedAbiResponse
            .getDefaultInstance()
            .toBuilder()
            .setValue(
                Build.SUPPORTED_ABIS.joinToString()
            ).build()
    }

    public suspend fun operateGame(
        request: OperateGameRequest
    ): OperateGameResponse {
        return OperateGameResponse.getDefaultInstance()
    }

    public suspend fun startFaceCert(
        request: StartFaceCertRequest
    ): StartFaceCertResponse {
        return StartFaceCertResponse.getDefaultInstance()
    }

    public suspend fun initSdk(
        arg: InitSdkRequest
    ): InitSdkResponse {
        return InitSdkResponse.getDefaultInstance()
    }

    public suspend fun exitApp(
        v: ExitAppRequest
    ): ExitAppResponse {
        // Ends the whole process with exit status 0.
        System.exit(0)
        return ExitAppResponse.getDefaultInstance()
    }

    public suspend fun debugPrint(
        request: DebugPrintRequest
    ): DebugPrintResponse {
        // The log tag is read from the request's name field and the message from its tag field.
        val tag = request.getName()
        val msg = request.getTag()
        val looper = Looper.myLooper()
        val thread = DebugLogger.thread
        // Calls running on the logging thread's own looper only write to logcat and leave the
        // buffer untouched.
        if (looper == thread.looper) {
            Log.d(tag, msg)
        } else {
            Log.d(tag, msg)
            // Start the logging thread and its handler on first use
            synchronized(DebugLogger::class.java) {
                // The class lock makes check and start happen once, so concurrent callers neither
                // start the thread twice nor create two handlers.
                if (thread.looper == null) {
                    thread.start()
                    DebugLogger.handler = Handler(thread.looper)
                }
            }
            val buffer = DebugLogger.buffer
            synchronized(buffer) {
                // Each entry is one line: formatted time, space, tag, colon, message, so tag "net"
                // and message "ok" append "<time> net: ok" plus a newline.
                buffer.append(DebugLogger.dateFormat.format(Date())).append(' ').append(tag).append(": ").append(msg).append('\n')
                // Flush at once when the buffer is full, otherwise batch for 500 ms
                if (buffer.length >= 524288) {
                    val handler = DebugLogger.handler
                    val flushTask = DebugLogger.flushTask
                    // 524288 is 512 × 1024 characters; pending delayed runs of the flush task are
                    // removed before it is posted to run next.
                    handler.removeCallbacks(flushTask)
                    DebugLogger.handler.post(flushTask)
                } else {
                    // Earlier pending runs are not removed here, so each message below the limit
                    // adds another delayed run.
                    DebugLogger.handler.postDelayed(DebugLogger.flushTask, 500L)
                }
            }
        }
        return DebugPrintResponse.getDefaultInstance()
    }

    private fun sendRegTokenToServer(token: String) {
        Log.i(TAG, "sending token to server.")
    }
}
