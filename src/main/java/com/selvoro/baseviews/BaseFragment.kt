/*
 * Wraps a subclass's layout in a shared frame that also holds a progress bar. It provides a
 * main-thread coroutine scope, navigation helpers and lifecycle tracking hooks. setLayout must be
 * called before onCreateView, and the child view is inflated once and then reused when the view is
 * recreated.
 */
package com.selvoro.baseviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import com.selvoro.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.navigation.Navigator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

abstract class BaseFragment : Fragment(), CoroutineScope {

    /**
     * The block runs on the main thread as a child of this fragment's job, so it is cancelled when
     * the fragment is destroyed.
     */
    protected suspend fun <T> execute(block: suspend () -> T): T {
        return withContext(coroutineContext) {
            block()
        }
    }

    /**
     * With a SupervisorJob, a failing child coroutine cancels neither its siblings nor the scope.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Stays 0 until setLayout(Int) is called, and it is only used when no child view has been
     * supplied.
     */
    private var childLayout = 0
    private var fragmentChildView: View? = null
    private lateinit var baseContainer: FrameLayout
    /**
     * It is set in onCreateView, so showLoading or dismissLoading called earlier throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var baseProgress: ProgressBar
    private var navigator: Navigator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val baseView = inflater.inflate(R.layout.fragment_base, container, false)
        // Inflating only when the view is null keeps the same child view, and its state, when the
        // view is recreated.
        if (fragmentChildView == null) {
            fragmentChildView = inflater.inflate(childLayout, container, false)
        }
        baseContainer = baseView.findViewById(R.id.base_content)
        (fragmentChildView?.parent as? ViewGroup)?.removeView(fragmentChildView)
        baseContainer.addView(fragmentChildView)
        baseProgress = baseView.findViewById(R.id.base_progress)
        // Until this runs, navigator is null, so the navigation helpers do nothing and navigateTo
        // returns null.
        navigator = Navigator(requireContext(), Tenant.GE.code)
        return baseView
    }

    protected fun setupViewTracking(screenViewTracker: ScreenViewTracker) {
        lifecycle.addObserver(screenViewTracker)
    }

    protected fun setupTimeTracking(screenTimeTracker: ScreenTimeTracker) {
        lifecycle.addObserver(screenTimeTracker)
    }

    open fun setLayout(childLayout: Int) {
        this.childLayout = childLayout
    }

    open fun setLayout(view: View) {
        fragmentChildView = view
    }

    open fun showLoading() {
        baseProgress.visible()
    }

    open fun dismissLoading() {
        baseProgress.gone()
    }

    fun showErrorText(errorMessage: String?) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
    }

    fun navigateTo(url: String, bundle: Bundle = bundleOf()): Unit? =
        navigator?.navigateTo(url, bundle)

    fun navigateToHome() {
        navigator?.startHomeActivity()
    }

    protected fun setActivityBackgroundColor(color: Int) {
        requireActivity().window.decorView.setBackgroundColor(color)
    }

    /**
     * The job is cancelled in onDestroy, not onDestroyView, so coroutines keep running while the
     * fragment sits on the back stack without a view.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}
