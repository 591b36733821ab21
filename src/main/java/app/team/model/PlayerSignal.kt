/*
 * Signal holding either schedule event data or an ad string key.
 */
package app.team.model

sealed class PlayerSignal {
    data class Event(val data: ScheduleEventData) : PlayerSignal()
    data class Ad(val key: String) : PlayerSignal()
}
