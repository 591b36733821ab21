/*
 * Turns a color string into a Compose color and falls back to gray whenever Android's parser
 * throws, for example on null, an unknown name or malformed hex.
 */
package com.selvoro.globoshortz.utils;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorParser {
   public static final long parseColorOrGray(String str) {
      long j;
      try {
         j = ColorKt.Color(Color.parseColor(str));
      } catch (Exception unused) {
         j = ColorKt.Color(Color.GRAY);
      }
      return j;
   }
}
