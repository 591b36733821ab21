/*
 * Kid-profile creation screen built on the shared form fragment. It gets its presenter from
 * CreateKidProfileContainer and sets the title on the inflated layout. On submit it records a hit
 * event, then hands the form to the presenter in a coroutine. After creation it returns to profile
 * selection through the activity's back handling.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.createkidprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.KidProfileFormBaseFragment
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileForm
import com.selvoro.globoid.connect.mobile.accountchooser.di.CreateKidProfileContainer
import kotlinx.coroutines.launch

class CreateKidProfileFragment : KidProfileFormBaseFragment(), CreateKidProfileContracts.View {

    override var presenter: CreateKidProfileContracts.Presenter? = null
    override val submitButtonTextResourceId = R.string.create_kid_profile_submit_button_label

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the presenter exists for anything the base class does
        // during creation.
        presenter = CreateKidProfileContainer(this, requireContext()).presenter
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen publishes another screen-view event.
        presenter?.publishScreenViewEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            setupTitle(it)
        }
    }



    override fun navigateToProfileSelection() {
        activity?.onBackPressed()
    }

    override fun submitProfileForm(profileForm: ProfileForm) {
        presenter?.publishHitEventSubmitCreateKidProfile()
        // Tied to the view lifecycle, so the submission is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.submitProfileCreation(profileForm)
        }
    }

    private fun setupTitle(view: View?) {
        val titleView = view?.findViewById<AppCompatTextView>(R.id.title)
        titleView?.text = getString(R.string.create_kid_profile_title)
    }
}
