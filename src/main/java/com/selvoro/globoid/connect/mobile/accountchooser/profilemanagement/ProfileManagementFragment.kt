/*
 * Shows a two-column grid of the kid profiles read from the fragment arguments. When the grid
 * adapter reports a tap through the Listener callback, it navigates to the edit screen. The
 * arguments are passed along with the chosen profile added, so the edit screen receives everything
 * this screen received plus the selection.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profilemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.databinding.FragmentProfileManagementBinding
import com.selvoro.globoid.connect.mobile.accountchooser.AccountChooserBaseFragment
import com.selvoro.globoid.connect.mobile.accountchooser.Constants
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.accountchooser.profilemanagement.grid.ProfileManagementGridAdapter
import com.selvoro.globoid.connect.mobile.accountchooser.profilemanagement.grid.ProfileManagementGridContracts

/**
 * Lists the kid profiles the profile selection passed in; choosing one opens it for editing with
 * the same arguments plus the chosen profile.
 */
internal class ProfileManagementFragment : AccountChooserBaseFragment(),
    ProfileManagementGridContracts.Listener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentProfileManagementBinding.inflate(inflater, container, false)
        setupToolbarIcon(binding.root, R.drawable.ic_arrow_back)
        binding.title.text = getString(R.string.profile_selection_edit_button)
        // Missing arguments and a missing list both give an empty grid rather than a crash.
        val profiles = arguments
            ?.getParcelableArrayList<ProfileGridItemKid>(Constants.ACCOUNT_CHOOSER_KID_PROFILES_EXTRA_PARAMETER_KEY)
            .orEmpty()
        binding.profilesGrid.layoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS)
        binding.profilesGrid.adapter = ProfileManagementGridAdapter(profiles, this)
        return binding.root
    }

    override fun onProfileSelected(profileGridItemKid: ProfileGridItemKid) {
        // Copying into a new Bundle leaves this fragment's own arguments untouched. With no
        // arguments at all, the edit screen gets only the selected profile.
        val bundle = Bundle(arguments ?: Bundle()).apply {
            putParcelable(Constants.ACCOUNT_CHOOSER_EDIT_SELECTED_KID_PROFILE_EXTRA_PARAMETER_KEY, profileGridItemKid)
        }
        findNavController().navigate(R.id.action_fragment_profile_management_to_edit_kid_profile, bundle)
    }

    private companion object {
        const val GRID_COLUMNS = 2
    }
}
