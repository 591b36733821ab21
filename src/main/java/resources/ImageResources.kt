/*
 * Keeps design-system drawable ids as properties of one object, read from the app's R when the
 * object is first used. The properties fall into groups: action icons, image placeholders, shield
 * placeholders, then illustrations.
 */
package resources

import com.selvoro.ge.app.R

/**
 * Drawable ids of the design-system components: icons, placeholders while an image loads or when
 * it fails, and the illustrations of the empty and error states. Names that mean the same picture
 * point at the same drawable.
 */
object ImageResources {
    val arrowIcon = R.drawable.globoui_arrow_icon
    val capsuleIcon = R.drawable.globoui_capsule_icon
    val closeIcon = R.drawable.globoui_close_icon
    val customFilterIcon = R.drawable.globoui_custom_filter_icon
    val editIcon = R.drawable.globoui_edit_icon
    val eventIcon = R.drawable.globoui_event_icon
    val expandIcon = R.drawable.globoui_expand_icon
    val goToGameIcon = R.drawable.globoui_go_to_game_icon
    val knowMoreIcon = R.drawable.globoui_know_more_icon
    /**
     * playIcon is its own drawable; playVideo and playVideoIcon share the play-video drawable.
     */
    val playIcon = R.drawable.globoui_play_icon
    val playVideo = R.drawable.globoui_play_video_icon
    val playVideoIcon = R.drawable.globoui_play_video_icon
    val removeIcon = R.drawable.globoui_remove_icon
    val resignedBadgeIcon = R.drawable.globoui_resigned_badge_icon
    val thumbIcon = R.drawable.globoui_thumb_icon
    val transferArrow = R.drawable.globoui_transfer_arrow
    /**
     * ic_share_acoes resolves to the share icon.
     */
    val ic_share_acoes = R.drawable.globoui_share_icon

    /**
     * badgePlaceholder is a drawable of its own; the four names after it all resolve to the image
     * placeholder.
     */
    val badgePlaceholder = R.drawable.globoui_badge_placeholder
    val imagePlaceholder = R.drawable.globoui_image_placeholder
    val placeholder = R.drawable.globoui_image_placeholder
    val placeholderIcon = R.drawable.globoui_image_placeholder
    val placeholderImage = R.drawable.globoui_image_placeholder

    /**
     * All four names, defaultTeamImage and defaultHeartTeamBadge included, resolve to the shield
     * placeholder.
     */
    val shieldDefault = R.drawable.globoui_shield_placeholder
    val shieldPlaceholder = R.drawable.globoui_shield_placeholder
    val defaultTeamImage = R.drawable.globoui_shield_placeholder
    val defaultHeartTeamBadge = R.drawable.globoui_shield_placeholder

    /**
     * goalpostIllustration resolves to the error illustration and highlightEmptyState to the
     * empty-state image.
     */
    val goalpostIllustration = R.drawable.globoui_error_illustration
    val errorIllustration = R.drawable.globoui_error_illustration
    val highlightEmptyState = R.drawable.globoui_empty_state_image
    val emptyStateImage = R.drawable.globoui_empty_state_image
}
