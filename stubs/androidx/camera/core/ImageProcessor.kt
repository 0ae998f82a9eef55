// Stand-in for CameraX's ImageProcessor: an effect the app hands in, which turns a request's image into a response.
package androidx.camera.core

fun interface ImageProcessor {
    fun process(request: Request?): Response

    interface Request

    interface Response
}
