/*
 * Shows a post as a RailLayout of short videos configured from ConfigZalnoza, or hides the
 * container. setPost chooses between these from the config and its toggle. showPost merges config
 * settings with per-post values such as offer ID, title, recirculation card, ad unit and ad
 * account. It sends rail clicks and rail events to the config's callbacks and recirculation-card
 * clicks to FeedUiEvents.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import app.content.EventDetails
import com.selvoro.shortsvideos.plugplay.presentation.fragment.ZalnozaPlugPlayFragment
import com.selvoro.shortsvideos.plugplay.presentation.rail.RailLayout
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.ConfigZalnoza
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostZalnoza

internal class PostZalnozaViewHolder(
    context: Context?,
    val view: View,
    val feedColor: String,
    val isDarkModeEnabled: Boolean,
    private val configZalnoza: ConfigZalnoza? = null
) : BaseViewHolder(context, view) {

    private val viewContainer by lazy { view.findViewById<CardView>(R.id.ll_post_type_zalnoza_container) }

    companion object {
        /**
         * Fallback template IDs, used only when config.adTemplateIds is null.
         */
        private val AD_TEMPLATE_IDS = mutableListOf("12194445", "12204562")
    }

    private fun hidePost() {
        viewContainer.visibility = View.GONE

    }

    private fun showPost(post: PostZalnoza, postUiListener: FeedUiEvents?) {

        // evoColor may be null; it is used only as a title color, and only when non-null.
        val evoColor = checkValidColor(feedColor)
        // Nothing is built when configZalnoza is null; setPost already guards this case.
        configZalnoza?.let { config ->

            view.findViewById<RailLayout>(R.id.plugAndPlay).build {

                setRailItemClickCallback(object : RailLayout.RailItemClickListener {
                    override fun onRailItemClickCallback(fragment: ZalnozaPlugPlayFragment) {
                        config.clickItemCallback?.invoke(fragment)
                    }
                })

                // loadRail and setProductName run only when a tenant ID is set. offerID!! then
                // throws NullPointerException if the post has no offer ID.
                config.tenantID?.let { tenantID ->
                    loadRail(post.offerID!!, tenantID)
                    setProductName(tenantID)
                }

                config.UA?.let { ua ->
                    setUA(ua)
                }

                setShowFeed(config.showMuteButton)

                setShowArrows(config.showPlayButton)

                // A non-null showVideosTitle on the post overrides the config. For example, post
                // false with config true gives false, and post null with config true gives true.
                setShowFooter(post.showVideosTitle ?: config.showThumbTitle)

                setShowDivider(config.showPreview)

                // The header appears only when the config enables titles and the post title is
                // non-null and non-empty. The tenant color is added only outside dark mode and
                // when the config asks for it.
                if (config.showTitle) {
                    post.title?.let { title ->
                        if (title.isNotEmpty()) {
                            setShowHeader(config.showTitle)
                            setTitleText(title)

                            if (config.setTenantColorOnTitle && !isDarkModeEnabled) {
                                evoColor?.let {
                                    setTitleColor(it)
                                }
                            }
                        }
                    }
                }

                // The card is set only when both its title and URL are non-empty. Its click
                // reports the post without a position.
                if (config.showRecirculationCard) {
                    post.recirculationCard?.let { card ->

                        if (card.cardTitle.isNullOrEmpty().not()
                            && card.cardUrl.isNullOrEmpty().not()
                        ) {
                            setCard(card, feedColor) { postUiListener?.postClickEvent(post) }
                        }
                    }
                }

                setEventListener(object : RailLayout.EventListener {
                    override fun onEventsPerform(event: EventDetails) {
                        config.zalnozaEventPerform?.invoke(event)
                    }
                })

                configure {
                    metrics = config.playerGAMetrics
                    
                    // Config values win here. The post's adUnit is used only when config.adUnit is
                    // null, because a non-null config value makes let return Unit and the elvis
                    // branch is skipped. adAccount follows the same rule on the next line.
                    config.adUnit?.let { adUnit -> this.adUnit = adUnit } ?: post.adUnit?.let { adUnit -> this.adUnit = adUnit }
                    
                    config.adAccount?.let { adAccount -> this.adAccount = adAccount } ?: post.adAccount?.let { adAccount -> this.adAccount = adAccount }
                    
                    config.adRecurrence?.let { adRecurrence -> this.adRecurrence = adRecurrence }
                    
                    templateIds = config.adTemplateIds ?: AD_TEMPLATE_IDS
                    // The orientation always comes from the config; the post cannot override it.
                    orientation = config.consumptionOrientation.orientation

                    // The configured base gets the literal text <mediaID> appended. For example, a
                    // base ending in /v/ becomes /v/<mediaID>.
                    config.shareUrl?.let { shareUrl ->
                        setShareUrl("$shareUrl<mediaID>")
                    }
                }
            }
        }
    }


    fun setPost(post: Post, postUiListener: FeedUiEvents?) {

        // The feed only shows this post when a ConfigZalnoza was supplied and its toggle is on.
        // Otherwise the container is hidden. The cast throws if the post is not a PostZalnoza.
        if (configZalnoza != null && configZalnoza.toggleEnabled) {
            showPost(post as PostZalnoza, postUiListener)
        } else {
            hidePost()
        }
    }
}
