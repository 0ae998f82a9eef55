// Stand-in for flutter_image_compress's compressWithList handler: the call's arguments and its one-shot reply.
package dispatch

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** call.arguments: [bytes, minWidth, minHeight, quality, rotate, autoCorrectionAngle, format, keepExif, inSampleSize]. */
class CompressHandler(@JvmField val call: MethodCall, result: MethodChannel.Result) : ResultDispatcher(result)
