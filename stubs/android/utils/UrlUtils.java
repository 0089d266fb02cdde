// Stand-in for the Tencent CI AVIF SDK's fallback-URL helper for Fresco (flattened into package utils; SDK not
// served here). No AVIF is recognised, so there is no AVIF address to fall back from: every URL has no fallback.
package utils;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static String getFallbackUrl(String url) {
        return null;
    }
}
