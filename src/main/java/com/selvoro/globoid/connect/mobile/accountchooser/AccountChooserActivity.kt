/*
 * Hosts the account chooser navigation flow. initialize launches this activity with the user
 * stored in its intent extras. onCreate inflates the layout, then hands those extras to the
 * navigation graph as arguments for the start destination. While canNavigateBack is false, back
 * presses show a toast and the activity stays open.
 */
package com.selvoro.globoid.connect.mobile.accountchooser

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.model.GloboIDUser

internal class AccountChooserActivity : FragmentActivity() {

    companion object {
        /**
         * Starts the activity with no options bundle. The user is stored under the shared extra
         * key, so it arrives in the start destination's arguments.
         */
        fun initialize(fragmentActivity: FragmentActivity, globoIDUser: GloboIDUser) {
            val intent = Intent(fragmentActivity, AccountChooserActivity::class.java)
            intent.putExtra(Constants.GLOBO_ID_USER_EXTRA_PARAMETER_KEY, globoIDUser)
            ContextCompat.startActivity(fragmentActivity, intent, null)
        }
    }

    private lateinit var navController: NavController

    var canNavigateBack: Boolean = true

    private fun setupNavigation() {
        navController = findNavController(R.id.account_chooser_container_fragment)
        val navGraph = navController.graph
        // Setting the same graph again is what passes the intent extras to the start destination.
        // This must run after setContentView so that the container fragment exists.
        navController.setGraph(navGraph, intent?.extras)
    }

    override fun onBackPressed() {
        if (canNavigateBack) {
            super.onBackPressed()
        } else {
            Toast.makeText(this, "Ops, escolha um perfil para acessar", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_chooser)
        setupNavigation()
    }

}
