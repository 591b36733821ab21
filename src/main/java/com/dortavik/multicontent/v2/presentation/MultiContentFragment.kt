package com.dortavik.multicontent.v2.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.MultiContentListener
import com.dortavik.multicontent.v2.data.enums.MulticontentEnvironment
import com.dortavik.multicontent.v2.di.MultiContentKoinComponent
import com.dortavik.multicontent.v2.di.MultiContentSDK

import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiContentFragment(
    private val multiContentListener: MultiContentListener,
    private val tenant: Tenant
) : Fragment(), MultiContentKoinComponent {

    /**
     * Resolved lazily through Koin on first read, which happens inside setContent, after
     * newInstance has already run the SDK init.
     */
    private val viewModel: MultiContentViewModel by viewModel()

    companion object {
        // Use this instead of the constructor, since it runs MultiContentSDK.init before the
        // fragment exists.
        fun newInstance(
            context: Context,
            tenant: Tenant,
            url: String,
            environment: MulticontentEnvironment,
            multiContentListener: MultiContentListener
        ): MultiContentFragment {
            MultiContentSDK.init(
                context,
                tenant,
                url,
                environment
            )
            return MultiContentFragment(multiContentListener, tenant)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() is valid here because onCreateView runs after the fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                MultiContentScreen(
                    multiContentViewModel = viewModel,
                    tenant = tenant,
                    multiContentListener = multiContentListener
                )
            }
        }
    }
}
