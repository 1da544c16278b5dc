// Stand-in for a dynamic-link service's link (the service can't be had): builds the long link from its parts and shortens it to the domain and a code made from it.
package dynamiclink;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLinkBuilder {

    private final Uri uri;

    private DynamicLinkBuilder(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {

        private String domain;
        private SocialTagsSection socialTags;
        private AndroidParamsSection androidParams;
        private Uri link;

        Builder() {
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setSocialTags(SocialTagsSection socialTags) {
            this.socialTags = socialTags;
            return this;
        }

        public Builder setAndroidParams(AndroidParamsSection androidParams) {
            this.androidParams = androidParams;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /** The long link: the domain with the deep link and each section's values as query parameters. */
        public DynamicLinkBuilder buildDynamicLink() {
            String base = domain == null ? "" : domain;
            if (!base.contains("://")) base = "https://" + base;
            Uri.Builder uri = Uri.parse(base).buildUpon();
            if (link != null) uri.appendQueryParameter("link", link.toString());
            if (androidParams != null) {
                append(uri, "apn", androidParams.packageName);
                append(uri, "isi", androidParams.storeId);
                append(uri, "amv", androidParams.minimumVersion);
                append(uri, "afl", androidParams.fallbackUri);
            }
            if (socialTags != null) {
                append(uri, "sv", String.valueOf(socialTags.minimumVersion));
                append(uri, "si", socialTags.fallbackUri);
            }
            return new DynamicLinkBuilder(uri.build());
        }

        /** The shortener's work done here: the domain with a code made from the long link; the preview is the long link with d=1. */
        public Task<DynamicLinkResult> buildShortLink() {
            Uri longLink = buildDynamicLink().getUri();
            String code = Long.toString(longLink.toString().hashCode() & 0xffffffffL, 36);
            return Tasks.forResult(new DynamicLinkResult(longLink.buildUpon().clearQuery().appendPath(code).build(),
                    longLink.buildUpon().appendQueryParameter("d", "1").build()));
        }

        private static void append(Uri.Builder uri, String key, Object value) {
            if (value != null && !value.toString().isEmpty()) uri.appendQueryParameter(key, value.toString());
        }
    }

    public static class SocialTagsSection {

        private final int minimumVersion;
        private final Uri fallbackUri;

        private SocialTagsSection(int minimumVersion, Uri fallbackUri) {
            this.minimumVersion = minimumVersion;
            this.fallbackUri = fallbackUri;
        }

        public static class SocialTagsBuilder {

            private int minimumVersion;
            private Uri fallbackUri;

            public SocialTagsBuilder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public SocialTagsBuilder setFallbackUri(Uri fallbackUri) {
                this.fallbackUri = fallbackUri;
                return this;
            }

            public SocialTagsSection build() {
                return new SocialTagsSection(minimumVersion, fallbackUri);
            }
        }
    }

    public static class AndroidParamsSection {

        private final String packageName;
        private final String storeId;
        private final String minimumVersion;
        private final Uri fallbackUri;

        private AndroidParamsSection(String packageName, String storeId, String minimumVersion, Uri fallbackUri) {
            this.packageName = packageName;
            this.storeId = storeId;
            this.minimumVersion = minimumVersion;
            this.fallbackUri = fallbackUri;
        }

        public static class AndroidParamsBuilder {

            private final String packageName;
            private String storeId;
            private String minimumVersion;
            private Uri fallbackUri;

            public AndroidParamsBuilder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParamsBuilder setStoreId(String storeId) {
                this.storeId = storeId;
                return this;
            }

            public AndroidParamsBuilder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParamsBuilder setFallbackUri(Uri fallbackUri) {
                this.fallbackUri = fallbackUri;
                return this;
            }

            public AndroidParamsSection build() {
                return new AndroidParamsSection(packageName, storeId, minimumVersion, fallbackUri);
            }
        }
    }
}
