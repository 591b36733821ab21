/*
 * Wraps a subclass's content view in a shared layout with a loading spinner, and adds navigation,
 * status-bar and tracking helpers. setLayout must be called before onCreateView, which inflates or
 * reuses the child view and wires up the spinner and navigator. Coroutines launched here run on
 * the main thread until onDestroy cancels the job.
 */
package com.selvoro.core

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.setupStatusBarTo35OrGreaterOnFragment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment : Fragment(), CoroutineScope {
    
    /**
     * Set in onCreateView; loading calls made before that throw.
     */
    open lateinit var baseProgress: ProgressBar
    
    /**
     * Kept across view recreation, so a later onCreateView reuses the same child view instead of
     * inflating again.
     */
    private var fragmentChildView: View? = null
    private lateinit var baseContainer: FrameLayout
    private var childLayout: Int = 0
    private var navigator: Navigator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_base, container, false)
        // A view from setLayout(View) wins; otherwise the setLayout(Int) resource is inflated.
        if (fragmentChildView == null) {
            fragmentChildView = inflater.inflate(childLayout, container, false)
        }
        baseContainer = view.findViewById(R.id.base_content)
        (fragmentChildView?.parent as? ViewGroup)?.removeView(fragmentChildView)
        baseContainer.addView(fragmentChildView)
        baseProgress = view.findViewById(R.id.base_progress)
        navigator = Navigator(requireContext())
        return view
    }

    open fun setLayout(view: View) {
        fragmentChildView = view
    }

    open fun setLayout(layout: Int) {
        childLayout = layout
    }

    open fun showLoading() {
        baseProgress.visible()
    }

    open fun dismissLoading() {
        baseProgress.gone()
    }

    /**
     * Returns null and does nothing before onCreateView creates the navigator.
     */
    fun navigateTo(
        url: String,
        bundle: Bundle = bundleOf()
    ) = navigator?.navigateTo(url, bundle)

    open fun setStatusBarColor(color: Int, root: View) {
        // Below API 35 the window color is set from the resource; otherwise an extension adjusts
        // the root view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            context?.apply {
                activity?.window?.statusBarColor = ContextCompat.getColor(this, color)
            }
        } else {
            root.setupStatusBarTo35OrGreaterOnFragment()
        }
    }

    protected fun setupTimeTracking(screenTimeTracker: ScreenTimeTracker) {
        lifecycle.addObserver(screenTimeTracker)
    }

    protected fun setupViewTracking(screenViewTracker: ScreenViewTracker) {
        lifecycle.addObserver(screenViewTracker)
    }

    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * The block runs on the main dispatcher under this fragment's job, so it is cancelled once
     * onDestroy cancels that job.
     */
    protected suspend fun <T> execute(function: suspend () -> T): T = withContext(coroutineContext) {
        function()
    }
}
