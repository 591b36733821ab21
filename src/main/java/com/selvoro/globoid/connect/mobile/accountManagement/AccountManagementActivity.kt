/*
 * Hosts the account-management navigation graph and hands it the extras the activity was launched
 * with. Callers go through initialize, which packs the user and the go-to-family-management flag
 * into the intent. onCreate inflates the layout and then re-sets the graph with those extras, so
 * the start destination receives them as its arguments.
 */
package com.selvoro.globoid.connect.mobile.accountManagement

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser

class AccountManagementActivity : FragmentActivity() {

    companion object {
        fun initialize(
            fragmentActivity: FragmentActivity,
            globoIDUser: GloboIDUser,
            shouldOpenFamilyManagementDirectly: Boolean
        ) {
            val intent = Intent(fragmentActivity, AccountManagementActivity::class.java)
            // The associated-accounts fragment reads this back from its arguments with
            // getParcelable under the same key.
            intent.putExtra(Constants.GLOBO_ID_USER_EXTRA_PARAMETER_KEY, globoIDUser)
            intent.putExtra(
                Constants.NAVIGATE_TO_FAMILY_MANAGEMENT_DIRECTLY_PARAMETER_KEY,
                shouldOpenFamilyManagementDirectly
            )
            ContextCompat.startActivity(fragmentActivity, intent, null)
        }
    }


    private fun setupNavigation() {
        val navController = findNavController(R.id.account_management_nav_host_fragment)
        // Re-sets the graph it already has so the intent extras become the start destination's
        // arguments; it must run after setContentView, because the nav host is found by id in that
        // layout.
        navController.setGraph(navController.graph, intent?.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_management)
        setupNavigation()
    }
}
