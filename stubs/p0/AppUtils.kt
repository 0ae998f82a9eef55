// Stand-in for the analytics SDK's Utility: the application's label.
package p0

import android.content.Context

object AppUtils {
    @JvmStatic
    fun getAppName(context: Context): Any? = context.applicationInfo.loadLabel(context.packageManager).toString()
}
