/*
 * Shows the device list as a bottom-sheet dialog and implements DeviceListView for the controller,
 * sending taps and presenter events back to it. The controller is created when the fragment is
 * constructed. The list presenter is made lazily on first use and bound to the recycler view
 * inside the fragment's view. When the dialog is shown it expands fully. The connection state
 * switches the title text and whether the stop-cast container is visible.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import resources.EvsaNiaIds
import resources.CastLayouts
import resources.ResStrings
import dimensions.DimensionResolver
import logging.Logger
import tn.CastDevice2
import tv.com.selvoro.globocastsdk.view.commons.LimitedHeightRecyclerView
import tv.com.selvoro.globocastsdk.view.deviceList.listView.DeviceListViewPresenter

internal class DeviceListFragment : BottomSheetDialogFragment(), DeviceListView,
        DeviceListViewPresenter.DeviceListViewListener {

    /**
     * Created at construction, before any view exists. Building the interactor here also registers
     * its listeners and starts discovery.
     */
    private val controller = DeviceListControllerFactory.create(this)
    /**
     * The presenter uses view!!, so its first use must come after onCreateView. The Lazy is kept
     * as its own field so onDestroy can test isInitialized without creating the presenter.
     */
    private val presenterLazy = lazy {
        DeviceListViewPresenter(
                view!!.findViewById(EvsaNiaIds.recyclerView),
                this
        )
    }
    private val presenter: DeviceListViewPresenter by presenterLazy


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { onDialogShown(dialog, it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(CastLayouts.deviceListLayout, container, false)
    }

    override fun onDestroy() {
        // Reading presenter here without the check would create it, and would throw if the view is
        // already gone.
        if (presenterLazy.isInitialized()) {
            presenter.clearListener()
        }
        controller.onDestroy()
        Logger.instance.log(this.javaClass.simpleName, "onDestroyed")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before controller.onStart, so the recycler view is ready when
        // the first device list arrives.
        view.findViewById<LimitedHeightRecyclerView>(EvsaNiaIds.recyclerView)!!.layoutManager = LinearLayoutManager(activity)
        view.findViewById<Button>(EvsaNiaIds.stopCastButton)!!.setOnClickListener {
            stopCast()
        }
        controller.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun stopCast() {
        controller.onClickStopCast()
    }

    private fun onDialogShown(dialog: Dialog, dialogInterface: DialogInterface) {
        // If the dialog has no bottom-sheet view, the sheet keeps its default state.
        val bottomSheet: View = dialog.findViewById(EvsaNiaIds.bottomSheet) ?: return
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun showLoading() {
        // Shows the connecting state for the controller's current device, which may be null.
        presenter.setConnecting(controller.getConnectedDevice())
    }

    override fun hideLoading() {
    }

    override fun showDevices(devices: List<CastDevice2>) {
        presenter.setDevices(devices)
    }

    override fun showDisconnectedDialog(deviceName: String) {
        presenter.setConnected(null)
        // Skipped when the fragment is not attached. The dialog cannot be cancelled, and its only
        // button just closes it.
        activity?.let {  activity ->
            AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage(getString(ResStrings.disconnectedMessage, deviceName))
                    .setNegativeButton("Fechar") {_,_ -> Unit }
                    .create()
                    .show()
        }
    }

    override fun showError(error: String) {
        presenter.setConnected(null)
        activity?.let {
            Toast.makeText(it, error, Toast.LENGTH_LONG).show()
        }
    }

    override fun showConnectedDevice(device: CastDevice2?) {
        // The view? chains skip the title and container updates when the fragment's view is gone;
        // the presenter is updated in both branches.
        if (device != null) {
            view?.findViewById<TextView>(EvsaNiaIds.title)?.text = DimensionResolver.getString(ResStrings.connectedTitle)
            view?.findViewById<ConstraintLayout>(EvsaNiaIds.stopCastContainer)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(EvsaNiaIds.title)?.text = DimensionResolver.getString(ResStrings.disconnectedTitle)
            view?.findViewById<ConstraintLayout>(EvsaNiaIds.stopCastContainer)?.visibility = View.GONE
        }
        presenter.setConnected(device)
    }

    override fun onDiscoveryTimeout() {
        presenter.showActionItems()
    }

    override fun onTryAgain() {
        // Retrying reruns the whole start sequence: loading, fresh device notifications and a new
        // timer.
        controller.onStart()
    }

    override fun onDeviceSelected(device: CastDevice2) {
        controller.onDeviceSelected(device)
    }

    override fun onDeviceConnected(device: CastDevice2) {
        showConnectedDevice(device)
        // Dismisses only while the fragment is resumed. Allowing state loss avoids an exception if
        // the instance state has already been saved.
        if (isResumed) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCancel() {
        dismiss()
    }
}
