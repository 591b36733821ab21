/*
 * Renders one schedule card as a vertical stack: a header row with sport, championship and status
 * tag, a content row holding either a plain title or a scoreboard, an optional video thumbnail,
 * and an optional action button at the bottom. The card's background colour is also passed to the
 * info block, the scoreboard and the button. infoColor colours both the header info and the
 * scoreboard highlight. Each optional section appears only when its input is non-null or its flag
 * is set.
 */
package app.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.globoui.components.atoms.buttons.ActionButton
import com.selvoro.globoui.components.atoms.schedule.ScheduleInfo
import com.selvoro.globoui.components.atoms.schedule.ScheduleScoreboardContent
import com.selvoro.globoui.components.atoms.schedule.VideoThumbnail
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.atoms.tags.StatusEventTag

import ui.theme.paletteColorTwentyFive
import ui.theme.paletteColorTwentyFour
import ui.theme.FontFamilies.primaryFontFamily

/**
 * Molécula da agenda que exibe um evento, com placar ou título, vídeo opcional e botão inferior.
 */
@Composable
fun ScheduleEvent(
	sport: String,
	championship: String,
	status: StatusEvent,
	homeTeamName: String,
	awayTeamName: String,
	homeTeamShieldUrl: String,
	awayTeamShieldUrl: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	title: String? = null,
	homeScore: Int? = null,
	awayScore: Int? = null,
	homePenalties: Int? = null,
	awayPenalties: Int? = null,
	homeHighlighted: Boolean = false,
	awayHighlighted: Boolean = false,
	videoImageUrl: String? = null,
	onVideoClick: () -> Unit = {},
	showButton: Boolean = false,
	onButtonClick: () -> Unit = {},
	backgroundColor: Color = Color.White,
	titleColor: Color = Color.paletteColorTwentyFour,
	infoColor: Color = Color.paletteColorTwentyFive,
	buttonEnabled: Boolean = false,
) {
	// The background comes before the padding, so it also fills the 16dp strips. The clickable
	// comes after the padding, so taps on the padded content call onClick, with no ripple.
	Column(
		modifier =
			modifier
				.background(backgroundColor)
				.padding(vertical = 16.dp)
				.clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = null,
					onClick = onClick,
				),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Row(
			modifier = Modifier.padding(horizontal = 12.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top,
		) {
			// weight(1f) gives the info block all leftover width, which pushes the status tag to
			// the row's end.
			ScheduleInfo(
				sport = sport,
				championship = championship,
				modifier = Modifier.weight(1f),
				backgroundColor,
				infoColor,
			)
			Spacer(modifier = Modifier.width(8.dp))
			StatusEventTag(status = status)
		}
		Spacer(modifier = Modifier.height(16.dp))

		Row(
			modifier = Modifier.padding(horizontal = 12.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top,
		) {
			// A non-null title replaces the scoreboard entirely, so team names, shields, scores
			// and highlights are then ignored. The text has no weight, so a thumbnail follows it
			// directly instead of sitting at the row's end.
			if (title != null) {
				Text(
					text = title,
					modifier = Modifier.padding(vertical = 16.dp),
					color = titleColor,
					fontSize = 18.sp,
					fontWeight = FontWeight.Bold,
					fontFamily = primaryFontFamily,
					lineHeight = 20.sp,
				)
			} else {
				// Scores and penalties are passed on as nullable, so the scoreboard decides how to
				// show missing values.
				ScheduleScoreboardContent(
					homeTeamName = homeTeamName,
					awayTeamName = awayTeamName,
					homeTeamShieldUrl = homeTeamShieldUrl,
					awayTeamShieldUrl = awayTeamShieldUrl,
					homeScore = homeScore,
					awayScore = awayScore,
					homePenalties = homePenalties,
					awayPenalties = awayPenalties,
					homeHighlighted = homeHighlighted,
					awayHighlighted = awayHighlighted,
					modifier = Modifier.weight(1f),
					backgroundColor = backgroundColor,
					highlightedColor = infoColor,
				)
			}

			if (videoImageUrl != null) {
				// The gap is added only together with the thumbnail, so a card without video has
				// no trailing space.
				Spacer(modifier = Modifier.width(12.dp))
				VideoThumbnail(
					imageUrl = videoImageUrl,
					contentDescription = "Vídeo do evento",
					onClick = onVideoClick,
				)
			}
		}

		// buttonEnabled defaults to false, so setting only showButton shows a disabled button.
		if (showButton) {
			Spacer(modifier = Modifier.height(16.dp))
			ActionButton(
				onClick = onButtonClick,
				modifier = Modifier.padding(horizontal = 12.dp),
				primaryColor = backgroundColor,
				enabled = buttonEnabled,
			)
		}
	}
}
