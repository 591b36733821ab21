/*
 * Lets apps signed like this one share key-value pairs by binding to each other's copy of this
 * service. The companion finds every matching service, binds to each one once through a cached
 * Connector, and waits on a background handler thread until each is connected. It then runs a
 * per-service callback. get reports the first non-null value from any service, set writes locally
 * and then to every remote copy, and start only binds and logs. Connectors stay in one map shared
 * by all calls and are dropped after a RemoteException.
 */
package com.selvoro.globoid.connect.account.storage

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.RemoteException
import com.selvoro.globoid.connect.IRemoteSharedGloboIdConnectInfoService
import logging.Logger

/**
 * Service that can be bound to so multiple processes can have shared access to key-value pairs.
 */
class SharedGloboIdConnectInfoService : Service() {
    /**
     * Together these give a service about 20 seconds to connect: up to 20 retries, 1000 ms apart,
     * before Connector gives up.
     */
    companion object {
        private const val TAG = "SharedGloboIdConnectInfoService"
        private const val SERVICE_WAIT_INTERVAL_MILLIS = 1000
        private const val MAX_SERVICE_WAIT_ATTEMPTS = 20

        /**
         * The thread is started in its own init, so the Handler can take its looper at once. Every
         * delayed retry runs on this one thread, so callbacks after a first failed check arrive
         * here rather than on the caller's thread.
         */
        private val handler = object : HandlerThread(SharedGloboIdConnectInfoService::class.java.name) {
            init {
                start()
            }
        }.let { handlerThread ->
            Handler(handlerThread.looper)
        }

        /**
         * Gets the value for a key from the service in any other process. If there are multiple processes containing
         * this service, the first one to respond with a value provides the result.
         */
        fun get(context: Context, key: String?, callback: OnValueFoundCallback) {
            logDebugWrapper("get - init")

            // A one-element array serves as a mutable flag shared by every service callback of
            // this call. The first service that holds a value decides the result, and later answers
            // are dropped; once every service has answered with none, no value is found.
            val resultHasBeenProcessed = booleanArrayOf(false)
            // Counts the services that answered with null, to compare against the number of
            // services found.
            val emptyAnswers = intArrayOf(0)

            withRemoteServices(context, object : OnServiceFoundCallback {

                @Throws(RemoteException::class)
                override fun onServiceFound(service: IRemoteSharedGloboIdConnectInfoService?, idx: Int, size: Int) {
                    // withRemoteServices only calls onServiceFound with a non-null service, so the
                    // assertion holds here.
                    val result = service!!.get(key)

                    if (!resultHasBeenProcessed[0] && result != null) {
                        resultHasBeenProcessed[0] = true
                        callback.onResult(result)
                        logDebugWrapper("get - OnServiceFound - onResult")
                    } else {
                        // The counter is only incremented while no result has been taken, because
                        // && stops early. With three services that all return null, the count goes
                        // 1, 2, 3, and the third answer equals size, so onError fires once. If the
                        // third returns "x", onResult fires instead.
                        if (!resultHasBeenProcessed[0] && ++emptyAnswers[0] == size) {
                            resultHasBeenProcessed[0] = true
                            callback.onError(Exception("No value found"))
                            logDebugWrapper("get - OnServiceFound - No value found")
                        }
                    }
                }

                // Any single service failing, whether by timeout, binding loss or RemoteException,
                // ends the lookup with that error if no value has arrived yet, even while other
                // services are still pending.
                override fun onError(e: Exception) {
                    if (!resultHasBeenProcessed[0]) {
                        resultHasBeenProcessed[0] = true
                        callback.onError(e)
                        logDebugWrapper("get - onError")
                    }
                }
            })
        }

        /**
         * Sets key-value pair locally and in the services of other processes. If the value is null or empty, the
         * tokens stored for every bound application are cleared as well.
         *
         * @param value may be null.
         */
        fun set(context: Context, key: String?, value: String?) {
            logDebugWrapper("set - init")

            // The local store is written synchronously before any remote service is contacted, so
            // it is updated even when no remote service is found.
            getLocalService(context).let { service ->
                service.set(key, value)
            }

            withRemoteServices(context, object : OnServiceFoundCallback {

                @Throws(RemoteException::class)
                override fun onServiceFound(service: IRemoteSharedGloboIdConnectInfoService?, idx: Int, size: Int) {
                    service?.set(key, value)

                    logDebugWrapper("set - onServiceFound")

                    // This runs inside each service's callback, so with two services found and an
                    // empty value, every bound connector gets its "tokens_for_<package>" key
                    // cleared twice. Connectors that are not connected at that moment are skipped.
                    if ((value == null) || value.isEmpty()) {
                        connectors.forEach { connectorEntry ->
                            val componentName = connectorEntry.key
                            val connector = connectorEntry.value
                            val accessTokenKey = "tokens_for_${componentName.packageName}"

                            connector.boundService?.let { globoIdConnectInfoService ->
                                globoIdConnectInfoService.set(accessTokenKey, null)
                            }
                        }
                    }
                }

                override fun onError(e: Exception) {
                    Logger.error("Error $TAG - ${e.message}")
                    logDebugWrapper("set - onError")
                }
            })
        }

        fun start(context: Context) {
            // The only effect is to create and bind a Connector for every matching service, so
            // later get or set calls find them already connected.
            withRemoteServices(context, object : OnServiceFoundCallback {

                @Throws(RemoteException::class)
                override fun onServiceFound(service: IRemoteSharedGloboIdConnectInfoService?, idx: Int, size: Int) {
                    logDebugWrapper("${SharedGloboIdConnectInfoService::class.java}Service ${service?.pid} started!")
                }

                override fun onError(e: Exception) {
                    Logger.error("Error $TAG - ${e.message}")
                    logDebugWrapper("set - onError")
                }
            })
        }

        private fun withRemoteServices(context: Context, callback: OnServiceFoundCallback) {
            // bindService needs an explicit component, so the action is resolved into one explicit
            // intent per matching service below.
            val implicitIntent = Intent("com.selvoro.globoid.account.SharedGloboIdConnectInfoService.START")
            val explicitIntents = convertImplicitIntentToExplicitIntents(implicitIntent, context)
            val size = explicitIntents.size

            // With no matching service, the callback gets exactly one onError and no
            // onServiceFound. For get, this is the "not found" result.
            if (size == 0) {
                logDebugWrapper("withRemoteServices - callback.onError")
                callback.onError(RemoteServiceNotFoundException())
            } else {
                (0 until size).forEach { idx ->
                    logDebugWrapper("withRemoteServices - for index $idx : $size - init")
                    val explicitIntent = explicitIntents[idx]
                    // convertImplicitIntentToExplicitIntents sets a component on every intent, so
                    // the assertion holds.
                    val componentName = explicitIntent.component!!
                    val connector = getConnectorForComponent(context, explicitIntent, componentName)

                    // Each service answers independently and in whatever order it connects. idx is
                    // its position in the resolved list, not its place in the order of answers.
                    connector.getService(object : OnServiceCallback {
                        override fun onService(service: IRemoteSharedGloboIdConnectInfoService?) {
                            logDebugWrapper("withRemoteServices - for index $idx : $size - onService")
                            if (service != null) {
                                try {
                                    callback.onServiceFound(service, idx, size)
                                    logDebugWrapper("withRemoteServices - for index $idx : $size - onService - callback.onServiceFound")
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                    logDebugWrapper("withRemoteServices - for index $idx : $size - onService - RuntimeException")
                                } catch (e: RemoteException) {
                                    // Dropping the connector means the next call creates a new one
                                    // and binds again. The failed call reaches the callback as an
                                    // error, so a lookup still waiting on this service is answered.
                                    connectors.remove(componentName)
                                    callback.onError(e)
                                    logDebugWrapper("withRemoteServices - for index $idx : $size - onService - RemoteException")
                                }
                            } else {
                                // A null service means the Connector never connected within its
                                // retry limit.
                                callback.onError(RemoteServiceNotFoundException())
                                logDebugWrapper("withRemoteServices - for index $idx : $size - onService - callback.onError")
                            }
                        }
                    })
                }
            }
        }

        /**
         * Binding happens only the first time a component is seen. Later calls reuse the cached
         * Connector, even one still waiting to connect. The application context is used so the
         * binding is not tied to the caller's lifetime.
         */
        private fun getConnectorForComponent(
            context: Context,
            explicitIntent: Intent,
            componentName: ComponentName
        ) =
            connectors[componentName] ?: run {
                val connector = Connector()
                connectors[componentName] = connector
                context.applicationContext.bindService(explicitIntent, connector, Context.BIND_AUTO_CREATE)
                connector
            }

        private fun getLocalService(context: Context) = RemoteSharedGloboIDInfoService(context)

        /**
         * PackageManager.MATCH_ALL asks for every service that handles the action. Matches are
         * then limited to this package or packages with a matching signature. The results are
         * copied into a new ArrayList.
         */
        private fun convertImplicitIntentToExplicitIntents(implicitIntent: Intent, context: Context): List<Intent> {
            val packageManager = context.packageManager
            val resolveInfoList = ArrayList<Intent>()
            val serviceInfo = packageManager.queryIntentServices(implicitIntent, PackageManager.MATCH_ALL).filter { resolveInfo ->
                isSignedLikeThisApp(packageManager, context.packageName, resolveInfo.serviceInfo.packageName)
            }.map { resolveInfo ->
                val implicitServiceInfo = resolveInfo.serviceInfo
                ComponentName(implicitServiceInfo.packageName, implicitServiceInfo.name).let { component ->
                    Intent(implicitIntent).setComponent(component)
                }
            }
            resolveInfoList.addAll(serviceInfo)
            return resolveInfoList
        }

        /**
         * A package always matches itself without a signature check. Otherwise both packages'
         * signatures must compare as SIGNATURE_MATCH.
         */
        private fun isSignedLikeThisApp(packageManager: PackageManager, ownPackage: String, otherPackage: String): Boolean =
            ownPackage == otherPackage ||
                packageManager.checkSignatures(ownPackage, otherPackage) == PackageManager.SIGNATURE_MATCH

        /**
         * Keyed by package and class name, so each remote service has at most one Connector at a
         * time. The map is shared by get, set and start.
         */
        private val connectors = mutableMapOf<ComponentName, Connector>()

        /**
         * Prefixes every debug message with TAG so this class's output can be filtered.
         */
        internal fun logDebugWrapper(text: String) {
            Logger.debug("$TAG $text")
        }
    }

    private class RemoteServiceNotFoundException : Exception("RemoteSharedGloboIDInfoService service not found")

    /**
     * Holds the binder proxy while the service is connected. onServiceConnected sets it and
     * onServiceDisconnected clears it. getService polls this field instead of waiting on the
     * connection events.
     */
    private class Connector : ServiceConnection {

        var boundService: IRemoteSharedGloboIdConnectInfoService? = null

        /**
         * Starts the polling with the first attempt, numbered 0.
         */
        fun getService(callback: OnServiceCallback) {
            getService(callback, 0)
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            boundService = IRemoteSharedGloboIdConnectInfoService.Stub.asInterface(service);
        }

        override fun onServiceDisconnected(name: ComponentName) {
            this.boundService = null
        }

        // Retries every SERVICE_WAIT_INTERVAL_MILLIS until the service is bound or the attempts run out
        private fun getService(callback: OnServiceCallback, attempt: Int) {
            // The field is copied once, so the null check and the value handed to the callback
            // agree even if a disconnect clears the field meanwhile.
            val boundService = this.boundService
            if (boundService == null) {
                // Attempts 0 through 19 each schedule one more check after 1000 ms. The check at
                // attempt 20 gives up and reports null, about 20 seconds after the first.
                if (attempt < MAX_SERVICE_WAIT_ATTEMPTS) {
                    handler.postDelayed({
                        getService(callback, attempt + 1)
                        logDebugWrapper("getService - run - attempt ${attempt + 1}")
                    }, SERVICE_WAIT_INTERVAL_MILLIS.toLong())
                    logDebugWrapper("getService - attempt < MAX_SERVICE_WAIT_ATTEMPTS - attempt ${attempt + 1}")
                } else {
                    callback.onService(null)
                    logDebugWrapper("getService - boundService is null - attempt ${attempt + 1}")
                }
            } else {
                callback.onService(boundService)
                logDebugWrapper("getService - boundService != null - attempt ${attempt + 1}")
            }
        }

    }

    /**
     * get calls exactly one of these once per lookup. In practice onResult only receives non-null
     * values.
     */
    interface OnValueFoundCallback {
        fun onResult(value: String?)
        fun onError(e: Exception)
    }

    internal interface OnServiceCallback {
        fun onService(service: IRemoteSharedGloboIdConnectInfoService?)
    }

    /**
     * idx and size let a caller tell when every found service has answered.
     */
    private interface OnServiceFoundCallback {
        @Throws(RemoteException::class)
        fun onServiceFound(service: IRemoteSharedGloboIdConnectInfoService?, idx: Int, size: Int)
        fun onError(e: Exception)
    }

    /**
     * This stays null until onCreate runs. onBind returns whatever is here.
     */
    private var binder: IRemoteSharedGloboIdConnectInfoService.Stub? = null

    override fun onCreate() {
        super.onCreate()
        // Uses the same class that set writes through locally, so local writes and binder calls
        // from other processes reach the same store type.
        binder = RemoteSharedGloboIDInfoService(applicationContext)
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }
}
