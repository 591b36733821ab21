package com.selvoro.nativesdk;

/**
 * The LGPD banner's styleable and the index of each attribute in it, read when the banner is
 * built from a layout.
 */
public abstract class PrimitiveCommands {
  public static int[] styleable = R.styleable.LGPDBanner;

  public static int theme = R.styleable.LGPDBanner_lgpdBannerTheme;

  public static int backgroundColor = R.styleable.LGPDBanner_lgpdBannerBackgroundColor;

  public static int textColor = R.styleable.LGPDBanner_lgpdBannerTextColor;

  public static int linkColor = R.styleable.LGPDBanner_lgpdBannerLinkColor;

  public static int defaultLinkColor = R.styleable.LGPDBanner_lgpdBannerDefaultLinkColor;

  public static int buttonColor = R.styleable.LGPDBanner_lgpdBannerButtonColor;

  public static int buttonText = R.styleable.LGPDBanner_lgpdBannerButtonText;

  public static int buttonTextColor = R.styleable.LGPDBanner_lgpdBannerButtonTextColor;

  public static int privacyPolicyTextColor = R.styleable.LGPDBanner_lgpdBannerPrivacyPolicyTextColor;
}
