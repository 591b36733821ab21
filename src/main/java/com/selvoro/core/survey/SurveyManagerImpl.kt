/*
 * Decides whether to show a Qualtrics survey and shows it. Qualtrics is set up lazily, and only
 * when a remote-config flag allows it. User, device and preference properties are then sent to it,
 * and the project is evaluated. Any target that passes is kept in shared mutable state until
 * displaySurvey opens it. Lifecycle hooks route into the two retrieval paths. A remote-config
 * sample rate gates each retrieval.
 */
package com.selvoro.core.survey

import android.content.Context
import android.os.Build
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.manager.HorizonManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.QualtricsLogLevel
import com.qualtrics.digital.TargetingResult
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds the Qualtrics instance, the last passing target and a displayed flag across calls. The
 * class does no locking, so callers on different dispatchers share these fields unguarded.
 */
class SurveyManagerImpl(
    private val context: Context,
    private val brandId: String,
    private val projectId: String,
    private val androidVersionName: String,
    private val personalization: PersonalizationUseCase,
    private val remoteConfig: FirebaseRemoteConfig
): SurveyManager {

    /**
     * Read once, on first access. Later remote-config fetches do not change the rate this instance
     * uses.
     */
    private val surveySampleRate by lazy { remoteConfig.getDouble(REMOTE_SURVEY_SAMPLE_QUALTRICS_KEY) }

    //false: survey was not displayed. true: survey has been displayed
    private var wasSurveyDisplayed = false

    //The targeting result, that was evaluated by qualtrics and evaluates to true according the condition specified in qualtrics
    //console
    private var result: TargetingResult? = null

    //qualtrics instance
    private var qualtrics: Qualtrics? = null

    //Define qualtrics Random value to be consistent on all screens
    private var qualtricsNumber = Random.nextFloat() * 100f

    /**
     * Keys and fixed values for the properties sent to Qualtrics, plus the remote-config keys for
     * the enable flag and the sample rate.
     */
    companion object {
        private const val PROPERTY_HEART_TEAM_KEY = "time-do-coracao"
        private const val PROPERTY_SECONDARY_TEAMS_KEY = "mais-times"
        private const val PROPERTY_CHAMPIONSHIPS_KEY = "campeonatos"
        private const val PROPERTY_PROVIDER_KEY = "provider"
        private const val PROPERTY_PROVIDER_ANONYMOUS_VALUE = "anônimo"
        private const val PROPERTY_PROVIDER_LOGGED_IN_VALUE = "logado"
        private const val PROPERTY_SPORTS_KEY = "esportes"
        private const val PROPERTY_OS_VERSION_KEY = "os-version"
        private const val PROPERTY_OS_VERSION_PREFIX = "Android"
        private const val PROPERTY_HSID_KEY = "hsid"
        private const val PROPERTY_APP_VERSION_KEY = "app-version"
        private const val PROPERTY_USER_ID_KEY = "userid"
        private const val PROPERTY_GLOBOID_KEY = "globoid"
        private const val PROPERTY_RANDOM_SAMPLE_KEY = "random-sample"
        private const val PROPERTY_SCREEN = "screen"
        private const val REMOTE_ENABLE_QUALTRICS_KEY = "enable_qualtrics"
        private const val REMOTE_SURVEY_SAMPLE_QUALTRICS_KEY = "qualtrics_sample"
    }

    /**
     * At construction qualtrics is still null, so this only clears the displayed flag.
     */
    init {
        resetCounters()

    }

    /**
     * Evaluate qualtrics project and keep a randomly chosen eligible target, if any, in [result]
     */
    private suspend fun evaluateSurvey() = suspendCancellableCoroutine<Unit> { continuation ->
        qualtrics?.evaluateProject { targetingResults ->
            val results = targetingResults.map { it.value }
            // When several targets pass, one is picked at random. An empty or all-failing map
            // yields null.
            val eligibleTarget = results.filter {
                it.passed()
            }.randomOrNull()

            // The impression is recorded only for the chosen target, not for every target that
            // passed.
            eligibleTarget?.recordImpression()

            // A null pick leaves any earlier target in place, so a stale result can survive a
            // later evaluation that finds nothing.
            if (eligibleTarget != null) result = eligibleTarget

            // The guard skips resuming when the caller was cancelled before the callback arrived.
            // The elvis branch below covers a null qualtrics, where nothing would ever call back.
            if (continuation.isActive) continuation.resume(Unit)
        } ?: continuation.resume(Unit)
    }


    private suspend fun getAnonymousId() = HorizonManager.getAnonymousUserId(context)

    private suspend fun getHsId() = HorizonManager.getHorizonHsid(context)


    /**
     * Returns (true, the given id) when one is passed in. Otherwise it returns (false, the
     * anonymous public id) fetched on the Default dispatcher.
     */
    private suspend fun getIsLoggedInAndUserId(globoIdString: String?) = suspendCancellableCoroutine<Pair<Boolean, String?>> { continuation->
        CoroutineScope(Dispatchers.Default).launch {
            if(globoIdString != null) {
                continuation.resume(Pair(true, globoIdString))
                return@launch
            } else {
                val userId =  HorizonManager.getAnonymousUserId(context).publicValue
                continuation.resume(Pair(false, userId))
                return@launch
            }
        }
    }

    /**
     * Initialize qualtrics project, when enabled in remote config
     */
    private suspend fun initQualtrics() = suspendCancellableCoroutine<Unit> { continuation ->
        if (remoteConfig.getBoolean(REMOTE_ENABLE_QUALTRICS_KEY)) {
            // The continuation resumes only from this callback. The caller stays suspended until
            // project initialization reports back.
            Qualtrics.instance().initializeProject(
                brandId,
                projectId,
                context
            ) {
                //set log level to INFO
                val qualtricsInstance = Qualtrics.instance().apply {
                    setLogLevel(QualtricsLogLevel.INFO)
                }

                // Only here does isInitialized become true. While the remote flag is off, every
                // retrieval re-checks it, and each qualtrics?. call stays a no-op.
                qualtrics = qualtricsInstance
                continuation.resume(Unit)

            }
        } else {
            continuation.resume(Unit)
        }
    }

    private fun isInitialized() = qualtrics != null

    private fun setSurveyProperties(
        isLoggedIn: Boolean,
        userId: String,
        hsid: String,
        screenName: String? = null
    ) {
        // The same number is sent on every call, so each screen is judged against one value per
        // instance.
        setProperty(PROPERTY_RANDOM_SAMPLE_KEY, qualtricsNumber)
        // Anonymous users get an empty value for this key, while the user-id key below always
        // carries an id.
        setProperty(PROPERTY_GLOBOID_KEY, if (isLoggedIn) userId else "")
        setProperty(PROPERTY_USER_ID_KEY, userId)
        setProperty(
            PROPERTY_PROVIDER_KEY,
            if (isLoggedIn) PROPERTY_PROVIDER_LOGGED_IN_VALUE else PROPERTY_PROVIDER_ANONYMOUS_VALUE
        )
        setProperty(PROPERTY_APP_VERSION_KEY, androidVersionName)
        setProperty(PROPERTY_OS_VERSION_KEY, "$PROPERTY_OS_VERSION_PREFIX ${Build.VERSION.RELEASE}")
        setProperty(PROPERTY_HSID_KEY, hsid)
        val userEntities: List<Entity> = personalization.getUserEntities()
        // With entities team A (favorite), teams B and C, and one championship whose slug is null:
        // the heart-team key gets "A.id | A.name", secondary teams get "B.id | C.id", and
        // championships get "".
        val userFavoriteTeam =
            userEntities.firstOrNull { entity -> entity.type == EntityType.TEAM && entity.isFavorite }
        val userSecondaryTeams =
            userEntities.filter { entity -> entity.type == EntityType.TEAM && !entity.isFavorite }
        val userChampionships =
            userEntities.filter { entity -> entity.type == EntityType.CHAMPIONSHIP }
        val userSports = userEntities.filter { entity -> entity.type == EntityType.SPORT }
        setProperty(
            PROPERTY_HEART_TEAM_KEY,
            if (userFavoriteTeam != null) "${userFavoriteTeam.id} | ${userFavoriteTeam.name}" else ""
        )
        setProperty(
            PROPERTY_SECONDARY_TEAMS_KEY,
            userSecondaryTeams.joinToString(" | ") { entity -> entity.id }
        )
        setProperty(
            PROPERTY_CHAMPIONSHIPS_KEY,
            userChampionships.joinToString(" | ") { entity -> entity.slug.orEmpty() }
        )
        setProperty(
            PROPERTY_SPORTS_KEY,
            userSports.joinToString(" | ") { entity -> entity.id })
        // The screen property is set only when a name is given.
        screenName?.let { setProperty(PROPERTY_SCREEN, it) }
    }

    /**
     * True once a passing target exists and has not been shown since the last resetCounters.
     */
    override fun hasEligibleSurvey() = result != null && !wasSurveyDisplayed

    /***
     * 1. Initialize Qualtrics if needed
     * 2. Set the user properties
     * 3. Evaluate the project, keeping the eligible target if one exists
     */
    override suspend fun retrieveEligibleSurvey(screenName: String?) {
        // Runs on the Default dispatcher, unlike the home-teams path, which stays on the caller's
        // dispatcher.
        withContext(Dispatchers.Default) {
            if(!isInitialized()) initQualtrics()
            // nextFloat is in [0, 1). A rate of 0.25 continues about a quarter of the time, 0
            // never continues, and 1 or more always continues.
            if(!(Random.nextFloat() < surveySampleRate)) return@withContext
            val globoId = GloboIdManager.getGloboIdUser(context)?.globoID

            val (isLoggedIn, globoIdString) = getIsLoggedInAndUserId(globoId)

            val hsidIfLogged = getHsId()

            // An empty hsid is replaced by the anonymous public id, so the property never goes out
            // empty on this path.
            val hsid = if(hsidIfLogged.isNotEmpty()) getHsId() else getAnonymousId().publicValue.toString()

            // The user id is the GloboId when logged in, otherwise the anonymous public id as
            // text.
            val userId = globoId ?: getAnonymousId().publicValue.toString()

            setSurveyProperties(
                isLoggedIn = isLoggedIn,
                userId = userId,
                hsid = hsid,
                screenName = screenName
            )

            evaluateSurvey()
        }
    }

    /**
     * Does the same as retrieveEligibleSurvey, except the hsid has no anonymous fallback and a
     * null user id becomes "".
     */
    override suspend fun retrieveEligibleSurveyHomeTeams(screenName: String) {
        if(!isInitialized()) initQualtrics()
        if(!(Random.nextFloat() < surveySampleRate)) return

        val globoId = GloboIdManager.getGloboIdUser(context)?.globoID

        val (isLoggedIn, userId) = getIsLoggedInAndUserId(globoId)

        val hsid = getHsId()

        setSurveyProperties(
            isLoggedIn = isLoggedIn,
            userId = userId.orEmpty(),
            hsid = hsid,
            screenName = screenName)

        evaluateSurvey()
    }

    override suspend fun displaySurvey() {
        // Evaluates again before showing. A newly passing target replaces result, and when none
        // passes, the earlier one is used.
        evaluateSurvey()

        val eligibleTarget = result ?: return

        eligibleTarget.recordClick()

        // Opens the chosen target's survey URL through Qualtrics.
        qualtrics?.displayTarget(context, eligibleTarget.surveyUrl, 0, false)

        // Set even when qualtrics is null and nothing was shown, which makes hasEligibleSurvey
        // false until the next reset.
        wasSurveyDisplayed = true
    }

    override suspend fun onHomeCreate(screenName: String) = retrieveEligibleSurvey(screenName)

    override suspend fun onHomeTeamsCreate(screenName: String) =
        retrieveEligibleSurveyHomeTeams(screenName)

    override suspend fun onLogin() = retrieveEligibleSurvey()

    override suspend fun onLogout() = retrieveEligibleSurvey()

    override fun onNewSession() = resetCounters()

    override suspend fun onPreferenceChange() {
        resetCounters()
        // Waits 4 seconds before re-evaluating with the changed preferences.
        delay(4000L)
        retrieveEligibleSurvey()
    }

    override fun registerEvaluateButtonView(screenName: String) {
        qualtrics?.registerViewVisit(screenName)
    }

    /**
     * Lets a survey be shown again and restarts the Qualtrics timer and view counter. Both are
     * no-ops before initialization.
     */
    override fun resetCounters() {
        wasSurveyDisplayed = false
        qualtrics?.resetTimer()
        qualtrics?.resetViewCounter()
    }

    /**
     * Both setProperty overloads drop the value silently while Qualtrics is not initialized.
     */
    override fun setProperty(key: String, value: String) {
        qualtrics?.properties?.setString(key, value)
    }

    override fun setProperty(key: String, value: Float) {
        qualtrics?.properties?.setNumber(key, value)
    }
}
