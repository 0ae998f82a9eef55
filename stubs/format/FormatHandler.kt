// Stand-in for flutter_image_compress's FormatHandler: compresses an image into one output format.
package format

import android.content.Context
import java.io.OutputStream

interface FormatHandler {
    fun compress(context: Context, byteArray: ByteArray, outputStream: OutputStream, minWidth: Int, minHeight: Int,
                 quality: Int, rotate: Int, keepExif: Boolean, inSampleSize: Int)
}
