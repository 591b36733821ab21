/*
 * Shows a bottom sheet where the user shares a goal card. The card is rendered to a bitmap through
 * the parent TrDuringFragment, written to a PNG in app-specific Pictures storage and sent out with
 * an intent. newInstance sets the data and callbacks. onCreateView pre-renders both card types and
 * hosts ShareScreen. Each pick goes through share, then checkPermission (directly or via the
 * permission launcher), then onPermissionGranted, which runs the matching share method and reports
 * through onShare. The fields socialMedia and showScoreboard are written by UI callbacks and read
 * later, when the render callbacks run.
 */
package com.selvoro.confront.presentation.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.selvoro.architecture.ColorResources
import com.selvoro.confront.R
import com.selvoro.confront.extensions.setTransparentBackground
import com.selvoro.confront.presentation.components.goalcard.GoalCardData
import com.selvoro.confront.presentation.components.goalcard.sharedcontent.ShareScreen
import com.selvoro.confront.presentation.components.goalcard.sharedcontent.SocialMedia
import com.selvoro.confront.presentation.components.goalcard.sharedcontent.Type
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.Logger
import io.meltaria.player.base.BaseObject
import java.io.File
import java.io.FileOutputStream

/**
 * Holds no arguments bundle: all inputs arrive as plain fields set by newInstance.
 */
class ShareGoalCardFragment : BottomSheetDialogFragment() {

    /**
     * When null, onCreateView returns no view and every share method does nothing, since each
     * starts with data?.run.
     */
    private var data: GoalCardData? = null
    /**
     * Defaults to an empty list until newInstance replaces it; ShareScreen receives the function
     * itself and calls it for the options.
     */
    private var getShareBarOptions: () -> List<SocialMedia> = { emptyList() }
    /**
     * Receives the chosen medium and the scoreboard flag as it stands when onPermissionGranted
     * runs.
     */
    private var onShare: ((SocialMedia, Boolean) -> Unit)? = null
    /**
     * Stored by share before the permission check because the grant can arrive later, in the
     * launcher callback, which has no other way to know the target.
     */
    private var socialMedia: SocialMedia? = null
    /**
     * Changed only by ShareScreen's toggle callback and read at render time. The pre-render in
     * onCreateView always uses the initial true, while each share uses the current value.
     */
    private var showScoreboard = true

    /**
     * On denial this calls checkPermission again only when the rationale should be shown, which
     * shows the rationale dialog.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            onPermissionGranted()
        } else {
            // Same choice as in checkPermission: READ_MEDIA_IMAGES from API 33 (TIRAMISU),
            // WRITE_EXTERNAL_STORAGE below that.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PERMISSION_READ_MEDIA_IMAGES
            } else {
                PERMISSION_WRITE_EXTERNAL_STORAGE
            }
            // When the rationale flag is false after a denial, nothing follows: no dialog, no
            // share and no onShare call.
            if (activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } == true) {
                checkPermission()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both a context and data are required; with either missing the sheet has no content view.
        val context = context ?: return null
        val data = data ?: return null

        // Runs before the Compose content is built, so both card types are requested as soon as
        // the view is created.
        preRenderAllCards(data)

        return ComposeView(context).apply {
            setBackgroundColor(ResourcesCompat.getColor(resources, ColorResources.colorAccent, null))
            setContent {
                // ShareScreen gets the options supplier, share as the pick handler, a setter for
                // showScoreboard and dismiss to close the sheet.
                ShareScreen(
                    data,
                    getShareBarOptions,
                    ::share,
                    { showScoreboard = it },
                    ::dismiss
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTransparentBackground()
    }

    override fun onResume() {
        super.onResume()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @SuppressLint("SetWorldReadable")
    private fun buildShareUri(bitmap: Bitmap): Uri? {
        val context = context ?: return null

        // createTempFile adds a random part to the name, e.g. goal_card1234.png, so each share
        // writes a new file rather than overwriting the last one.
        val image = File.createTempFile(FILE_PREFIX, FILE_SUFFIX, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        val stream = FileOutputStream(image)
        stream.apply {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            flush()
            // The stream is flushed and closed before the URI is built, so the receiving app reads
            // a complete file.
            close()
        }

        image.setReadable(true, false)

        // getUriForFile throws IllegalArgumentException unless a FileProvider with the authority
        // "<packageName>.provider" covers the Pictures directory used above.
        return BaseObject.applicationContext.let {
            FileProvider.getUriForFile(it, "${it.packageName}.provider", image)
        }
    }

    private fun checkPermission() {
        val context = context ?: return
        val activity = activity ?: return

        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSION_READ_MEDIA_IMAGES
        } else {
            PERMISSION_WRITE_EXTERNAL_STORAGE
        }
        val permissionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSION_READ_MEDIA_IMAGES_CODE
        } else {
            PERMISSION_WRITE_EXTERNAL_STORAGE_CODE
        }

        when {
            // When already granted, no prompt is shown and dispatch happens at once.
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED -> {
                onPermissionGranted()
            }
            // The allow button requests through requestPermissionLauncher, so a grant calls
            // onPermissionGranted.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> {
                AlertDialog.Builder(context).apply {
                    setMessage(R.string.goal_card_share_permission_message)
                    setPositiveButton(R.string.goal_card_share_permission_allow) { _, _ ->
                        requestPermissionLauncher.launch(permission)
                    }
                    // Cancel only closes the dialog; socialMedia stays set but nothing is shared
                    // or reported.
                    setNegativeButton(R.string.goal_card_share_permission_cancel, null)
                }.create().show()
            }
            else -> {
                // Used for a first request and when the system says no rationale is needed. If the
                // user has blocked further prompts, the launcher reports a denial without asking.
                requestPermissionLauncher.launch(permission)
            }
        }
    }

    private fun onPermissionGranted() {
        // With socialMedia still null, no share method runs.
        when (socialMedia) {
            SocialMedia.FACEBOOK -> shareFacebook()
            SocialMedia.INSTAGRAM -> shareInstagram()
            SocialMedia.TWITTER -> shareTwitter()
            SocialMedia.WHATSAPP -> shareWhatsapp()
            SocialMedia.MORE -> shareGeneral()
            else -> { }
        }

        // Called right after the dispatch call, whether or not a bitmap, URI or matching app was
        // found; a null medium is reported as MORE.
        onShare?.invoke(socialMedia ?: SocialMedia.MORE, showScoreboard)
    }

    /**
     * Only a TrDuringFragment parent can render; with any other parent nothing is pre-rendered,
     * and the share methods, which use the same cast, do nothing either.
     */
    private fun preRenderAllCards(data: GoalCardData) {
        (parentFragment as? TrDuringFragment)?.let { fragment ->
            fragment.renderGoalCardSharedContent(
                type = Type.STORIES,
                data = data,
                showScoreboard = showScoreboard
            ) {
                // Bitmap not needed here; the call only pre-renders the story card
            }

            fragment.renderGoalCardSharedContent(
                type = Type.GENERAL,
                data = data,
                showScoreboard = showScoreboard
            ) {
                // Bitmap not needed here; the call only pre-renders the general card
            }
        }
    }

    /**
     * Passed to ShareScreen as ::share, so every pick in the share bar enters here.
     */
    internal fun share(socialMedia: SocialMedia) {
        this.socialMedia = socialMedia
        checkPermission()
    }

    /**
     * Renders the GENERAL card. A null bitmap or URI ends the chain silently. Otherwise it tries
     * FB_NATIVE_APP, then FB_LITE_NATIVE_APP, then shareGeneral, which renders the card again.
     * startActivity throws when no app with that package handles the intent, and that drives each
     * fallback.
     */
    private fun shareFacebook() {
        data?.run {
            (parentFragment as? TrDuringFragment)?.renderGoalCardSharedContent(
                type = Type.GENERAL,
                data = this@run,
                showScoreboard = showScoreboard
            ) { bitmap ->
                bitmap?.run { buildShareUri(bitmap) }?.run {
                    try {
                        Intent(Intent.ACTION_SEND).apply {
                            putExtra(Intent.EXTRA_TEXT, getString(R.string.goal_card_share_text))
                            // Here this@run is the receiver of the innermost run, the Uri from
                            // buildShareUri, not the GoalCardData.
                            putExtra(Intent.EXTRA_STREAM, this@run)
                            type = IMAGE_TYPE
                            setPackage(FB_NATIVE_APP)
                            startActivity(this)
                        }
                    } catch (exception: Exception) {
                        try {
                            Intent(Intent.ACTION_SEND).apply {
                                putExtra(Intent.EXTRA_TEXT, getString(R.string.goal_card_share_text))
                                putExtra(Intent.EXTRA_STREAM, this@run)
                                type = IMAGE_TYPE
                                setPackage(FB_LITE_NATIVE_APP)
                                startActivity(this)
                            }
                        } catch (exception: Exception) {
                            shareGeneral()
                        }
                    }
                }
            }
        }
    }

    private fun shareGeneral() {
        data?.run {
            (parentFragment as? TrDuringFragment)?.renderGoalCardSharedContent(
                type = Type.GENERAL,
                data = this@run,
                showScoreboard = showScoreboard
            ) { bitmap ->
                bitmap?.run { buildShareUri(bitmap) }?.run {
                    try {
                        Intent(Intent.ACTION_SEND).apply {
                            // The chooser wraps this intent, so the user picks the target app; its
                            // title comes from goal_card_share_via.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(Intent.EXTRA_TEXT, getString(R.string.goal_card_share_text))
                            putExtra(Intent.EXTRA_STREAM, this@run)
                            type = PNG_TYPE
                            val shareIntent = Intent.createChooser(this, getString(R.string.goal_card_share_via))
                            startActivity(shareIntent)
                        }
                    } catch (exception: Exception) {
                        // This is the last fallback: a failure is only logged and the user sees no
                        // share.
                        Logger.e(exception)
                    }
                }
            }
        }
    }

    /**
     * Uses the STORIES card, the only share method that does. The URI goes in as data with a read
     * grant instead of EXTRA_STREAM. If the story action fails, shareGeneral sends the GENERAL
     * card instead.
     */
    private fun shareInstagram() {
        data?.run {
            (parentFragment as? TrDuringFragment)?.renderGoalCardSharedContent(
                type = Type.STORIES,
                data = this@run,
                showScoreboard = showScoreboard
            ) { bitmap ->
                bitmap?.run { buildShareUri(bitmap) }?.run {
                    try {
                        val intent = Intent(INSTAGRAM_STORY_ACTION).apply {
                            putExtra(Intent.EXTRA_TEXT, getString(R.string.goal_card_share_text))
                            // The share URL string is attached under the content_url extra name
                            // alongside the image.
                            putExtra(INSTAGRAM_CONTENT_URL_NAME, getString(R.string.goal_card_share_url))
                            setDataAndType(this@run, IMAGE_TYPE)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        startActivity(intent)
                    } catch (exception: Exception) {
                        shareGeneral()
                    }
                }
            }
        }
    }

    /**
     * Same three-step fallback as shareFacebook, but it declares PNG_TYPE instead of the image
     * wildcard.
     */
    private fun shareTwitter() {
        data?.run {
            (parentFragment as? TrDuringFragment)?.renderGoalCardSharedContent(
                type = Type.GENERAL,
                data = this@run,
                showScoreboard = showScoreboard
            ) { bitmap ->
                bitmap?.run { buildShareUri(bitmap) }?.run {
                    try {
                        Intent(Intent.ACTION_SEND).apply {
                            putExtra(Intent.EXTRA_TEXT, getString(R.string.goal_card_share_text))
                            putExtra(Intent.EXTRA_STREAM, this@run)
                            type = PNG_TYPE
                            setPackage(TWITTER_NATIVE_APP)
                            startActivity(this)
                        }
                    } catch (exception: Exception) {
                        try {
                            Intent(Intent.ACTION_SEND).apply {
                                putExtra(Intent.EXTRA_TEXT, getString(R.string.goal_card_share_text))
                                putExtra(Intent.EXTRA_STREAM, this@run)
                                type = PNG_TYPE
                                setPackage(TWITTER_LITE_NATIVE_APP)
                                startActivity(this)
                            }
                        } catch (exception: Exception) {
                            shareGeneral()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same three-step fallback as shareFacebook, with WHATSAPP_NATIVE_APP first and
     * WHATSAPP_LITE_NATIVE_APP second.
     */
    private fun shareWhatsapp() {
        data?.run {
            (parentFragment as? TrDuringFragment)?.renderGoalCardSharedContent(
                type = Type.GENERAL,
                data = this@run,
                showScoreboard = showScoreboard
            ) { bitmap ->
                bitmap?.run { buildShareUri(bitmap) }?.run {
                    try {
                        Intent(Intent.ACTION_SEND).apply {
                            putExtra(Intent.EXTRA_TEXT, getString(R.string.goal_card_share_text))
                            putExtra(Intent.EXTRA_STREAM, this@run)
                            type = IMAGE_TYPE
                            setPackage(WHATSAPP_NATIVE_APP)
                            startActivity(this)
                        }
                    } catch (exception: Exception) {
                        try {
                            Intent(Intent.ACTION_SEND).apply {
                                putExtra(Intent.EXTRA_TEXT, getString(R.string.goal_card_share_text))
                                putExtra(Intent.EXTRA_STREAM, this@run)
                                type = IMAGE_TYPE
                                setPackage(WHATSAPP_LITE_NATIVE_APP)
                                startActivity(this)
                            }
                        } catch (exception: Exception) {
                            shareGeneral()
                        }
                    }
                }
            }
        }
    }

    companion object {

        const val TAG = "ShareGoalCardFragment"

        /**
         * Package names passed to setPackage, so an ACTION_SEND intent goes only to that one app.
         */
        private const val FB_LITE_NATIVE_APP = "com.facebook.lite"
        private const val FB_NATIVE_APP = "com.facebook.katana"
        private const val TWITTER_NATIVE_APP = "com.twitter.android"
        private const val TWITTER_LITE_NATIVE_APP = "com.twitter.android.lite"
        private const val WHATSAPP_NATIVE_APP = "com.whatsapp"
        private const val WHATSAPP_LITE_NATIVE_APP = "com.whatsapp.w4b"

        private const val FILE_PREFIX = "goal_card"
        private const val FILE_SUFFIX = ".png"
        private const val IMAGE_TYPE = "image/*"
        private const val PNG_TYPE = "image/png"

        /**
         * Action and extra name that the Instagram story receiver reads; it gets the image through
         * setDataAndType.
         */
        private const val INSTAGRAM_STORY_ACTION = "com.instagram.share.ADD_TO_STORY"
        private const val INSTAGRAM_CONTENT_URL_NAME = "content_url"

        private const val PERMISSION_READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
        private const val PERMISSION_READ_MEDIA_IMAGES_CODE = 100
        private const val PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
        private const val PERMISSION_WRITE_EXTERNAL_STORAGE_CODE = 101

        /**
         * This is the only place data and the callbacks are assigned. Building the fragment any
         * other way leaves data null, so the sheet shows no content.
         */
        fun newInstance(
            data: GoalCardData,
            getShareBarOptions: () -> List<SocialMedia>,
            onShare: (SocialMedia, Boolean) -> Unit
        ): ShareGoalCardFragment {
            return ShareGoalCardFragment().also { shareGoalCardFragment ->
                shareGoalCardFragment.data = data
                shareGoalCardFragment.getShareBarOptions = getShareBarOptions
                shareGoalCardFragment.onShare = onShare
            }
        }
    }
}
