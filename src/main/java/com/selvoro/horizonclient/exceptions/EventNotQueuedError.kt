/*
 * An error with the fixed text Event not queued! that can wrap a cause.
 */
package com.selvoro.horizonclient.exceptions

class EventNotQueuedError(exception: Throwable? = null): HorizonClientError(
    message = "Event not queued!",
    exception = exception
)
