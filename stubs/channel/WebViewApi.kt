// Stand-in for a plugin API that takes the intents handed back to it.
package channel

import android.content.Intent

interface WebViewApi {
    fun handleIntent(intent: Intent)
}
