// Stand-in for Play services' LibraryVersion: a library's version from its <name>.properties resource.
package common

import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

class LibraryVersion private constructor() {
    private val versions = ConcurrentHashMap<String, String>()

    /** "UNKNOWN" when the library has no such resource. */
    fun getVersion(library: String): String = versions.getOrPut(library) {
        val properties = Properties()
        LibraryVersion::class.java.getResourceAsStream("/$library.properties")?.use { properties.load(it) }
        properties.getProperty("version", "UNKNOWN")
    }

    companion object {
        @JvmField
        val instance = LibraryVersion()
    }
}
