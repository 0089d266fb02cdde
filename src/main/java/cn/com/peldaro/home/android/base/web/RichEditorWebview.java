/*
 * Wraps a WebView around a local HTML editor page and drives it by sending JavaScript calls to the
 * page's RE and WEBJS objects. Every command goes through execJs into executeScript, which holds
 * scripts until onPageFinished marks the page ready and then replays them in call order. The page
 * reports back by navigating to URLs that start with re-callback or re-state; EditorWebViewClient
 * intercepts these and turns them into text-change and formatting listener calls. String arguments
 * pass through escapeJs before they go inside quoted JavaScript literals. Values read from the
 * page arrive later through evaluateJavascript callbacks.
 */
package cn.com.peldaro.home.android.base.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.norvozo.util_base_module.utils.ImageUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RichEditorWebview extends WebView {
    /**
     * Receives the state text after the re-state prefix is removed and the text is uppercased,
     * plus every format whose name was found in it.
     */
    public interface DecorationChangeListener {
        void onDecorationChange(String text, List<EditorFormat> types);
    }

    /**
     * Receives the URL-decoded text of a re-callback URL with its prefix removed.
     */
    public interface TextChangeListener {
        void onTextChange(String text);
    }

    /**
     * Gets the result string of an evaluateJavascript call, JSON-encoded as the WebView delivers
     * it.
     */
    public interface ContentCallback {
        void onResult(String t);
    }

    /**
     * On each scroll, onScrollChanged calls at most one of onScrollBottom and onScrollTop, then
     * calls onScrollChanged.
     */
    public interface ScrollListener {
        void onScrollTop(int l, int t, int oldl, int oldt);

        void onScrollBottom(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Formats that notifyStateChanged looks for in the page's state text; JUSTUFYLEFT is matched
     * against the text JUSTIFYLEFT.
     */
    public enum EditorFormat {
        BOLD, ITALIC, SUBSCRIPT, SUPERSCRIPT, STRIKETHROUGH, UNDERLINE, H1, H2, H3, H4, H5, H6, ORDEREDLIST, UNORDEREDLIST, JUSTIFYCENTER, JUSTIFYFULL, JUSTUFYLEFT, JUSTIFYRIGHT;

        private EditorFormat() {
        }
    }

    /**
     * URL prefixes the page uses for its two kinds of message; EditorWebViewClient matches them
     * only at the very start of the URL.
     */
    public static final String CALLBACK_PREFIX = "re-callback";
    public static final String STATE_PREFIX = "re-state";
    private static final String EDITOR_URL = "file:///android_asset/editor.html";
    private TextChangeListener textChangeListener;
    private DecorationChangeListener decorationListener;
    private ScrollListener scrollListener;

    public RichEditorWebview(Context context) {
        this(context, null);
    }

    public RichEditorWebview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public RichEditorWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl so that it sees the page's finish event and its
        // re-callback and re-state navigations.
        this.setWebViewClient(this.createWebViewClient());
        this.loadUrl(EDITOR_URL);
        // Runs after loadUrl, so any gravity scripts are queued in pendingScripts and sent once
        // the page has loaded; field initializers run after super returns, so the list already
        // exists here.
        this.applyGravity(context, attrs);
    }

    /**
     * Reads android:gravity as Gravity flags. Unset gives -1, and combinations such as TOP | LEFT
     * match no case, so no script is sent.
     */
    private void applyGravity(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.gravity});
        int gravity = typedArray.getInt(0, -1);
        // Gravity.CENTER is the union of both center flags, so it has its own case that sends both
        // vertical and horizontal alignment.
        switch (gravity) {
            case Gravity.CENTER_HORIZONTAL:
                this.execJs("javascript:RE.setTextAlign(\"center\")");
                break;
            case Gravity.LEFT:
                this.execJs("javascript:RE.setTextAlign(\"left\")");
                break;
            case Gravity.RIGHT:
                this.execJs("javascript:RE.setTextAlign(\"right\")");
                break;
            case Gravity.CENTER_VERTICAL:
                this.execJs("javascript:RE.setVerticalAlign(\"middle\")");
                break;
            case Gravity.CENTER:
                this.execJs("javascript:RE.setVerticalAlign(\"middle\")");
                this.execJs("javascript:RE.setTextAlign(\"center\")");
                break;
            case Gravity.TOP:
                this.execJs("javascript:RE.setVerticalAlign(\"top\")");
                break;
            case Gravity.BOTTOM:
                this.execJs("javascript:RE.setVerticalAlign(\"bottom\")");
        }

        typedArray.recycle();
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(DecorationChangeListener listener) {
        this.decorationListener = listener;
    }

    public void setOnScrollChangeListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            // Compares the scaled content height with the visible bottom edge within one pixel.
            // For example, content 1000 at scale 2.0 gives 2000, and height 800 plus scrollY 1200
            // also gives 2000, so onScrollBottom fires.
            if (Math.abs((float) this.getContentHeight() * this.getScale() - (float) (this.getHeight() + this.getScrollY())) < 1.0F) {
                this.scrollListener.onScrollBottom(l, t, oldl, oldt);
            } else if (this.getScrollY() == 0) {
                this.scrollListener.onScrollTop(l, t, oldl, oldt);
            }

            this.scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * The constructor installs whatever this returns, so a subclass can supply its own
     * EditorWebViewClient subclass.
     */
    protected RichEditorWebview.EditorWebViewClient createWebViewClient() {
        return new RichEditorWebview.EditorWebViewClient();
    }

    /**
     * Single path for every command script; overriding it intercepts all of them.
     */
    protected void execJs(String script) {
        this.executeScript(script);
    }

    private void onCallback(String text) {
        // Gets the decoded URL. replaceFirst removes only the leading prefix, so re-callback<p>a
        // b</p> becomes <p>a b</p>, which is stored in callbackValue before the listener is told.
        this.callbackValue = text.replaceFirst("re-callback", "");
        if (this.textChangeListener != null) {
            this.textChangeListener.onTextChange(this.callbackValue);
        }
    }

    private void notifyStateChanged(String text) {
        // Example: re-statebold,h2 becomes BOLD,H2, which matches BOLD and H2.
        text = text.replaceFirst("re-state", "").toUpperCase(Locale.ENGLISH);
        List<EditorFormat> types = new ArrayList<>();
        EditorFormat[] formats = EditorFormat.values();
        int count = formats.length;

        for (int index = 0; index < count; ++index) {
            RichEditorWebview.EditorFormat format = formats[index];
            String name = format == EditorFormat.JUSTUFYLEFT ? "JUSTIFYLEFT" : format.name();
            // Matching is by substring, so a state text containing UNORDEREDLIST also adds
            // ORDEREDLIST.
            if (TextUtils.indexOf(text, name) != -1) {
                types.add(format);
            }
        }

        if (this.decorationListener != null) {
            this.decorationListener.onDecorationChange(text, types);
        }

    }

    private String colorToHex(int color) {
        // Masks off alpha and pads to six hex digits: 0x80FF8800 gives #FF8800, and 0xFF0000FF
        // gives #0000FF.
        return String.format("#%06X", 16777215 & color);
    }

    private static String escapeJs(String value) {
        // A null value becomes the text null; callers put it inside quotes, so the page receives
        // the string 'null'.
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '%': sb.append("\\u0025"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private void executeScript(String script) {
        // Nothing reaches the page before it has loaded, so scripts are kept in call order and
        // replayed by onEditorReady.
        if (!this.isReady) {
            this.pendingScripts.add(script);
            return;
        }
        // Under evaluateJavascript the leading javascript: parses as a statement label, so the
        // same string works on both paths; the result is discarded here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.evaluateJavascript(script, (ValueCallback) null);
        } else {
            this.loadUrl(script);
        }

    }

    private void onEditorReady() {
        // isReady is set before the replay so that each executeScript call runs its script
        // directly instead of adding to the list being iterated, which would throw
        // ConcurrentModificationException.
        this.isReady = true;
        for (String script : this.pendingScripts) {
            this.executeScript(script);
        }
        // Cleared after the loop, so a later page-finish event has nothing left to replay.
        this.pendingScripts.clear();
    }

    public void setHtml(String contents) {
        try {
            if (contents == null) {
                contents = "";
            }

            // Only CRLF pairs are dropped here; a lone newline or carriage return is escaped by
            // escapeJs instead.
            contents = contents.replace("\r\n", "");
            // Any exception is swallowed, so a failure leaves the page unchanged and the caller is
            // not told.
            this.execJs("javascript:WEBJS.setHtml('" + escapeJs(contents) + "');");
        } catch (Exception e) {
        }

    }

    public void callJsFunction(String function, String params) {
        // function is inserted unescaped and must be a valid JavaScript function reference such as
        // WEBJS.name; only params is escaped.
        this.execJs("javascript:" + function + "('" + escapeJs(params) + "');");
    }

    public void setCurrentPlayAudioTitle(String title, String audioUrl) {
        try {
            if (title == null) {
                title = "";
            }
            title = title.replace("\r\n", "");
            this.execJs("javascript:WEBJS.setCurrentPlayAudio('" + escapeJs(audioUrl) + "');");
        } catch (Exception e) {
        }
    }

    public void setCurrentPlayAudio(String audioUrl) {
        this.execJs("javascript:WEBJS.setCurrentPlayAudio('" + escapeJs(audioUrl) + "');");
    }

    public void setUserInfo(String UserInfo) {
        String function = "setUserInfo";
        this.execJs("javascript:WEBJS." + function + "('" + escapeJs(UserInfo) + "');");
    }

    public void hideTitle() {
        try {
            this.execJs("javascript:RE.hideTitle();");
        } catch (Exception e) {
        }

    }

    public void setTitle(String title) {
        try {
            this.execJs("javascript:RE.setTitle('" + escapeJs(title) + "');");
        } catch (Exception e) {
        }

    }

    public void setAudioTitle(String title, String audioUrl) {
        this.execJs("javascript:RE.prepareInsert();");
        this.execJs("javascript:RE.setAudioTitle('" + escapeJs(title) + "', '" + escapeJs(audioUrl) + "');");
    }

    public void setTextColor(String color) {
        this.execJs("javascript:RE.setTextColor('" + escapeJs(color) + "');");
    }

    public void setEditorBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public void setInputEnabled(Boolean inputEnabled) {
        // A Boolean concatenates as true or false; a null argument sends the literal null.
        this.execJs("javascript:RE.setInputEnabled(" + inputEnabled + ")");
    }

    public void setEditorFontColor(int color) {
        // Sends only the RGB part, so 0xFF333333 goes to the page as #333333.
        this.execJs("javascript:RE.setBaseTextColor('" + this.colorToHex(color) + "');");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Keeps native padding and page padding in step; the same integers are sent as CSS px
        // values.
        this.execJs("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // Start and end are passed as left and right regardless of layout direction.
        this.setPadding(start, top, end, bottom);
    }

    public void setEditorFontSize(int size) {
        // Sent as a quoted CSS size; for example, 16 becomes '16px'.
        this.execJs("javascript:RE.setBaseFontSize('" + size + "px');");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String getHtml() {
        this.evaluateJavascript("javascript:RE.getHtml();", new ValueCallback<String>() {
            public void onReceiveValue(String value) {
                html = value;
            }
        });
        return this.html;
    }

    public String getPreviewHtml() {
        // Below KitKat no script runs, and the method returns whatever html already holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.evaluateJavascript("javascript:RE.getPreviewHtml();", new ValueCallback<String>() {
                public void onReceiveValue(String value) {
                    html = value;
                }
            });
        }
        return html;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String getEncodeHtml() {
        this.evaluateJavascript("javascript:RE.getEncodeHtml();", new ValueCallback<String>() {
            public void onReceiveValue(String value) {
                encodeHtml = value;
            }
        });
        return encodeHtml;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String getEncodeTitle() {
        this.evaluateJavascript("javascript:RE.EncodeTitle();", new ValueCallback<String>() {
            public void onReceiveValue(String value) {
                encodeTitle = value;
            }
        });
        return encodeTitle;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getAllParams(final ContentCallback callback)
    {
        // callback must be non-null because it is called without a check when the result arrives.
        this.evaluateJavascript("javascript:RE.getAndroidAllParams();", new ValueCallback<String>() {
            public void onReceiveValue(String value) {
                callback.onResult(value);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getContentState(final ContentCallback callback) {
        this.evaluateJavascript("javascript:RE.getAndroidContentState();", new ValueCallback<String>() {
            public void onReceiveValue(String value) {
                callback.onResult(value);
            }
        });
    }

    public void setEditorWidth(int px) {
        this.execJs("javascript:RE.setWidth('" + px + "px');");
    }

    public void setEditorHeight(int px) {
        this.execJs("javascript:RE.setHeight('" + px + "px');");
    }

    public void setPlaceholder(String placeholder) {
        this.execJs("javascript:RE.setPlaceholder('" + escapeJs(placeholder) + "');");
    }

    public void setBackground(String url) {
        // The url is wrapped in CSS url(...) inside a quoted JavaScript string.
        this.execJs("javascript:RE.setBackgroundImage('url(" + escapeJs(url) + ")');");
    }

    @Override
    public void setBackground(Drawable background) {
        // Draws the drawable to a bitmap and puts its base64 text in a data URL labeled image/png;
        // the bitmap is recycled only after encoding has finished.
        Bitmap bm = ImageUtils.drawableToBitmap(background);
        String base64 = ImageUtils.toBase64(bm);
        bm.recycle();
        this.execJs("javascript:RE.setBackgroundImage('url(data:image/png;base64," + base64 + ")');");
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Same path as setBackground(Drawable), but the bitmap is decoded from a resource id and
        // the native background is not changed.
        Bitmap bm = ImageUtils.decodeResource(this.getContext(), resid);
        String base64 = ImageUtils.toBase64(bm);
        bm.recycle();
        this.execJs("javascript:RE.setBackgroundImage('url(data:image/png;base64," + base64 + ")');");
    }

    public void removeImage(String filepath) {
        // Every insert sends RE.prepareInsert first; both scripts go through the same queue, so
        // they stay in this order even before the page is ready.
        this.execJs("javascript:RE.prepareInsert();");
        this.execJs("javascript:RE.removeImg('" + escapeJs(filepath) + "');");
    }

    public void insertBase64Image(String base64, String alt) {
        this.execJs("javascript:RE.prepareInsert();");
        this.execJs("javascript:RE.insertImageBase64String('" + escapeJs(base64) + "', '" + escapeJs(alt) + "');");
    }

    public void insertImages(String filepaths) {
        this.execJs("javascript:RE.prepareInsert();");
        this.execJs("javascript:RE.insertImages('" + escapeJs(filepaths) + "');");
    }

    public void insertVideo(String filepath, String title) {
        this.execJs("javascript:RE.prepareInsert();");
        this.execJs("javascript:RE.insertVideo('" + escapeJs(filepath) + "', '" + escapeJs(title) + "');");
    }

    public void insertAudio(String filepath, String title, String alt) {
        this.execJs("javascript:RE.prepareInsert();");
        this.execJs("javascript:RE.insertAudio('" + escapeJs(filepath) + "', '" + escapeJs(title) + "', '" + escapeJs(alt) + "');");
    }

    public void insertAddress(String username, String address, String mobile) {
        this.execJs("javascript:RE.prepareInsert();");
        this.execJs("javascript:RE.insertAddress('" + escapeJs(username) + "', '" + escapeJs(address) + "', '" + escapeJs(mobile) + "');");
    }

    public void insertLinkWithTitle(String href, String title) {
        this.execJs("javascript:RE.prepareInsert();");
        this.execJs("javascript:RE.insertLinkTitle('" + escapeJs(href) + "', '" + escapeJs(title) + "');");
    }

    public void setTextBackgroundColor(int color) {
        this.execJs("javascript:RE.prepareInsert();");
        // colorToHex drops alpha, so a translucent color arrives on the page as opaque.
        this.execJs("javascript:RE.setTextBackgroundColor('" + this.colorToHex(color) + "');");
    }

    public void setFontSize(String fontSize) {
        this.execJs("javascript:RE.setFontSize('" + escapeJs(fontSize) + "');");
    }

    public void undo() {
        this.execJs("javascript:RE.undo();");
    }

    public void redo() {
        this.execJs("javascript:RE.redo();");
    }

    public void setBold() {
        this.execJs("javascript:RE.setBold();");
    }

    public void setItalic() {
        this.execJs("javascript:RE.setItalic();");
    }

    public void setSubscript() {
        this.execJs("javascript:RE.setSubscript();");
    }

    public void setSuperscript() {
        this.execJs("javascript:RE.setSuperscript();");
    }

    public void setStrikeThrough() {
        this.execJs("javascript:RE.setStrikeThrough();");
    }

    public void setUnderline() {
        this.execJs("javascript:RE.setUnderline();");
    }

    public void setTitleFocus() {
        this.execJs("javascript:RE.setTitleFocus();");
    }

    public void backupRange() {
        this.execJs("javascript:RE.backupRange();");
    }

    public void blurFocus() {
        this.execJs("javascript:RE.blurFocus();");
    }

    public void setHeading(int heading) {
        // The level is sent as a quoted string; for example, 2 becomes '2'.
        this.execJs("javascript:RE.setHeading('" + heading + "');");
    }

    public void setIndent() {
        this.execJs("javascript:RE.setIndent();");
    }

    public void setOutdent() {
        this.execJs("javascript:RE.setOutdent();");
    }

    public void setJustifyLeft() {
        this.execJs("javascript:RE.setJustifyLeft();");
    }

    public void setJustifyCenter() {
        this.execJs("javascript:RE.setJustifyCenter();");
    }

    public void setJustifyRight() {
        this.execJs("javascript:RE.setJustifyRight();");
    }

    public void setBlockquote() {
        this.execJs("javascript:RE.setBlockquote();");
    }

    public void injectCss(String css) {
        // The argument becomes the href of a new stylesheet link appended to head, so it is a URL,
        // not CSS text; it is escaped for the double-quoted literal.
        StringBuilder sb = new StringBuilder();
        sb.append("(function() {");
        sb.append("    var head  = document.getElementsByTagName(\"head\")[0];");
        sb.append("    var link  = document.createElement(\"link\");");
        sb.append("    link.rel  = \"stylesheet\";");
        sb.append("    link.type = \"text/css\";");
        sb.append("    link.href = \"" + escapeJs(css) + "\";");
        sb.append("    link.media = \"all\";");
        sb.append("    head.appendChild(link);");
        sb.append("}) ();");
        String script = sb.toString();
        this.execJs("javascript:" + script);
    }

    public void removeFormat() {
        this.execJs("javascript:RE.removeFormat();");
    }

    public void setBullets() {
        this.execJs("javascript:RE.setBullets();");
    }

    public void setNumbers() {
        this.execJs("javascript:RE.setNumbers();");
    }

    public void focusEditor()
    {
        // Gives the WebView itself focus first, then asks the page to focus its editor.
        this.requestFocus();
        this.execJs("javascript:RE.editorFocus();");
    }

    /**
     * Hold the last results delivered by the getter callbacks, with getHtml and getPreviewHtml
     * sharing html; each callback overwrites its field when the page's result arrives, and each
     * getter returns the field as it stands at return.
     */
    String html;
    String encodeHtml;
    String encodeTitle;
    /**
     * Last re-callback payload, set before the text listener is called.
     */
    private String callbackValue;
    /**
     * False until onPageFinished; while false, executeScript queues instead of running.
     */
    private boolean isReady;
    /**
     * Scripts issued before the page loaded, in call order; emptied by onEditorReady.
     */
    private final List<String> pendingScripts = new ArrayList<>();

    protected class EditorWebViewClient extends WebViewClient {
        protected EditorWebViewClient()
        {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String decode;
            try {
                // The JVM always supports UTF-8, so the catch branch is not reached in practice.
                decode = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return false;
            }

            // The prefix is tested at index 0 of the raw URL, but the decoded form is passed on;
            // returning true keeps the WebView on the editor page instead of navigating.
            if (TextUtils.indexOf(url, "re-callback") == 0) {
                RichEditorWebview.this.onCallback(decode);
                return true;
            } else if (TextUtils.indexOf(url, "re-state") == 0) {
                RichEditorWebview.this.notifyStateChanged(decode);
                return true;
            } else {
                // Any other URL gets the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Marks the editor ready and flushes the queued scripts.
            RichEditorWebview.this.onEditorReady();
        }
    }
}
