/*
 * Builds a styled, clickable text from plain text plus lists of inline style ranges and entity
 * ranges, each given as offset and length. Every range's start and end are moved right by what
 * calculateTotalLengthOfSpaces returns for the text before that position. Style ranges become
 * bold, italic or highlight spans. Entity ranges get a bold, underlined span in the tenant color
 * and an "Entity" string annotation holding a url from entityData. A click collects the
 * annotations at the tapped offset and hands each url to onEntityClick, and a preview renders a
 * sample for each tenant.
 */
package com.dortavik.multicontent.v2.presentation.components.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity
import com.dortavik.multicontent.v2.data.entity.EntityRange
import com.dortavik.multicontent.v2.data.entity.InlineStyleRange
import com.dortavik.multicontent.v2.extension.Codex
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter
import com.selvoro.draftjssdk.draftadapter.ext.calculateTotalLengthOfSpaces

@Composable
fun MulticontentText(
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(
        fontFamily = Codex,
        fontSize = 18.sp
    ),
    tenant: Tenant = Tenant.G1,
    text: String? = "",
    styles: List<InlineStyleRange> = emptyList(),
    entities: List<EntityRange> = emptyList(),
    entityData: Map<Int, BodyDataEntity>? = emptyMap(),
    onEntityClick: (String) -> Unit = {}
) {
    // A null text renders nothing at all.
    text?.let { nonNullText ->

        val annotatedString = AnnotatedString.Builder().apply {
            // The text is appended before any range is applied, so every span and annotation
            // refers to positions in this string.
            append(nonNullText)

            // A missing offset or length counts as 0. The offset plus the length must not exceed
            // the text length, because substring throws otherwise.
            styles.let { list ->
                list.forEach { item ->
                    val startIndex = (item.offset ?: 0)
                    // For example, offset 145 and length 4 give a startIndex of 145 and an
                    // endIndex of 149.
                    val endIndex = startIndex + (item.length ?: 0)
                    val nonNullTextUntilStartIndex = nonNullText.substring(0, endIndex)
                    // The end of the range is moved right by this value, computed from the text up
                    // to endIndex; the start uses the value computed up to startIndex.
                    val extraRange = nonNullTextUntilStartIndex.calculateTotalLengthOfSpaces()
                    // Only the text before startIndex is counted here, so the start and the end of
                    // one range can move by different amounts.
                    val startExtraRange = nonNullText.substring(0, startIndex).calculateTotalLengthOfSpaces()

                    // Each span copies the font family from style so styled runs keep the same
                    // typeface. Highlight uses the tenant color at 20% alpha as a background. Any
                    // other style name gets an empty SpanStyle, which changes nothing visible.
                    val style = when (item.style) {
                        "HIGHLIGHT" -> SpanStyle(
                            fontFamily = style.fontFamily,
                            background = tenant
                                .hexColor
                                .toColor()
                                .copy(alpha = 0.2f)
                        )
                        "BOLD" -> SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontFamily = style.fontFamily
                        )
                        "ITALIC" -> SpanStyle(
                            fontStyle = FontStyle.Italic,
                            fontFamily = style.fontFamily
                        )
                        else -> SpanStyle()
                    }

                    // The end index is exclusive, as in other AnnotatedString ranges.
                    addStyle(
                        style,
                        (startIndex + startExtraRange),
                        (endIndex + extraRange)
                    )
                }
            }
            // Entities are added after the inline styles, so where they overlap, both spans apply
            // to the same characters.
            entities.let { list ->
                list.forEach { item ->
                    val startIndex = (item.offset ?: 0)
                    val endIndex = startIndex + (item.length ?: 0)
                    val nonNullTextUntilStartIndex = nonNullText.substring(0, endIndex)
                    // Both ends are shifted the same way as the style ranges above.
                    val extraRange = nonNullTextUntilStartIndex.calculateTotalLengthOfSpaces()
                    val startExtraRange = nonNullText.substring(0, startIndex).calculateTotalLengthOfSpaces()

                    val start = (startIndex + startExtraRange)
                    val end = (endIndex + extraRange)

                    addStyle(
                        SpanStyle(
                            color = tenant
                                .hexColor
                                .toColor(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = style.fontFamily,
                            textDecoration = TextDecoration.Underline,
                        ),
                        start,
                        (endIndex + extraRange)
                    )
                    // The annotation is an empty string when entityData is null, has no entry for
                    // item.key, or has no data or url. A click on that entity then passes an empty
                    // string.
                    addStringAnnotation(
                        tag = "Entity",
                        annotation = entityData
                            ?.get(item.key)
                            ?.data
                            ?.url.orEmpty(),
                        start = start,
                        end = end
                    )
                }
            }
        }.toAnnotatedString()
        // An empty text shows no composable, even though the annotated string was still built.
        if (nonNullText.isNotEmpty()) {
            // With start and end both equal to the tapped offset, getStringAnnotations returns
            // each "Entity" annotation whose range covers that character. If several overlapping
            // entities cover it, onEntityClick runs once for each.
            ClickableText(
                text = annotatedString,
                modifier = modifier,
                style = style,
                onClick = { offset ->
                    annotatedString.getStringAnnotations(
                        tag = "Entity",
                        start = offset,
                        end = offset
                    ).forEach { stringAnnotation ->
                        // Notify
                        onEntityClick(stringAnnotation.item)
                    }
                }
            )
        }
    }
}

/**
 * The preview is drawn once for each Tenant that TenantPreviewParameter supplies, showing the
 * tenant colors on highlights and entity links.
 */
@Preview
@Composable
fun StyledTextPreview(
    @PreviewParameter(TenantPreviewParameter::class) tenant: Tenant
) {

    // The Surface gives the sample text a themed background in the preview.
    Surface {
        // The sample places two entities and two style ranges on one sentence. entityData is left
        // at its default, so clicking an entity passes an empty string.
        MulticontentText(
            tenant = tenant,
            text = "O presidente Luiz Inácio Lula da Silva (PT) assinou nesta terça-feira (9) uma " +
                    "medida provisória que tem o objetivo de diminuir a conta de luz em 3,5% em " +
                    "2024, com o pagamento de empréstimos tomados por distribuidoras.",
            styles = listOf(
                InlineStyleRange(
                    145,
                    4,
                    "BOLD"
                ),
                InlineStyleRange(
                    78,
                    79,
                    "HIGHLIGHT"
                ),
            ),
            entities = listOf(
                EntityRange(
                    13,
                    25,
                    2
                ),
                EntityRange(
                    40,
                    2,
                    2
                )
            )
        )
    }
}
