// Stand-in for datatransport's TransportContext: the backend an event goes to.
package Y0

class TransportTarget(val backendName: String?)
