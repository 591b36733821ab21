/*
 * Draws the brand strip on a shared goal card: a logo and a caption, both tinted with one color,
 * laid out according to the Type value passed in. SAMPLE and STORIES stack the logo above a
 * centered caption in a Column. Every other type places them side by side in a full-width Row over
 * a translucent band. The drawable, sizes and spacing all branch on the type. Four previews show
 * FACEBOOK, GENERAL, SAMPLE and STORIES in white on a dark red background.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.confront.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * Stateless composable. The caller's color tints the logo and colors the caption, and its
 * brightness also picks the band shade used by the Row layout.
 */
@Composable
internal fun GoalCardSharedContentBrand(
    type: Type,
    color: Color
) {
    // Translucent backdrop that contrasts with the content color
    val voidColor = if (color.luminance() > 0.5.toFloat()) Color(0x4DFFFFFF) else Color(0x4D000000)
    // voidColor is computed for every type but only painted in the Row branch. For example, white
    // has luminance 1.0, which is above 0.5, so the band is black at alpha 0x4D (77 of 255, about
    // 30 percent opacity). Any color at or below 0.5 luminance gets a white band instead.
    when (type) {
        // These two types share the stacked layout, so the inner checks below only need to tell
        // SAMPLE from STORIES.
        Type.SAMPLE,
        Type.STORIES -> {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription plus invisibleToUser keeps the logo out of
                // accessibility output, leaving the caption as the only readable part. The tint
                // replaces the drawable's own colors with color.
                Image(
                    painter = painterResource(
                        id = if (type == Type.STORIES) {
                            // STORIES shows ic_ge_globo at 51.39 by 36.45 dp. SAMPLE shows
                            // ic_ge_logo_svg at 19 by 13 dp.
                            R.drawable.ic_ge_globo
                        } else {
                            R.drawable.ic_ge_logo_svg
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .width(
                            if (type == Type.STORIES) {
                                51.39.dp
                            } else {
                                19.dp
                            }
                        )
                        .height(
                            if (type == Type.STORIES) {
                                36.45.dp
                            } else {
                                13.dp
                            }
                        ),
                    colorFilter = ColorFilter.tint(
                        color = color
                    )
                )
                // The gap between logo and caption is 4.52 dp for SAMPLE and 16 dp for STORIES.
                Spacer(
                    modifier = Modifier
                        .height(
                            if (type == Type.SAMPLE) {
                                4.52.dp
                            } else {
                                16.dp
                            }
                        )
                )
                // The fixed width (110 dp for SAMPLE, 160 dp for STORIES) bounds the caption so
                // longer text wraps and stays centered under the logo.
                Text(
                    text = stringResource(id = R.string.goal_card_share_caption),
                    modifier = Modifier.width(
                        if (type == Type.SAMPLE) {
                            110.dp
                        } else {
                            160.dp
                        }
                    ),
                    color = color,
                    fontSize = when (type) {
                        // SAMPLE gets 6.78 sp. STORIES falls through to the else case and gets 10
                        // sp.
                        Type.SAMPLE -> 6.78.sp
                        Type.GENERAL -> 12.sp
                        else -> 10.sp
                    },
                    fontFamily = GlobotipoFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            }
        }
        else -> {
            // Horizontal band for every type outside SAMPLE and STORIES. Its height is 50 dp for
            // FACEBOOK and 48 dp for any other type.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        if (type == Type.FACEBOOK) {
                            50.dp
                        } else {
                            48.dp
                        }
                    )
                    .background(
                        color = voidColor
                    ),
                horizontalArrangement = if (type == Type.FACEBOOK) {
                    Arrangement.Start
                } else {
                    Arrangement.Center
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (type == Type.FACEBOOK) {
                    Spacer(
                        modifier = Modifier
                            .width(16.dp)
                    )
                }
                // The drawable choice is reversed compared with the Column branch. FACEBOOK uses
                // ic_ge_logo_svg at 22.86 by 16.31 dp, and the others use ic_ge_globo at 41.11 by
                // 29.16 dp.
                Image(
                    painter = painterResource(
                        id = if (type == Type.FACEBOOK) {
                            R.drawable.ic_ge_logo_svg
                        } else {
                            R.drawable.ic_ge_globo
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .width(
                            if (type == Type.FACEBOOK) {
                                22.86.dp
                            } else {
                                41.11.dp
                            }
                        )
                        .height(
                            if (type == Type.FACEBOOK) {
                                16.31.dp
                            } else {
                                29.16.dp
                            }
                        ),
                    colorFilter = ColorFilter.tint(
                        color = color
                    )
                )
                // Fixed 8 dp gap between the logo and the caption, for all Row types.
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                // Unlike the Column branch, this caption has no width bound. Its size is 6.78 sp
                // for every Row type, and it is left aligned next to the logo.
                Text(
                    text = stringResource(id = R.string.goal_card_share_caption),
                    color = color,
                    fontSize = 6.78.sp,
                    fontFamily = GlobotipoFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Left,
                )
                // Trailing spacer that mirrors the leading one, so FACEBOOK content keeps a 16 dp
                // inset on the right as well.
                if (type == Type.FACEBOOK) {
                    Spacer(
                        modifier = Modifier
                            .width(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Each preview passes white, which makes voidColor the dark translucent band, on a dark red
 * background to check contrast.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFA80000)
fun GoalCardSharedContentBrandFacebookPreview() {
    GoalCardSharedContentBrand(
        Type.FACEBOOK,
        Color.White
    )
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFA80000)
fun GoalCardSharedContentBrandGeneralPreview() {
    GoalCardSharedContentBrand(
        Type.GENERAL,
        Color.White
    )
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFA80000)
fun GoalCardSharedContentBrandSamplePreview() {
    GoalCardSharedContentBrand(
        Type.SAMPLE,
        Color.White
    )
}

/**
 * STORIES preview, which renders the larger stacked variant with the 160 dp caption.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFA80000)
fun GoalCardSharedContentBrandStoriesPreview() {
    GoalCardSharedContentBrand(
        Type.STORIES,
        Color.White
    )
}
