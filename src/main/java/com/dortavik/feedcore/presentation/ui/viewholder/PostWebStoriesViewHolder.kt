/*
 * Binds a web-stories post into a horizontal ViewPager2. One adapter and its backing list live as
 * long as the holder. setPost refills that list and refreshes the adapter. It then sets up paging,
 * the dots decoration and the page transformer.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.view.View

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.domain.model.postwebstories.PostWebStories
import com.dortavik.feedcore.domain.model.postwebstories.PostWebStoriesPostsItem

import java.util.ArrayList

import kotlin.math.abs

import unnamed.DotsIndicatorDecoration

internal class PostWebStoriesViewHolder(
    context: Context?,
    view: View,
    feedColor: String,
    isDarkModeEnabled: Boolean = false
): BaseViewHolder(
    context,
    view
) {
    private val viewPager by lazy { view.findViewById<ViewPager2>(R.id.viewpager_web) }

    private var basicArray: ArrayList<PostWebStoriesPostsItem> = ArrayList()
    /**
     * The adapter holds basicArray itself, so clearing and refilling it in setPost changes what
     * the adapter shows.
     */
    private var adapter: PostWebStoriesAdapter = PostWebStoriesAdapter(feedColor, isDarkModeEnabled,null, basicArray, context)

    fun setPost(postWebStories: PostWebStories, postUiEvents: FeedUiEvents?) {

        // The list is refilled on every call with the stories of the post being bound.
        basicArray.clear()
        postWebStories.content?.postItems?.forEach { basicArray.add(it) }
        adapter.notifyDataSetChanged()
        // Only holders created after this point receive these events, because the adapter passes
        // them in onCreateViewHolder.
        adapter.postUiEvents = postUiEvents
        viewPager.adapter = adapter

        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        viewPager.offscreenPageLimit = 3
        // The pager's first child is its inner RecyclerView; this turns off its edge glow.
        viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        // The guard keeps repeated binds from stacking decorations.
        if (viewPager.itemDecorationCount == 0) {
            viewPager.addItemDecoration(
                DotsIndicatorDecoration(adapter.feedColor, adapter.itemCount)
            )
        }

        viewPager.apply {
            // Scale is 0.85 + (1 - |scroll|) * 0.15: the centred page (0) is 1.0, a half-off page
            // (0.5) is 0.925 and a neighbour (1) is 0.85.
            val transformer = CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(40))
                // Pages shrink vertically as they move away from the centre
                addTransformer { page, scroll ->
                    page.scaleY = 0.85f + (1 - abs(scroll)) * 0.15f
                }
            }
            setPageTransformer(transformer)
        }
    }

}
