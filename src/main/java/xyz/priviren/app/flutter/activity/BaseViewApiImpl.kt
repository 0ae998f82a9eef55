package xyz.priviren.app.flutter.activity

import app.messages.TestRequest
import app.messages.TestResponse

import android.app.Activity

import androidx.annotation.Keep

/**
 * The BaseViewApi service: test answers the request's string and number (TestReqStr, TestReqInt)
 * as its response string (TestRespStr).
 */
@Keep
class BaseViewApiImpl(private val activity: Activity) {

    suspend fun test(request: TestRequest): TestResponse {
        val builder = TestResponse.DEFAULT_INSTANCE.m()
        builder.text = "${request.getName()} ${request.number}"
        builder.bits = builder.bits or 1
        return builder.buildPartial()
    }
}
