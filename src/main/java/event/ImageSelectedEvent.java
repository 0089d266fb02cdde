package event;

/**
 * The preview page at currentSelectPos is asked to save its image (originUrl first, else url).
 */
public class ImageSelectedEvent {
    public final int currentSelectPos;
    public final String url;
    public final String originUrl;

    public ImageSelectedEvent(int currentSelectPos, String url, String originUrl) {
        this.currentSelectPos = currentSelectPos;
        this.url = url;
        this.originUrl = originUrl;
    }
}
