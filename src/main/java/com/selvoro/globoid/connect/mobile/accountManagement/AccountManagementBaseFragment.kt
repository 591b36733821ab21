/*
 * Gives account-management fragments a shared toolbar whose icon is set from a drawable resource
 * and acts as a back button.
 */
package com.selvoro.globoid.connect.mobile.accountManagement

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selvoro.globoid.connect.R

open class AccountManagementBaseFragment : Fragment() {

    protected fun setupToolbar(view: View, @DrawableRes icon: Int) {
        view.findViewById<ImageView>(R.id.toolbar_icon).setImageDrawable(
            ContextCompat.getDrawable(view.context, icon)
        )

        // The click goes to the activity's back handling and does nothing when the fragment has no
        // activity.
        view.findViewById<ImageView>(R.id.toolbar_icon).setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
