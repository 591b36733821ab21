/*
 * Tracks section visibility, expansion, and an untyped map of grouped events.
 */
package app.team.model

data class EventSectionState(
    val showSection: Boolean,
    val isExpanded: Boolean,
    val groupedEvents: Map<*, *>
)
