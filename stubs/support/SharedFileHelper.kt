// Stand-in for the chat SDK's Flutter wrapper: a group's shared file as the json Dart reads.
package support

import com.hyphenate.chat.EMMucSharedFile

object SharedFileHelper {
    @JvmStatic
    fun sharedFileToJson(file: EMMucSharedFile?): Any? = file?.let {
        hashMapOf("fileId" to it.fileId, "name" to it.fileName, "owner" to it.fileOwner, "fileSize" to it.fileSize)
    }
}
