/*
 * Holds the banner layout resource ID that NativeLgpdBannerBinding.inflate inflates into its
 * parent.
 */
package com.selvoro.nativesdk;

public abstract class NativeLgpdBannerLayout {
  public static int nativeLgpdBannerLayout = R.layout.native_lgpd_banner;
}
