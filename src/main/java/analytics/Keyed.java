/*
 * Contract for objects that expose a name and a string value.
 */
package analytics;

public interface Keyed {
    String getName();

    String getValue();
}
