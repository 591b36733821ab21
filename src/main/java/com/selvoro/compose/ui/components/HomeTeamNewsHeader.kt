/*
 * Renders a home-screen header with a title and one tappable card that rotates through a team's
 * news headlines, one every eight seconds. Colors are worked out on each composition from the team
 * color and from whether the abbreviation selects a dark palette. One linear animation drives both
 * the progress bar and the headline switch: when it completes, the index advances and the keyed
 * effect starts again. A tap reports the index of the headline being shown.
 */
package com.selvoro.compose.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

import teams.TeamPalette

import colors.AppColors

@Composable
fun HomeTeamNewsHeader(
	teamCrestUrl: String? = null,
	teamNews: List<String>,
	teamColor: Color,
	abbreviation: String,
	onClick: (index: Int) -> Unit,
) {
	val shouldApplyDarkPalette = TeamPalette.usesDarkPalette(abbreviation)
	val backgroundColor = AppColors.headerBackground()
	// A team color with luminance above 0.5, such as white at 1.0, switches the title to black;
	// darker team colors are used as they are.
	val titleColor = if (teamColor.luminance() > 0.5) Color.Black else teamColor
	val cardBackgroundColor = if (shouldApplyDarkPalette) AppColors.darkTeamBackground() else teamColor
	// The dark palette takes priority; otherwise a light card (luminance above 0.5) gets black
	// content and a dark card gets white, so text, crest and bar contrast with the card.
	val contentColor =
		if (shouldApplyDarkPalette) {
			AppColors.darkTeamContent()
		} else if (cardBackgroundColor.luminance() > 0.5) {
			Color.Black
		} else {
			Color.White
		}

	Column(
		modifier =
		Modifier
			.fillMaxWidth()
			.background(backgroundColor)
			.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalAlignment = Alignment.Start,
	) {
		Text(
			text = "Destaques pra você",
			color = titleColor,
			fontSize = 20.sp,
			fontWeight = FontWeight.Bold,
			fontFamily = GlobotipoFamily,
			lineHeight = 24.sp,
		)

		// The index is remembered across recompositions and read by the click handler, the
		// headline text and the effect key.
		var newsIndex by remember { mutableStateOf(0) }
		// Holds progress from 0 to 1 for the current headline; the effect writes it and the bar
		// reads it.
		val progress = remember { Animatable(0f) }

		Box(
			modifier =
			Modifier
				.fillMaxWidth()
				.height(48.dp)
				.shadow(
					elevation = 2.dp,
					shape = RoundedCornerShape(8.dp)
				)
				.background(cardBackgroundColor, shape = RoundedCornerShape(8.dp))
				.padding(start = 16.dp, end = 16.dp)
				.clickable {
					// Reads the index at tap time, so the callback gets whichever headline is
					// showing.
					onClick(newsIndex)
				},
			contentAlignment = Alignment.TopStart,
		) {
			Column(
				modifier = Modifier.fillMaxSize(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				Row(
					modifier = Modifier.weight(1f),
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.Start,
				) {
					// The crest is tinted with the same content color as the text.
					Shield(teamCrestUrl ?: "", colorFilter = ColorFilter.tint(contentColor))

					Text(
						text = teamNews.getOrElse(newsIndex) { "" },
						modifier = Modifier.padding(start = 16.dp, top = 5.dp, bottom = 4.dp),
						color = contentColor,
						fontSize = 14.sp,
						fontWeight = FontWeight.SemiBold,
						fontFamily = GlobotipoFamily,
						lineHeight = 14.sp,
						overflow = TextOverflow.Ellipsis,
						maxLines = 2,
					)
				}

				// Run progress animation
				LaunchedEffect(newsIndex) {
					// This suspends for 8000 ms at a constant rate, so the reset and index change
					// below only run after a full pass.
					progress.animateTo(
						targetValue = 1f,
						animationSpec = tween(8000, easing = LinearEasing),
					)
					// The bar resets before the index changes, so the relaunched effect starts
					// empty; changing newsIndex re-keys the effect, giving 0→1→2→0 for three
					// headlines, and an empty list stays at 0.
					progress.snapTo(0f)
					// Switch news when progress completes
					if (newsIndex < teamNews.size - 1) newsIndex++ else newsIndex = 0
				}

				// Progress Bar
				LinearProgressIndicator(
					progress = progress.value,
					modifier = Modifier
						.fillMaxWidth()
						.height(3.dp),
					color = contentColor,
					backgroundColor = cardBackgroundColor,
				)
			}
		}
	}
}
