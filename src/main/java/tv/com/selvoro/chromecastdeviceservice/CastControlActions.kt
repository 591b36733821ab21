package tv.com.selvoro.chromecastdeviceservice

/**
 * Settings of the cast notification's controls.
 */
object CastControlActions {
    /** How far the skip buttons move, in milliseconds (the 10 s the other cast controls use). */
    const val skipStepDuration: Long = 10_000L
}
