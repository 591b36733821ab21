/*
 * Socket contract to send text or bytes, close with a code and reason, or cancel; Factory opens
 * one per request.
 */
package okhttp3;

import okio.ByteString;

public interface SocketConnection {
    boolean send(String text);

    boolean send(ByteString bytes);

    boolean close(int code, String reason);

    void cancel();

    interface Factory {
        SocketConnection newSocket(TeamAdapter request, SocketListener listener);
    }
}
