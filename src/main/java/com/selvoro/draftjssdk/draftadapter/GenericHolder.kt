/*
 * Holder contract exposing the root View that the adapter displays.
 */
package com.selvoro.draftjssdk.draftadapter

import android.view.View

interface GenericHolder {
  val rootView: View
}
