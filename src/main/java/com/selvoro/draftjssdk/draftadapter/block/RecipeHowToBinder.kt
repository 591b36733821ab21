/*
 * Shows a recipe's preparation steps as a titled, numbered list. createHolder inflates
 * list_recipes_how_to. bindViews casts the block data, gives the inner RecyclerView a new
 * RecipeStepAdapter over its steps, and sets the title. The adapter inflates one
 * item_recipes_how_to row per step and numbers each row from its position.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeHowTo
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class RecipeHowToBinder :
    BaseDraftBlockBinder<RecipeHowTo, RecipeHowToBinder.RecipeHowToViewHolder>() {

    override fun bind(item: RecipeHowTo, holder: RecipeHowToViewHolder) {
        holder.bindViews(item)
    }

    override fun createHolder(parent: ViewGroup): RecipeHowToViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_recipes_how_to, parent, false)

        return RecipeHowToViewHolder(view)
    }

    class RecipeHowToViewHolder(override val rootView: View) : GenericHolder {
        private val recipeSteps: RecyclerView =
            rootView.findViewById(R.id.recipesSteps)
        private val recipeTitle: TextView =
            rootView.findViewById(R.id.recipeHowToTitle)

        @SuppressLint("SetTextI18n")
        fun bindViews(item: RecipeHowTo) {
            (item.data as RecipeHowTo.RecipeHowToData).run {
                // A fresh adapter is set on every bind, so the list shows the steps of the item
                // now being bound.
                recipeSteps.adapter = RecipeStepAdapter(steps)
                // An empty titleHowTo leaves just "Modo de Preparo"; otherwise the value is
                // appended after " - ".
                if (titleHowTo.isNotEmpty()) {
                    recipeTitle.text = "Modo de Preparo - $titleHowTo"
                } else {
                    recipeTitle.text = "Modo de Preparo"
                }
            }
        }
    }

    class RecipeStepAdapter(
        private val items: List<RecipeHowTo.StepBlock>
    ) : RecyclerView.Adapter<RecipeStepAdapter.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val block = items[position]
            // Numbers come from the row position, not from the step data: the first row shows "1.
            // " and the third shows "3. ".
            holder.step.text = "${position + 1}. "
            holder.stepDescription.text = block.content
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_recipes_how_to, parent, false)
            return ViewHolder(view)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val step: TextView = itemView.findViewById(R.id.recipeStep)
            val stepDescription: TextView = itemView.findViewById(R.id.recipeStepDescription)
        }
    }
}
