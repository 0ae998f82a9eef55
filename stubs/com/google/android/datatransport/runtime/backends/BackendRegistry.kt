// Stand-in for datatransport's BackendRegistry: the registered backends by name.
package com.google.android.datatransport.runtime.backends

class BackendRegistry(private val byName: Map<String, Any>) {
    fun get(name: String?): Any? = byName[name]
}
