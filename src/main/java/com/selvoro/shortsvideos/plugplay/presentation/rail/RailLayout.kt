/*
 * Shows a rail of items inside a custom layout and opens a ZalnozaPlugPlayFragment when an item is
 * tapped. Callers set values through the setters and configure, normally inside build. build
 * validates those values, binds the title, arrows and handlers to the inner rail view, and
 * requests the items from an activity-scoped view model. When the items arrive through
 * onRailLoaded, the rail view is filled and its click handler is replaced by one that passes the
 * loaded rail to the fragment. Taps and events leave through the RailItemClickListener and
 * EventListener the caller supplies.
 */
package com.selvoro.shortsvideos.plugplay.presentation.rail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvoro.shortsvideos.plugplay.R
import com.selvoro.shortsvideos.plugplay.databinding.PlugAndPlayRailLayoutBinding
import com.selvoro.shortsvideos.plugplay.presentation.fragment.ZalnozaPlugPlayFragment
import com.selvoro.shortsvideos.plugplay.presentation.viewmodel.PlugPlayViewModelListener
import com.selvoro.shortsvideos.plugplay.presentation.viewmodel.ZalnozaConfig
import com.selvoro.shortsvideos.plugplay.presentation.viewmodel.ZalnozaPlugAndPlayViewModel
import com.selvoro.rentenex.ui.rail.RailVO
import com.selvoro.rentenex.ui.rail.RecirculationCard
import dependencies.PlugPlayDependencies
import app.content.EventDetails
import com.selvoro.shortsvideos.plugplay.presentation.model.ConfigConsumption

class RailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), PlugPlayViewModelListener {

    companion object
    interface RailItemClickListener {
        fun onRailItemClickCallback(fragment: ZalnozaPlugPlayFragment)
    }

    interface EventListener {
        fun onEventsPerform(event: EventDetails)
    }

    private val binding = PlugAndPlayRailLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Construction fails with a ClassCastException when the context is not a FragmentActivity.
     */
    private val activity = context as FragmentActivity
    /**
     * Created on first access, and ua and productName are read only at that moment, so they must
     * be set before the first loadRail or build. The factory is ignored when the activity already
     * holds an instance, such as one created by the fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            activity,
            ZalnozaConfig.createFactory(
                ua,
                productName
            )
        )[ZalnozaPlugAndPlayViewModel::class.java]
    }
    private var railClickCallback: RailItemClickListener? = null
    private var eventListener: EventListener? = null
    private var title = ""
    private var showHeader = true
    private var showFooter = true
    private var showArrows = true
    private var showFeed = true
    private var showDivider = false
    private var railId: String? = null
    private var tenant: String? = null
    private var ua: String? = null
    private var productName: String = "unknown"
    private var titleColor: String? = null
    private var shareUrl: String? = null
    private var card: RecirculationCard? = null
    /**
     * Filled through configure and passed to each fragment created on a tap.
     */
    private var config = ConfigConsumption()

    init {
        // Runs on every construction, before any view model access.
        PlugPlayDependencies.initPAPDependencies(context)
        // The title falls back to R.string.shorts when the title attribute is absent, and recycle
        // runs even if reading fails.
        context.obtainStyledAttributes(attrs, R.styleable.RailLayout).apply {
            try {
                title = getString(R.styleable.RailLayout_title) ?: context.getString(R.string.shorts)
            } finally {
                recycle()
            }
        }
    }

    /**
     * The order matters. init applies the caller's settings, then a non-blank value from
     * setShareUrl overwrites config.shareUrl. validateConfig throws before any fetch or binding
     * when a value is missing, and only after that does buildView request the items.
     */
    fun build(init: RailLayout.() -> Unit): RailLayout {
        init()
        //isso é uma gambiarra pra receber a url de share configurada no início do build
        val shareUrl = shareUrl
        if (!shareUrl.isNullOrBlank()){
            configure {
                this.shareUrl = shareUrl
            }
        }
        validateConfig()
        buildView()
        return this
    }

    fun setRailItemClickCallback(clickItemCallback: RailItemClickListener): RailLayout {
        this.railClickCallback = clickItemCallback
        return this
    }

    /**
     * Applies init to the same config object on each call, so later calls add to or overwrite
     * earlier settings. It returns the config, not the layout.
     */
    fun configure(init: ConfigConsumption.() -> Unit): ConfigConsumption {
        return this.config.apply(init)
    }

    fun setEventListener(eventPerform: EventListener): RailLayout {
        this.eventListener = eventPerform
        return this
    }

    /**
     * Fetches immediately, so ua and productName must already be set. buildView also fetches for
     * the stored id and tenant, so calling both requests the items twice.
     */
    fun loadRail(id: String, tenant: String) {
        this.railId = id
        this.tenant = tenant
        if (id != null && tenant != null) {
            viewModel.getItems(
                railId = id,
                tenant = tenant,
                callback = this
            )
        }
    }

    /**
     * A null card is ignored and any earlier card is kept. The given card object is itself
     * changed: it gets onClick only when non-null and feedColor only when non-empty. It is shown
     * once the rail loads.
     */
    fun setCard(card: RecirculationCard?, feedColor: String?, onClick: (() -> Unit)?) {
        card?.let {
            onClick?.let { block ->
                it.onClick = block
            }
            if (!(feedColor.isNullOrEmpty())) {
                it.feedColor = feedColor
            }
            this@RailLayout.card = it
        }
    }

    fun setProductName(productName: String) {
        this.productName = productName
    }

    fun setShareUrl(shareUrl: String) {
        this.shareUrl = shareUrl
    }

    fun setTitleColor(color: String) {
        this.titleColor = color
    }

    fun setTitleText(title: String) {
        this.title = title
    }

    fun setUA(ua: String) {
        this.ua = ua
    }

    fun setShowFeed(show: Boolean) {
        this.showFeed = show
    }

    fun setShowArrows(show: Boolean) {
        this.showArrows = show
    }

    fun setShowDivider(show: Boolean) {
        this.showDivider = show
    }

    fun setShowFooter(show: Boolean) {
        this.showFooter = show
    }

    fun setShowHeader(show: Boolean) {
        this.showHeader = show
    }

    override fun onRailLoaded(railVO: RailVO) {
        buildRailView(railVO)
    }

    /**
     * Failures are ignored, so the rail stays without items and keeps the click handler from
     * buildView.
     */
    override fun onError(error: Throwable) {}

    private fun buildRailView(rail: RailVO) {
        // subscribe fills the rail, and the new click handler replaces the one from buildView, so
        // taps now pass this rail to the fragment.
        binding.rail.run {
            subscribe(rail)
            setOnRailItemClick { _, _, position ->
                onRailItemClick(position, rail, config)
            }
            setRecirculationCard(card, null)
        }
    }

    /**
     * Runs from build only after validation, so railId and tenant are non-null there. The check
     * just narrows the mutable fields into locals.
     */
    private fun buildView() {
        val railId = railId
        val tenant = tenant
        if (railId != null && tenant != null) {
            viewModel.getItems(railId = railId, tenant = tenant, callback = this)
        }
        binding.rail.run {
            showTitle(showHeader)
            setTitleText(title)
            setTitleColor(titleColor)
            showStartArrow(showFooter)
            showEndArrow(showArrows)
            showSound(showFeed)
            enableSnap(showDivider)
            // Before the items load, a tap builds the fragment with a null rail, and that fragment
            // then fetches a rail of its own.
            setOnRailItemClick { _, _, position ->
                onRailItemClick(position, null, config)
            }
            // Each event goes first to the caller's listener, then to the view model.
            setOnClickEventListener {
                dispatchEvent(it)
                viewModel.sendEvent(it)
            }
            bind()
        }
    }

    /**
     * Checks in order and throws IllegalArgumentException at the first failure: ua, a productName
     * other than unknown, railId, tenant, then a config.shareUrl containing <mediaID>. Example:
     * a/<mediaID> passes, while a/b throws.
     */
    private fun validateConfig() {
        if (ua == null) throw IllegalArgumentException("Atribua um valor para o envio de metricas. Utilize a função setUA(ua: String)")
        if (productName == "unknown") throw IllegalArgumentException("Atribua um valor para o nome do produto. Utilize a função setUA(ua: String)")
        if (railId == null) throw IllegalArgumentException("Atribua os valores do railID. Utilize a função getVideos(id: String, tenant: String) ")
        if (tenant == null) throw IllegalArgumentException("Atribua os valores do tenant. Utilize a função getVideos(id: String, tenant: String) ")
        if (config.shareUrl == null) throw IllegalArgumentException("Atribua o valor para o Link de compatilhamento. Utilize a variavel shareUrl no metodo configConsumption")
        val shareUrl = config.shareUrl
        if (shareUrl != null && !(shareUrl.contains("<mediaID>".toRegex()))) {
            throw IllegalArgumentException("Defina onde vai estar o mediaID no seu link, utilize a constante ConfigConsumption.MEDIA_ID. Exemplo: https://portal.example/c/channel/?video=$ {ConfigConsumption.MEDIA_ID}/")
        }
    }

    private fun dispatchEvent(event: EventDetails) {
        this.eventListener?.onEventsPerform(event)
    }

    /**
     * Does nothing without a click callback. The fragment receives this layout's eventListener, so
     * its player events reach the same listener.
     */
    private fun onRailItemClick(
        position: Int,
        rail: RailVO?,
        configConsumption: ConfigConsumption
    ) {
        this.railClickCallback?.run {
            onRailItemClickCallback(
                ZalnozaPlugPlayFragment.newInstance(
                    rail,
                    position,
                    configConsumption,
                    eventListener
                )
            )
        }
    }
}
