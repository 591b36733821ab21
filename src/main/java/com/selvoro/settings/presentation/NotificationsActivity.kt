package com.selvoro.settings.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.settings.R
import com.selvoro.settings.databinding.ActivityNotificationsBinding
import com.urbanairship.preferencecenter.ui.PreferenceCenterFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The notifications center that settings open while remote config enables it: the push SDK's
 * preference center whose id remote config gives.
 */
class NotificationsActivity : AppCompatActivity() {

    private val viewModel: NotificationsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityNotificationsBinding.inflate(layoutInflater).root)
        // After a recreation the fragment manager restores the center itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.notifications_container, PreferenceCenterFragment.create(viewModel.getPreferenceCenterId()))
                .commit()
        }
    }
}
