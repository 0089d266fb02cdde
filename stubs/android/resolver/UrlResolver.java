// Stand-in for the Tencent CI AVIF SDK's fallback-URL helper for Glide (flattened into package resolver; SDK not
// served here). No AVIF is recognised, so there is no AVIF address to fall back from: every URL has no replacement.
package resolver;

public final class UrlResolver {
    private UrlResolver() {
    }

    public static String resolve(String url) {
        return null;
    }
}
