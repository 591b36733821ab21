/*
 * Renders a list of content blocks in a RecyclerView by sending each item's exact runtime class to
 * a registered binder, which creates and fills that block's view holder. The nested builder
 * collects class-to-binder pairs, with an optional default set and fallback binder, and build
 * hands them to the private constructor, which numbers each binder as a view type. updateItems and
 * updateItem replace the backing list and diff it against the previous contents by
 * uniqueIdentifier. They then dispatch the changes, so RecyclerView calls getItemViewType,
 * onCreateViewHolder and onBindViewHolder for the affected rows. Items with no registered binder
 * go to the fallback binder, or are dropped when there is none.
 */
package com.selvoro.draftjssdk.draftadapter

import android.graphics.Bitmap
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.HasUrl
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageChart
import com.selvoro.draftjssdk.datatypeslocal.block.BackstagePhoto
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageVideo
import com.selvoro.draftjssdk.datatypeslocal.block.BlockQuote
import com.selvoro.draftjssdk.datatypeslocal.block.CardOferta
import com.selvoro.draftjssdk.datatypeslocal.block.ComeAround
import com.selvoro.draftjssdk.datatypeslocal.block.DataWrapper
import com.selvoro.draftjssdk.datatypeslocal.block.EntendaOCaso
import com.selvoro.draftjssdk.datatypeslocal.block.FacebookPost
import com.selvoro.draftjssdk.datatypeslocal.block.Flourish
import com.selvoro.draftjssdk.datatypeslocal.block.HeaderTwo
import com.selvoro.draftjssdk.datatypeslocal.block.InstagramPost
import com.selvoro.draftjssdk.datatypeslocal.block.MiniPost
import com.selvoro.draftjssdk.datatypeslocal.block.NovelsResume
import com.selvoro.draftjssdk.datatypeslocal.block.OrderedListItem
import com.selvoro.draftjssdk.datatypeslocal.block.Partners
import com.selvoro.draftjssdk.datatypeslocal.block.Playlist
import com.selvoro.draftjssdk.datatypeslocal.block.PodcastBackstage
import com.selvoro.draftjssdk.datatypeslocal.block.QuotePlugin
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeDescription
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeHowTo
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeIngredients
import com.selvoro.draftjssdk.datatypeslocal.block.RelatedArticles
import com.selvoro.draftjssdk.datatypeslocal.block.Review
import com.selvoro.draftjssdk.datatypeslocal.block.TablePlugin
import com.selvoro.draftjssdk.datatypeslocal.block.Trendings
import com.selvoro.draftjssdk.datatypeslocal.block.TwitterPost
import com.selvoro.draftjssdk.datatypeslocal.block.UnorderedListItem
import com.selvoro.draftjssdk.datatypeslocal.block.Unstyled
import com.selvoro.draftjssdk.datatypeslocal.block.Votacao
import com.selvoro.draftjssdk.datatypeslocal.block.WebStoriesEmbed
import com.selvoro.draftjssdk.datatypeslocal.block.YoutubeVideo
import com.selvoro.draftjssdk.draftadapter.block.BackstageChartBinder
import com.selvoro.draftjssdk.draftadapter.block.BackstagePhotoBinder
import com.selvoro.draftjssdk.draftadapter.block.BackstageVideoBinder
import com.selvoro.draftjssdk.draftadapter.block.BlockQuoteBinder
import com.selvoro.draftjssdk.draftadapter.block.CardOfertaBinder
import com.selvoro.draftjssdk.draftadapter.block.ComeAroundBinder
import com.selvoro.draftjssdk.draftadapter.block.DataWrapperBinder
import com.selvoro.draftjssdk.draftadapter.block.EntendaOCasoBinder
import com.selvoro.draftjssdk.draftadapter.block.FacebookWebViewBinder
import com.selvoro.draftjssdk.draftadapter.block.FlourishBinder
import com.selvoro.draftjssdk.draftadapter.block.HeaderTwoBinder
import com.selvoro.draftjssdk.draftadapter.block.InstagramBinder
import com.selvoro.draftjssdk.draftadapter.block.MiniPostBinder
import com.selvoro.draftjssdk.draftadapter.block.NovelsResumeBinder
import com.selvoro.draftjssdk.draftadapter.block.OrderedListItemBinder
import com.selvoro.draftjssdk.draftadapter.block.PartnersBinder
import com.selvoro.draftjssdk.draftadapter.block.PlaylistBinder
import com.selvoro.draftjssdk.draftadapter.block.PodcastBinder
import com.selvoro.draftjssdk.draftadapter.block.QuotePluginBinder
import com.selvoro.draftjssdk.draftadapter.block.RecipeDescriptionBinder
import com.selvoro.draftjssdk.draftadapter.block.RecipeHowToBinder
import com.selvoro.draftjssdk.draftadapter.block.RecipeIngredientsBinder
import com.selvoro.draftjssdk.draftadapter.block.RelatedArticlesBinder
import com.selvoro.draftjssdk.draftadapter.block.ReviewBinder
import com.selvoro.draftjssdk.draftadapter.block.TablePluginBinder
import com.selvoro.draftjssdk.draftadapter.block.TrendingsBinder
import com.selvoro.draftjssdk.draftadapter.block.TwitterBinder
import com.selvoro.draftjssdk.draftadapter.block.UnknownBinder
import com.selvoro.draftjssdk.draftadapter.block.UnorderedListItemBinder
import com.selvoro.draftjssdk.draftadapter.block.UnstyledBinder
import com.selvoro.draftjssdk.draftadapter.block.VotacaoBinder
import com.selvoro.draftjssdk.draftadapter.block.WebStoriesEmbedBinder
import com.selvoro.draftjssdk.draftadapter.block.YoutubeVideoWebViewBinder
import com.selvoro.draftjssdk.draftadapter.ext.hashMapOfList

import listener.RowScopeContent

/**
 * Private, so instances come only from GenericAdapterBuilder.build.
 */
class GenericAdapter private constructor(
    bindersMap: Map<Class<out GenericItem>, GenericBinder>,
    unknownBinder: GenericBinder?,
) : RecyclerView.Adapter<GenericAdapter.GenericViewHolder>() {

  /**
   * Numbers view types from 1 in the iteration order of bindersMap's entries, so three binders get
   * 1, 2 and 3; the fallback uses -1 and never collides with them.
   */
  private val bindersMapByClass: Map<Class<out GenericItem>, BindersHolder> =
      hashMapOfList(bindersMap.entries.mapIndexed { i, entry -> entry.key to BindersHolder(i + 1, entry.value) })
  /**
   * Reverse lookup used in onCreateViewHolder, where RecyclerView supplies only the view type
   * number.
   */
  private val binderMapByViewType = hashMapOfList(bindersMapByClass.entries.map { entry -> entry.value.viewTypeId to entry.value })
  /**
   * Null when the builder never registered a fallback binder; getHolder, onCreateViewHolder and
   * updateItems each behave differently in that case.
   */
  private val unknownBinderHolder: BindersHolder? = unknownBinder?.let { BindersHolder(-1, unknownBinder) }
  private val items: MutableList<GenericItem> = mutableListOf()
  /**
   * Maps each uniqueIdentifier to the Long returned by getItemId; entries are never removed, so an
   * identifier keeps its id across list updates.
   */
  private val itemIdMap = HashMap<String, Long>()
  /**
   * Last id handed out; ids start at 1 and grow by one for each new identifier.
   */
  private var currentItemId: Long = 0

  /**
   * Wraps a binder's GenericHolder so that its rootView serves as the RecyclerView item view.
   */
  class GenericViewHolder(val genericHolder: GenericHolder) : RecyclerView.ViewHolder(genericHolder.rootView)

  private data class BindersHolder(val viewTypeId: Int, val binder: GenericBinder)

  /**
   * Matches the exact class only, so a subclass of a registered type is not found; unmatched
   * classes, including the Unknown items made in updateItems unless Unknown is registered, fall
   * back to the unknown binder, and with no fallback it throws.
   */
  private fun getHolder(clazz: Class<out GenericItem>): BindersHolder {
    return bindersMapByClass[clazz]
        ?: unknownBinderHolder
        ?: throw Exception("Nenhum binder associado para o tipo de $clazz, isso não deveria ocorrer")
  }

  /**
   * Returns null instead of throwing when position is outside the list.
   */
  fun getItem(position: Int): GenericItem? = items.getOrNull(position)

  override fun getItemCount() = items.size

  /**
   * Hands out ids lazily: the first identifier seen gets 1 and the next new one gets 2, while a
   * repeated identifier reuses its stored id, so two items sharing a uniqueIdentifier share an id.
   */
  override fun getItemId(position: Int): Long {
    val item = items[position]
    val id = itemIdMap[item.uniqueIdentifier] ?: (++currentItemId).also { itemIdMap[item.uniqueIdentifier] = it }
    return id
  }

  /**
   * Gives -1 for items served by the fallback binder, which onCreateViewHolder then resolves back
   * to it.
   */
  override fun getItemViewType(position: Int): Int = getHolder(items[position]::class.java).viewTypeId

  /**
   * Position must be inside the current list, or the assignment on the copy throws
   * IndexOutOfBoundsException before anything changes.
   */
  fun updateItem(position: Int, item: GenericItem) {
    val newList = items.toMutableList()
    newList[position] = item

    // The new list goes first and the old list second, matching the callback's constructor order.
    val diffUtilResult = DiffUtil.calculateDiff(BaseBlockAdapterDiffUtilCallback(newList, items))

    // The backing list is swapped before dispatching, so the notifications RecyclerView reacts to
    // already read the new contents.
    items.clear()
    items.addAll(newList)
    diffUtilResult.dispatchUpdatesTo(this)

    // Forces a rebind of that row even when the new item equals the old one, which the diff alone
    // would report as unchanged.
    notifyItemChanged(position)
  }

  /**
   * The parameter shadows the items field, so the field is reached below through this.items.
   */
  fun updateItems(items: List<GenericItem>) {
    // Without a fallback binder, items of unregistered classes are filtered out. With one, each is
    // replaced by an Unknown with the same uniqueIdentifier, plus its url if it implements HasUrl
    // or NoUrl otherwise; for example, an unregistered HasUrl block with identifier a becomes
    // Unknown(a, Url(its url)).
    val formattedNewItems: MutableList<GenericItem> = items.filter { unknownBinderHolder != null || bindersMapByClass.containsKey(it::class.java) }.map { potentialOldBlock ->
      if (bindersMapByClass.containsKey(potentialOldBlock::class.java)) potentialOldBlock
      else Unknown(
          potentialOldBlock.uniqueIdentifier,
          (potentialOldBlock as? HasUrl)
              ?.let { con -> Unknown.UrlContainer.Url(con.url) }
              ?: Unknown.UrlContainer.NoUrl,
      )
    }.toMutableList()

    // Identity is uniqueIdentifier and content is equals, so an equal item found at a new position
    // is reported as a move, not a change.
    val diffUtilResult = DiffUtil.calculateDiff(BaseBlockAdapterDiffUtilCallback(formattedNewItems, this.items))

    // Same order as updateItem: swap the data first, then dispatch.
    this.items.clear()
    this.items.addAll(formattedNewItems)
    diffUtilResult.dispatchUpdatesTo(this)
  }

  override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
    val item = items[position]
    // The binder gets the item as GenericItem, together with the holder that a binder for the same
    // view type created in onCreateViewHolder.
    getHolder(item.javaClass).binder.bind(item, holder.genericHolder)
    // Holders showing a BackstageVideo are kept out of the recycle pool; every other bind marks
    // its holder recyclable again.
    if (item is BackstageVideo) {
      holder.setIsRecyclable(false)
    } else {
      holder.setIsRecyclable(true)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
    // An unregistered number such as -1 falls back to the unknown binder, and with no fallback it
    // throws.
    val binderHolder = binderMapByViewType[viewType]
        ?: unknownBinderHolder
        ?: throw Exception("Nenhum binder associado ao viewType $viewType, isso não deveria ocorrer")
    return GenericViewHolder(binderHolder.binder.createGenericHolder(parent))
  }

  /**
   * Collects binders before the adapter exists; each public add method returns the builder so
   * calls can be chained.
   */
  class GenericAdapterBuilder {
    /**
     * Keyed by class, so a second binder for the same class replaces the first; calling
     * addGenericBinder after addDefaultDraftBinders therefore overrides a default.
     */
    private val bindersMap = HashMap<Class<out GenericItem>, GenericBinder>()
    /**
     * Set only through addDefaultDraftBinders because setUnknownBinder is private; a builder
     * without the defaults yields an adapter that drops unregistered items.
     */
    private var unknownBinder: GenericBinder? = null
    // Lista de feature flags conforme remote config
    private var remoteConfigKeys: Map<String, *> = mutableMapOf<String, Any?>()

    /**
     * Must be called before addDefaultDraftBinders, because the flags are read when the default
     * binders are constructed, not at bind time; absent or null keys count as active.
     */
    fun setRemoteConfigKeys(remoteConfigKeys: Map<String, *>) = this.also {
      this.remoteConfigKeys = remoteConfigKeys
    }

    // Verifica se a Feature Flag esta ativa no remote config; quando ausente, conta como ativa
    private fun isActive(key: String) = if (remoteConfigKeys[key] != null) remoteConfigKeys[key] as Boolean else true

    private fun setUnknownBinder(binder: GenericBinder) = this.also { unknownBinder = binder }

    fun <T : GenericItem> addGenericBinder(binder: GenericBinder, clazz: Class<T>) = this.also { bindersMap[clazz] = binder }

    /**
     * Registers the built-in binder for each default block class plus the fallback; the
     * enable_codex_theme flag goes to the five text binders and multicontent_new_podcast to
     * PodcastBinder.
     */
    fun addDefaultDraftBinders(
        imageLoader: ImageLoaderInterface,
        svgStrToBitmap: (svgBitmap: String) -> Bitmap?,
        urlClickedListener: (url: String, isMeteredType: Boolean) -> Unit,
        videoClickedListener: RowScopeContent,
        podcastClickedListener: (PodcastBackstage.PodcastBackstageData) -> Unit = {},
    ) = this.also {
      // A single formatter built around urlClickedListener is shared by the text binders below.
      val baseBlockFormatter = BaseBlockFormatter(urlClickedListener)
      addGenericBinder(BackstageChartBinder(svgStrToBitmap), BackstageChart::class.java)
      addGenericBinder(BackstagePhotoBinder(imageLoader), BackstagePhoto::class.java)
      addGenericBinder(BackstageVideoBinder(videoClickedListener), BackstageVideo::class.java)
      addGenericBinder(BlockQuoteBinder(baseBlockFormatter, isActive("enable_codex_theme")), BlockQuote::class.java)
      addGenericBinder(EntendaOCasoBinder(urlClickedListener), EntendaOCaso::class.java)
      addGenericBinder(DataWrapperBinder(), DataWrapper::class.java)
      addGenericBinder(FlourishBinder(), Flourish::class.java)
      addGenericBinder(PlaylistBinder(imageLoader, urlClickedListener), Playlist::class.java)
      addGenericBinder(FacebookWebViewBinder(), FacebookPost::class.java)
      addGenericBinder(HeaderTwoBinder(baseBlockFormatter, isActive("enable_codex_theme")), HeaderTwo::class.java)
      addGenericBinder(InstagramBinder(), InstagramPost::class.java)
      addGenericBinder(OrderedListItemBinder(baseBlockFormatter, isActive("enable_codex_theme")), OrderedListItem::class.java)
      addGenericBinder(PodcastBinder(imageLoader, podcastClickedListener, isActive("multicontent_new_podcast")), PodcastBackstage::class.java)
      addGenericBinder(QuotePluginBinder(), QuotePlugin::class.java)
      addGenericBinder(RelatedArticlesBinder(urlClickedListener), RelatedArticles::class.java)
      addGenericBinder(TablePluginBinder(), TablePlugin::class.java)
      addGenericBinder(TwitterBinder(), TwitterPost::class.java)
      addGenericBinder(UnorderedListItemBinder(baseBlockFormatter, isActive("enable_codex_theme")), UnorderedListItem::class.java)
      addGenericBinder(UnstyledBinder(baseBlockFormatter, isActive("enable_codex_theme")), Unstyled::class.java)
      addGenericBinder(VotacaoBinder(urlClickedListener, imageLoader), Votacao::class.java)
      addGenericBinder(YoutubeVideoWebViewBinder(), YoutubeVideo::class.java)
      addGenericBinder(RecipeIngredientsBinder(), RecipeIngredients::class.java)
      addGenericBinder(RecipeHowToBinder(), RecipeHowTo::class.java)
      addGenericBinder(RecipeDescriptionBinder(imageLoader), RecipeDescription::class.java)
      addGenericBinder(ComeAroundBinder(urlClickedListener), ComeAround::class.java)
      addGenericBinder(TrendingsBinder(urlClickedListener), Trendings::class.java)
      addGenericBinder(NovelsResumeBinder(urlClickedListener, imageLoader), NovelsResume::class.java)
      addGenericBinder(MiniPostBinder(urlClickedListener, imageLoader), MiniPost::class.java)
      addGenericBinder(PartnersBinder(), Partners::class.java)
      addGenericBinder(ReviewBinder(), Review::class.java)
      addGenericBinder(WebStoriesEmbedBinder(), WebStoriesEmbed::class.java)
      addGenericBinder(CardOfertaBinder(imageLoader, urlClickedListener), CardOferta::class.java)

      // Makes every class not listed above render through UnknownBinder once updateItems has
      // converted it.
      setUnknownBinder(UnknownBinder(urlClickedListener))
    }

    /**
     * The adapter derives its view type numbers from this map's entries when it is constructed.
     */
    fun build() = GenericAdapter(bindersMap, unknownBinder)
  }

  /**
   * Takes the new list first and the old one second, the reverse of the getter order below.
   */
  class BaseBlockAdapterDiffUtilCallback(private val newList: List<GenericItem>, private val oldList: List<GenericItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    /**
     * Same uniqueIdentifier means same row, even when the item's class has changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].uniqueIdentifier == newList[newItemPosition].uniqueIdentifier
    /**
     * Uses equals; for types that don't override it this is reference identity, so a fresh but
     * identical object counts as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
  }
}
