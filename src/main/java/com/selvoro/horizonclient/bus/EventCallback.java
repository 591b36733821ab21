/*
 * Reports an operation's outcome: onSuccess, or onFailure with an error message.
 */
package com.selvoro.horizonclient.bus;

public interface EventCallback {
    void onSuccess();

    void onFailure(String errorMessage);
}
