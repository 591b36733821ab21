/*
 * Holds three empty composable lambdas as shared instances; calling any of them draws nothing.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.runtime.Composable

public object ComposableSingletonsTeamSelectionKt {
  internal val `lambda-503865440`: @Composable () -> Unit = {}

  internal val `lambda-592384622`: @Composable () -> Unit = {}

  internal val `lambda-602212317`: @Composable () -> Unit = {}

}
