/*
 * Shows the user's preference entities in a rectangle carousel with a tooltip, and turns each
 * interaction into tracking plus a call on the hosting activity. A selection is tracked and clears
 * the activity's selected bottom-nav id before routing. Championships go to the table tab and web
 * content, and other types go to their feed URL. The edit action tracks an add or an edit, then
 * opens the preference screen. Both tooltip dismiss paths hide the tooltip and mark it done in
 * shared preferences.
 */
package com.selvoro.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import com.selvoro.compose.ui.components.carousel.CarouselType
import com.selvoro.compose.ui.components.carousel.GeCarousel
import com.selvoro.compose.ui.components.tooltip.AlignPosition
import com.selvoro.compose.ui.components.tooltip.BalloonOverlayShape
import com.selvoro.compose.ui.components.tooltip.BalloonPosition
import com.selvoro.compose.ui.components.tooltip.GeTooltipConfig
import com.selvoro.domain.entity.EntityType
import com.selvoro.core.globoid.GloboIdManager

/**
 * Holds only the activity, and every callback reads or writes the activity's view model, tracking,
 * binding and tooltip state when the event fires.
 */
internal class CarouselHomeFeedContent(val activity: HomeActivity) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // The carousel and the size check in onEditItemsClick both read the same view model field,
        // so the count tested is the list being shown.
        GeCarousel(
            entityList = activity.mainViewModel._entityListPreferences,
            modifier = Modifier.background(Color.White),
            type = CarouselType.RECTANGLE,
            onSelect = { entity ->
                activity.homeTracking.clickOnPreferenceIconTracking(entity)
                activity.bottomNavIdSelected = null

                when (entity.type) {
                    EntityType.CHAMPIONSHIP -> {
                        // Championship selections mark the table item in the bottom navigation and
                        // then open web content for the entity, without using its feed URL.
                        activity.binding.bottomNavigation.selectedItemId = R.id.table
                        activity.startWebContentFromCarousel(entity)
                    }

                    else -> {
                        val bundle = bundleOf(
                            Pair("EXTRA_NAVIGATE_FROM_CAROUSEL", true),
                            Pair("GE_SHOW_NAVBAR_EXTRA", true)
                        )
                        // An entity whose feedUrl is null is still tracked and still clears
                        // bottomNavIdSelected, but no navigation happens.
                        entity.feedUrl?.let { feedUrl ->
                            activity.navigateTo(feedUrl, bundle)
                        }
                    }
                }
            },
            onEditItemsClick = {
                // Logged-in users with more than one preference are tracked as editing
                if (!GloboIdManager.isUserLogged(activity)) {
                    // Logged-out users are always tracked as adding, whatever the list size.
                    activity.homeTracking.addPreferenceTracking()
                } else if (activity.mainViewModel._entityListPreferences.size > 1) {
                    activity.homeTracking.editPreferenceTracking()
                } else {
                    // A logged-in user with one or no preferences is also tracked as adding: size
                    // 1 lands here, while size 2 takes the edit branch.
                    activity.homeTracking.addPreferenceTracking()
                }
                activity.navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity")
            },
            config = GeTooltipConfig(
                showTooltip = activity.showTooltipPersonalization,
                text = "Aqui est\u00e3o os atalhos para seus assuntos favoritos. Deslize at\u00e9 o final da lista para configurar suas prefer\u00eancias e suas notifica\u00e7\u00f5es quando quiser.",
                balloonPosition = BalloonPosition.BOTTOM,
                balloonOverlayShape = BalloonOverlayShape.RECT,
                btnPrimaryLabel = "OK, entendi.",
                btnPrimaryClick = {
                    activity.showTooltipPersonalization.value = false
                    activity.sharedPreferences.setPersonalizationTooltipToDone()
                },
                onOverlayClick = {
                    activity.showTooltipPersonalization.value = false
                    activity.sharedPreferences.setPersonalizationTooltipToDone()
                },
                balloonAlignPosition = AlignPosition.ALIGN_BALLOON,
                trackingScreenview = {
                    activity.homeTracking.carouselTooltipViewTracking()
                }
            )
        )
    }
}
