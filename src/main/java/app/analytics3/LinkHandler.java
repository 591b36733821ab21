/*
 * Receives requests to open or share a URI, plus messages and errors.
 */
package app.analytics3;

import android.net.Uri;

public interface LinkHandler {

    void onOpenUri(Uri uri);

    void onShareUri(Uri uri);

    void onMessage(String message);

    void onError(String message);

}
