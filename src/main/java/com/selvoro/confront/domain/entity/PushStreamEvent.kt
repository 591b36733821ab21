/*
 * Common Parcelable type implemented by the push stream event classes, such as PushStreamPlay and
 * PushStreamStatistics.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcelable

interface PushStreamEvent : Parcelable
