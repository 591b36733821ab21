/*
 * Renders a grouped post as a header, a vertical list of inflated sub-post rows and a footer that
 * either expands the list or opens the whole group. setPost clears the container, adds up to three
 * rows unless the group is already expanded, hides the last row's divider and then sets up the
 * footer. Tapping an expandable footer runs expandPosts, which appends the remaining rows, sets
 * the model's showAllPosts flag and rebuilds the footer as a link, so a later setPost with the
 * same model draws every row. postPosition is shared state: it holds the index of the last row
 * added and is passed to the footer's click handlers.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.svg.hide
import app.svg.show
import com.selvoro.architecture.extension.loadImage
import com.selvoro.architecture.extension.loadImageWithCircleCropTransformation
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.AnalyticsUtil
import com.dortavik.feedcore.domain.model.customcomponent.model.CustomImagePost
import com.dortavik.feedcore.domain.model.customcomponent.toCircle
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupador
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupadorItem

class PostAgrupadorViewHolder(
    context: Context?,
    view: View,
    feedColor: String,
    private val analyticsUtil: AnalyticsUtil? = null,
    var isDarkModeEnabled: Boolean = false,
    private val customImagePostAgrupador: CustomImagePost? = null
) : BaseViewHolder(context, view) {

    private val headerTitle by lazy { view.findViewById<TextView>(R.id.post_agrupador_materia_header_title) }
    private val postsContainer by lazy { view.findViewById<LinearLayout>(R.id.post_agrupador_materia_inner_posts_container) }
    private val footerTitle by lazy { view.findViewById<TextView>(R.id.post_agrupador_materia_footer_title) }
    private val imgChevron by lazy { view.findViewById<ImageView>(R.id.post_agrupador_materia_footer_chevron) }
    private val tagNew by lazy { view.findViewById<View>(R.id.tag_new) }
    /**
     * Parsed once at construction; Color.parseColor throws IllegalArgumentException for a string
     * it cannot parse, so the holder is never built with a bad colour.
     */
    private val tenantColor: Int = Color.parseColor(feedColor)
    /**
     * Index of the last row added by setPost or expandPosts, used as the group's click position by
     * setupFooter; it stays at its previous value when the group has no posts.
     */
    private var postPosition: Int = 0

    private fun addNewPost(
        inflater: LayoutInflater,
        element: PostAgrupadorItem?,
        postUiEvents: FeedUiEvents?,
        index: Int,
        type: String?
    ) {
        // Inflated without a parent, so the row root's XML layout attributes are ignored and the
        // container's defaults apply once addView runs.
        val postView = inflater.inflate(R.layout.post_agrupador_item, null)
        val chapeuView = postView.findViewById<TextView>(R.id.post_agrupador_item_chapeu)
        val titleView = postView.findViewById<TextView>(R.id.post_agrupador_item_title)
        val imageView = postView.findViewById<ImageView>(R.id.post_agrupador_item_image)
        val clickView = postView.findViewById<View>(R.id.post_agrupador_view_click)
        val playIconContainer = postView.findViewById<View>(R.id.post_agrupador_play_icon_container)
        val playVideoIcon =
            postView.findViewById<ImageView>(R.id.post_agrupador_play_video_icon_center)
        val cardView = postView.findViewById<CardView>(R.id.post_agrupador_item_cardview)

        chapeuView.text = element?.chapeu
        titleView.text = element?.title

        // In dark mode the layout's own colours are kept; otherwise the title and play icon take
        // the tenant colour.
        if (!isDarkModeEnabled) {
            titleView.setTextColor(tenantColor)
        }

        // A non-blank videoId shows the play overlay; a null, empty or whitespace-only id hides
        // it.
        if (element?.videoId.isNullOrBlank().not()) {
            playIconContainer.show()
            if (!isDarkModeEnabled) {
                playVideoIcon.setColorFilter(tenantColor)
            }
        } else {
            playIconContainer.hide()
        }

        // Taps on a row with a null element do nothing; otherwise the row's index goes both to the
        // UI callback and to analytics.
        clickView.setOnClickListener {
            element?.let {
                postUiEvents?.postClickEvent(element, index)
                analyticsUtil?.sendClickEventFeedPost(element, index)
            }
        }

        // Each row is freshly inflated, so these checks only hide views and never have to restore
        // them.
        element?.imageUrl.also {
            if (it.isNullOrEmpty()) {
                imageView.hide()
            }
        }

        element?.chapeu.also {
            if (it.isNullOrEmpty()) {
                chapeuView.hide()
            }
        }

        // With a null context no image is loaded. Species "Blog" gets a circular crop and a
        // circular card; any other species loads the image unchanged and applies the configured
        // corner radius when one is set.
        context?.let {
            if (SPECIES_BLOG_TYPE == element?.species) {
                imageView.loadImageWithCircleCropTransformation(it, element.imageUrl)
                cardView.toCircle()
            } else {
                imageView.loadImage(it, element?.imageUrl)
                customImagePostAgrupador?.radius?.let { radius ->
                    cardView.radius = radius
                }
            }
        }

        postsContainer.addView(postView)
    }

    /**
     * Appends rows from index 3 on, since setPost already drew indices 0 to 2. The old last row's
     * divider is shown so it separates the new rows, then the new last row's divider is hidden.
     * With 5 posts, rows 3 and 4 are added and postPosition ends at 4.
     */
    private fun expandPosts(post: PostAgrupador, postUiEvents: FeedUiEvents?) {
        setLastPostDividerVisibility(View.VISIBLE)
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        for (i in 3 until post.posts.size) {
            postPosition = i
            addNewPost(inflater, post.posts[i], postUiEvents, i, post.type)
        }

        setLastPostDividerVisibility(View.GONE)
        // Kept on the model so that binding the same item again stays expanded.
        post.showAllPosts = true
        setupFooter(post, postUiEvents, false, postPosition)
    }

    private fun hasVisibility(view: View, has: Boolean) {
        view.visibility = if (has) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing on an empty container; rows without a divider view are skipped by the null-safe
     * lookup.
     */
    private fun setLastPostDividerVisibility(visibility: Int) {
        if (postsContainer.childCount == 0) return

        val lastPost = postsContainer.getChildAt(postsContainer.childCount - 1)
        lastPost.findViewById<View>(R.id.post_agrupador_item_divider)?.visibility = visibility
    }

    /**
     * Expandable: the "more" label, chevron pointing down, and both views expand the list.
     * Otherwise the footer is hidden when footerUrl is null and shown when it is set, uses the
     * "all about" label with the chevron pointing right, and both views send the whole group with
     * postPosition to analytics and to the UI callback.
     */
    private fun setupFooter(post: PostAgrupador, postUiEvents: FeedUiEvents?, isExpandable: Boolean, postPosition: Int) {
        if (isExpandable) {
            footerTitle.visibility = View.VISIBLE
            imgChevron.visibility = View.VISIBLE
            footerTitle.text = context?.getString(R.string.post_group_footer_prefix_more, post.footerTitle.orEmpty())
            imgChevron.rotation = CHEVRON_ROTATION_TO_DOWN
            footerTitle.setOnClickListener {
                expandPosts(post, postUiEvents)
            }
            imgChevron.setOnClickListener {
                expandPosts(post, postUiEvents)
            }
        } else {
            if (post.footerUrl == null) {
                footerTitle.visibility = View.GONE
                imgChevron.visibility = View.GONE
            } else {
                footerTitle.visibility = View.VISIBLE
                imgChevron.visibility = View.VISIBLE
            }
            footerTitle.text = context?.getString(R.string.post_group_footer_prefix_all_about, post.footerTitle.orEmpty())

            imgChevron.rotation = CHEVRON_ROTATION_TO_RIGHT
            footerTitle.setOnClickListener {
                analyticsUtil?.sendClickEventFeedPost(post, postPosition)
                postUiEvents?.postClickEvent(post, postPosition)
            }
            imgChevron.setOnClickListener {
                analyticsUtil?.sendClickEventFeedPost(post, postPosition)
                postUiEvents?.postClickEvent(post, postPosition)
            }
        }
    }

    /**
     * The container is always cleared before rows are added, so rows from a previously bound item
     * never remain.
     */
    fun setPost(postAgrupador: PostAgrupador, postUiEvents: FeedUiEvents?) {
        headerTitle.text = postAgrupador.headerTitle

        tagNew.run {
            // Without a configured tagNew the block returns early and the tag's visibility is left
            // as it was; otherwise the tag shows only when some post's url contains that text.
            val isNewTenant = customImagePostAgrupador?.tagNew ?: return@run

            val hasNewPost = postAgrupador.posts.any {
                it.url?.contains(isNewTenant) == true
            }

            hasVisibility(this, hasNewPost)
        }


        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        postsContainer.removeAllViews()

        for ((i, post) in postAgrupador.posts.withIndex()) {
            // Collapsed groups stop after three rows: 5 posts draw indices 0 to 2 and postPosition
            // ends at 2.
            if (i >= MAXIMUM_SUBITEMS_COLLAPSED && !postAgrupador.showAllPosts) {
                break
            }
            postPosition = i
            addNewPost(inflater, post, postUiEvents, i, postAgrupador.type)
        }

        if (!isDarkModeEnabled) {
            footerTitle.setTextColor(tenantColor)
            imgChevron.setColorFilter(tenantColor)
        }

        setLastPostDividerVisibility(View.GONE)
        // The footer is expandable only when there are more than three posts and not all are
        // shown; exactly three posts give a link footer.
        setupFooter(
            postAgrupador,
            postUiEvents,
            postAgrupador.posts.size > MAXIMUM_SUBITEMS_COLLAPSED && !postAgrupador.showAllPosts,
            postPosition
        )
    }

    companion object {
        const val MAXIMUM_SUBITEMS_COLLAPSED = 3
        const val CHEVRON_ROTATION_TO_DOWN = 90f
        const val CHEVRON_ROTATION_TO_RIGHT = 0f
        const val SPECIES_BLOG_TYPE = "Blog"
    }
}
