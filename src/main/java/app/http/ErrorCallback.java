/*
 * Single-method callback that hands an Exception and an e_2 value to onError.
 */
package app.http;

import com.koushikdutta.async.http.e_2;

public interface ErrorCallback {
    void onError(Exception exception, e_2 response);
}
