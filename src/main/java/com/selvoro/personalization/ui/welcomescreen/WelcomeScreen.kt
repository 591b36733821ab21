/*
 * Shows a full-screen welcome page that plays a video from the view model behind an optional
 * placeholder image, with a logo, two lines of white text and one or two buttons on top. The
 * composable keeps the last host lifecycle event in local state, and the AndroidView update block
 * turns each change of that state into a play, resume or pause call. Two view model flows decide
 * whether the placeholder and the login button are drawn. Button clicks go straight to the
 * callbacks passed in, so the caller handles what happens next.
 */
package com.selvoro.personalization.ui.welcomescreen

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.R as CoreR
import com.selvoro.personalization.R
import androidx.annotation.OptIn

/**
 * The media3 opt-in is required because PlayerView and its resize mode constants are used below.
 */
@OptIn(UnstableApi::class)
@Composable
fun WelcomeScreen(
    modifier: Modifier = Modifier,
    viewModel: WelcomeScreenViewModel,
    onStartButtonClick: () -> Unit,
    onLoginButtonClick: () -> Unit,
) {
    // Holds the last lifecycle event seen; it starts at ON_CREATE so the first update pass of the
    // player view starts the video before any real event arrives.
    var lifecycle by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }

    // Until the flows emit, the placeholder is shown and the login button is hidden, so the first
    // frame covers the empty video area and shows no login option.
    val showPlaceholder by viewModel.showPlaceholder.collectAsState(true)
    val showLoginButton by viewModel.showLoginButton.collectAsState(false)

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle state, so each new event disposes the old observer and adds a fresh
    // one to the same owner; the dispose step stops observers from piling up or outliving the
    // screen.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event -> lifecycle = event }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs once, binding the view model's player to a view with no on-screen
        // controls; ZOOM fills the box by cropping the video rather than letterboxing it.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    player = viewModel.player;
                    useController = false;
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            update = { playerView ->
                when (lifecycle) {
                    // The update block runs after the first composition and again whenever the
                    // lifecycle state changes, because it reads that state. Resume and pause
                    // events are forwarded to the view, and any event not matched here does
                    // nothing.
                    Lifecycle.Event.ON_RESUME -> playerView.onResume()
                    Lifecycle.Event.ON_PAUSE -> playerView.onPause()
                    // The view model is asked to play the URL it holds, parsed into a Uri.
                    Lifecycle.Event.ON_CREATE -> viewModel.playVideo(Uri.parse(viewModel.videoUrl))
                    else -> Unit;
                }
            }
        )
        // Drawn after the video inside the Box, so it covers the player. It is cropped to fill the
        // box and hidden from accessibility services, since it carries no information.
        if (showPlaceholder) {
            Image(
                painter = painterResource(R.drawable.placeholder_welcome_screen),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .semantics { invisibleToUser() },
                contentScale = ContentScale.Crop
            )
        }
        // SpaceBetween over the full height pushes the logo column to the top and the text and
        // button column to the bottom, both drawn over the video and placeholder.
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 64.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The logo carries the spoken description of the screen for screen readers.
                Image(
                    painter = painterResource(CoreR.drawable.ic_ge_logo_svg),
                    contentDescription = "você está na tela de boas vindas do ge",
                    modifier = Modifier
                        .width(68.dp)
                        .height(48.dp)
                )
            }
            // navigationBarsPadding adds the height of the system navigation bar to the 48 dp
            // bottom padding, so the buttons stay above that bar.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 48.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Aqui é esporte sempre.",
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 36.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Deixe o ge com a sua cara e acompanhe o esporte no Brasil e no mundo.",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 28.sp
                )
                Spacer(modifier = Modifier.height(40.dp))
                // RoundedCornerShape with an Int takes a percentage of the shorter side, so on
                // this 48 dp tall button each corner radius is about 3.84 dp. The label content
                // comes from lambda1.
                Button(
                    onClick = onStartButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(8),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                    content = ComposableSingletonsWelcomeScreen.lambda1,
                )
                // The spacer is inside the condition, so no gap is left when the login button is
                // hidden.
                if (showLoginButton) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // A transparent fill with a 2 dp white border makes this an outlined button,
                    // set apart from the solid white start button. Its label comes from lambda2.
                    Button(
                        onClick = onLoginButtonClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(8),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                        border = BorderStroke(2.dp, Color.White),
                        content = ComposableSingletonsWelcomeScreen.lambda2
                    )
                }
            }
        }
    }
}
