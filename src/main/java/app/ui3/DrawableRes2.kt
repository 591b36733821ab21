package app.ui3

import com.selvoro.ge.app.R

/**
 * Drawables of the shorts rail, player and native ads: image placeholder and error, the sound
 * toggles and the swipe hints of the tutorial.
 */
object DrawableRes2 {
    val placeholderImage = R.drawable.placeholder
    val errorImage = R.drawable.error
    val ic_sound_on = R.drawable.ic_video_unmuted
    val ic_sound_off = R.drawable.ic_video_mute
    val ic_unmuted = R.drawable.ic_video_unmuted
    val ic_muted = R.drawable.ic_video_mute
    val tutorialNextVertical = R.drawable.shorts_tutorial_next_vertical
    val tutorialNextHorizontal = R.drawable.shorts_tutorial_next_horizontal
    val tutorialPreviousVertical = R.drawable.shorts_tutorial_previous_vertical
    val tutorialPreviousHorizontal = R.drawable.shorts_tutorial_previous_horizontal
}
