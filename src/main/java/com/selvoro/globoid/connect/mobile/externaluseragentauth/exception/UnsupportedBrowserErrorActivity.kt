package com.selvoro.globoid.connect.mobile.externaluseragentauth.exception

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.databinding.ActivityUnsupportedBrowserErrorBinding

/**
 * Shown when no browser on the device can open the sign-in page: tells the user so and offers to
 * install Chrome from the store.
 */
class UnsupportedBrowserErrorActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUnsupportedBrowserErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.toolbarIcon.setImageResource(R.drawable.ic_close)
        binding.toolbar.toolbarIcon.setOnClickListener { finish() }
        binding.errorIcon.setImageResource(R.drawable.ic_feedback_error)
        binding.errorTitle.text = getString(R.string.unsupported_browser_error_title)
        binding.errorMessage.text = getString(R.string.unsupported_browser_error_message)
        binding.getChromeButton.text = getString(R.string.unsupported_browser_error_get_chrome_label)
        binding.getChromeButton.setOnClickListener { openChromeInStore() }
    }

    // The store app is preferred; without it the store's web page is opened instead.
    private fun openChromeInStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$CHROME_PACKAGE")))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$CHROME_PACKAGE"))
                )
            } catch (e: ActivityNotFoundException) {
                // Nothing on the device can open the store page; the screen stays as it is.
            }
        }
    }

    private companion object {
        const val CHROME_PACKAGE = "com.android.chrome"
    }
}
