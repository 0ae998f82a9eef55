// Stand-in for the chat SDK's file message body (in-memory replacement): the download states of the file and its thumbnail.
package com.hyphenate.chat

class EMFileMessageBody {
    var downloadStatus = EMDownloadStatus.PENDING
    var thumbnailDownloadStatus = EMDownloadStatus.PENDING

    enum class EMDownloadStatus { DOWNLOADING, SUCCESSED, FAILED, PENDING }
}
