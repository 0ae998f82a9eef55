// Stand-in for datatransport's TransportContext: the backend an event goes to.
package com.google.android.datatransport.runtime

class TransportContext(val backendName: String?)
