/*
 * Draws a review card: a ring whose filled share is the score over ten, with the score or an emoji
 * in its middle, beside a title and a comment, and for BARS reviews a list of per-attribute bars
 * below. ReviewItem first reduces its inputs to one score through calculateScore, animates score /
 * 10 into a progress fraction, and hands both to ProgressCircleWithContent, which centers the text
 * over ProgressCircle. AttributeRow is emitted once per attribute pair under the header row.
 * Scores and attribute values are read on a 0–10 scale, since both the ring and each bar divide by
 * 10.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortavik.multicontent.v2.presentation.Review
import java.util.Locale

/**
 * Renderiza uma linha de atributo de avaliação, exibindo seu nome, um LinearProgressIndicator
 * e seu valor numérico. Apenas usada se os atributos do Review.BARS estiverem presentes.
 */
@Composable
fun AttributeRow(
    attribute: String,
    value: Float,
    color: Color,
    textStyle: TextStyle
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = attribute,
            modifier = Modifier.weight(1f).padding(start = 18.dp),
            color = Color.Gray,
            style = textStyle.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
        // The bar fraction is value / 10, so an attribute of 8.5 fills 85% of the track and 9.8
        // fills 98%.
        LinearProgressIndicator(
            progress = value / 10f,
            modifier = Modifier
                .fillMaxWidth(0.7f) //ocupa 70% do espaço disponível da Row
                .clip(RoundedCornerShape(4.dp))
                .padding(end = 16.dp) // Adiciona padding ao final do indicador
                .padding(start = 20.dp),
            color = color,
            backgroundColor = Color.Gray
        )
        // Formatting uses the device locale, so 8.5 prints as "8,5" under a locale with comma
        // decimals, and the single decimal place turns 9.84 into "9.8".
        Text(
            text = String.format(Locale.getDefault(), "%.1f", value),
            modifier = Modifier.padding(end = 8.dp),
            color = Color.Black,
            style = textStyle.copy(fontSize = 14.sp)
        )
    }
}

/**
 * Exibe um círculo de progresso que indica o valor de progresso em relação a um trackColor.
 */
@Composable
fun ProgressCircle(progress: Float, diameter: Dp, color: Color, trackColor: Color, strokeWidth: Dp) {
    // Box draws its children in order, so the full track drawn first sits underneath the colored
    // arc drawn second.
    Box(Modifier.size(diameter), contentAlignment = Alignment.Center) {
        // A progress of 1f paints a complete ring in trackColor, which serves as the unfilled
        // background behind the real value.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.size(88.dp),
            color = trackColor,
            strokeWidth = strokeWidth
        )
        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier.size(88.dp),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}

/**
 * Envolve um ProgressCircle e adiciona conteúdo dentro do círculo (nota ou emoji),
 * com cor de fundo configurável.
 */
@Composable
fun ProgressCircleWithContent(
    progress: Float,
    score: Float,
    review: Review,
    emoji: String?,
    color: Color,
    backgroundColor: Color,
    textStyle: TextStyle
) {
    Box(
        modifier = Modifier
            .size(88.dp)
            .background(backgroundColor, shape = MaterialTheme.shapes.small),
        contentAlignment = Alignment.Center
    ) {
        ProgressCircle(
            progress = progress,
            diameter = 88.dp,
            color = color,
            trackColor = Color.Gray.copy(alpha = 0.3f),
            strokeWidth = 8.dp
        )
        // BARS and SINGLE_NOTE show the numeric score with one decimal. EMOJI ignores the score,
        // which calculateScore sets to 0 for that type, so the ring behind the emoji stays empty.
        when (review) {
            Review.BARS, Review.SINGLE_NOTE -> {
                Text(
                    text = String.format(Locale.getDefault(), "%.1f", score),
                    color = Color.Black,
                    style = textStyle
                )
            }
            Review.EMOJI -> {
                // Only null triggers the fallback string; any non-null value, even an empty one,
                // is shown unchanged.
                val displayEmoji = emoji
                    ?: "\uD83D\uDE0D" // Emoji de amor como fallback se não houver nenhum emoji fornecido
                Text(
                    text = displayEmoji,
                    color = Color.Black,
                    style = textStyle.copy(fontSize = 32.sp)
                )
            }
        }
    }
}

/**
 * Calcula a pontuação média ou única a ser exibida, dependendo do tipo de avaliação.
 */
private fun calculateScore(
    review: Review,
    finalScore: List<Float>,
    reviewAttributes: List<Pair<String, Float>>,
    finalUniqueScore: Float?
): Float {
    // For BARS, the explicit finalScore list wins when it is non-empty; otherwise the attribute
    // values are averaged. If both lists are empty, the chain reaches null and yields 0. With
    // attributes 8.5, 9.8 and 2.5, the mean is 20.8 / 3 ≈ 6.93, shown as 6.9.
    return when (review) {
        Review.BARS -> (finalScore.ifEmpty { null }
            ?: reviewAttributes.map { it.second }.ifEmpty { null })
            ?.average()
            ?.toFloat()
            ?: 0.0f
        // A missing single score defaults to 0, which leaves the ring empty and shows 0.0.
        Review.SINGLE_NOTE -> finalUniqueScore ?: 0.0f
        Review.EMOJI -> 0.0f
    }
}

/**
 * Componente principal que agrupa o círculo de progresso, seu conteúdo
 * (nota ou emoji) com um fundo configurável, título, comentário e atributos opcionais.
 */
@SuppressLint("DefaultLocale")
@Composable
fun ReviewItem(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Default
    ),
    finalScore: List<Float> = emptyList(),
    reviewComment: String,
    reviewTitle: String,
    review: Review,
    emoji: String? = null,
    finalUniqueScore: Float? = null,
    reviewAttributes: List<Pair<String, Float>> = emptyList(),
    color: Color = Color.Black,
    backgroundColor: Color = Color.Transparent
) {
    // The score is recomputed from the current arguments on every recomposition. It feeds both the
    // centered text and the animation target.
    val score = calculateScore(review, finalScore, reviewAttributes, finalUniqueScore)
    // animateFloatAsState starts at the first target without animating. After that, it eases over
    // 1000 ms toward each new score / 10 whenever the score changes, for example from 0.69 to 0.79
    // when the score moves from 6.9 to 7.9.
    val progress by animateFloatAsState(
        targetValue = score / 10f,
        animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
        label = ""
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ProgressCircleWithContent(
                progress = progress,
                score = score,
                review = review,
                emoji = emoji,
                color = color,
                backgroundColor = backgroundColor,
                textStyle = textStyle
            )

            Spacer(Modifier.width(16.dp))

            // weight(1f) gives the title and comment all the width left after the 88 dp circle and
            // the 16 dp spacer, so long comments wrap within that space.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(reviewTitle, color = Color.Black, style = textStyle)
                Spacer(Modifier.height(8.dp))
                Text(reviewComment, color = Color.Black, style = textStyle)
            }
        }

        // Attribute rows appear only for BARS with at least one pair. A BARS review scored only
        // through finalScore shows the ring but no bars.
        if (review == Review.BARS && reviewAttributes.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            // Each pair is destructured into a label and a value and drawn in list order.
            // Duplicate labels are drawn as separate rows.
            reviewAttributes.forEach { (attribute, value) ->
                AttributeRow(attribute, value, color, textStyle)
            }
        }
    }
}

/**
 * The preview shows one item per Review type. The BARS item averages its three attributes to 6.9,
 * the SINGLE_NOTE item shows 7.9, and the EMOJI item shows its emoji over an empty ring.
 */
@Preview(showBackground = true)
@Composable
fun ReviewItemPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReviewItem(
            reviewComment = "Foi bom, mas pode melhorar.",
            reviewTitle = "Notas Detalhadas",
            review = Review.BARS,
            reviewAttributes = listOf(
                "História" to 8.5f,
                "Atuação" to 9.8f,
                "Fotografia" to 2.5f
            )
        )

        ReviewItem(
            reviewComment = "Com sensibilidade, filme usa história particular para passar mensagem universal.",
            reviewTitle = "Minari - Em busca da felicidade",
            review = Review.SINGLE_NOTE,
            finalUniqueScore = 7.9f
        )

        ReviewItem(
            reviewComment = "Esse filme é simplesmente maravilhoso!",
            reviewTitle = "Reação com Emojis",
            review = Review.EMOJI,
            emoji = "😍"
        )
    }
}
