package teams

import com.selvoro.core.compose.extensions.isAbbreviationFromBrazilianTeam

/**
 * Which teams are drawn with the fixed dark palette instead of their own colour.
 */
object TeamPalette {
    /** The Brazilian national team keeps its yellow and green palette whatever its colour is. */
    fun usesDarkPalette(abbreviation: String): Boolean = abbreviation.isAbbreviationFromBrazilianTeam()
}
