/*
 * Shows a recipe's ingredient list under a title. createHolder inflates list_recipes_ingredients.
 * bindViews casts the block data, attaches a new RecipeIngredientsAdapter over itemsIngredients to
 * the inner RecyclerView, and sets the title. The adapter inflates one item_recipes_ingredients
 * row per entry and shows only its material text.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeIngredients
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

class RecipeIngredientsBinder :
    BaseDraftBlockBinder<RecipeIngredients, RecipeIngredientsBinder.RecipeIngredientsViewHolder>() {

    override fun bind(item: RecipeIngredients, holder: RecipeIngredientsViewHolder) {
        holder.bindViews(item)
    }

    override fun createHolder(parent: ViewGroup): RecipeIngredientsViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_recipes_ingredients, parent, false)

        return RecipeIngredientsViewHolder(view)
    }
    /**
     * Keeps the list it is given and reads it by position; getItemCount follows its size, so an
     * empty list produces no rows.
     */
    class RecipeIngredientsAdapter(
        private val itemsIngredients: List<RecipeIngredients.ItemIngredientsBlock>
    ) : RecyclerView.Adapter<RecipeIngredientsAdapter.ViewHolder>() {

        override fun getItemCount(): Int = itemsIngredients.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val block = itemsIngredients[position]
            holder.recipeIngredient.text = block.material
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_recipes_ingredients, parent, false)
            return ViewHolder(view)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val recipeIngredient: TextView = itemView.findViewById(R.id.recipeIngredient)
        }
    }

    class RecipeIngredientsViewHolder(override val rootView: View) : GenericHolder {
        private val recipeIngredients: RecyclerView =
            rootView.findViewById(R.id.recipeIngredients)
        private val recipeIngredientsTitle: TextView =
            rootView.findViewById(R.id.recipeIngredientsTitle)

        @SuppressLint("SetTextI18n")
        fun bindViews(item: RecipeIngredients) {
            (item.data as RecipeIngredients.RecipeIngredientsData).run {
                // Replaced on each bind, so the rows come from the item now being bound.
                recipeIngredients.adapter = RecipeIngredientsAdapter(itemsIngredients)
                // With an empty titleIngredients the title is just "Ingredientes"; otherwise the
                // value follows after " - ".
                if (titleIngredients.isNotEmpty()) {
                    recipeIngredientsTitle.text = "Ingredientes - $titleIngredients"
                } else {
                    recipeIngredientsTitle.text = "Ingredientes"
                }
            }
        }
    }
}
