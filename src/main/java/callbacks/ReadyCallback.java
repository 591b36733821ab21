package callbacks;

import errors.ErrorInfo2;

/**
 * Readiness arrives through onReady; errors arrive separately through onEvent.
 */
public interface ReadyCallback {
    void onReady();
    void onEvent(ErrorInfo2 error);
}
