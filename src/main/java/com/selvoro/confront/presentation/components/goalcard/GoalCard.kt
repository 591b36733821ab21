/*
 * Renders a goal announcement card in Jetpack Compose from a GoalCardData, coloured by the team
 * that scored. GoalCard picks that team with goalFromHomeTeam and derives the background and text
 * colours from it. It then layers a faded shield, an optional player photo and shirt number, and a
 * gradient band, with a text column on top holding time, title, subtitle, player row, video
 * thumbnail and an optional ad banner. The helpers PlayerName, Time, Video and BackShield take
 * only plain values, a colour and a callback, so every click goes back through GoalCard's two
 * lambdas. The preview functions build variants of two sample data sets.
 */
package com.selvoro.confront.presentation.components.goalcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.R
import com.selvoro.confront.extensions.hasPhoto
import com.selvoro.confront.extensions.hasShirtNumber
import com.selvoro.confront.presentation.components.ConfrontAdBanner
import com.selvoro.core.compose.extensions.isAbbreviationFromBrazilianTeam
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.GoalCardShadow
import com.selvoro.core.compose.ui.theme.GreenSurfaceThemeStrong

/**
 * Corner radius in dp, shared by the shadow and the background so the shadow outline matches the
 * filled shape exactly.
 */
const val ROUNDED_CORNER_SIZE = 16

/**
 * Preview sample for a goal by the home team, with a photo, a shirt number and a video, so every
 * optional block of the card is drawn.
 */
val flamengoPreviewData = GoalCardData(
    title = "GOL DO FLAMENGO!",
    subtitle = "Gol de Léo Pereira! Cebolinha recebe de Gerson na ponta-esquerda marcado por Ángel Romero, leva para a perna direita e cruza para o zagueiro, que, machucado, cabeceia para o fundo da rede!",
    GoalCardScoreboard(2, 1),
    time = GoalCardTimeData(48, "2T (P)"),
    homeTeam = GoalCardTeamData(
        name = "Flamengo",
        abbreviation = "FLA",
        shieldUrl = "https://static.example/media/organizations/2018/04/10/Flamengo-2018.svg",
        color = Color(0xFFA80000),
    ),
    awayTeam = GoalCardTeamData(
        name = "Corinthians",
        abbreviation = "COR",
        shieldUrl = "https://static.example/media/organizations/2019/09/30/Corinthians.svg",
        color = Color.Black,
    ),
    goalFromHomeTeam = true,
    player = GoalCardPlayerData(
        name = "Léo Pereira",
        position = "Zagueiro Esquerdo",
        photoUrl = "https://static.example/media/person_contract/2023/05/05/photo_spotlight.png",
        shirtNumber = "4"
    ),
    video = GoalCardVideoData(
        id = 3344,
        imageUrl = "https://video.example/640x360/11635536.jpg",
        caption = "Aos 48 min do 2º tempo - gol de cabeça de Léo Pereira do Flamengo contra o Corinthians"
    )
)

/**
 * Same two teams, but goalFromHomeTeam is false, so GoalCard takes colour, shield and name from
 * awayTeam; Color.Black has luminance 0, so the text comes out white unless the abbreviation check
 * chooses the green colour.
 */
val corinthiansPreviewData = GoalCardData(
    title = "GOL DO CORINTHIANS!",
    subtitle = "Golaço de Róger Guedes! Ele resolveu sozinho! O camisa 10 faz ótima jogada pela esquerda contra três rivais, a bola vai até a linha de fundo. O atacante evita a saída e vê Zaracho desistir do lance. Guedes dribla Everson e manda para o fundo do gol.",
    GoalCardScoreboard(2, 1),
    time = GoalCardTimeData(18, "2T (P)"),
    homeTeam = GoalCardTeamData(
        name = "Flamengo",
        abbreviation = "FLA",
        shieldUrl = "https://static.example/media/organizations/2018/04/10/Flamengo-2018.svg",
        color = Color(0xFFA80000),
    ),
    awayTeam = GoalCardTeamData(
        name = "Corinthians",
        abbreviation = "COR",
        shieldUrl = "https://static.example/media/organizations/2019/09/30/Corinthians.svg",
        color = Color.Black,
    ),
    goalFromHomeTeam = false,
    player = GoalCardPlayerData(
        name = "Róger Guedes",
        position = "Atacante",
        photoUrl = "https://static.example/media/person_contract/2022/08/31/photo_spotlight_ekG3lS5.png",
        shirtNumber = "10"
    ),
    video = GoalCardVideoData(
        id = 1122,
        imageUrl = "https://video.example/x240/11664000.jpg",
        caption = "Aos 19 min do 2º tempo - gol de dentro da área de Róger Guedes do Corinthians contra o Atlético-MG"
    )
)

/**
 * Keeps no state of its own: every recomposition rebuilds the card from data. onVideoClick
 * receives only the video id, while onShareGoalClick receives the whole data object.
 */
@Composable
fun GoalCard(data: GoalCardData, onVideoClick: (Int) -> Unit, onShareGoalClick: (GoalCardData) -> Unit) {
    val player = data.player
    // Only the scoring team is drawn; the other team's fields are never read by the card.
    val team = if (data.goalFromHomeTeam) data.homeTeam else data.awayTeam
    val backgroundColor = team.color
    val textColor = if (team.abbreviation.isAbbreviationFromBrazilianTeam()) {
        GreenSurfaceThemeStrong
    } else {
        // Text goes black on light backgrounds (luminance 0.5 or more) and white on dark ones. For
        // example, Color(0xFFA80000) and Color.Black both come out white. When the abbreviation
        // check passes, GreenSurfaceThemeStrong is used instead, whatever the background.
        if (backgroundColor.luminance() >= 0.5) Color.Black else Color.White
    }
    val baseShape = RoundedCornerShape(size = ROUNDED_CORNER_SIZE.dp)
    // With a photo, the outer padding grows to 48dp because the photo is shifted 40dp above the
    // card's content origin. The photo then sticks out 40dp above the coloured background and
    // still stays inside the padded area. Without a photo, 8dp is enough.
    val topPadding = if (player != null && player.hasPhoto()) 48.dp else 8.dp
    // Sombra
    val modifier = Modifier
        .padding(start = 4.dp, top = topPadding, end = 4.dp, bottom = 7.dp)
        .shadow(
            elevation = 4.dp,
            shape = baseShape,
            clip = false,
            ambientColor = GoalCardShadow,
            spotColor = GoalCardShadow,
        )
        // Fundo do card
        .background(color = backgroundColor, shape = baseShape)
    // Children of this Box are drawn in order: the shield and photo box, then the gradient band,
    // then the text column, so each later layer paints over the earlier ones.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Box(modifier = Modifier.wrapContentHeight(), contentAlignment = Alignment.TopStart) {
            // Fixed 296dp wide and centred. Its height follows its tallest child: 184dp with a
            // photo and 144dp with only the shield. So the shirt number's bottom-end anchor sits
            // 184dp down, and the number is then lifted 30dp from there.
            Box(modifier = Modifier.width(296.dp).align(Alignment.TopCenter)) {
                BackShield(
                    shieldUrl = team.shieldUrl,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
                // The photo needs both hasPhoto and a non-empty name, because the name goes into
                // the content description. The description is still hidden from accessibility by
                // invisibleToUser.
                val photoName = player?.name
                if (player != null && player.hasPhoto() && !photoName.isNullOrEmpty()) {
                    // FillHeight scales the photo to the 184dp height. The -40dp offset moves only
                    // where it is drawn, not the layout size, so the photo overlaps the top
                    // padding. shadow uses clip = false, so that overflow is not cut off.
                    RemoteImage(
                        url = player.photoUrl ?: "",
                        contentDescription = "imagem de $photoName",
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier.height(184.dp)
                            .align(Alignment.TopCenter)
                            .offset(y = (-40).dp)
                            .semantics { invisibleToUser() },
                    )
                }
                // The shirt number appears only together with a photo, so a card without a photo
                // never shows a floating number. It uses the same textColor as the text column.
                if (player != null && player.hasPhoto() && player.hasShirtNumber()) {
                    Text(
                        text = player.shirtNumber ?: "",
                        color = textColor,
                        fontSize = 72.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                        letterSpacing = (-8).sp,
                        modifier = Modifier.align(Alignment.BottomEnd).offset(x = (-16).dp, y = (-30).dp),
                    )
                }
            }
            // Gradiante no fundo do player
            Box(
                modifier = Modifier.fillMaxWidth()
                    .semantics { invisibleToUser() }
                    .height(50.dp)
                    .offset(y = 95.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf<Color>(Color.Transparent, backgroundColor),
                        )
                    ),
            )
            // Drawn after the gradient band, which is 50dp tall and offset 95dp, so it spans y 95
            // to 145dp. That band fades the lower edge of the shield and photo into the background
            // before the text starts at 120dp.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // mergeDescendants makes screen readers read time, title, subtitle, player row and
                // video caption as one node. The 120dp top padding starts the text inside the
                // gradient band, below most of the shield.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.semantics(mergeDescendants = true) { }
                        .padding(start = 16.dp, top = 120.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    val minutes = data.time.minutes
                    val period = data.time.period
                    // The time row needs a non-empty period; minutes alone are never shown. Time
                    // gets the period smart-cast to a non-null String.
                    if (!period.isNullOrEmpty()) {
                        Time(
                            minutes = data.time.minutes,
                            period = period,
                            color = textColor,
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                    val titleText = data.title
                    // Each present block adds its own 8dp spacer after itself, so missing blocks
                    // leave no gaps. The one exception is the video, which adds a spacer before
                    // itself. If the player row is missing, the subtitle's spacer plus the video's
                    // spacer give a 16dp gap.
                    if (!titleText.isNullOrEmpty()) {
                        Text(
                            text = titleText.uppercase(),
                            color = textColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GlobotipoFamily,
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                    val subtitleText = data.subtitle
                    if (!subtitleText.isNullOrEmpty()) {
                        Text(
                            text = subtitleText,
                            color = textColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                    }

                    val shieldUrl = team.shieldUrl
                    val teamName = team.name

                    // The player row needs all four values non-empty: shield URL, team name,
                    // player name and position. As a result, PlayerName's fallback to teamName is
                    // never reached from this call.
                    if (shieldUrl != null && !shieldUrl.isEmpty() && teamName != null && !teamName.isEmpty() &&
                        !data.player?.name.isNullOrEmpty() && !data.player?.position.isNullOrEmpty()
                    ) {
                        // The share lambda wraps the whole data, so the receiver can rebuild the
                        // shared content from the card's own data.
                        PlayerName(
                            shieldUrl = shieldUrl,
                            teamName = teamName,
                            playerName = data.player?.name,
                            position = data.player?.position,
                            color = textColor,
                            onShareClick = { onShareGoalClick(data) },
                        )
                    }

                    // data.video is checked once here and then read inside the click lambda. The
                    // lambda forwards only the id to onVideoClick.
                    if (data.video != null) {
                        Spacer(modifier = Modifier.size(8.dp))
                        Video(
                            imageUrl = data.video.imageUrl,
                            title = data.video.caption,
                            color = textColor,
                            onClick = { onVideoClick(data.video.id) },
                        )
                    }
                }
                // The banner needs both adItem and loadBanner. It sits in the outer column,
                // outside the 16dp padding and outside the merged semantics node.
                val adItem = data.adItem
                val loadBanner = data.loadBanner
                if (adItem != null && loadBanner != null) {
                    ConfrontAdBanner(
                        adItem = adItem,
                        loadBanner = loadBanner,
                    )
                }
            }
        }
    }
}

/**
 * A row with a 24dp shield, then a weighted text column, then a share icon. The weight makes the
 * text take all leftover width, so the icon stays pinned at the end of the row. The placeholder
 * drawable is passed both while the shield loads and when it fails.
 */
@Composable
fun PlayerName(shieldUrl: String, teamName: String, playerName: String?, position: String?, color: Color, onShareClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(url = shieldUrl,
            contentDescription = null,
            modifier = Modifier.size(24.dp).semantics { invisibleToUser() },
            placeholderRes = R.drawable.placeholder_player,
            errorRes = R.drawable.placeholder_player,
        )
        Spacer(modifier = Modifier.size(6.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            // Shows the player name when given, otherwise the team name. position is drawn as a
            // second line only when it is non-null, even if it is empty.
            Text(
                text = playerName ?: teamName,
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
            )
            if (position != null)
                Text(
                    text = position,
                    color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily,
                )
        }
        Spacer(modifier = Modifier.size(6.dp))
        // The share icon is 32dp and clipped to a circle before clickable, so the touch ripple is
        // round. Its Portuguese contentDescription is the only label that accessibility gets for
        // this action.
        Image(
            painter = painterResource(id = R.drawable.ic_goal_card_share),
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onShareClick),
            contentDescription = "clique para compartilhar",
        )
    }
}

/**
 * Builds a spoken description from the period text. Any period containing "1" is read as the first
 * half; everything else is read as the second half. For example, 48 with "2T (P)" gives "48 do
 * segundo tempo", and "1T" gives "primeiro tempo".
 */
@Composable
fun Time(minutes: Int, period: String, color: Color, isSmall: Boolean = false) {
    val description = buildString {
        append("$minutes do ")
        if (period.contains("1")) {
            append("primeiro tempo")
        } else {
            append("segundo tempo")
        }
    }
    // The row merges its children and sets the description. Its icon and both texts are marked
    // invisibleToUser, so only the built description is announced, not the raw "48’" and "2T (P)".
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = description },
    ) {
        Image(
            painter = painterResource(R.drawable.ic_ball),
            contentDescription = null,
            modifier = Modifier.semantics { invisibleToUser() }
                .size(if (isSmall) 10.dp else 24.dp),
            colorFilter = ColorFilter.tint(color),
        )
        Spacer(Modifier.size(2.dp))
        // isSmall shrinks the icon, the fonts and the inner spacer for a compact variant. GoalCard
        // uses the default full size.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "$minutes’",
                color = color,
                fontSize = if (isSmall) 6.78.sp else 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                modifier = Modifier.semantics { invisibleToUser() },
            )
            Spacer(Modifier.size(if (isSmall) 1.dp else 2.dp))
            Text(
                text = period,
                color = color,
                fontSize = if (isSmall) 5.65.sp else 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
                modifier = Modifier.semantics { invisibleToUser() },
            )
        }
    }
}

/**
 * The caption text under the thumbnail stays readable by accessibility, while the thumbnail box
 * itself is hidden. The whole thumbnail area, including the play icon, is the click target.
 */
@Composable
fun Video(imageUrl: String, title: String, color: Color, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clip is applied before clickable, so the ripple follows the 8dp rounded corners.
        // fillMaxWidth sits between them, so the clip and the touch area both span the full width.
        Box(
            modifier = Modifier
                .semantics(mergeDescendants = true) { invisibleToUser() }
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            RemoteImage(
                url = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth().semantics { invisibleToUser() },
            )

            // The play icon is inset 8dp from the bottom-left corner of the thumbnail. It is drawn
            // after the image, so it stays on top.
            Image(
                painter = painterResource(id = R.drawable.ic_transmission_play),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = 8.dp,
                        bottom = 8.dp,
                    )
                    .size(32.dp)
                    .semantics { invisibleToUser() },
            )
        }
        Spacer(Modifier.size(8.dp))
        Text(
            text = title,
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = GlobotipoFamily,
        )
    }
}

/**
 * Draws the team shield at half opacity as a 230 by 144dp backdrop, aligned to the top. It is
 * hidden from accessibility because the player row already names the team.
 */
@Composable
fun BackShield(shieldUrl: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so GoalCard's TopCenter alignment applies before the
    // fixed size. The 2dp top padding is taken from inside the 144dp height.
    RemoteImage(
        url = shieldUrl,
        contentDescription = null,
        modifier = modifier.width(230.dp)
            .height(144.dp)
            .padding(top = 2.dp)
            .semantics { invisibleToUser() },
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth,
        alpha = 0.5f,
    )
}

/**
 * Every preview passes no-op callbacks. This one removes the video to show the card ending at the
 * player row.
 */
@Preview
@Composable
fun GoalCardPreview() {
    GoalCard(flamengoPreviewData.copy(video = null), {}, {})
}

@Preview
@Composable
fun GoalCardWithVideoPreview() {
    GoalCard(flamengoPreviewData, {}, {})
}

@Preview
@Composable
fun GoalCardWithoutPhotoPreview() {
    // photoUrl is cleared through a copy of the player, to preview the layout without a photo;
    // player is null-safe here, so a null player stays null.
    GoalCard(flamengoPreviewData.copy(player = flamengoPreviewData.player?.copy(photoUrl = null)), {}, {})
}

@Preview
@Composable
fun GoalCardCorinthiansPreview() {
    // The away-goal sample without a video, showing the card in the away team's colour.
    GoalCard(corinthiansPreviewData.copy(video = null), {}, {})
}

@Preview
@Composable
fun GoalCardCorinthiansWithVideoPreview() {
    GoalCard(corinthiansPreviewData, {}, {})
}

@Preview
@Composable
fun GoalCardCorinthiansWithoutPhotoPreview() {
    // The away-goal sample with the photo URL cleared, to check the no-photo layout against a
    // black background.
    GoalCard(corinthiansPreviewData.copy(player = corinthiansPreviewData.player?.copy(photoUrl = null)), {}, {})
}
