package com.selvoro.core.internetConnection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Responsável por monitorar o status de conexão com a internet do dispositivo.
 * Atua como um [BroadcastReceiver].
 * Utiliza um [MutableLiveData] (injetado via Koin) para publicar as atualizações de status.
 */
class ConnectivityReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a module must register a
     * MutableLiveData<Boolean> under this exact name before the first broadcast arrives.
     */
    private val connectionStatusLiveData: MutableLiveData<Boolean> by inject(named("CONNECTIVITY_LIVE_DATA"))

    /**
     * Este método é chamado quando uma mudança na conectividade é detectada.
     * Ele verifica o estado atual da rede e publica um novo valor booleano no [connectionStatusLiveData].
     *
     * @param context O contexto no qual o receptor está sendo executado.
     * @param intent A intenção que acionou o broadcast.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing manager or no active network both publish false.
        val isConnected = connectivityManager?.activeNetworkInfo?.isConnected ?: false
        // postValue can be called from any thread; values posted before the main thread dispatches
        // them collapse into the last one.
        connectionStatusLiveData.postValue(isConnected)
    }
}
