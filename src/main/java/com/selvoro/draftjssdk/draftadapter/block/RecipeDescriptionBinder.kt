/*
 * Renders a recipe description block: a header in one of two layouts, a time and portions line,
 * and a free-text description. createHolder inflates item_recipes_description, and the inner
 * holder finds every view once. bind hands the item to bindViews, which sets text and visibility
 * for each part. Each part is given an explicit visibility on every bind, so what shows does not
 * depend on what the same holder displayed before.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeDescription
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.R

class RecipeDescriptionBinder(
    private val imageLoader: ImageLoaderInterface
) : BaseDraftBlockBinder<RecipeDescription, RecipeDescriptionBinder.RecipeDescriptionViewHolder>() {

    override fun bind(item: RecipeDescription, holder: RecipeDescriptionViewHolder) {
        holder.bindViews(item)
    }

    override fun createHolder(parent: ViewGroup): RecipeDescriptionViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_recipes_description, parent, false)

        return RecipeDescriptionViewHolder(view)
    }

    /**
     * Declared inner so it can reach the binder's imageLoader; each holder therefore keeps a
     * reference to the binder that created it.
     */
    inner class RecipeDescriptionViewHolder(override val rootView: View) : GenericHolder {
        private val headerContainer: LinearLayoutCompat =
            rootView.findViewById(R.id.recipeHeaderContainer)
        private val channelLogoFull: ImageView =
            rootView.findViewById(R.id.recipeFullChannel)
        private val authorLogo: ImageView =
            rootView.findViewById(R.id.recipeAuthorImage)
        private val recipeProgramName: TextView =
            rootView.findViewById(R.id.recipeProgramName)
        private val recipeAuthors: TextView =
            rootView.findViewById(R.id.recipeAuthors)
        private val headerFull: ViewGroup =
            rootView.findViewById(R.id.recipeDescriptionFull)
        private val headerSimple: ViewGroup =
            rootView.findViewById(R.id.recipeDescriptionSimple)
        private val recipeSimpleChannelLogo: ImageView =
            rootView.findViewById(R.id.recipeSimpleChannel)
        private val recipeSimpleProgramName: TextView =
            rootView.findViewById(R.id.recipeSimpleProgramName)
        private val recipeDescriptionTime: TextView =
            rootView.findViewById(R.id.recipeDescriptionTime)
        private val recipePortions: TextView =
            rootView.findViewById(R.id.recipePortions)
        private val recipeDescription: TextView =
            rootView.findViewById(R.id.recipeDescription)
        private val recipeDescriptionTimeContainer: LinearLayoutCompat =
            rootView.findViewById(R.id.recipeDescriptionTimeContainer)

        @SuppressLint("SetTextI18n")
        fun bindViews(item: RecipeDescription) {
            // The cast is a precondition: data of any other type makes it throw
            // ClassCastException.
            val recipeData = item.data as RecipeDescription.RecipeDescriptonData
            // The full header needs channelLogo, channelUrl, label, link and logo all non-empty.
            // Failing that, the simple header is used when channelLogo and label are non-empty,
            // and in every other case the whole header is hidden. For example, channelLogo and
            // label set but link empty gives the simple header.
            val hasSeriesData = recipeData.channelLogo.isNotEmpty() && recipeData.channelUrl.isNotEmpty()
            val isFullyFilled =
                recipeData.label.isNotEmpty() && recipeData.link.isNotEmpty() && recipeData.logo.isNotEmpty()

            // Reset to visible because the last branch may have hidden it during an earlier bind.
            headerContainer.visibility = View.VISIBLE
            if (hasSeriesData && isFullyFilled) {
                headerFull.visibility = View.VISIBLE
                headerSimple.visibility = View.GONE
                recipeData.channelLogo.let { imageLoader.loadImage(it, channelLogoFull, 0, 0, 0) }
                recipeData.logo.let { imageLoader.loadImage(it, authorLogo, 0, 0, 0) }
                recipeProgramName.text = recipeData.label
                // joinToString uses its default separator, so hosts ["A", "B"] show as "A, B"; an
                // empty list gives empty text.
                recipeAuthors.text = recipeData.hosts.joinToString()
            } else if (recipeData.channelLogo.isNotEmpty() && recipeData.label.isNotEmpty()) {
                headerFull.visibility = View.GONE
                headerSimple.visibility = View.VISIBLE
                recipeData.channelLogo.let { imageLoader.loadImage(it, recipeSimpleChannelLogo, 0, 0, 0) }
                recipeSimpleProgramName.text = recipeData.label
            } else {
                headerContainer.visibility = View.GONE
            }

            // Exactly one of these four flags is true for any pair of values. takenTime is printed
            // with "h" and takenTimeUnit with "min": 0 and 45 give "45min", 2 and 0 give "2h", and
            // 1 and 30 give "1h30min". 0 and 0 hide the time text.
            val ignoreMinutes = recipeData.takenTime == 0 && recipeData.takenTimeUnit != 0
            val ignoreHours = recipeData.takenTime != 0 && recipeData.takenTimeUnit == 0
            val ignoreBoth = recipeData.takenTime != 0 && recipeData.takenTimeUnit != 0
            val ignoreTime = recipeData.takenTime == 0 && recipeData.takenTimeUnit == 0

            recipeDescriptionTimeContainer.visibility = View.VISIBLE
            recipeDescriptionTime.visibility = View.VISIBLE
            // The container is hidden only when there is neither a time nor a yield. With a zero
            // time but a yield of 4, it stays visible and shows just the portions.
            if (ignoreTime && recipeData.`yield` == 0) {
                recipeDescriptionTimeContainer.visibility = View.GONE
            }

            when {
                ignoreMinutes -> {
                    recipeDescriptionTime.text = "${recipeData.takenTimeUnit}min"
                }
                ignoreHours -> {
                    recipeDescriptionTime.text = "${recipeData.takenTime}h"
                }
                ignoreBoth -> {
                    recipeDescriptionTime.text = "${recipeData.takenTime}h${recipeData.takenTimeUnit}min"
                }
                ignoreTime -> {
                    recipeDescriptionTime.visibility = View.GONE
                }
            }

            // A yield of 4 shows "4 " followed by yieldLabel; zero hides the portions text.
            if (recipeData.`yield` != 0) {
                recipePortions.text = "${recipeData.`yield`} ${recipeData.yieldLabel}"
                recipePortions.visibility = View.VISIBLE
            } else {
                recipePortions.visibility = View.GONE
            }

            // An empty description hides the view instead of leaving a blank line.
            if (recipeData.description.isNotEmpty()) {
                recipeDescription.text = recipeData.description
                recipeDescription.visibility = View.VISIBLE
            } else {
                recipeDescription.visibility = View.GONE
            }
        }
    }
}
