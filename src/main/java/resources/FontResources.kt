package resources

import com.selvoro.core.R as CoreR
import com.selvoro.ge.app.R

/**
 * Font resource ids of the families in ui.theme.FontFamilies. Primary is Globotipo and secondary
 * Globotipo Condensed, the same faces the core theme lists; tertiary and display have no faces of
 * their own in the app, so their files (like every font file in res/font) are copies of one small
 * stand-in face.
 */
object FontResources {
    val primaryRegular = CoreR.font.globotipo
    val primaryBold = CoreR.font.globotipo_bold
    val primaryLight = CoreR.font.globotipo_light
    val primarySemiBold = CoreR.font.globotipo_semibold
    val primaryBoldItalic = CoreR.font.globotipo_bold_italic

    val secondaryRegular = CoreR.font.globotipo_condensed
    val secondaryBold = CoreR.font.globotipo_condensed_bold
    val secondaryLight = CoreR.font.globotipo_condensed_light
    val secondarySemiBold = CoreR.font.globotipo_condensed_semibold
    val secondaryBoldItalic = CoreR.font.globotipo_condensed_bold_italic

    val tertiaryRegular = R.font.tertiary_regular
    val tertiaryMedium = R.font.tertiary_medium
    val tertiarySemiBold = R.font.tertiary_semi_bold
    val tertiaryBold = R.font.tertiary_bold
    val tertiaryItalic = R.font.tertiary_italic
    val tertiaryMediumItalic = R.font.tertiary_medium_italic
    val tertiarySemiBoldItalic = R.font.tertiary_semi_bold_italic
    val tertiaryBoldItalic = R.font.tertiary_bold_italic

    val displayRegular = R.font.display_regular
    val displayMedium = R.font.display_medium
    val displaySemiBold = R.font.display_semi_bold
    val displayBold = R.font.display_bold
    val displayItalic = R.font.display_italic
    val displayMediumItalic = R.font.display_medium_italic
    val displaySemiBoldItalic = R.font.display_semi_bold_italic
    val displayBoldItalic = R.font.display_bold_italic
    val displayExtraBoldItalic = R.font.display_extra_bold_italic
    val displayBlackItalic = R.font.display_black_italic
    val displayLightItalic = R.font.display_light_italic
    val displayExtraLightItalic = R.font.display_extra_light_italic
    val displayThinItalic = R.font.display_thin_italic

    /** The search field's text and the title of a special ad post: the primary face. */
    val searchBarFont = primaryRegular
    val titleFont = primaryBold
}
