/*
 * Hosts the GeZalnoza Compose screen in a fragment and hands it the child fragment manager and the
 * Koin-provided view model. It forwards the fragment's pause and resume events to that view model,
 * which keeps its autoplay state and the stored preference in step with the fragment lifecycle.
 */
package com.selvoro.videoshortz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeZalnozaFragment : Fragment() {

    private val viewModel: GeZalnozaViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A new ComposeView is built each time the view is created, and no video is highlighted from
     * here because videoIdToHighlight is always passed as null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(context = requireContext()).apply {
        setContent {
            GeZalnozaView(
                fragmentManager = childFragmentManager,
                viewModel = viewModel,
                videoIdToHighlight = null
            )
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
