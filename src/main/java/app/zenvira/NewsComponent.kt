/*
 * Draws a rounded, tinted news card with a bold headline of at most two lines above an underlined
 * "Leia matéria" link with an arrow icon. Every height, padding, font size and line height is read
 * from the size-parameter object that TransferMarketSizes returns for the current configuration.
 * The caller supplies the headline, the colours and the click handler, and the link passes its
 * click on to that handler.
 */
package app.zenvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.buttons.KnowMore
import com.selvoro.globoui.components.utils.AnnotatedLabel
import com.selvoro.globoui.components.utils.TransferMarketSizes
import com.selvoro.globoui.components.utils.withAlpha
import resources.ImageResources
import ui.theme.FontFamilies
import ui.theme.paletteColorTen

/**
 * textColor tints the headline, the link text and the arrow, so one argument keeps all three
 * matching. backgroundColor defaults to the palette colour at 0.2 alpha.
 */
@Composable
fun NewsComponent(
    newsText: AnnotatedLabel,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,
    backgroundColor: Color = Color.paletteColorTen.withAlpha(0.2f),
    readNewsOnClickEvent: () -> Unit,
) {
    // This is read from LocalConfiguration during composition, so a configuration change
    // recomposes the card with sizes fetched for the new configuration.
    val resizeUseCase = TransferMarketSizes.getSize(LocalConfiguration.current)
    // The height is fixed, so the content must fit within newsComponentHeight minus twice the
    // padding, and the two-line headline cap keeps long text from growing past that. Background
    // comes before padding, so the tint fills the whole rounded box and the padding insets only
    // the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(
                height = resizeUseCase
                    .transferMarketSizeParams
                    .newsComponentHeight
                    .dp,
            )
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(size = 8.dp),
            )
            .padding(
                all = resizeUseCase
                    .transferMarketSizeParams
                    .newsComponentPadding
                    .dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // From the top, the column stacks a spacer, the headline, a spacer, the link and a final
        // spacer. Because the column fills the width, the Row's centred arrangement only shows
        // vertically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(
                modifier = Modifier
                    .height(
                        height = resizeUseCase
                            .transferMarketSizeParams
                            .newsTopSpacerHeight
                            .dp,
                    ),
            )
            // Only newsText.text is read. The style is built here from textColor and the size
            // parameters, and a headline longer than two lines ends in an ellipsis.
            Text(
                text = newsText.text,
                style = TextStyle(
                    color = textColor,
                    fontSize = resizeUseCase
                        .transferMarketSizeParams
                        .newsTitleFontSize
                        .sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.primaryFontFamily,
                    lineHeight = resizeUseCase
                        .transferMarketSizeParams
                        .newsTitleLineHeight
                        .sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(
                modifier = Modifier
                    .height(
                        height = resizeUseCase
                            .transferMarketSizeParams
                            .newsTitleSpacerHeight
                            .dp,
                    ),
            )
            // The label is built here, so the link text stays the same whatever newsText holds.
            // The lambda calls readNewsOnClickEvent only when the link is clicked.
            KnowMore(
                data = AnnotatedLabel(
                    text = "Leia matéria",
                    style = TextStyle(
                        color = textColor,
                        fontSize = resizeUseCase
                            .transferMarketSizeParams
                            .newsLinkFontSize
                            .sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamilies.primaryFontFamily,
                        textDecoration = TextDecoration.Underline,
                    ),
                ),
                onClickEvent = { readNewsOnClickEvent() },
                iconResource = ImageResources.arrowIcon,
                arrowColor = textColor,
            )
            Spacer(
                modifier = Modifier
                    .height(
                        height = resizeUseCase
                            .transferMarketSizeParams
                            .newsBottomSpacerHeight
                            .dp,
                    ),
            )
        }
    }
}
