/*
 * Runs the language menu overlay, which opens and closes on core events. While open, it builds the
 * audio and subtitle modal plugins and lists the visible ones in a RecyclerView. Tapping a row
 * sends that plugin's detail view through OPEN_MODAL_PLUGIN, and this same class receives it and
 * slides it in over the list. CLOSE_MODAL_PLUGIN reverses the slide and rebuilds the plugins.
 * modalPlugins and the two content containers are shared by every step, and setupModalView must
 * run before setupModalPlugins so the list view exists for the adapter.
 */
package com.selvoro.video.player.plugin.control.modal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent
import com.selvoro.video.player.extensions.removeFromParent
import com.selvoro.video.player.extensions.startAnimationDisablingViews
import com.selvoro.video.player.log.PlayerLog
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.extensions.animate
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.UIPlugin
import io.meltaria.player.plugin.core.OverlayPlugin

@Keep
class Modal(core: Core) : OverlayPlugin(core, name) {
    /**
     * Inflated once, with no parent, on first use; every later open reuses it.
     */
    override val view: View by lazy {
        LayoutInflater.from(applicationContext).inflate(R.layout.modal_content, null)
    }
    private var pluginListContent: ViewGroup? = null
    private var pluginDetailContent: ViewGroup? = null
    private var closeButton: ImageButton? = null
    private var pluginsListView: RecyclerView? = null
    /**
     * The order of this list is the order of the rows, once plugins that are not visible are
     * filtered out.
     */
    private var modalPluginEntries = listOf(
        AudioModalPlugin.entry,
        SubtitleModalPlugin.entry
    )
    private var modalPlugins = arrayListOf<OverlayModalPlugin>()

    /**
     * Each call adds a new RecyclerView pinned to the bottom of the container. closeModal empties
     * the container with removeAllViews, so reopening does not stack lists.
     */
    private fun setupPluginsList(view: ViewGroup) {
        pluginsListView = RecyclerView(applicationContext)
        pluginsListView?.layoutManager = LinearLayoutManager(applicationContext)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM
        pluginsListView?.layoutParams = layoutParams
        view.addView(pluginsListView)
    }

    private fun openModal() {
        // If the menu is already visible it is already set up, so a repeated open event is
        // ignored.
        if (visibility == UIPlugin.Visibility.VISIBLE) return

        fadeIn()
        setupModalView()
        setupModalPlugins()

        // Posted to the main looper so that listeners hear DID_OPEN_LANGUAGE_MENU after this
        // handler returns, not in the middle of it.
        Handler(Looper.getMainLooper()).post {
            core.trigger(InternalEvent.DID_OPEN_LANGUAGE_MENU.value)
        }
    }

    private fun setupModalPlugins() {
        // The old instances are destroyed first, so calling this again replaces the plugins
        // instead of adding duplicates.
        deleteModalPlugins()
        modalPluginEntries.forEach {
            loadModalPlugin(it)
        }
        addPluginsToPluginsListView()
    }

    private fun destroyModalPlugins() {
        // The views are detached while the list still holds the plugins. deleteModalPlugins clears
        // that list, so it has to run last.
        removePluginsListViews()
        removePluginsDetailsViews()
        deleteModalPlugins()
    }

    private fun deleteModalPlugins() {
        modalPlugins.forEach {
            it.destroy()
        }
        modalPlugins.clear()
    }

    private fun removePluginsDetailsViews() {
        modalPlugins.forEach {
            it.detailView?.let { view ->
                view.removeFromParent()
            }
        }
    }

    private fun removePluginsListViews() {
        modalPlugins.forEach {
            it.view?.let { view ->
                view.removeFromParent()
            }
        }
    }

    private fun closeModal() {
        if (visibility == UIPlugin.Visibility.HIDDEN) return
        pluginListContent?.removeAllViews()
        pluginDetailContent?.removeAllViews()
        fadeOut()
        destroyModalPlugins()

        Handler(Looper.getMainLooper()).post {
            core.trigger(InternalEvent.DID_CLOSE_LANGUAGE_MENU.value)
        }
    }

    private fun loadModalPlugin(entry: PluginEntry.Core) {
        try {
            // A factory that throws, or that returns something other than an OverlayModalPlugin,
            // is logged and skipped; the other plugins still load.
            val plugin = entry.factory(core) as OverlayModalPlugin
            modalPlugins.add(plugin)
        } catch (exception: Exception) {
            exception.printStackTrace()
            PlayerLog.error(name, "${exception}")
        }
    }

    private fun fadeIn() {
        show()
        view.animate(R.anim.anim_default_fade_in)
    }

    private fun fadeOut() {
        // hide() waits for the fade-out to end, so the view stays on screen and counts as VISIBLE
        // during the animation.
        view.animate(R.anim.anim_default_fade_out, onAnimationEnd = {
            hide()
        })
    }

    private fun setupModalView() {
        closeButton = view.findViewById<View>(R.id.close) as? ImageButton
        closeButton?.setOnClickListener {
            // Closes through the core event instead of calling closeModal, so other listeners of
            // CLOSE_LANGUAGE_MENU also see the close.
            core.trigger(InternalEvent.CLOSE_LANGUAGE_MENU.value)
        }
        pluginListContent = view.findViewById<View>(R.id.modal_plugins_list) as? ViewGroup
        pluginListContent?.visibility = View.VISIBLE
        pluginDetailContent = view.findViewById<View>(R.id.modal_plugin_detail) as? ViewGroup
        pluginDetailContent?.visibility = View.GONE

        pluginListContent?.let {
            setupPluginsList(it)
        }
    }

    private fun addPluginsToPluginsListView() {
        pluginsListView?.let {
            // Only plugins that report VISIBLE get a row, and a fresh adapter is set each time the
            // plugins are rebuilt.
            val visiblePlugins = modalPlugins.filter { plugin ->
                plugin.visibility == UIPlugin.Visibility.VISIBLE
            }
            it.adapter = PluginListAdapter(visiblePlugins)
        }
    }

    override fun destroy() {
        super.destroy()
        pluginListContent?.removeAllViews()
        pluginDetailContent?.removeAllViews()
        destroyModalPlugins()
    }

    /**
     * Inside this adapter and its holders, modalPlugins means the filtered list passed in here and
     * shadows the outer field.
     */
    inner class PluginListAdapter(val modalPlugins: List<OverlayModalPlugin>) :
        RecyclerView.Adapter<PluginListAdapter.PluginViewHolder>() {

        override fun getItemCount(): Int {
            return modalPlugins.size
        }

        override fun onBindViewHolder(holder: PluginViewHolder, position: Int) {
            holder.bind(modalPlugins[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PluginViewHolder {
            val itemView = LayoutInflater.from(applicationContext).inflate(
                R.layout.modal_plugin_list_container,
                parent, false
            )
            return PluginViewHolder(itemView)
        }

        // The detail view travels to the modal inside a serializable map under pluginViewKey
        private fun openPluginDetail(contentView: View?) {
            val bundle = Bundle()
            bundle.putSerializable(pluginViewKey, hashMapOf(Pair(pluginViewKey, contentView)))
            core.trigger(PlayerInternalEvent.OPEN_MODAL_PLUGIN.value, bundle)
        }

        inner class PluginViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val contentContainer by lazy {
                findContentContainer(itemView)
            }

            private val separatorView by lazy {
                findSeparatorView(itemView)
            }

            fun bind(plugin: OverlayModalPlugin) {
                bindPlugin(plugin)
                // Uses the adapter's filtered list. With two visible plugins, the row at position
                // 1 equals 2 - 1 and hides its separator, so a separator shows only between rows.
                separatorView.visibility =
                    if (bindingAdapterPosition == modalPlugins.size - 1) View.INVISIBLE else View.VISIBLE
            }

            private fun bindPlugin(plugin: OverlayModalPlugin) {
                val container = contentContainer
                // Android allows a view only one parent, so the plugin view is detached from any
                // earlier row before it is added here.
                plugin.view?.let { view ->
                    view.removeFromParent()
                }

                container.removeAllViews()
                container.addView(plugin.view)

                // The tap goes out as OPEN_MODAL_PLUGIN, which the Modal's own listener turns into
                // a call to openModalPluginDetail.
                container.setOnClickListener {
                    openPluginDetail(plugin.detailView)
                }
            }

            private fun findContentContainer(view: View): ViewGroup {
                return view.findViewById<View>(R.id.modal_plugin_item_content) as ViewGroup
            }

            private fun findSeparatorView(view: View): View {
                return view.findViewById<View>(R.id.modal_separator) as View
            }
        }
    }

    private fun openModalPluginDetail(bundle: Bundle?) {
        bundle?.let { data ->
            (data.getSerializable(pluginViewKey) as? HashMap<*, *>)?.let {
                val pluginView = it[pluginViewKey] as ViewGroup

                // The list slides out to the left and is set to GONE only when its animation ends.
                // Meanwhile the detail pane is shown at once and slides in from the right, so both
                // move together.
                pluginListContent?.startAnimationDisablingViews(
                    animationResource = R.anim.anim_out_to_left,
                    onAnimationFinished = {
                        pluginListContent?.visibility = View.GONE
                    }
                )
                pluginDetailContent?.visibility = View.VISIBLE
                pluginDetailContent?.addView(pluginView)

                pluginDetailContent?.startAnimationDisablingViews(
                    animationResource = R.anim.anim_enter_from_right
                )
            }
        }
    }

    private fun closeModalPluginDetail(data: Bundle?) {
        data?.let { bundle ->
            (bundle.getSerializable(pluginViewKey) as? HashMap<*, *>)?.let {
                val pluginView = it[pluginViewKey] as? ViewGroup

                // The plugins are rebuilt with fresh instances and a new adapter before the list
                // slides back in from the left.
                setupModalPlugins()
                pluginListContent?.visibility = View.VISIBLE
                // The detail view leaves its parent only after the list finishes sliding in. At
                // the same time the detail pane slides out to the right and is set to GONE when
                // done.
                pluginListContent?.startAnimationDisablingViews(
                    animationResource = R.anim.anim_enter_from_left,
                    onAnimationFinished = {
                        pluginView?.let { view ->
                            view.removeFromParent()
                        }
                    }
                )
                pluginDetailContent?.startAnimationDisablingViews(
                    animationResource = R.anim.anim_out_to_right,
                    onAnimationFinished = {
                        pluginDetailContent?.visibility = View.GONE
                    }
                )
            }
        }
    }

    init {
        // The menu opens and closes only through these core events, and the detail pair carries
        // the detail view in a Bundle.
        listenTo(core, InternalEvent.OPEN_LANGUAGE_MENU.value) {
            openModal()
        }
        listenTo(core, InternalEvent.CLOSE_LANGUAGE_MENU.value) {
            closeModal()
        }

        listenTo(core, PlayerInternalEvent.OPEN_MODAL_PLUGIN.value) { data ->
            openModalPluginDetail(data)
        }

        listenTo(core, PlayerInternalEvent.CLOSE_MODAL_PLUGIN.value) { data ->
            closeModalPluginDetail(data)
        }
    }

    @Keep
    companion object {
        const val name = "modal"
        /**
         * Used both as the Bundle key and as the key inside the map stored under it.
         */
        const val pluginViewKey = "pluginView"
        val entry = PluginEntry.Core(name = name, factory = ::Modal)
    }
}
