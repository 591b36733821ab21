/*
 * Runs a screen that finds devices on the local network and activates them automatically. In
 * onCreate it builds a presenter through DevicesContainer, and it then serves both as the View
 * that presenter drives and as the Listener the device list adapter calls back. onCreateView
 * inflates the binding and wires the toolbar, buttons and two countdown timers. onStart launches
 * the presenter and onStop halts it. The presenter's show and hide calls switch the visible panel
 * among loading, device list and two troubleshooting panels, and the timers move to
 * troubleshooting when discovery or code receipt runs past its timeout.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices.devices

import android.net.nsd.NsdManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.databinding.FragmentDevicesBinding
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentAuthImpl
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.list.DeviceListAdapter
import com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.list.DeviceListItem
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class DevicesFragment : Fragment(), DevicesContracts.View, DevicesContracts.Listener {
    /**
     * Stays null when no NsdManager is available or the fragment has no arguments; every use is a
     * safe call, so the screen then shows but nothing drives it.
     */
    override var presenter: DevicesContracts.Presenter? = null

    /**
     * Starts with an empty list and this fragment as listener, so a tap on a device arrives at
     * tryActivateDevice.
     */
    private val devicesListAdapter =
        DeviceListAdapter(listOf(), this)

    private var loadingCountDownTimer: CountDownTimer? = null
    private var codeCountDownTimer: CountDownTimer? = null
    private var _binding: FragmentDevicesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // getSystemService may return null, and then no presenter is built.
        val nsdManager = ContextCompat.getSystemService(requireContext(), NsdManager::class.java)
        nsdManager?.let {
            arguments?.let { bundle ->
                val additionalParameters = extractAdditionalParameters(bundle)
                presenter =
                    DevicesContainer(
                        this,
                        additionalParameters,
                        requireContext(),
                        it
                    ).presenter
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentDevicesBinding.inflate(inflater, container, false)
        setupToolbar(com.selvoro.globoid.connect.R.drawable.ic_arrow_back)
        // Without arguments the adapter keeps its default parameters and neither manual-activation
        // action gets a click listener.
        arguments?.let { bundle ->
            setupDevicesListAdapter(bundle)
            setupManualActivationButton(bundle)
        }
        // The timers are only created here; showLoading and showCodeCountDown start them.
        setupLoadingCountDownTimer()
        setupCodeCountDownTimer()
        setupHelpCenterLink()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until the next onCreateView.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.start()
        }
        presenter?.publishScreenViewEvent()
    }

    override fun onStop() {
        super.onStop()
        presenter?.stop()
        // Cancelling keeps onFinish from calling showTroubleshooting while the screen is stopped.
        loadingCountDownTimer?.cancel()
    }

    private fun setupLoadingCountDownTimer() {
        // Only onFinish does work, so the 1 ms tick interval has no visible effect;
        // DISCOVER_DEVICE_TIMEOUT of 10 gives 10,000 ms.
        val countDownInterval = 1L
        val countDownFuture = TimeUnit.SECONDS.toMillis(DISCOVER_DEVICE_TIMEOUT)
        loadingCountDownTimer = object : CountDownTimer(countDownFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                presenter?.showTroubleshooting()
            }
        }
    }

    private fun setupCodeCountDownTimer() {
        val countDownInterval = 1L
        // RECEIVE_DEVICE_CODE_TIMEOUT of 6 gives 6,000 ms before code troubleshooting is shown.
        val countDownFuture = TimeUnit.SECONDS.toMillis(RECEIVE_DEVICE_CODE_TIMEOUT)
        codeCountDownTimer = object : CountDownTimer(countDownFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                presenter?.showCodeTroubleshooting()
            }
        }
    }

    private fun setupDevicesListAdapter(bundle: Bundle) {
        val additionalParameters = extractAdditionalParameters(bundle)
        devicesListAdapter.additionalParameters = additionalParameters
    }

    private fun setupManualActivationButton(bundle: Bundle) {
        // Only success ends the flow by finishing the activity; cancel or failure leaves the user
        // on this screen.
        val externalUserAgentResult = object : ExternalUserAgentSessionResult() {
            override fun onSuccess() {
                requireActivity().finish()
            }

            override fun onCancel() = Unit

            override fun onFailure(error: Throwable) = Unit
        }
        binding.manualActivationAction.setPrimaryActionOnClickListener {
            // Primary action leads from a troubleshooting panel back to the device list through
            // the presenter.
            presenter?.showDevicesContainer()
        }
        binding.manualActivationAction.setSecondActionOnClickListener {
            // The hit event is published before the external activation flow opens, and that flow
            // gets the same additional parameters read from the arguments.
            EventBus.publisher.publish(HitEventType.AUTO_ACTIVATE_DEVICE_MANUAL_ACTIVATION)
            val externalUserAgentAuth = ExternalUserAgentAuthImpl(requireContext())
            externalUserAgentAuth.activateDevice(
                extractAdditionalParameters(bundle),
                externalUserAgentResult
            )
        }
    }

    private fun setupHelpCenterLink() {
        binding.tvNotFoundButton.setOnClickListener {
            presenter?.showTroubleshooting()
        }
    }

    private fun setupToolbar(
        @DrawableRes icon: Int
    ) {
        binding.toolbar.toolbarIcon.setImageDrawable(
            ContextCompat.getDrawable(binding.root.context, icon)
        )

        binding.toolbar.toolbarIcon.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun showLoading() {
        // Skipped when the fragment is not attached; runOnUiThread posts the view changes to the
        // main thread, so the presenter may call this from any thread.
        if (isAdded) {
            requireActivity().runOnUiThread {
                binding.container.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
                // If hideLoading comes within 10 s it cancels the timer; otherwise onFinish shows
                // the troubleshooting panel.
                loadingCountDownTimer?.start()
            }
        }
    }

    override fun hideLoading() {
        if (isAdded) {
            requireActivity().runOnUiThread {
                binding.container.visibility = View.VISIBLE
                binding.loading.visibility = View.GONE
                loadingCountDownTimer?.cancel()
            }
        }
    }

    override fun showCodeCountDown() {
        if (isAdded) {
            requireActivity().runOnUiThread {
                // Uses the same loading view as showLoading but runs the shorter code timer.
                binding.container.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
                codeCountDownTimer?.start()
            }
        }
    }

    override fun hideCodeCountDown() {
        if (isAdded) {
            requireActivity().runOnUiThread {
                binding.container.visibility = View.VISIBLE
                binding.loading.visibility = View.GONE
                codeCountDownTimer?.cancel()
            }
        }
    }

    override fun showTroubleshootingContainer() {
        if (isAdded) {
            requireActivity().runOnUiThread {
                binding.apply {
                    // The three panels are mutually exclusive; exactly one is made visible here.
                    devicesTroubleshootingContainer.visibility = View.VISIBLE
                    devicesCodeTroubleshootingContainer.visibility = View.GONE
                    devicesListContainer.visibility = View.GONE
                    manualActivationAction.setPrimaryActionText(
                        getString(com.selvoro.globoid.connect.R.string.auto_activate_devices_troubleshooting_primary_bottom_action_message)
                    )
                    manualActivationAction.setSecondActionText(
                        getString(com.selvoro.globoid.connect.R.string.auto_activate_devices_troubleshooting_bottom_action_message)
                    )
                }
            }
        }
    }

    override fun showCodeTroubleshootingContainer() {
        if (isAdded) {
            requireActivity().runOnUiThread {
                binding.apply {
                    devicesTroubleshootingContainer.visibility = View.GONE
                    devicesCodeTroubleshootingContainer.visibility = View.VISIBLE
                    devicesListContainer.visibility = View.GONE
                    manualActivationAction.setPrimaryActionText(
                        getString(com.selvoro.globoid.connect.R.string.auto_activate_devices_troubleshooting_primary_bottom_action_message)
                    )
                    manualActivationAction.setSecondActionText(
                        getString(com.selvoro.globoid.connect.R.string.auto_activate_devices_troubleshooting_bottom_action_message)
                    )
                }
            }
        }
    }

    override fun showDevicesContainer() {
        if (isAdded) {
            requireActivity().runOnUiThread {
                binding.apply {
                    devicesListContainer.visibility = View.VISIBLE
                    devicesTroubleshootingContainer.visibility = View.GONE
                    devicesCodeTroubleshootingContainer.visibility = View.GONE
                    // Adapter and a new LinearLayoutManager are assigned each time the list panel
                    // is shown.
                    devicesList.apply {
                        adapter = devicesListAdapter
                        layoutManager = LinearLayoutManager(context)
                    }
                    // An empty text is set for the primary action while the list is shown.
                    manualActivationAction.setPrimaryActionText("")
                    manualActivationAction.setSecondActionText(
                        getString(com.selvoro.globoid.connect.R.string.auto_activate_devices_with_devices_bottom_action_message)
                    )
                }
            }
        }
    }

    override fun updateDevicesList(devices: List<DeviceListItem>) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                // The whole list is replaced and fully redrawn, with no per-item diff.
                devicesListAdapter.items = devices
                devicesListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun tryActivateDevice(deviceID: String) {
        // Listener callback from the adapter, handed straight to the presenter with the tapped
        // device's ID.
        presenter?.activateDevice(deviceID)
    }

    override fun finishAutoAtivate() {
        // Lets the presenter end the flow by closing the hosting activity.
        requireActivity().finish()
    }

    private fun extractAdditionalParameters(bundle: Bundle): Map<String, String> {
        // A missing key gives an empty map; the cast to Map<String, String> is unchecked, so
        // wrongly typed entries would only fail later when read.
        return bundle.getSerializable("activateDevicesAdditionalParametersExtra") as Map<String, String>?
            ?: emptyMap()
    }

    /**
     * Non-null accessor; valid only between onCreateView and onDestroyView.
     */
    private val binding: FragmentDevicesBinding
        get() = _binding!!

    companion object {
        /**
         * Both timeouts are in seconds and are turned into milliseconds when the timers are built.
         */
        private const val DISCOVER_DEVICE_TIMEOUT: Long = 10
        private const val RECEIVE_DEVICE_CODE_TIMEOUT: Long = 6
    }
}
