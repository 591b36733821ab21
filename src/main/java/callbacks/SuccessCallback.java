/*
 * Callback that signals success without data, or delivers a HorizonClientError through onEvent.
 */
package callbacks;

import com.selvoro.horizonclient.exceptions.HorizonClientError;

public interface SuccessCallback {
    void onSuccess();
    void onEvent(HorizonClientError error);
}
