/*
 * Registers a callback on the current Cast session's fixed error namespace and parses each
 * incoming message as JSON into a CastErrorMessage with Gson. A parse failure is logged.
 * setSession must be called before any message arrives, and each call moves the single callback
 * from the old session to the new one.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import cast.CastErrorMessage
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastSession
import com.google.gson.Gson
import java.lang.ref.WeakReference
import logging.Logger
import com.google.android.gms.cast.Cast

internal class CastErrorChannel(listener: CastErrorListener) {

    private val namespace = "urn:x-cast:wm.player.error"
    /**
     * Held weakly, so this channel does not keep a session alive.
     */
    private var currentSession: WeakReference<CastSession>? = null
    private val listener = WeakReference(listener)

    /**
     * One callback instance is reused for every session that setSession attaches.
     */
    private val messageCallback =
        Cast.MessageReceivedCallback { castDevice, ns, message ->
            onMessage(castDevice, ns, message)
        }

    private fun onMessage(castDevice: CastDevice, ns: String, message: String) {
        handleErrorMessage(castDevice, message)
    }

    private fun handleErrorMessage(device: CastDevice, json: String) {
        // Any throwable, including malformed JSON, is caught and logged, and nothing is rethrown
        // to the Cast callback.
        try {
            val castMessage = Gson().fromJson<CastErrorMessage>(json, CastErrorMessage::class.java)
            // A message that parses to nothing fails here and is logged below
            checkNotNull(castMessage)
        } catch (throwable: Throwable) {
            Logger.instance.log("MessageParseError", "Não foi possível parsear a mensagem de erro: ${throwable.message ?: "no message"}")
        }
    }

    fun setSession(session: CastSession) {
        // Detaches from the previous session first so that only the newest session delivers
        // messages here.
        currentSession?.get()?.removeMessageReceivedCallbacks(namespace)
        currentSession = WeakReference(session)
        currentSession?.get()?.setMessageReceivedCallbacks(
            namespace,
            messageCallback)
    }

    interface CastErrorListener
}
