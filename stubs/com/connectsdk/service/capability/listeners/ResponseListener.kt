// Stand-in for the Connect SDK's response listener, which no registry serves: told of the result or
// the error of a command sent to a TV.
package com.connectsdk.service.capability.listeners

import com.connectsdk.service.command.ServiceCommandError

interface ResponseListener<T> {
    fun onSuccess(obj: T)

    fun onError(error: ServiceCommandError?)
}
