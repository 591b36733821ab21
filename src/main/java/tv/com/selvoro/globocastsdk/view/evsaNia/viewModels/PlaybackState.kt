package tv.com.selvoro.globocastsdk.view.evsaNia.viewModels

/**
 * Whether the cast controls show media playing, paused or still loading.
 */
enum class PlaybackState {
    ON,
    OFF,
    LOADING
}
