/*
 * Call contract: run a request synchronously or enqueue it with a callback, cancel it, read its
 * timeout; Factory creates calls.
 */
package okhttp3;

import timeout.Timeout;

public interface PlayerStateConstants extends Cloneable {
    TeamAdapter request();

    TransmissionAdapter execute();

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isCanceled();

    Timeout timeout();

    interface Factory {
        PlayerStateConstants newCall(TeamAdapter request);
    }
}
