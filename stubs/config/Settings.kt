// Stand-in for flutter_image_compress's settings: whether it logs.
package config

object Settings {
    @JvmField
    var verbose = false
}
