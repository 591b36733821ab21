/*
 * Renders a related-articles block as a nested RecyclerView whose rows show article titles and
 * report taps through a shared callback. The binder builds a holder from the list layout, and that
 * holder owns one RelatedArticlesAdapter attached to the inner list. Calling updateArticles on
 * that adapter replaces all of its rows. Each row keeps the article it was last bound to, so the
 * one click listener installed when the row is created reports that article's link, with false as
 * the second argument.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.draftjssdk.datatypeslocal.block.RelatedArticles
import com.selvoro.draftjssdk.datatypeslocal.block.RelatedArticles.Article
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.databinding.ItemRelatedArticlesBinding
import com.selvoro.draftjssdk.draftadapter.databinding.ListRelatedArticlesBinding

open class RelatedArticlesBinder(private val urlClickedListener: ((String, Boolean) -> Unit))
    : BaseDraftBlockBinder<RelatedArticles, RelatedArticlesBinder.RelatedArticlesViewHolder>() {

    override fun bind(item: RelatedArticles, holder: RelatedArticlesViewHolder) {

    }

    override fun createHolder(parent: ViewGroup): RelatedArticlesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListRelatedArticlesBinding.inflate(inflater, parent, false)

        return RelatedArticlesViewHolder(binding, binding.root)
    }

    /**
     * Inner so that each holder can pass the binder's urlClickedListener to its own adapter.
     */
    inner class RelatedArticlesViewHolder(val binding: ListRelatedArticlesBinding, override val rootView: View)
            : GenericHolder {

        val relatedArticlesAdapter : RelatedArticlesAdapter = RelatedArticlesAdapter(urlClickedListener)

        init {
            binding.run {
                listRelatedArticlesRecyclerview.adapter = relatedArticlesAdapter
            }
        }
    }


    class RelatedArticlesAdapter (private val urlClickedListener: ((String, Boolean) -> Unit))
        : RecyclerView.Adapter<RelatedArticlesAdapter.ViewHolder>() {

        /**
         * The adapter's own list, which only updateArticles fills. Changes to the caller's list do
         * not appear until the next update.
         */
        private val articles : MutableList<Article> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemRelatedArticlesBinding.inflate(inflater, parent, false)
            return ViewHolder(binding, urlClickedListener)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(articles[position])
        }

        override fun getItemCount(): Int = articles.size

        class ViewHolder(private val binding: ItemRelatedArticlesBinding,
                         private val urlClickedListener: ((String, Boolean) -> Unit))
            : RecyclerView.ViewHolder(binding.root) {

            /**
             * Null until the first bind, so taps on a row that has never been bound are ignored.
             */
            private var article : Article? = null

            init {
                binding.run {
                    // Lets link spans inside the title respond to taps, in addition to the
                    // whole-row click listener set below.
                    relatedArticlesText.movementMethod = LinkMovementMethod.getInstance()
                    relatedArticlesText.setOnClickListener { article?.let { urlClickedListener(it.link, false) } }
                }
            }

            fun bind(article : Article) {
                this.article = article
                binding.run {
                    relatedArticlesText.text = article.title
                    relatedArticlesText.setTextColor(article.style.colorPrimary)
                }
            }
        }

        /**
         * Clears and refills the rows, then redraws all of them, because no per-item change
         * notices are sent.
         */
        fun updateArticles(articles: List<Article>) {
            this.articles.clear()
            this.articles.addAll(articles)
            notifyDataSetChanged()
        }
    }
}
