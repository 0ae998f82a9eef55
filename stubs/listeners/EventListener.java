// Stand-in for GMS AppMeasurementSdk.OnEventListener: told the events that measurement logs.
package listeners;

public interface EventListener {
}
