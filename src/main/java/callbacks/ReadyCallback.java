/*
 * Callback that signals readiness, or delivers a HorizonClientError through onEvent.
 */
package callbacks;

import com.selvoro.horizonclient.exceptions.HorizonClientError;

public interface ReadyCallback {
    void onReady();
    void onEvent(HorizonClientError error);
}
