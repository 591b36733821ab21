/*
 * Load states of an ad banner, kept per banner key on the schedule screen.
 */
package com.selvoro.schedule.ui

enum class BannerStatus { SUCCESS, ERROR, LOADING }
