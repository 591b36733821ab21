package com.selvoro.globoui.components.molecule.compoundcomponents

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
import com.selvoro.globoui.components.utils.ColorUtils
import com.selvoro.globoui.components.utils.LabelText
import com.selvoro.globoui.components.utils.Sizes
import resources.ImageResources
import theme.FontProvider
import theme.newsBackground

/**
 * NewsComponent — Card that contains an editorial title and a
 * "Leia matéria" link.
 * Font sizes and spacings come from [Sizes] for the current
 * configuration.
 *
 * @param newsText     Editorial title.
 * @param modifier     Allows the parent to adjust the layout (height, padding, etc.).
 * @param textColor    Color applied to both the title and the link.
 * @param backgroundColor Card background color (semi‑transparent).
 * @param readNewsOnClickEvent  Callback fired when the "read more" action is tapped.
 */
@Composable
fun NewsComponent(
    newsText: LabelText,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,
    backgroundColor: Color = ColorUtils.withAlpha(Color.newsBackground, 0.2f),
    readNewsOnClickEvent: () -> Unit
) {
    // 1️⃣ Compute device‑specific size set
    val config = LocalConfiguration.current
    // Every dimension below comes from this single size set, and it is re-read when the
    // configuration changes. The row height is fixed, and the padding applies on all four sides.
    // So topSpacing, up to two title lines at titleLineHeight, titleButtonSpacing, the link and
    // bottomSpacing must fit within rowHeight minus twice horizontalPadding, or the lower items do
    // not fit inside the card.
    val sizes = Sizes.from(config)

    // 2️⃣ Layout container (row) — height comes from `rowHeight`
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(sizes.sizeParams.rowHeight.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(sizes.sizeParams.horizontalPadding.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 3️⃣ Column that holds title + link
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top spacing (varies with device)
            Spacer(modifier = Modifier.height(sizes.sizeParams.topSpacing.dp))

            // 4️⃣ Title text
            Text(
                text = newsText.text,
                style = TextStyle(
                    color = textColor,
                    fontSize = sizes.sizeParams.titleFontSize.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.fontFamily,
                    lineHeight = sizes.sizeParams.titleLineHeight.sp,
                ),
                // If the text is too long we truncate with ellipsis
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            // Space between title and link
            Spacer(modifier = Modifier.height(sizes.sizeParams.titleButtonSpacing.dp))

            // 5️⃣ "Read more" link
            val knowMoreText = LabelText(
                "Leia matéria",
                TextStyle(
                    color = textColor,
                    fontSize = sizes.sizeParams.linkFontSize.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontProvider.fontFamily,
                    textDecoration = TextDecoration.Underline
                )
            )
            // The label and the icon both use textColor, so the one color parameter themes the
            // title, link text and arrow together. The wrapping lambda calls readNewsOnClickEvent
            // only when the link is tapped.
            KnowMore(
                text = knowMoreText,
                onClick = { readNewsOnClickEvent() },
                icon = ImageResources.knowMoreIcon,
                tint = textColor,
            )

            // Bottom spacing (again device‑aware)
            Spacer(modifier = Modifier.height(sizes.sizeParams.bottomSpacing.dp))
        }
    }
}
