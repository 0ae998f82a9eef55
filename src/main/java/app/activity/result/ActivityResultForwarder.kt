/*
 * Forwards each activity result to the host unchanged, passing null as the third argument.
 */
package app.activity.result

import android.content.Intent
import listener.ResultListener

public class ActivityResultForwarder(
    val host: ActivityResultTarget
) : ResultListener {

    override fun onActivityResult(requestCode: Int, intent: Intent?) {
        host.handleResult(requestCode, intent, null)
    }
}
