/*
 * Maps an AlroTorTheme to the matching light or dark color, color state list or drawable for the
 * player's widgets, and each function chooses between exactly two resources. Functions given a
 * Context resolve the resource through ContextCompat. getCloseBottomSheetButtonDrawableByTheme and
 * getSelectedPlaybackSpeedButtonDrawableByTheme return only a resource ID and leave loading to the
 * caller.
 */
package com.selvoro.audiopubplayer.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.selvoro.audiopubplayer.R
import com.selvoro.audiopubplayer.model.AlroTorTheme

/**
 * Every helper here returns the light resource only for AlroTorTheme.LIGHT; any other theme value
 * gets the dark resource.
 */
fun getBackgroundColorByTheme(context: Context, alroTorTheme: AlroTorTheme): Int {
    // Returns a resolved color int rather than a resource ID, so the result can be applied
    // directly with setters such as setBackgroundColor.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColor(context, R.color.background_theme_light)
    } else {
        ContextCompat.getColor(context, R.color.background_theme_dark)
    }
}

fun getTitleTextColorByTheme(context: Context, alroTorTheme: AlroTorTheme): Int {
    // Resolved color int for title text; a missing color resource makes ContextCompat.getColor
    // throw.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColor(context, R.color.title_text_color_theme_light)
    } else {
        ContextCompat.getColor(context, R.color.title_text_color_theme_dark)
    }
}


fun getSeekBarTextColorByTheme(context: Context, alroTorTheme: AlroTorTheme): Int {
    // Resolved color int for seek bar labels, chosen the same way as the other color helpers.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColor(context, R.color.seek_bar_text_color_theme_light)
    } else {
        ContextCompat.getColor(context, R.color.seek_bar_text_color_theme_dark)
    }
}

fun getSeekBarThumbColorByTheme(context: Context, alroTorTheme: AlroTorTheme): ColorStateList? {
    // getColorStateList returns a nullable ColorStateList, so callers must handle null when
    // tinting the thumb.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColorStateList(context, R.color.seek_bar_thumb_color_theme_light)
    } else {
        ContextCompat.getColorStateList(context, R.color.seek_bar_thumb_color_theme_dark)
    }
}

fun getProgressBarColorByTheme(context: Context, alroTorTheme: AlroTorTheme): ColorStateList? {
    // Nullable ColorStateList, suited to tint properties that accept a state list.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColorStateList(context, R.color.progress_bar_color_theme_light)
    } else {
        ContextCompat.getColorStateList(context, R.color.progress_bar_color_theme_dark)
    }
}

fun getLinearProgressBarColorByTheme(context: Context, alroTorTheme: AlroTorTheme): ColorStateList? {
    // Uses the same two resources as getProgressBarColorByTheme, so editing those colors changes
    // both bars together.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColorStateList(context, R.color.progress_bar_color_theme_light)
    } else {
        ContextCompat.getColorStateList(context, R.color.progress_bar_color_theme_dark)
    }
}

fun getPlayPauseButtonDrawableByTheme(context: Context, alroTorTheme: AlroTorTheme): Drawable? {
    // Returns a nullable selector drawable whose shown image depends on the view state, such as
    // play versus pause.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getDrawable(context, R.drawable.play_pause_selector_theme_light)
    } else {
        ContextCompat.getDrawable(context, R.drawable.play_pause_selector_theme_dark)
    }
}

fun getBackward10SecondsButtonDrawableByTheme(context: Context, alroTorTheme: AlroTorTheme): Drawable? {
    // Nullable selector drawable for the backward button, chosen only by whether the theme is
    // LIGHT.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getDrawable(context, R.drawable.back_10_seconds_selector_theme_light)
    } else {
        ContextCompat.getDrawable(context, R.drawable.back_10_seconds_selector_theme_dark)
    }
}

fun getForward10SecondsButtonDrawableByTheme(context: Context, alroTorTheme: AlroTorTheme): Drawable? {
    // Nullable selector drawable for the forward button, with the same light/dark choice.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getDrawable(context, R.drawable.forward_selector_theme_light)
    } else {
        ContextCompat.getDrawable(context, R.drawable.forward_selector_theme_dark)
    }
}

fun getShareButtonDrawableByTheme(context: Context, alroTorTheme: AlroTorTheme): Drawable? {
    // Nullable selector drawable for the share button.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getDrawable(context, R.drawable.share_selector_theme_light)
    } else {
        ContextCompat.getDrawable(context, R.drawable.share_selector_theme_dark)
    }
}

fun getPlaybackSpeedTextColor(context: Context, alroTorTheme: AlroTorTheme): ColorStateList? {
    // Returns a state list rather than a single color, so the speed text color can follow the
    // view's state.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColorStateList(context, R.color.playback_speed_selector_theme_light)
    } else {
        ContextCompat.getColorStateList(context, R.color.playback_speed_selector_theme_dark)
    }
}


fun getCollapseButtonDrawableByTheme(context: Context, alroTorTheme: AlroTorTheme): Drawable? {
    // Nullable drawable for the collapse button.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getDrawable(context, R.drawable.collapse_player_theme_light)
    } else {
        ContextCompat.getDrawable(context, R.drawable.collapse_player_theme_dark)
    }
}

fun Context.getPlaybackSpeedSeparatorLineByTheme(alroTorTheme: AlroTorTheme): Int {
    // Written as a Context extension, so the receiver serves as the context passed to
    // ContextCompat.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColor(this, R.color.line_button_playback_speed_theme_light)
    } else {
        ContextCompat.getColor(this, R.color.line_button_playback_speed_theme_dark)
    }
}

fun AlroTorTheme.getCloseBottomSheetButtonDrawableByTheme(): Int {
    // Extension on the theme itself that needs no Context because it only picks a drawable
    // resource ID.
    return if (this == AlroTorTheme.LIGHT) R.drawable.close_theme_light else R.drawable.close_theme_dark
}

fun Context.getBottomSheetTextColorByTheme(alroTorTheme: AlroTorTheme): Int {
    // Context extension that returns a resolved color int for bottom sheet text.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColor(this, R.color.bottom_sheet_text_theme_light)
    } else {
        ContextCompat.getColor(this, R.color.bottom_sheet_text_theme_dark)
    }
}

fun getSelectedPlaybackSpeedButtonDrawableByTheme(alroTorTheme: AlroTorTheme): Int {
    // Returns an unresolved drawable resource ID, for APIs such as setBackgroundResource that load
    // the resource themselves.
    return if (alroTorTheme == AlroTorTheme.LIGHT) R.drawable.selected_theme_light else R.drawable.selected_theme_dark
}

fun getSeekBarDrawableByTheme(context: Context, alroTorTheme: AlroTorTheme): Drawable? {
    // Nullable seek bar drawable, suited to progress drawable setters.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getDrawable(context, R.drawable.seekbar_drawable_theme_light)
    } else {
        ContextCompat.getDrawable(context, R.drawable.seekbar_drawable_theme_dark)
    }
}

fun Context.getPlaybackSpeedBackgroundColorByTheme(alroTorTheme: AlroTorTheme): Int {
    // Context extension that returns a resolved background color int for the speed control.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getColor(this, R.color.background_playback_speed_theme_light)
    } else {
        ContextCompat.getColor(this, R.color.background_playback_speed_theme_dark)
    }
}

fun getCloseMinimizedPlayerButtonDrawableByTheme(context: Context, alroTorTheme: AlroTorTheme): Drawable? {
    // Nullable drawable for the close button of the minimized player.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getDrawable(context, R.drawable.close_minimized_theme_light)
    } else {
        ContextCompat.getDrawable(context, R.drawable.close_minimized_theme_dark)
    }
}

fun getPlayPauseMinimizedButtonDrawableByTheme(context: Context, alroTorTheme: AlroTorTheme): Drawable? {
    // Nullable selector drawable for the minimized player's play/pause button.
    return if (alroTorTheme == AlroTorTheme.LIGHT) {
        ContextCompat.getDrawable(context, R.drawable.play_pause_minimized_selector_theme_light)
    } else {
        ContextCompat.getDrawable(context, R.drawable.play_pause_minimized_selector_theme_dark)
    }
}
