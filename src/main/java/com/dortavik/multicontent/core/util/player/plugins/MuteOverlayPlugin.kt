/*
 * Shows a mute/unmute overlay, with an optional close button, over the player while the active
 * playback is an ad, and keeps the playback volume in step with the button. The listener and the
 * close-button flag live in the companion and are set through listener() before the core builds
 * the plugin, since the first init block reads the flag once to choose the layout. On each
 * active-playback change the second init block drops earlier subscriptions, subscribes to READY
 * and media-type changes on the new playback, and rebinds the clicks. setButtonState turns
 * initialVolume into the icon, the label, a listener callback and the playback volume.
 */
package com.dortavik.multicontent.core.util.player.plugins

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selvoro.architecture.ColorResources
import com.dortavik.multicontent.R
import com.dortavik.multicontent.core.util.player.Volume
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.OverlayPlugin

class MuteOverlayPlugin(core: Core) : OverlayPlugin(core, name) {

    /**
     * Mute overlay plugin
     * */
    interface Listener {

        /**
         * Mute volume button pressed
         * */
        fun onClickMuteButtonOverlay(
            id: String?, currentTime: Double?, volume: Volume
        )

        /**
         * Close button pressed
         * */
        fun onClickCloseButtonOverlay(
            id: String?, currentTime: Double?,
        )
    }

    @Keep
    companion object : NamedType {

        val entry = PluginEntry.Core(name = "mute", factory = ::MuteOverlayPlugin)
        override val name = "mute"
        /**
         * Volume levels written to playback.volume; setButtonState treats only an exact 0F in
         * initialVolume as muted.
         */
        private const val UNMUTE = 1F
        private const val MUTE = 0F

        /**
         * @var listener
         * For Mute or Unmute volume
         * */
        private var listener: Listener? = null
        private var addCloseButton: Boolean? = false

        /**
         * Sets both values for every instance and returns the companion for chaining. Instances
         * read the listener at each event, so a later call redirects them. The layout from
         * setDefaultLayout only changes for instances built afterwards.
         */
        fun listener(
            listener: Listener?, addCloseButton: Boolean = false
        ): Companion {
            this.listener = listener
            this.addCloseButton = addCloseButton
            return this
        }

    }

    /**
     * @var view
     * return layout plugin
     * */
    override val view: View by lazy {
        // attachToRoot is true, so inflate returns the new FrameLayout wrapper and the lookups
        // below search inside it. The first init block triggers this lazy inflation during
        // construction.
        LayoutInflater.from(applicationContext).inflate(
            R.layout.item_mute_overlay_plugin, FrameLayout(applicationContext), true
        )
    }

    /**
     * @var cardViewContainer
     * cardView layout
     * */
    private val cardViewContainer: ConstraintLayout
        get() = view.findViewById(R.id.cardView_item_mute)

    /**
     * @var closeBtnContainer
     * close button layout
     * */
    private val closeBtnContainer: LinearLayout
        get() = view.findViewById(R.id.btn_close_container)

    /**
     * @var closeIconBtnContainer
     * close button icon
     * */
    private val closeIconBtnContainer: ImageView
        get() = view.findViewById(R.id.btn_close_icon)

    /**
     * @var muteBtnContainer
     * mute button layout
     * */
    private val muteBtnContainer: LinearLayout
        get() = view.findViewById(R.id.mute_btn_container)

    /**
     * @var muteBtnIcon
     * mute button icon
     * */
    private val muteBtnIcon: ImageView
        get() = view.findViewById(R.id.mute_btn_icon)

    /**
     * @var muteBtnText
     * mute button text
     * */
    private val muteBtnText: TextView
        get() = view.findViewById(R.id.mute_btn_text)

    /**
     * @var initialVolume
     * mute or unmute volume
     * */
    private var initialVolume = 0F

    /**
     * @var list
     * list of events
     * */
    private val list = mutableListOf<String>()

    init {
        // A null flag counts as false. The view getters above call findViewById on each access, so
        // nothing is cached.
        setDefaultLayout(addCloseButton ?: false)
    }

    /**
     * @var init
     * init plugin broadcast listener
     * */
    init {

        // Listener ids from the previous playback are kept in list and stopped here first, so an
        // old playback's events no longer drive this overlay.
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            list.forEach { stopListening(it) }
            list.clear()
            val playback = core.activePlayback

            playback?.let {

                // On READY the button is synced to initialVolume, which starts at 0F, so a first
                // playback starts muted. The listener is called here even without a click. The
                // overlay then shows only for AD media.
                list.add(listenTo(playback, Event.READY.value) {

                    setButtonState(playback, addCloseButton ?: false)
                    when (playback.mediaType) {
                        Playback.MediaType.AD -> show()
                        else -> hide()
                    }
                    render()
                })

                // Media-type changes only toggle visibility; the volume is left as it is.
                list.add(listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) {
                    when (playback.mediaType) {
                        Playback.MediaType.AD -> show()
                        else -> hide()
                    }
                    render()
                })

                // setOnClickListener replaces the previous handler, so clicks act on the newest
                // playback only.
                closeBtnContainer.setOnClickListener { setCloseAction() }
                muteBtnContainer.setOnClickListener {
                    // 0F becomes 1F and anything else becomes 0F; setButtonState then applies the
                    // new value to the playback.
                    initialVolume = if (initialVolume == 0F) UNMUTE else MUTE
                    setButtonState(playback, addCloseButton ?: false)
                    render()
                }
            }
        }
    }

    /**
     * @function setCloseAction
     * actions about close button
     * */
    private fun setCloseAction() {
        // Source and position come from whichever playback is active at click time, or are null.
        listener?.onClickCloseButtonOverlay(
            core.activePlayback?.options?.source, core.activePlayback?.position
        )
    }

    /**
     * @function setButtonState
     * verify volume and call function to change layout
     * */
    private fun setButtonState(playback: Playback, defaultLayout: Boolean) {
        // Both branches notify the listener and write initialVolume to playback.volume, so this
        // call is what applies a toggle.
        when (initialVolume) {
            MUTE -> setButtonStateAsMuted(playback, defaultLayout)
            else -> setButtonStateAsUnmuted(playback, defaultLayout)
        }
    }

    /**
     * @function setButtonStateAsMuted
     * configure layout mute or unmute
     * */
    private fun setButtonStateAsMuted(playback: Playback, defaultLayout: Boolean) {
        // With the close-button layout the label is blanked, leaving only the icon.
        muteBtnText.text = setDefaultLayoutText(
            defaultLayout, "Ativar som"
        )
        muteBtnIcon.setBackgroundResource(R.drawable.ic_volume_off)
        listener?.onClickMuteButtonOverlay(
            playback.options.source, playback.position, Volume.MUTE
        )
        playback.volume = initialVolume
    }

    /**
     * @function setDefaultLayoutText
     * replace text
     * */
    private fun setDefaultLayoutText(defaultLayout: Boolean, text: String): String = if (defaultLayout) "" else text

    /**
     * @function setButtonStateAsUnmuted
     * configure layout mute or unmute
     * */
    private fun setButtonStateAsUnmuted(playback: Playback, defaultLayout: Boolean) {
        val buttonText = applicationContext.getString(R.string.player_unmute_action_overlay_btn)
        muteBtnText.text = setDefaultLayoutText(defaultLayout, buttonText)
        muteBtnIcon.setBackgroundResource(R.drawable.ic_volume)
        listener?.onClickMuteButtonOverlay(
            playback.options.source, playback.position, Volume.UNMUTE
        )
        playback.volume = initialVolume
    }

    /**
     * @function setDefaultLayout
     * configure container layout drawable and visibility
     * */
    private fun setDefaultLayout(defaultLayout: Boolean) {
        // A true flag gives the close-button layout: both buttons get a round background and a
        // fixed square size, and the mute label is hidden. False keeps the label, drops its start
        // margin and hides the close button.
        when (defaultLayout) {
            true -> {
                // Criar um drawable com borda arredondada para o container
                val containerDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 80f
                    setColor(
                        ContextCompat.getColor(
                            applicationContext,
                            ColorResources.colorSurface
                        )
                    )
                }

                // Definir fundos dos containers
                closeBtnContainer.background = containerDrawable
                muteBtnContainer.background = containerDrawable

                // setDefaultLayoutText yields an empty string in this branch, so the check below
                // always hides the label.
                muteBtnText.text = setDefaultLayoutText(defaultLayout, muteBtnText.text.toString())

                //Deixa os botões de "unmute" e "close" com o tamanho padronizado - 44x44.
                val density = applicationContext.resources.displayMetrics.density
                // Converts 44dp to pixels; for example, density 2.75 gives 121f, which toInt
                // truncates to 121.
                val sizeDp = 44 * density
                val sizePx = sizeDp.toInt()
                closeBtnContainer.layoutParams.width = sizePx
                closeBtnContainer.layoutParams.height = sizePx
                muteBtnContainer.layoutParams.width = sizePx
                muteBtnContainer.layoutParams.height = sizePx
                // These 48s are raw pixels, not scaled by density.
                muteBtnIcon.layoutParams.width = 48
                muteBtnIcon.layoutParams.height = 48

                muteBtnText.visibility =
                    if (muteBtnText.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
                cardViewContainer.alpha = 1f
                muteBtnContainer.gravity = Gravity.CENTER
            }
            else -> {

                val containerDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 40f
                    setColor(
                        ContextCompat.getColor(
                            applicationContext,
                            ColorResources.colorSurface
                        )
                    )
                }

                muteBtnContainer.background = containerDrawable
                (muteBtnContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 0
                    // Reassigning layoutParams makes the view request a new layout, so the zeroed
                    // margin takes effect.
                    muteBtnContainer.layoutParams = this
                }
                muteBtnText.text = setDefaultLayoutText(defaultLayout, muteBtnText.text.toString())
                closeBtnContainer.visibility = View.GONE
            }
        }
    }
}
