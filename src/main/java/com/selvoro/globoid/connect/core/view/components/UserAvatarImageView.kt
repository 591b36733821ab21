package com.selvoro.globoid.connect.core.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.selvoro.globoid.connect.core.util.UserAvatarColor
import com.selvoro.globoid.connect.databinding.UserAvatarImageViewBinding
import kotlinx.coroutines.CoroutineScope

/**
 * A user's avatar: the picture at the user's photo URL in a circle, and until it arrives the first
 * letter of the name on the name's background colour.
 */
class UserAvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), CircularImageView.CirgularImageViewImageDownloadListener {

    private val binding = UserAvatarImageViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.userAvatarImage.listener = this
    }

    /**
     * The scope the picture is downloaded in; set it before [setImageUrl].
     */
    fun setScope(scope: CoroutineScope) {
        binding.userAvatarImage.scope = scope
    }

    fun setImageUrl(url: String) {
        binding.userAvatarImage.imageUrl = url
    }

    /**
     * Shows the name's initial on the colour the name maps to.
     */
    fun setText(name: String) {
        binding.userAvatarText.text = name.trim().take(1).uppercase()
        binding.userAvatarImage.backgroundImageColor = UserAvatarColor.getColorResForName(context, name)
        binding.userAvatarImage.invalidate()
    }

    fun setTextVisibility(visibility: Int) {
        binding.userAvatarText.visibility = visibility
    }

    // The picture covers the circle, so the initial is hidden once it has arrived.
    override fun onImageDownloadSuccess() {
        binding.userAvatarText.visibility = View.GONE
    }
}
