// Stand-in for the Connect SDK's web app session listener, which no registry serves: told of the
// messages a TV web app sends to its session and of the session's disconnect.
package com.connectsdk.service.sessions

interface WebAppSessionListener {
    fun onReceiveMessage(webAppSession: WebAppSession?, message: Any?)

    fun onWebAppSessionDisconnect(webAppSession: WebAppSession?)
}
