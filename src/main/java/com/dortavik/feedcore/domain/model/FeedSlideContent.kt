package com.dortavik.feedcore.domain.model

import android.os.Parcelable

/**
 * What a story slide shows (an image or a video). Written as a Parcelable so FeedSlide can store
 * the concrete subclass with writeParcelable.
 */
abstract class FeedSlideContent(open val id: String?) : Parcelable
