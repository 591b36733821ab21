/*
 * Draws a fixed-height card with an illustration, a Portuguese prompt sentence whose second half
 * is bold, and a full-width "Personalizar" button. The composable holds no state: the caller
 * supplies only the click callback and an optional modifier. The image and text sit side by side
 * in a row, and the button is placed below that row inside the card. Colours, font family and the
 * image come from theme and resource objects.
 */
package app.schedule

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
import ui.theme.paletteColorFourteen
import ui.theme.paletteColorTwelve
import ui.theme.paletteColorTwentyFive
import ui.theme.FontFamilies.primaryFontFamily

/**
 * The caller's modifier is applied first, so the card's own full-width and height settings are
 * chained after it.
 */
@Composable
fun HighlightEmptyState(
    onPersonalizeButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
){
    // The card is fixed at 160dp tall. The row takes 104dp of that (72dp of content plus 16dp of
    // padding above and below), which leaves the rest for the button.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp),
        shape = RoundedCornerShape(16.dp),
        colors =
        CardDefaults.cardColors().copy(
            containerColor = Color.paletteColorTwelve,
            contentColor = Color.paletteColorTwentyFive
        ),
        elevation = CardDefaults.cardElevation(2.dp),
        border = BorderStroke(1.dp, Color.paletteColorFourteen)
    ) {
        // The row is given the same 72dp height as the image, so the text is centred vertically
        // against the picture.
        Row (
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(72.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The content description is null, so accessibility services skip the image and only
            // the text carries meaning.
            Image(
                painter = painterResource(id = ImageResources.highlightEmptyState),
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
           Text(
                modifier = Modifier
                    .padding(start = 16.dp),
                text =
                buildAnnotatedString {
                    // The text is built as an annotated string so that one Text can show normal
                    // and bold runs together.
                    val fullText =
                        "Selecione seus times do coração e deixe a agenda do ZT com a sua cara."
                    // This must stay an exact substring of fullText. If it does not, indexOf
                    // returns -1 and the bold range shifts.
                    val boldText = "deixe a agenda do ZT com a sua cara."

                    append(fullText)
                    // Bold the trailing part of the sentence
                    val startIndex = fullText.indexOf(boldText)
                    // boldText is a suffix of fullText. Its start is 70 − 36 = 34, so characters
                    // 34 through 69 are bold.
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = startIndex, end = startIndex + boldText.length
                    )
                },
                color = Color.paletteColorTwentyFive,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = primaryFontFamily,
                lineHeight = 20.sp
            )
        }

        // The button forwards taps straight to onPersonalizeButtonClick. It has 16dp of horizontal
        // padding but no vertical padding of its own.
        GeButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = "Personalizar",
            onClick = onPersonalizeButtonClick,
            hierarchy = ButtonHierarchy.PRIMARY,
            scale = ButtonScale.SMALL
        )
    }
}
