/*
 * Hosts the Zalnoza player in a fragment and feeds it a rail of items plus the settings held in a
 * ConfigConsumption. Factory.newInstance packs the config, position and an optional rail into the
 * arguments bundle, and onAttach unpacks them into fields. onViewCreated binds an activity-scoped
 * view model, then starts the player with the rail it was given, or asks the view model for a rail
 * and starts the player from the onRailLoaded callback. setVideosAndRunZalnoza pushes the settings
 * and the share, CTA, close and event handlers into the player before start, and onDestroyView
 * releases it.
 */
package com.selvoro.shortsvideos.plugplay.presentation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvoro.shortsvideos.plugplay.databinding.FragmentZalnozaBinding
import com.selvoro.shortsvideos.plugplay.presentation.rail.RailLayout
import com.selvoro.shortsvideos.plugplay.presentation.viewmodel.PlugPlayViewModelListener
import com.selvoro.shortsvideos.plugplay.presentation.viewmodel.ZalnozaConfig
import com.selvoro.shortsvideos.plugplay.presentation.viewmodel.ZalnozaPlugAndPlayViewModel
import com.selvoro.rentenex.ui.rail.RailVO
import com.selvoro.shortsvideos.plugplay.presentation.model.ConfigConsumption

/**
 * The system recreates it through the no-argument constructor: rail, position and config come
 * back from its arguments bundle, and its events then reach no listener.
 */
class ZalnozaPlugPlayFragment(
    private val listener: RailLayout.EventListener? = null
) : Fragment(), PlugPlayViewModelListener {

    /**
     * Assigned only in onViewCreated when a config exists; the player's event handler calls
     * sendEvent on it, and that handler is installed only after this assignment.
     */
    private lateinit var viewModel: ZalnozaPlugAndPlayViewModel

    companion object Factory {
        fun newInstance(
            rail: RailVO?,
            position: Int,
            configConsumption: ConfigConsumption,
            listener: RailLayout.EventListener?
        ): ZalnozaPlugPlayFragment {
            // The listener goes through the constructor, not the bundle, so it does not come back
            // when the system recreates the fragment.
            val fragment = ZalnozaPlugPlayFragment(listener)
            val bundle = Bundle()
            bundle.run {
                putParcelable("CONFIG", configConsumption)
                putInt("POSITION", position)
            }
            // RAIL is left out of the bundle when rail is null, which makes onViewCreated fetch a
            // rail instead.
            rail?.run {
                bundle.putParcelable("RAIL", rail)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: FragmentZalnozaBinding? = null
    private var config: ConfigConsumption? = null
    private var position: Int = 0
    private var rail: RailVO? = null

    /**
     * Reads the arguments before the view exists, so config, position and rail are ready for
     * onViewCreated. A missing key leaves its field at its default: null config, position 0 or
     * null rail.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = this.arguments
        bundle?.run {
            val config: ConfigConsumption? = getParcelable("CONFIG")
            config?.let {
                this@ZalnozaPlugPlayFragment.config = it
            }
            position = getInt("POSITION")
            val rail: RailVO? = getParcelable("RAIL")
            rail?.let {
                this@ZalnozaPlugPlayFragment.rail = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentZalnozaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.apply {
            // Releases the player while the binding still reaches it, because the binding is
            // cleared on the next line.
            zalnoza?.release()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so a RailLayout in the same activity shares
        // it, and this factory with the config's ua and productName is used only if no instance
        // exists yet. Without a config nothing is bound, viewModel stays uninitialized, and only
        // the log below runs.
        config?.let { config ->
            viewModel =
                ViewModelProvider(
                    requireActivity(),
                    ZalnozaConfig.createFactory(config.ua, config.productName)
                )[ZalnozaPlugAndPlayViewModel::class.java]
            // When no rail came in the arguments, the fetch passes this fragment as the callback,
            // so the player starts later from onRailLoaded.
            rail?.let {
                setVideosAndRunZalnoza(it)
            } ?: run {
                /* Sem rail nos argumentos, buscamos o rail padrão */
                viewModel.getItems("250be5da-0ee2-4f61-b924-5ebe5e7a1ffc", config.productName, this)
            }
        } ?: run {
            Log.e("ZalnozaPlugPlayFragment", "ConfigConsumption não foi passada como argumento!")
        }
    }

    /**
     * Works through the binding, so if the view is already destroyed, binding is null and nothing
     * happens. start is called last, after every setting and handler is in place.
     */
    private fun setVideosAndRunZalnoza(rail: RailVO) {
        binding?.apply {
            /* Configs */
            zalnoza?.run {
                // The child fragment manager makes any fragments the player adds children of this
                // fragment.
                setFragmentManager(childFragmentManager)

                /* Videos */
                setRail(rail)
                setInitialPosition(position)

                // When config is null this whole block is skipped and none of these settings are
                // passed.
                config?.run {
                    setOrientation(orientation)
                    adUnit?.let { setAdUnit(it) }
                    adAccount?.let { setAdAccount(it) }
                    setTenantColor(tenantColor)
                    /* Funcionalidades */
                    setAdsEnabled(adsEnabled)
                    setTutorialEnabled(tutorialEnabled)
                    setVolumeEnabled(volumeEnabled)
                    setShareEnabled(shareEnabled)
                    setReplayEnabled(replayEnabled)
                    setCloseEnabled(closeEnabled)
                    setCtaEnabled(ctaEnabled)
                    setProgressEnabled(progressEnabled)
                    // shareUrl is read from the config each time a share happens, not when the
                    // handler is set.
                    setOnShareAction { mediaId -> shareMedia(shareUrl, mediaId) }
                    setTemplatesIds(templateIds)
                    setMetrics(metrics)
                }
                setOnEventAction {
                    // The listener is null after a system recreation, so in that case only the
                    // view model receives events.
                    listener?.onEventsPerform(it)
                    viewModel.sendEvent(it)
                }
                setOnCtaAction { url ->
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    startActivity(intent)
                }
                setOnCloseAction {
                    /* Para fechar o Zalnoza, podemos simplesmente dar pop no Fragment que esta o inflando */
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
                start()
            }
        }
    }

    /**
     * Example: url a/<mediaID>/b with mediaId 42 gives a/42/b. Every occurrence is replaced, and a
     * null url puts a null text extra.
     */
    private fun shareMedia(url: String?, mediaId: String) {
        val sendIntent: Intent = Intent().apply {
            /* Substitui o marcador <mediaID> do link de compartilhamento pelo id da mídia */
            val mediaIdFormatted = url?.replace("<mediaID>".toRegex(), mediaId)
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, mediaIdFormatted)
            putExtra(Intent.EXTRA_TITLE, "Zalnoza")
        }
        // The chooser asks the user to pick a target app every time; its title is null.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Callback from viewModel.getItems in onViewCreated; if it arrives after onDestroyView,
     * binding is null and the player does not start.
     */
    override fun onRailLoaded(railVO: RailVO) {
        setVideosAndRunZalnoza(railVO)
    }

    /**
     * A failed fetch is only logged, so the player is never started.
     */
    override fun onError(error: Throwable) {
        Log.e("ZalnozaPlugPlayFragment", "Callback onDataFetchFailed! Erro: $error")
    }

}
