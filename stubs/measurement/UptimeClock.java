// Stand-in for datatransport's uptime clock.
package measurement;

public final class UptimeClock {
}
