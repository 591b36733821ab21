// Stand-in for NPAW Youbora lib6 (not served by any registry): the base of an ads adapter. Besides the
// events of each ad, it tells whether an ad break is in progress.
package com.npaw.youbora.lib6.adapter;

public class AdAdapter extends BaseAdapter {

    public static class AdFlags {
        boolean adInProgress;

        public boolean isAdInProgress() {
            return adInProgress;
        }
    }

    private final AdFlags adFlags = new AdFlags();

    public AdFlags getAdFlags() {
        return adFlags;
    }

    public void fireAdBreakStart() {
        adFlags.adInProgress = true;
    }

    /** Ends the ad break (stopping an ad still on). */
    public void fireAdBreakStop() {
        fireStop();
        adFlags.adInProgress = false;
    }
}
