package colors

import androidx.compose.ui.graphics.Color
import com.selvoro.compose.ui.theme.GreenSnackBrazilContent
import com.selvoro.compose.ui.theme.White
import com.selvoro.compose.ui.theme.YellowSnackBrazilBackground

/**
 * Colours of the home team headers.
 */
object AppColors {
    fun headerBackground(): Color = White

    /** Card background of a team on the dark palette. */
    fun darkTeamBackground(): Color = YellowSnackBrazilBackground

    /** Text and icons on a card of the dark palette. */
    fun darkTeamContent(): Color = GreenSnackBrazilContent
}
