/*
 * Constant experiment names of the kind BaseGloboAb takes as its constructor argument.
 */
package com.selvoro.core.globoabmanager

const val GE_NOW_COLORED_CARD = "ge-app-android-home-live-card-colorido"
const val GE_HOME_LAYOUT_V1 = "ge-app-android-home-layout-v1"
const val EXPERIMENT_AA = "ge-app-android-teste-aa-home"
const val GE_HOME_TEAMS = "ge-app-android-home-times-concept"
const val GE_ANDROID_POST_TOP_user = "GE-ANDROID-POST-TOP-user"
const val GE_ANDROID_VIDEOS_SHADOW_item = "GE-ANDROID-VIDEOS-SHADOW-item"
