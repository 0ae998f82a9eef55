// Stand-in for the chat SDK's Flutter wrapper client: its method channel to Dart, and the message-with-download-status json.
package chat

import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMMessage
import io.flutter.plugin.common.MethodChannel

class ChatClient(val channel: MethodChannel) {
    companion object {
        /** Sets the file's download status (the thumbnail's when [thumbnail]) and gives the message's json. */
        @JvmStatic
        fun messageToMap(status: EMFileMessageBody.EMDownloadStatus, message: EMMessage, thumbnail: Boolean): Any {
            val body = message.body!!
            if (thumbnail) body.thumbnailDownloadStatus = status else body.downloadStatus = status
            return EMMessageMapper.toMap(message)
        }
    }
}
