package com.selvoro.confront.presentation.components.goalcard.sharedcontent

private const val TAG_NAME_WHATSAPP = "whatsapp"
private const val TAG_NAME_FACEBOOK = "facebook"
private const val TAG_NAME_INSTAGRAM = "instagram"
private const val TAG_NAME_TWITTER = "twitter"
private const val TAG_NAME_OTHERS = "outros"


/**
 * Android application IDs; lite and business editions are separate packages, so each one has to be
 * matched on its own.
 */
public const val PACKAGE_TWITTER = "com.twitter.android"
public const val PACKAGE_TWITTER_LITE = "com.twitter.android.lite"
public const val PACKAGE_FACEBOOK = "com.facebook.katana"
public const val PACKAGE_FACEBOOK_LITE = "com.facebook.lite"
public const val PACKAGE_WHATSAPP = "com.whatsapp"
public const val PACKAGE_WHATSAPP_FOR_BUSINESS = "com.whatsapp.w4b"
public const val PACKAGE_INSTAGRAM = "com.instagram.android"
public const val PACKAGE_INSTAGRAM_LITE = "com.instagram.lite"
