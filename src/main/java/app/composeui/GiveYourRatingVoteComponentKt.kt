/*
 * Renders a rating card: a header row with a title and the user's live slider reading, a
 * custom-drawn slider, and a row of up to three score columns filled from subtitle, buttonText and
 * url. Dragging the slider only updates local state that drives the header readout. When a drag
 * finishes, onRatingChange passes the value to onClick and, if a screen reader is active,
 * announces it. The slider's drawn position comes from the rating parameter, not from the local
 * value. The enabled flag hides the readout and makes the track block write 0 into the slider
 * position.
 */
package app.composeui

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.utils.GiveYourRatingSizes
import com.selvoro.globoui.components.utils.ImageSource
import com.selvoro.globoui.components.utils.RemoteImage
import com.selvoro.globoui.components.utils.withAlpha
import slider.rating.GiveYourRatingDefaultSlider
import ui.theme.FontFamilies
import java.util.Locale

/** Main component for the "Give Your Rating" voting experience. */
@Composable
fun GiveYourRatingVoteComponent(
    modifier: Modifier = Modifier,
    textColor: Color,
    title: String = "Dê sua nota",
    subtitle: String? = null,
    label: String? = "nota ge",
    image: ImageSource? = null,
    buttonText: String? = null,
    contentDescription: String? = "nota público",
    url: String? = null,
    icon: ImageSource? = null,
    tag: String? = "nota cartola",
    onClick: (Float) -> Unit = {},
    rating: Float = 0f,
    enabled: Boolean = false,
) {
    // Every dimension below is read through sizes.giveYourRatingSizeParams, so spacing and font
    // sizes follow the current configuration.
    val sizes = GiveYourRatingSizes.fromConfiguration(LocalConfiguration.current)

    // Reactive color based on input textColor
    val labelTextColor = remember(textColor) { if (textColor.luminance() > 0.5f) Color(0xFF16181C) else Color.White }

    // State management
    var value by remember { mutableStateOf<Float?>(null) }
    // Once a drag sets this to true, nothing in this function sets it back to false, so the
    // readout keeps showing the last dragged value.
    var isDragged by remember { mutableStateOf(false) }
    // The slider calls this while the user drags. It only records the value for the header readout
    // and never calls onClick, so the caller is told just once, through onRatingChange.
    val onSliderValueChange = { sliderValue: Float ->
        value = sliderValue
        isDragged = true
    }

    // Screen reader rating announcement accessibility
    val context = LocalContext.current
    // This is remembered with no key, so the service is looked up once for the context of the
    // first composition. The safe cast yields null when no AccessibilityManager is returned, and
    // then announcements are skipped.
    val accessibilityManager = remember { context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager }
    // This is handed to the slider as onValueChangeFinished. It always forwards the value to
    // onClick first, then announces only when the manager exists and is enabled. The trailing Unit
    // makes the lambda return Unit instead of the let result.
    val onRatingChange = { newValue: Float ->
        onClick(newValue)
        // Announce rating change to accessibility services
        accessibilityManager?.takeIf { it.isEnabled }?.let { manager ->
            AccessibilityEvent.obtain().apply {
                // An announcement event asks the active screen reader to speak the event text.
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                // This reports the event as coming from a SeekBar, so services treat the source as
                // a slider.
                className = "android.widget.SeekBar"
                // The package name ties the event to this app's package.
                packageName = context.packageName
                // The Float is interpolated unrounded, so 7.25 is spoken as "Nota 7.25", while the
                // header's %.1f format shows 7.3.
                text.add("Nota $newValue")
            }.also { event ->
                manager.sendAccessibilityEvent(event)
            }
        }
        Unit
    }

    // Accessibility description
    val accessibilityDescription = remember(subtitle, buttonText, url) {
        // This is recomputed only when subtitle, buttonText or url change. The Cartola sentence is
        // added only for a non-empty url. A null subtitle or buttonText is interpolated as the
        // text "null".
        if (!url.isNullOrEmpty()) {
            "Dê sua nota. Nota ge $subtitle, nota do público $buttonText, pontuação no Cartola $url>"
        } else {
            "Dê sua nota. Nota ge $subtitle, nota do público $buttonText"
        }
    }

    // Main layout component
    Column(
        modifier =
            modifier
                .background(textColor)
                .wrapContentWidth()
                .semantics { this.contentDescription = accessibilityDescription },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title and value row
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = sizes.giveYourRatingSizeParams.paddingHorizontal().dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The empty clearAndSetSemantics block removes this text from the accessibility tree,
            // so the Column's combined description speaks for it instead.
            Text(
                text = title,
                modifier =
                    Modifier.clearAndSetSemantics {
                        // Empty block
                    },
                color = labelTextColor,
                fontSize = sizes.giveYourRatingSizeParams.titleSize().sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.primaryFontFamily,
            )
            // The number appears only after at least one drag, with a non-null value and enabled
            // false; otherwise "-" is shown. Locale.US forces a dot separator, so 6.04 shows
            // "6.0", unlike the comma from the pt-BR format used for the Cartola score.
            Text(
                text = if (isDragged && value != null && !enabled) String.format(Locale.US, "%.1f", value) else "-",
                modifier =
                    Modifier
                        .padding(end = 8.dp)
                        .clearAndSetSemantics {
                            // Empty block
                        },
                color = labelTextColor,
                fontSize = sizes.giveYourRatingSizeParams.captionSize().sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.primaryFontFamily,
            )
        }

        // Slider
        GiveYourRatingDefaultSlider(
            modifier =
                Modifier.semantics {
                    // This sets the spoken description on the slider node, telling screen-reader
                    // users how to change the rating.
                    this.contentDescription =
                        "Controle deslizante. Deslize para cima para aumentar nota, deslize para baixo para diminuir nota."
                },
            colors =
                SliderDefaults.colors(
                    activeTrackColor = labelTextColor.withAlpha(1f),
                    activeTickColor = labelTextColor.withAlpha(1f),
                    inactiveTrackColor = labelTextColor.withAlpha(0.1f),
                    inactiveTickColor = labelTextColor.withAlpha(1f),
                ),
            value = rating,
            onValueChange = onSliderValueChange,
            thumb = {
                Box(
                    modifier =
                        Modifier
                            .size(sizes.giveYourRatingSizeParams.dotSize().dp)
                            .clip(CircleShape)
                            .background(labelTextColor, shape = CircleShape)
                            .border(2.dp, labelTextColor, shape = CircleShape),
                )
            },
            track = { sliderPositions ->
                if (enabled) sliderPositions.value = 0f
                val trackColor = labelTextColor
                val tickDots = labelTextColor.withAlpha(0.2f)

                Canvas(modifier = Modifier.fillMaxWidth()) {
                    // All lines and dots share this vertical center.
                    val sliderCenterY = size.height / 2
                    // This value goes straight to drawLine, which takes pixels, so no dp
                    // conversion happens here.
                    val trackStrokeWidth = sizes.giveYourRatingSizeParams.strokeWidth()

                    // Calculate track progress
                    val valueRatio =
                        sliderPositions.value /
                            (sliderPositions.valueRange.endInclusive - sliderPositions.valueRange.start)
                    // The ratio divides the value by the range width without subtracting the
                    // start, so it is the fraction along the track only when the range starts at
                    // 0. For example, 5 in 0..10 gives 0.5, placing the thumb at half the canvas
                    // width.
                    val sliderThumbX = size.width * valueRatio

                    // Tick dot layout
                    val ticksCount = 11
                    // Eleven ticks leave ten gaps, so on a 300 px wide canvas the dots sit at 0,
                    // 30, 60, and so on up to 300, including both ends.
                    val spacing = size.width / (ticksCount - 1)
                    // The radius is a fixed 4 px and does not scale with sizes.
                    val dotRadius = 4f

                    // The faint full-width line, at 0.2 alpha, is drawn first so the progress line
                    // drawn next covers it from 0 to the thumb.
                    drawLine(
                        color = tickDots,
                        start = Offset(0f, sliderCenterY),
                        end = Offset(size.width, sliderCenterY),
                        strokeWidth = trackStrokeWidth,
                        cap = StrokeCap.Round,
                    )

                    // Draw colored track stroke
                    drawLine(
                        color = trackColor,
                        start = Offset(0f, sliderCenterY),
                        end = Offset(sliderThumbX, sliderCenterY),
                        strokeWidth = trackStrokeWidth,
                        cap = StrokeCap.Round,
                    )

                    // Draw dots on the track
                    repeat(ticksCount) { i ->
                        val dotX = i * spacing
                        // The dots are drawn after both lines, so they sit on top of the
                        // background and progress strokes.
                        drawCircle(
                            color = if (dotX <= sliderThumbX) trackColor else trackColor,
                            radius = dotRadius,
                            center = Offset(dotX, sliderCenterY),
                        )
                    }
                }
            },
            onValueChangeFinished = onRatingChange,
        )

        // The spacer height comes from sizes and separates the slider from the score row.
        Spacer(modifier = Modifier.height(sizes.giveYourRatingSizeParams.spacerHeight().dp))

        // Ratings displays row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // First rating box
            Column(
                modifier =
                    Modifier.width(sizes.giveYourRatingSizeParams.columnWidth().dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null subtitle, an empty one, or the literal text "null" all show "-".
                Text(
                    text = if (subtitle != null && subtitle != "null" && subtitle.isNotEmpty()) subtitle else "-",
                    color = labelTextColor,
                    fontSize = sizes.giveYourRatingSizeParams.valueSize().sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.primaryFontFamily,
                )
                // The caption and the optional image sit side by side under the first score.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This falls back to "nota ge" when the label is null, empty or the literal
                    // text "null".
                    Text(
                        text = if (!label.isNullOrEmpty() && label != "null") label else "nota ge",
                        modifier = Modifier.padding(end = 4.dp),
                        color = labelTextColor.withAlpha(0.5f),
                        fontSize = sizes.giveYourRatingSizeParams.labelSize().sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamilies.primaryFontFamily,
                    )
                    // The image is drawn only when one is supplied. Its tint uses labelTextColor,
                    // so it keeps the same contrast against the background as the text.
                    image?.let {
                        // The cache key is the image's name, while its url() supplies the source.
                        RemoteImage(
                            url = it.url(),
                            modifier =
                                Modifier
                                    .wrapContentWidth()
                                    .height(sizes.giveYourRatingSizeParams.imageHeight().dp),
                            colorFilter = ColorFilter.tint(labelTextColor),
                            cacheKey = it.name(),
                        )
                    }
                }
            }

            // Public rating box
            if (!buttonText.isNullOrEmpty() && buttonText != "null") {
                // The public column exists only for a non-empty buttonText that is not the literal
                // text "null". With SpaceEvenly, the remaining columns spread across the freed
                // width.
                Column(
                    modifier =
                        Modifier
                            .width(sizes.giveYourRatingSizeParams.columnWidth().dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = if (buttonText.isNotEmpty()) buttonText else "-",
                        color = labelTextColor,
                        fontSize = sizes.giveYourRatingSizeParams.valueSize().sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.primaryFontFamily,
                    )
                    // The contentDescription parameter is shown here as visible caption text, not
                    // used as accessibility text. It falls back to "nota público" when null, empty
                    // or "null".
                    Text(
                        text =
                            if (!contentDescription.isNullOrEmpty() && contentDescription != "null") {
                                contentDescription
                            } else {
                                "nota público"
                            },
                        color = labelTextColor.withAlpha(0.5f),
                        fontSize = sizes.giveYourRatingSizeParams.labelSize().sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamilies.primaryFontFamily,
                    )
                }
            }

            // Complementary rating box
            if (!url.isNullOrEmpty() && url != "null") {
                // This column appears only when url is non-empty and not the literal text "null".
                // Its text is then read as a numeric score.
                Column(
                    modifier =
                        Modifier.width(sizes.giveYourRatingSizeParams.columnWidth().dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // toFloat throws NumberFormatException for text that is not a number. The
                    // pt-BR locale uses a comma, so "12.5" displays as "12,5" and "8" as "8,0".
                    Text(
                        text = String.format(Locale("pt", "BR"), "%.1f", url.toFloat()),
                        color = labelTextColor,
                        fontSize = sizes.giveYourRatingSizeParams.valueSize().sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.primaryFontFamily,
                    )
                    // When an icon is supplied it replaces the caption. Otherwise the run block
                    // below shows tag text.
                    icon?.let {
                        RemoteImage(
                            url = it.url(),
                            modifier =
                                Modifier
                                    .wrapContentWidth()
                                    .height(sizes.giveYourRatingSizeParams.imageHeight().dp),
                            colorFilter = ColorFilter.tint(labelTextColor),
                            cacheKey = it.name(),
                        )
                    } ?: run {
                        // A null tag falls back to "nota Cartola". An empty tag is shown as is.
                        Text(
                            text = tag ?: "nota Cartola",
                            color = labelTextColor.withAlpha(0.5f),
                            fontSize = sizes.giveYourRatingSizeParams.labelSize().sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamilies.primaryFontFamily,
                        )
                    }
                }
            }
        }
    }
}
