package app.team.model

import com.selvoro.globoui.components.data.Moment

// Helper functions para verificar o tipo de Moment
fun Moment.isPast() = this == Moment.PAST
/**
 * Plain equality checks, so every other Moment value makes both helpers return false.
 */
fun Moment.isNow() = this == Moment.NOW
