/*
 * Shows the edit form for one kid profile on top of the shared kid-profile form base fragment.
 * onCreate builds the presenter from EditKidProfileContainer. onCreateView reads the selected kid
 * and the account user from the fragment arguments, then fills the nickname, birthdate and gender
 * fields, the title and the delete action. A submitted form goes to the presenter in a coroutine
 * tied to the view lifecycle, while the View callbacks let the presenter report loading, errors
 * and navigation.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.editkidprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.KidProfileFormBaseFragment
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.Gender
import com.selvoro.globoid.connect.mobile.accountchooser.base.form.model.ProfileForm
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.accountchooser.di.EditKidProfileContainer
import com.selvoro.globoid.connect.mobile.components.BottomAction
import com.selvoro.globoid.connect.mobile.components.CustomEditText
import com.selvoro.globoid.connect.mobile.components.CustomSpinner

import kotlinx.coroutines.launch

class EditKidProfileFragment : KidProfileFormBaseFragment(), EditKidProfileContracts.View {

    /**
     * Assigned in onCreate; every call site uses ?. so a call made before assignment is skipped
     * without error.
     */
    override var presenter: EditKidProfileContracts.Presenter? = null
    /**
     * Set in onCreateView only when arguments exist, yet populateTitle and submitProfileForm both
     * read it, so the fragment must be opened with arguments carrying the kid extra.
     */
    lateinit var selectedKidProfile: ProfileGridItemKid
    override val submitButtonTextResourceId = R.string.edit_kid_profile_submit_button_label

    private fun extractSelectedKidArgument(bundle: Bundle): ProfileGridItemKid {
        // getParcelable returns null when the key is absent, which turns a missing kid into an
        // IllegalArgumentException during view creation.
        return bundle.getParcelable<ProfileGridItemKid>("accountChooserEditSelectedKidProfileExtra")
            ?: throw IllegalArgumentException("The selected Kid Profile is a mandatory parameter.")
    }

    private fun setupBottomAction(
        fragmentRootView: View?,
        bundle: Bundle
    ) {
        // The bottom action is looked up twice, once for the label and once for the listener; each
        // step is skipped if the root view or the widget is missing.
        fragmentRootView?.findViewById<BottomAction>(R.id.bottom_action)?.apply {
            setSecondActionText(
                getString(R.string.edit_kid_profile_delete_profile_button_label))
        }
        fragmentRootView?.findViewById<BottomAction>(R.id.bottom_action)?.apply {
            // The delete confirmation screen receives this fragment's own arguments bundle, so it
            // sees the kid and user extras unchanged.
            setSecondActionOnClickListener {
                navigateToDeleteKidProfileConfirmation(bundle)
            }
        }
    }

    private fun navigateToDeleteKidProfileConfirmation(bundle: Bundle) {
        findNavController()
            .navigate(
                R.id.action_fragment_edit_kid_profile_to_delete_kid_profile_confirmation,
                bundle
            )
    }

    private fun populateTitle(
        view: View?,
        selectedKidProfile: ProfileGridItemKid
    ) {
        val bundle = arguments
        // With no arguments the title is left untouched; with arguments but no user extra, an
        // IllegalArgumentException is thrown.
        bundle?.let {
            val globoIdUserArg =
                it.getParcelable<GloboIDUser>("globoIdUserExtra")
                    ?: throw IllegalArgumentException("The GloboIdUser is a mandatory parameter.")

            // Falls back to fullName when firstName is null, empty or only whitespace, e.g. a
            // firstName of "  " shows the fullName instead.
            val userName =
                if (globoIdUserArg.firstName.isNullOrBlank()) globoIdUserArg.fullName
                else globoIdUserArg.firstName

            view?.findViewById<AppCompatTextView>(R.id.title)?.apply {
                text = getString(
                    R.string.edit_kid_profile_title,
                    userName,
                    selectedKidProfile.name
                )
            }
        }
    }

    private fun loadProfileDataForm(
        view: View?,
        selectedKidProfile: ProfileGridItemKid
    ) {
        view?.findViewById<CustomEditText>(R.id.kid_nickname)?.apply {
            value = selectedKidProfile.name
        }

        view?.findViewById<CustomEditText>(R.id.kid_birthdate)?.apply {
            value = selectedKidProfile.birthdate
        }

        // If the stored gender value has no matching label, the spinner keeps whatever selection
        // it already had.
        Gender.getLabelFromValue(selectedKidProfile.gender)
            ?.let {
                view?.findViewById<CustomSpinner>(R.id.kid_gender)?.apply {
                    value = it
                }
            }
    }

    override fun navigateToProfileSelection() {
        presenter?.publishHitEventDeleteKidProfile()
        // Passes this fragment's arguments on, so profile selection receives the same extras this
        // screen was given.
        findNavController()
            .navigate(
                R.id.action_fragment_edit_kid_profile_to_profile_selection,
                arguments
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The container is built before super.onCreate so the presenter already exists when the
        // base class's onCreate runs.
        val container = EditKidProfileContainer(this, requireContext())
        presenter = container.presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Order matters: selectedKidProfile must be assigned here before populateTitle reads it
        // below; without arguments that read fails with an uninitialized-property error.
        arguments?.let {
            selectedKidProfile = extractSelectedKidArgument(it)
            loadProfileDataForm(view, selectedKidProfile)
            setupBottomAction(view, it)
        }
        populateTitle(view, selectedKidProfile)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Publishing in onStart repeats the screen-view event each time the fragment becomes
        // visible again, e.g. after returning from another screen.
        presenter?.publishScreenViewEvent()
    }

    override fun submitProfileForm(profileForm: ProfileForm) {
        presenter?.publishHitEventSubmitEditKidProfile()
        // The hit event is published before the launch. The submission runs in the view lifecycle
        // scope, so it is cancelled if the view is destroyed mid-request.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.submitProfileEdition(
                selectedKidProfile.globoid,
                profileForm
            )
        }
    }
}
