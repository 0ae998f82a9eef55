// Stand-in for Remote Config's CustomSignals builder: the signals as strings, a null one to be removed.
package signals

class Metadata {
    var values: MutableMap<String?, String?> = HashMap()
}
