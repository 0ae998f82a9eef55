// Stand-in for the chat SDK's Flutter wrapper: a message as the json Dart reads.
package chat

import com.hyphenate.chat.EMMessage

object EMMessageMapper {
    /** Download states go as their number: 0 downloading, 1 succeeded, 2 failed, 3 pending. */
    @JvmStatic
    fun toMap(message: EMMessage): Map<String, Any?> = hashMapOf(
        "msgId" to message.msgId,
        "serverTime" to message.msgTime,
        "body" to message.body?.let {
            hashMapOf("fileStatus" to it.downloadStatus.ordinal, "thumbnailStatus" to it.thumbnailDownloadStatus.ordinal)
        }
    )
}
