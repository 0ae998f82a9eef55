// Stand-in for the analytics SDK's Utility: the application's label.
package com.facebook.internal

import android.content.Context

object Utility {
    @JvmStatic
    fun getAppName(context: Context): Any? = context.applicationInfo.loadLabel(context.packageManager).toString()
}
