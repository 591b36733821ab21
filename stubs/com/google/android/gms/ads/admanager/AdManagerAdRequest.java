// Stand-in for the Google Mobile Ads AdManagerAdRequest (play-services-ads-api, which no registry
// serves): the targeting an Ad Manager request carries (custom targeting, publisher-provided id,
// keywords, content urls, extras), kept as the builder was given it.
package com.google.android.gms.ads.admanager;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the real AdManagerAdRequest, which extends AdRequest and has getters for its targeting,
 * this stub extends nothing and has no getters. Its build keeps only the custom targeting and the
 * publisher-provided id, so keywords, category exclusions, extras, content urls, location, timeout
 * and request agent given to the builder go nowhere.
 */
public final class AdManagerAdRequest {
    private final Map<String, String> customTargeting;
    private final String publisherProvidedId;

    private AdManagerAdRequest(Builder builder) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
        this.publisherProvidedId = builder.publisherProvidedId;
    }

    public static final class Builder {
        private final Map<String, String> customTargeting = new LinkedHashMap<>();
        private final Set<String> categoryExclusions = new LinkedHashSet<>();
        private final Set<String> keywords = new LinkedHashSet<>();
        private final Map<Class<?>, Bundle> customEventExtras = new HashMap<>();
        private final Map<Class<?>, Bundle> networkExtrasBundles = new HashMap<>();
        private final Map<Class<?>, NetworkExtras> networkExtras = new HashMap<>();
        private final List<String> neighboringContentUrls = new ArrayList<>();
        private String publisherProvidedId;
        private String contentUrl;
        private String requestAgent;
        private int httpTimeoutMillis = 60_000;
        private Location location;

        /** A key given again replaces its value. */
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        /** Several values of one key go as one comma-separated value. */
        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) customTargeting.put(key, String.join(",", values));
            return this;
        }

        public Builder addCategoryExclusion(String categoryExclusion) {
            categoryExclusions.add(categoryExclusion);
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle customEventExtras) {
            this.customEventExtras.put(adapterClass, customEventExtras);
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtras(NetworkExtras networkExtras) {
            this.networkExtras.put(networkExtras.getClass(), networkExtras);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            networkExtrasBundles.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setNeighboringContentUrls(List<String> neighboringContentUrls) {
            this.neighboringContentUrls.clear();
            if (neighboringContentUrls != null) this.neighboringContentUrls.addAll(neighboringContentUrls);
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
