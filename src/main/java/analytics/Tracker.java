/*
 * Contract for a sink that receives view events one at a time.
 */
package analytics;

public interface Tracker {
    void track(ViewEvent event);
}
