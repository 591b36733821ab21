/*
 * Declares an ad-manager contract whose constant holder field exposes one shared AdPager, reached
 * through Holder.getInstance.
 */
package com.selvoro.rentenex.ui.advertise.manager;

public interface AdvertiseManagerAccess {
    Holder holder = Holder.INSTANCE;

    void setAdAccount(String adAccount);

    void setAdUnit(String adUnit);

    java.util.List<?> getAds();

    void setEnabled(boolean enabled);

    void stop();

    void setVideoIds(java.util.List<Integer> idsList);

    final class Holder {
        static final Holder INSTANCE;

        private static AdPager manager;

        static {
            INSTANCE = new Holder();

            // Runs once when Holder is loaded, after INSTANCE is set, so every getInstance call
            // returns this same AdPager.
            manager = new AdPager();
        }

        private Holder() {}

        public final AdPager getInstance() {
            return manager;
        }
    }
}
