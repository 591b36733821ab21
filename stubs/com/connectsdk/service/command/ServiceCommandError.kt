// Stand-in for the Connect SDK's command error, which no registry serves: the failure of a command
// sent to a TV, with its code and payload.
package com.connectsdk.service.command

open class ServiceCommandError(val code: Int, message: String?, val payload: Any?) : Error(message)
