/*
 * Holds the banner's view IDs in static fields, not final, which NativeLgpdBannerBinding.bind
 * reads for each child lookup.
 */
package com.selvoro.nativesdk;

public abstract class NativeLgpdBannerIds {
  public static int buttonId = R.id.nativeLgpdBannerButton;

  public static int containerId = R.id.nativeLgpdBannerContainer;

  public static int contentContainerId = R.id.nativeLgpdBannerContentContainer;

  public static int privacyPolicyId = R.id.nativeLgpdBannerPrivacyPolicy;

  public static int textId = R.id.nativeLgpdBannerText;
}
