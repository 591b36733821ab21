/*
 * Runs this app's A/B testing: it builds an AbClient, stamps user and Horizon identifiers onto
 * experiment objects, draws variants and reports impressions and conversions. Callers call
 * initialize() first, then setupGloboAB(); that fills the id fields and then draws variants, whose
 * results go to GloboAbRepository. Afterwards getExperiment() reads a stored alternative back, and
 * impression()/conversion() send it through the client. The three id fields are shared state, so
 * every toParameters overload copies whatever they hold at call time, with null turned into "".
 */
package com.selvoro.core.globoabmanager

import android.content.Context
import android.util.Log

import com.selvoro.ab.client.sdk.ab.AbClient
import com.selvoro.ab.client.sdk.ab.AbClientFactory
import com.selvoro.ab.client.sdk.util.api.ApiResult
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.manager.HorizonManager

import ab.model.Choose
import ab.model.ChosenExperiment
import ab.model.Experiment

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.koin.core.KoinComponent
import org.koin.core.inject

class GloboAbManager( private val context: Context ) : KoinComponent {
    /**
     * Stays null until initialize(); while null, every client call below yields null and falls
     * into its else branch.
     */
    private var globoAb : AbClient? = null
    /**
     * Replaced only on a successful draw; kept only for logging here, while reads go through the
     * repository.
     */
    private var globoABnExperimentList : List<ChosenExperiment> = emptyList()

    private var horizonId : String? = null
    private var userIdToken : String? = null
    private var userIdTypeToken : String? = null
    
    private val globoAbRepository : GloboAbRepository  by inject()

    companion object {
        const val ENABLER_AA_REMOTE_CONFIG = "aa_experiment_enabler"
        private const val KEY_URL = "x-canonical-uri"
        const val TAG_GLOBOABMANAGER = "GLOBOABMANAGER"
    }

    /**
     * Lista de experimentos possíveis do cliente.
     */
    private val experimentList = listOf(
        Experiment( "ge-app-android-teste-aa-home", false, emptyMap(), emptyMap() ),
        Experiment( "GE-ANDROID-VIDEOS-SHADOW-item", false, emptyMap(), emptyMap() ),
        Experiment("GE-ANDROID-POST-TOP-user", false, emptyMap(), emptyMap()),
        Experiment("ge-app-android-home-live-card-colorido", false, emptyMap(), emptyMap()),
        Experiment("ge-app-android-home-layout-v1", false, emptyMap(), emptyMap()),
        Experiment("ge-app-android-home-times-concept", false, emptyMap(), emptyMap())
    )

    /**
     * Lazy, so the ids are copied into the Choose only once, on first access in sortVariants after
     * setupUserIds; ids that change later, e.g. after login, are not reflected in it.
     */
    private val experiments: Choose by lazy {
        toParameters( experiments = Choose(experimentList) )
    }

    /**
     * Função para fins de debugging, mostrando informações de cada experimento do GloboAB
     */
    private fun log( experimentList: List<ChosenExperiment>? = null , logMessage : String = "" ){
        // Logged even when empty, since logMessage defaults to "".
        Log.i( TAG_GLOBOABMANAGER, logMessage)

        experimentList?.let {
            Log.i( TAG_GLOBOABMANAGER, "----------------- EXPERIMENTOS GLOBO AB ----------------" )

            experimentList.forEach { experiment ->
                Log.i( TAG_GLOBOABMANAGER, "experimento: ${experiment.name}\n" +
                        "alternativa: ${experiment.alternative}\n" +
                        "testId: ${experiment.testId}\n" +
                        "userId: ${experiment.clickUrl}\n" +
                        "userIdType: ${experiment.source}\n" +
                        "hsIdToken: ${experiment.url}"
                )
            }

            Log.i( TAG_GLOBOABMANAGER, "--------------------------------------------------------" )
        }
    }
    
    /**
     * Recupera o hsid do Horizon e o identificador do usuário (logado ou anônimo)
     */
    private suspend fun setupUserIds(){
        // Fetched for both logged and anonymous users; it ends up in the url and metadata fields.
        horizonId = HorizonManager.getHorizonHsid( context )

        // A logged user gives type "globoId" with the GloboID; otherwise type "glb_uid" with the
        // anonymous id, so the pair always matches.
        if( GloboIdManager.isUserLogged( context ) ){
            //USER LOGADO
            userIdToken = GloboIdManager.getGloboIdUser( context )?.globoID
            userIdTypeToken = "globoId" // User logado
        }else{
            //ANÔNIMO
            userIdToken = HorizonManager.getAnonymousUserId( context ).publicValue

            userIdTypeToken = "glb_uid" // User Anônimo
        }
    }

    /**
     * Sorteio de variantes do cliente AB. Os experimentos sorteados são salvos no repositório
     */
    private suspend fun sortVariants() {
        // Bridges the IO launch back to the caller: every when branch resumes, so setupGloboAB
        // only returns after the draw ends, whatever its outcome.
        suspendCancellableCoroutine<Unit> { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                // With globoAb null the result is null and the else branch runs.
                when (val result = globoAb?.fetchSnapshot( experiments )) {
                    is ApiResult.Success -> {
                        globoABnExperimentList = result.value ?: emptyList()
                        // Stamps the current ids on each drawn experiment and sets attributes to
                        // the canonical key with "".
                        globoABnExperimentList.forEach { toParameters( experiment =  it ) }
                        log( experimentList = globoABnExperimentList )
                        // Receives result.value as returned, not the emptyList fallback.
                        globoAbRepository.saveAlternatives( result.value )
                        // The isActive check skips resuming when the caller was already cancelled.
                        if (continuation.isActive) continuation.resume(Unit)
                    }
                    is ApiResult.Error -> {
                        log( logMessage = "Globo AB Sorting Error: http response error")
                        if (continuation.isActive) continuation.resume(Unit)
                    }
                    else -> {
                        log( logMessage = "Globo AB Sorting not expected behaviour")
                        if (continuation.isActive) continuation.resume(Unit)
                    }
                }
            }
        }
    }

    /**
     * Setar os parâmetros necessário para o usuário nas instâncias ChosenExperiment
     */
    private fun toParameters( experiment: ChosenExperiment?, canonical: String = "" ): ChosenExperiment? {
        // Mutates the given instance in place and returns that same object, not a copy.
        experiment?.let {
            it.clickUrl = userIdToken ?: ""
            it.source = userIdTypeToken ?: ""
            it.url = horizonId ?: ""
            // Always replaces attributes; with the default, e.g. from getExperiment, this is
            // {"x-canonical-uri": ""}.
            it.attributes = mapOf( KEY_URL to canonical )
            return it
        }
        return null
    }

    /**
     * Log de conversão do experimento no GloboAB.
     */
    suspend fun conversion( experiment: ChosenExperiment?,  canonical: String = "" ) {
        // resultPairs is the same object as experiment, so the log below shows the stamped values.
        val resultPairs = toParameters( experiment, canonical )

        resultPairs?.let {
            // A null experiment skips the call; a null client logs "ERROR CONVERSION: null".
            when (val result = globoAb?.fetchExperiments(it ) ) {
                is ApiResult.Success -> log( logMessage = "SUCCESS CONVERSION")
                is ApiResult.Error -> log( logMessage = "ERROR CONVERSION: ${result.message}")
                else -> log( logMessage =  "ERROR CONVERSION: $result")
            }
        }
        // Runs in every case, including a null experiment, where each field prints as null.
        log( logMessage = "CONVERSION: " +
                "\nexperiment: ${experiment?.name}, " +
                "\nalt: ${experiment?.alternative} " +
                "\ngloboId: ${experiment?.clickUrl} " +
                "\ntestId: ${experiment?.testId} " +
                "\nhsID: ${experiment?.url}")
    }

    /**
     * Reads the stored alternative by experiment name and re-stamps it with the current ids; if
     * the repository returns null, null comes back.
     */
    fun getExperiment( experiment: String ): ChosenExperiment? {
        return toParameters( experiment = globoAbRepository.getAlternativeTestAB( experiment ) )
    }

    /**
     * Log de impressão dos experimentos para o sistema.
     */
    suspend fun impression( experiment: ChosenExperiment?, canonical: String = "" ) {

        // Same flow as conversion, but the report goes through fetchVariants.
        val resultPairs = toParameters( experiment, canonical )
        resultPairs?.let {
            when (val result = globoAb?.fetchVariants(it )) {
                is ApiResult.Success -> log( logMessage = "SUCCESS IMPRESSION")
                is ApiResult.Error -> log( logMessage = "ERROR IMPRESSION: ${result.message}")
                else -> log( logMessage =  "ERROR IMPRESSION: $result")
            }
        }

        // Logged whether or not the call above ran or succeeded.
        log( logMessage = "IMPRESSION: " +
                "\nexperiment: ${experiment?.name}, " +
                "\nalt: ${experiment?.alternative} " +
                "\ngloboId: ${experiment?.clickUrl} " +
                "\ntestId: ${experiment?.testId} " +
                "\nhsID: ${experiment?.url}" )
    }

    /**
     * Instâncio o client do componente GloboAB.
     */
    fun initialize() {
        // Each call builds a new client and replaces the previous one.
        globoAb = AbClientFactory().createClient()
    }

    /**
     * Configurar e dar start no setup do GloboAB.
     */
    suspend fun setupGloboAB() {
        // Must run first: sortVariants reads the lazy experiments, which copies these ids on first
        // access.
        setupUserIds()
        sortVariants()
    }

    /**
     * Setar parâmetros
     */
    private fun toParameters( experiments: Choose ): Choose {
        // An absent id becomes ""; these fields are set once here, because experiments is lazy.
        experiments.serializers = userIdToken ?: ""
        experiments.userIdType = userIdTypeToken ?: ""
        experiments.metadata = horizonId ?: ""
        return experiments
    }

}
