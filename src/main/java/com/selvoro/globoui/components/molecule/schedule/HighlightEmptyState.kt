/*
 * Shows a fixed-height card for an empty highlights schedule: a decorative image beside a prompt
 * whose second clause is bold, with a full-width button below. The only behaviour is the caller's
 * callback, run when the button is pressed. Colours come from the theme.
 */
package com.selvoro.globoui.components.molecule.schedule

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.globoui.components.atoms.buttons.ButtonHierarchy
import com.selvoro.globoui.components.atoms.buttons.ButtonScale
import com.selvoro.globoui.components.atoms.buttons.GeButton
import resources.ImageResources
import theme.border
import theme.container
import theme.content
import ui.theme.FontFamilies.getPrimaryFontFamily

@Composable
fun HighlightEmptyState(
    onPersonalizeButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card's content stacks vertically. The row takes 72dp plus 16dp of padding above and
    // below, 104dp in all, which leaves 56dp of the 160dp card for the button.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = Color.container(),
            contentColor = Color.content()
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = BorderStroke(1.dp, Color.border())
    ) {
        // The fixed 72dp height matches the image size, so a prompt that wraps past about three
        // 20sp lines can be clipped rather than make the card taller.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(72.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(ImageResources.emptyStateImage),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
            )
            Text(
                text = buildAnnotatedString {
                    val text = "Selecione seus times do coração e deixe a agenda do GE com a sua cara."
                    val boldText = "deixe a agenda do GE com a sua cara."
                    append(text)
                    // boldText must appear verbatim inside text, or indexOf returns -1 and the
                    // style range is invalid. Here it starts at index 34 and is 36 characters
                    // long, so the bold span runs from 34 to 70, the end of the sentence.
                    addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start = text.indexOf(boldText),
                        end = text.indexOf(boldText) + boldText.length
                    )
                },
                modifier = Modifier
                    .padding(start = 16.dp),
                color = Color.content(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = getPrimaryFontFamily(),
                lineHeight = 20.sp,
            )
        }
        // The button sits directly under the row with horizontal padding only, and it passes the
        // caller's callback through unchanged.
        GeButton(
            text = "Personalizar",
            onClick = onPersonalizeButtonClick,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            hierarchy = ButtonHierarchy.PRIMARY,
            scale = ButtonScale.SMALL
        )
    }
}
