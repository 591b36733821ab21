package com.selvoro.ratetheplayers;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_back = 2131231270;
        public static int ic_share_image = 2131231700;

        private drawable() {
        }
    }
}
