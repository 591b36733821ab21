/*
 * Builds a tracking event for a video page from a page URL and a label. Each public track method
 * passes a fixed action name to sendEvent. sendEvent derives the category from the URL's path and
 * hands it to AnalyticsTracker.INSTANCE. The class holds no state, so calls may come in any order.
 */
package analytics2;

import android.net.Uri;

import kotlin.text.StringsKt;

import analytics4.AnalyticsTracker;

public abstract class VideoAnalytics
{

    /**
     * Prints the path segment list, then strips commas and the brackets, so /a/b/c.ghtml becomes
     * "[a, b, c.ghtml]" and then "a b c.ghtml"; a null URL gives "".
     */
    private static String getSectionPath(final String url) {
        if (url != null) {
            final Uri uri = Uri.parse(url);
            if (uri != null) {
                final String text = StringsKt.removeSuffix(StringsKt.removeSuffix(StringsKt.removePrefix(StringsKt.replace(String.valueOf(uri.getPathSegments().toString()), ",", "", false), "["), "]"), ",");
                if (text != null) {
                    return text;
                }
            }
        }
        return "";
    }

    public static void trackBack(final String url, String label) {
        sendEvent(url, "back", label);
    }

    public static void trackShareClick(final String url, String label) {
        sendEvent(url, "share-click", label);
    }

    public static void trackDescriptionClick(final String url, String label) {
        sendEvent(url, "description-click", label);
    }
    public static void trackSelectOtherVideo(final String url, String label) {
        sendEvent(url, "select-other-video", label);
    }
    public static void trackVideoClick(final String url, String label) {
        sendEvent(url, "video-click", label);
    }

    public static void trackAutoplay(final String url, String label) {
        sendEvent(url, "video-autoplay", label);
    }

    /**
     * Strips slashes and a ".ghtml" ending from the last path segment, so /a/b/c.ghtml gives "c";
     * a null URL gives "".
     */
    private static String getPageName(final String url) {
        if (url != null) {
            final Uri uri = Uri.parse(url);
            if (uri != null) {
                final String text = StringsKt.removeSuffix(StringsKt.removeSuffix(StringsKt.removePrefix(String.valueOf(uri.getLastPathSegment()), "/"), "/"), ".ghtml");
                if (text != null) {
                    return text;
                }
            }
        }
        return "";
    }

    /**
     * The category has two spaces before the page name, and a null label is sent as an empty
     * string; the same category is also printed to standard output.
     */
    private static void sendEvent(final String str, final String str2, final String str3) {
        AnalyticsTracker.INSTANCE.trackEvent("pagina-video | " + getSectionPath(str) + " |  " + getPageName(str), "pagina-video", str2, (str3 != null) ? str3 : "");
        System.out.println("pagina-video | " + getSectionPath(str) + " |  " + getPageName(str));
    }
}
