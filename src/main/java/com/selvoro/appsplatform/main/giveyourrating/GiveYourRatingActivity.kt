/*
 * Shows a match's player ratings for one team and lets the reader grade each player. onCreate asks
 * the view model for data using the match and team ids from the intent extras, which are 0 when
 * missing. It then renders the view model's state flow. No rows appear until the state is Success;
 * after that, each team item gets a name line, a grades line and a slider. Releasing a slider
 * sends a vote for that player's poll, with the option id looked up by the grade's text.
 */
package com.selvoro.appsplatform.main.giveyourrating

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.team.model.EditorialRatingInfo
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.ge.ratetheplayers.presentation.ui.RateThePlayersComponent
import com.selvoro.ge.ratetheplayers.presentation.ui.viewmodel.GiveYourRatingViewModel
import com.selvoro.ge.ratetheplayers.presentation.ui.viewmodel.State
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

/**
 * Rate the players of the match and team the navigator passes: each player (and the coach) with the ge grade and the
 * public's, and a slider from 0 to 10 in half points that sends the person's grade. Back closes, share sends the post.
 */
class GiveYourRatingActivity : ComponentActivity() {

    /**
     * Both come from Koin. getData runs in onCreate, so it runs again every time the activity is
     * recreated.
     */
    private val viewModel: GiveYourRatingViewModel by viewModel()
    private val navigator: Navigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getData(intent.getIntExtra("matchId", 0), intent.getIntExtra("teamId", 0))
        setContent {
            val state by viewModel.state.collectAsState()
            RateThePlayersComponent(
                onBackClick = { finish() },
                onShareClick = { navigator.shareContent(intent.getStringExtra("postUrl").orEmpty()) },
            ) {
                val rating = (state as? State.Success)?.giveYourRatingData
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // A null rating or team list renders no rows.
                    rating?.teamItem.orEmpty().forEach { item ->
                        val player = item.player
                        // The ge grade first, then the public's (GiveYourRatingMapper).
                        val grades = player?.editorialRating.orEmpty().filterIsInstance<EditorialRatingInfo>()
                        // Each row keeps its grade in composition, starting at 0. Since it is not
                        // saved, it resets when the activity is recreated.
                        var grade by remember { mutableFloatStateOf(0f) }
                        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            // White, as the top bar's title, on the screen's dark background.
                            Text("${player?.name} · ${player?.position}", color = Color.White)
                            // A missing grade prints as null: grades keeps only
                            // EditorialRatingInfo entries, and a list with fewer than two gives
                            // null for the public's grade.
                            Text("nota ge ${grades.firstOrNull()?.rating} · nota público ${grades.getOrNull(1)?.rating}", color = Color.White)
                            // steps = 19 puts 19 stops between 0 and 10, giving 21 positions half
                            // a point apart. onValueChange also rounds to the nearest half: 7.3 ×
                            // 2 = 14.6, which rounds to 15, giving 7.5. A whole grade's text is
                            // "7.0", not "7". A null pollId or a missing key passes null to
                            // sendVote.
                            Slider(
                                value = grade,
                                onValueChange = { grade = (it * 2).roundToInt() / 2f },
                                // The range's ids are keyed by the grade's text ("7.5").
                                onValueChangeFinished = { viewModel.sendVote(player?.pollId, rating?.ratingMap?.get(grade.toString())) },
                                valueRange = 0f..10f,
                                steps = 19,
                                modifier = Modifier.semantics { contentDescription = "Dê sua nota para ${player?.name}" },
                            )
                        }
                    }
                }
            }
        }
    }
}
