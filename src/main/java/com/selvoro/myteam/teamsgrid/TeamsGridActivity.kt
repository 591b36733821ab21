/*
 * Hosts the team-grid screen and builds its TeamsGridFragment through a custom FragmentFactory, so
 * the fragment receives a confirm callback and the launch extras it could not get from a
 * no-argument constructor. The intent extras are copied into `bundle` before the factory is
 * installed, and that bundle is passed as the fragment's params. When the user confirms a team,
 * the callback saves it as the user's team and then navigates to the permission screen with a
 * home-refresh flag. The binding is inflated only after super.onCreate, and the status-bar overlap
 * adjustment runs last with a white colour.
 */
package com.selvoro.myteam.teamsgrid

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.selvoro.core.BaseActivity
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.domain.usecase.mosaicteams.SaveMyTeamUseCase
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.extensions.solveOverlapStatusBarApi35orGreater
import com.selvoro.myteam.databinding.ActivityTeamsGridBinding
import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

class TeamsGridActivity : BaseActivity(), KoinComponent {

    private lateinit var binding: ActivityTeamsGridBinding

    private val navigator: Navigator by inject()
    private val saveMyTeamUseCase: SaveMyTeamUseCase by inject()

    var bundle = Bundle()

    override fun onCreate(saveInstanceState: Bundle?) {
        // With no extras, `bundle` stays the empty Bundle created at declaration.
        intent.extras?.let {
            bundle = it
        }
        // This must be set before super.onCreate, because fragments restored from saved state are
        // instantiated during that call and would otherwise bypass this factory and lose their
        // callback.
        supportFragmentManager.fragmentFactory = TeamsGridFragmentFactory()
        super.onCreate(saveInstanceState)

        with(ActivityTeamsGridBinding.inflate(layoutInflater)) {
            binding = this
            setContentView(root)
        }

        solveOverlapStatusBarApi35orGreater(
            ContextCompat.getColor(this, com.selvoro.core.R.color.white),
        )
    }

    private inner class TeamsGridFragmentFactory : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return when (className) {
                TeamsGridFragment::class.java.name -> {
                    // The team is saved before navigating, so the permission screen opens after
                    // the save call has been made; confirmSelection = true lets taps toggle a
                    // team's selected state.
                    TeamsGridFragment.newInstance(
                        onTeamConfirmedCallback = { team: Team ->
                            val permissionBundle = Bundle().apply { putBoolean("EXTRA_REFRESH_HOME", true) }
                            saveMyTeamUseCase.execute(team)
                            navigator.navigateTo(
                                "com.selvoro.personalization.ui.permission.PermissionActivity",
                                permissionBundle
                            )
                        },
                        confirmSelection = true,
                        params = bundle,
                    )
                }
                else -> super.instantiate(classLoader, className)
            }
        }
    }
}
