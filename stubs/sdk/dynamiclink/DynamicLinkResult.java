// Stand-in for a dynamic-link service's short-link result (the service can't be had): the short and preview links.
package dynamiclink;

import android.net.Uri;

public class DynamicLinkResult {

    private final Uri shortLink;
    private final Uri previewLink;

    public DynamicLinkResult(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public Uri getPreviewLink() {
        return previewLink;
    }
}
