package app.team.model

import com.selvoro.globoui.components.atoms.buttons.Filter

import org.threeten.bp.LocalDate

// Representação do estado de seleção de abas usando sealed class
sealed class TabSelection {
    object Default : TabSelection()
    /**
     * Data class, so two tabs with the same filter and date compare equal.
     */
    data class Tab(val filter: Filter, val date: LocalDate?) : TabSelection()
}
