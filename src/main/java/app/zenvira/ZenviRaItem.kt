/*
 * Draws an 80dp rounded team tile that shows the entity's badge above its one-line popular name
 * and calls onClick when tapped. Two flags set its look. The selected styling (border, tinted
 * background, badge tint, bolder and recoloured text) applies only when disabled is false.
 * Disabled turns off clicks and picks its own background. Every parameter has a default, so the
 * tile can be called with no arguments.
 */
package app.zenvira

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.team.model.TeamColors
import app.team.model.TeamEntity

import com.selvoro.globoui.components.utils.RemoteImage

import resources.ImageResources

import ui.theme.getPaletteColorFifteen
import ui.theme.getPaletteColorThirteen
import ui.theme.getPaletteColorTwelve
import ui.theme.getPaletteColorTwentyFive
import ui.theme.getPaletteColorTwentyOne
import ui.theme.getPaletteColorTwentyTwo
import ui.theme.FontFamilies.secondaryFontFamily

/**
 * The opt-in covers invisibleToUser, which the badge's semantics block uses.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ZenviRaItem(
    entity: TeamEntity = sampleEntity,
    selected: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition. Passing it with indication = null
    // means taps show no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before clip, so the touch area is the whole 80dp square, rounded corners
    // included. Border and background come after clip and follow the 8dp rounded shape.
    Box(
        modifier = Modifier
            .size(80.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !disabled,
                onClick = { onClick() }
            )
            .clip(RoundedCornerShape(8.dp))
            .border(
                border = if (selected && !disabled) {
                    BorderStroke(1.dp, Color.getPaletteColorThirteen())
                } else {
                    BorderStroke(0.dp, Color.White)
                },
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                when {
                    // disabled is checked first, so a tile that is both selected and disabled gets
                    // palette colour twelve, not the selected colour.
                    disabled -> Color.getPaletteColorTwelve()
                    selected -> Color.getPaletteColorTwentyTwo()
                    else -> Color.White
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column (
           modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The vertical budget is 8 + 40 + 4 + 20 (text line height, at default font scale) + 8
            // = 80, which exactly fills the tile's height.
            Spacer(Modifier.height(8.dp))
            Box(
                modifier = Modifier.size(40.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The URL is the SVG when it is non-null and non-empty, otherwise the PNG under
                // the same test, otherwise an empty string. For the sample entity both are null,
                // so it gets an empty string. The badge is hidden from accessibility because the
                // name text already identifies the team.
                RemoteImage(
                    url = entity.badgeSvg.takeIf { !it.isNullOrEmpty() }
                        ?: entity.badgePng.takeIf { !it.isNullOrEmpty() }
                        ?: "",
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .semantics { invisibleToUser() },
                    placeholderResId = ImageResources.badgePlaceholder,
                    errorResId = ImageResources.badgePlaceholder,
                    colorFilter = if (selected && !disabled) {
                        // A tint colours the whole badge in one flat colour, so selection shows as
                        // a colour change rather than the badge's own colours.
                        ColorFilter.tint(Color.getPaletteColorFifteen())
                    } else {
                        ColorFilter.tint(Color.getPaletteColorTwentyOne())
                    }
                )
            }

            Spacer(Modifier.height(4.dp))
            // The text is limited to one line with an ellipsis. The 4dp side padding leaves 72dp
            // of the 80dp width, so long names get cut short.
            Text(
                text = entity.popularName,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = if (selected && !disabled) Color.getPaletteColorFifteen() else Color.getPaletteColorTwentyFive(),
                fontSize = 14.sp,
                fontWeight = if (selected && !disabled) FontWeight.SemiBold else FontWeight.Normal,
                fontFamily = secondaryFontFamily,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Used only as the default entity. Both badge fields are null, so the URL fallback always ends at
 * the empty string.
 */
private val sampleEntity = TeamEntity(
    id = "1",
    name = "Paysandu",
    popularName = "Paysandu",
    slug = "paysandu",
    colors = TeamColors(primary = "#FFFFFF", secondary = "#FFFFFF", tertiary = "#FFFFFF"),
    badgePng = null,
    badgeSvg = null
)
