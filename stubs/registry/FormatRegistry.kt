// Stand-in for flutter_image_compress's format registry: the handler of each output format, by the number Dart sends.
package registry

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import format.FormatHandler
import java.io.OutputStream

object FormatRegistry {
    /** 0 JPEG, 1 PNG, 3 WEBP; 2 (HEIC) has no encoder here. */
    @JvmField
    val formats: Map<Int, FormatHandler> = mapOf(
        0 to BitmapFormat(Bitmap.CompressFormat.JPEG),
        1 to BitmapFormat(Bitmap.CompressFormat.PNG),
        3 to BitmapFormat(Bitmap.CompressFormat.WEBP)
    )
}

/** Compresses through Android's Bitmap encoder. EXIF data is not carried over, whatever keepExif says. */
private class BitmapFormat(private val format: Bitmap.CompressFormat) : FormatHandler {
    override fun compress(context: Context, byteArray: ByteArray, outputStream: OutputStream, minWidth: Int, minHeight: Int,
                          quality: Int, rotate: Int, keepExif: Boolean, inSampleSize: Int) {
        val options = BitmapFactory.Options().also { it.inSampleSize = inSampleSize }
        val source = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
            ?: throw IllegalArgumentException("Cannot decode the image")
        // Scaled down, keeping the aspect ratio, as far as the image still covers minWidth x minHeight; never up.
        val scale = maxOf(minWidth.toFloat() / source.width, minHeight.toFloat() / source.height).coerceAtMost(1f)
        val matrix = Matrix().also {
            it.postScale(scale, scale)
            it.postRotate(rotate.toFloat())
        }
        Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true).compress(format, quality, outputStream)
    }
}
