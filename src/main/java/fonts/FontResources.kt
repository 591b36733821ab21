package fonts

import com.dortavik.multicontent.R

/**
 * Font resource ids of Open Sans, the app's text face: the four weights of the core theme's
 * OpenSansFamily and videocontent's typography, and the face of the player's live-event texts
 * (mainFont) and of the playlist's date line (dateFont), both the regular weight.
 */
object FontResources {
    val regular = R.font.core_codex_opensans_regular
    val bold = R.font.core_codex_opensans_bold
    val light = R.font.core_codex_opensans_light
    val semiBold = R.font.core_codex_opensans_semi_bold
    val mainFont = R.font.core_codex_opensans_regular
    val dateFont = R.font.core_codex_opensans_regular
}
