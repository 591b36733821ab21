package palette

import androidx.compose.ui.graphics.Color
import ui.theme.paletteColorFive
import ui.theme.paletteColorTwelve

/** Colours of the loading skeletons and the pull-to-refresh indicator. */
val Color.Companion.skeletonBackground: Color
    get() = paletteColorTwelve

fun Color.Companion.indicatorColor(): Color = paletteColorFive
