/*
 * Lists the share targets offered for a goal card. Each entry ties an icon and label resource to a
 * tag string and to the Android package names of the apps it covers. The top-level constants
 * repeat those same tag and package strings separately.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.selvoro.confront.R

/**
 * packages defaults to an empty list, so an entry that names no app has an empty list rather than
 * null.
 */
enum class SocialMedia(
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
    val tagName: String,
    val packages: List<String> = listOf(),
) {
    INSTAGRAM(
        R.drawable.instagram_share_icon,
        R.string.goal_card_share_instagram_stories,
        "instagram",
        listOf("com.instagram.android", "com.instagram.lite")
    ),
    WHATSAPP(
        R.drawable.whatsapp_share_icon,
        R.string.goal_card_share_whatsapp,
        "whatsapp",
        listOf("com.whatsapp", "com.whatsapp.w4b")
    ),
    FACEBOOK(
        R.drawable.facebook_share_icon,
        R.string.goal_card_share_facebook,
        "facebook",
        listOf("com.facebook.katana", "com.facebook.lite")
    ),
    TWITTER(
        R.drawable.twitter_share_icon,
        R.string.goal_card_share_twitter,
        "twitter",
        listOf("com.twitter.android", "com.twitter.android.lite")
    ),
    /**
     * This is the only entry without packages, and the only one whose tagName differs from its
     * lowercased enum name.
     */
    MORE(
        R.drawable.more_share_icon,
        R.string.goal_card_share_others,
        "outros"
    ),
}

/**
 * Each value equals the tagName of the matching entry, and editing one does not change the other.
 */
private const val TAG_NAME_WHATSAPP = "whatsapp"
private const val TAG_NAME_FACEBOOK = "facebook"
private const val TAG_NAME_INSTAGRAM = "instagram"
private const val TAG_NAME_TWITTER = "twitter"
private const val TAG_NAME_OTHERS = "outros"


/**
 * These strings repeat the entries' packages lists, so a package change has to be made in both
 * places.
 */
public const val PACKAGE_TWITTER = "com.twitter.android"
public const val PACKAGE_TWITTER_LITE = "com.twitter.android.lite"
public const val PACKAGE_FACEBOOK = "com.facebook.katana"
public const val PACKAGE_FACEBOOK_LITE = "com.facebook.lite"
public const val PACKAGE_WHATSAPP = "com.whatsapp"
public const val PACKAGE_WHATSAPP_FOR_BUSINESS = "com.whatsapp.w4b"
public const val PACKAGE_INSTAGRAM = "com.instagram.android"
public const val PACKAGE_INSTAGRAM_LITE = "com.instagram.lite"
