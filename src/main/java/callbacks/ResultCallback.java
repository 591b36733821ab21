/*
 * Reports an event's outcome: success, or failure with a HorizonClientError.
 */
package callbacks;

import horizon.analytics.Event;
import com.selvoro.horizonclient.exceptions.HorizonClientError;

public interface ResultCallback {
    void onSuccess(Event event);
    void onFailure(Event event, HorizonClientError error);
}
