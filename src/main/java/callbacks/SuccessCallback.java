package callbacks;

import errors.ErrorInfo2;

/**
 * Success carries no data; errors are reported through onEvent.
 */
public interface SuccessCallback {
    void onSuccess();
    void onEvent(ErrorInfo2 error);
}
