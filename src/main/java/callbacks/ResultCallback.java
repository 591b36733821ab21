package callbacks;

import horizon.analytics.Event2;
import errors.ErrorInfo2;

/**
 * A failure carries the triggering event together with its error.
 */
public interface ResultCallback {
    void onSuccess(Event2 event);
    void onFailure(Event2 event, ErrorInfo2 error);
}
