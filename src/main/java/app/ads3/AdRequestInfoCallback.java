/*
 * Receives one load outcome: a failure message, or an AdRequestInfo on success.
 */
package app.ads3;

public abstract class AdRequestInfoCallback {
    public abstract void onFailure(String message);

    public abstract void onSuccess(AdRequestInfo info);
}
