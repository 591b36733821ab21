/*
 * Callback, extending Callback, that receives an e_2 value through onResponse.
 */
package app.http;

import app.callback.Callback;

public interface ResponseCallback extends Callback {
    void onResponse(com.koushikdutta.async.http.e_2 response);
}
