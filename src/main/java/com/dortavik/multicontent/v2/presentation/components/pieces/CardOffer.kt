/*
 * Renders an offer as a card, stacking its image, title, optional subtitle, one bullet row per
 * bullet text and one button per link in a horizontally centered column. The tenant is passed
 * unchanged to every bullet and link button. A link click is reported upward only as that link's
 * url through a single callback, so the card performs no navigation itself. The preview builds a
 * sample offer and renders it once for each tenant the preview parameter provider supplies.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.model.Link
import com.dortavik.multicontent.v2.data.model.Offer
import com.dortavik.multicontent.v2.presentation.components.button.LinkButton
import com.dortavik.multicontent.v2.presentation.components.text.BulletText
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter

/**
 * The caller's modifier gets 24dp of padding outside the card, and the inner column adds its own
 * 24dp, so content sits 24dp in from the card edge on every side.
 */
@Composable
fun CardOffer(
    modifier: Modifier = Modifier,
    tenant: Tenant = Tenant.G1,
    offer: Offer,
    onLinkClicked: (String) -> Unit = {},
) {
    Card(
        modifier = modifier.padding(24.dp),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is a fixed 128dp square with no content description, so accessibility
            // services skip it. While it loads, a white to light grey linear gradient is drawn in
            // its place.
            AsyncImage(
                model = offer.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(128.dp)
                    .clip(RectangleShape),
                placeholder = BrushPainter(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFFFFFFFF),
                            Color(0xFFDDDDDD),
                        ),
                    )
                )
            )
            Text(
                text = offer.title,
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 4.dp,
                    ),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
            )
            // An empty subtitle is skipped entirely, so it leaves no blank 32dp band (16dp above
            // and below) between the title and the bullets.
            if (offer.subTitle.isNotEmpty()) {
                Text(
                    text = offer.subTitle,
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 16.dp,
                        ),
                    style = TextStyle(
                        fontSize = 18.sp,
                    )
                )
            }
            // Bullets appear in list order, each with 4dp above and below. An empty list adds
            // nothing.
            offer.bulletTexts.forEach { bullet ->
                BulletText(
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 4.dp,
                        ),
                    tenant = tenant,
                    text = bullet
                )
            }
            // Each button's lambda captures its own link, so a click reports that link's url.
            // These buttons get no extra padding here.
            offer.links.forEach { link ->
                LinkButton(
                    tenant = tenant,
                    onClick = { onLinkClicked(link.url) },
                    buttonText = link.text
                )
            }
        }
    }
}

/**
 * Compose tooling calls this once per value from TenantPreviewParameter, showing the card in every
 * tenant's style.
 */
@Composable
@Preview
fun CardOfferPreview(
    @PreviewParameter(TenantPreviewParameter::class)
    tenant: Tenant,
) {

    // Two bullets and two links with the same text show how repeated entries stack in the card.
    val offer = Offer(
        title = "Black+Decker AVT12",
        subTitle = "Eficiente para aspirar do chão ao sofá, " +
                "tanto na versão completa, como na portátil.",
        bulletTexts = listOf(
            "Vem embalado",
            "Testado e aprovado",
        ),
        links = listOf(
            Link(
                text = "Conheça o produto",
                url = ""
            ),
            Link(
                text = "Conheça o produto",
                url = ""
            )
        )
    )
    CardOffer(
        tenant = tenant,
        offer = offer,
        onLinkClicked = {}
    )
}
