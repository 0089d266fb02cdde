// Stand-in for the RichEditor fork the code was built with (jp.wasabeef.richeditor; the served richeditor-android 2.0.0
// lacks its members): a WebView with a contenteditable page driven by document.execCommand, which reports the styles
// at the caret back to Java. Two member names of the fork are not known and are named after what they do here
// (onSelectionStateChange / onInputStateChange, backupRange).
package jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RichEditor extends WebView {
    public enum Type {
        BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, H1, H2, H3, H4, H5, H6,
        JUSTIFYLEFT, JUSTIFYCENTER, JUSTIFYRIGHT, ORDEREDLISTNUMBER, UNORDEREDLISTDOT, BACK_COLOR, FORE_COLOR
    }

    /** Styles at the caret: the first method after the selection moved, the second after typing. */
    public interface OnDecorationStateListener {
        void onSelectionStateChange(String text, List<Type> types, String foreColor, String backColor);

        void onInputStateChange(String text, List<Type> types, String foreColor, String backColor);
    }

    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width'>"
            + "<style>body{margin:0;padding:8px}#editor{min-height:100%;outline:none}</style></head>"
            + "<body><div id='editor' contenteditable='true'></div><script>"
            + "var RE={ed:document.getElementById('editor'),range:null};"
            + "RE.hex=function(c){var m=/rgba?\\((\\d+),\\s*(\\d+),\\s*(\\d+)(,\\s*([\\d.]+))?/.exec(c||'');"
            + "if(!m||m[5]==='0')return '';return '#'+[m[1],m[2],m[3]].map(function(x){return ('0'+(+x).toString(16)).slice(-2)}).join('').toUpperCase();};"
            + "RE.backupRange=function(){var s=getSelection();if(s.rangeCount>0)RE.range=s.getRangeAt(0).cloneRange();};"
            + "RE.exec=function(c,v){RE.ed.focus();if(RE.range){var s=getSelection();s.removeAllRanges();s.addRange(RE.range);}"
            + "document.execCommand('styleWithCSS',false,true);var ok=document.execCommand(c,false,v||null);RE.state(true);return ok;};"
            + "RE.state=function(sel){var t=[],q={BOLD:'bold',ITALIC:'italic',UNDERLINE:'underline',STRIKETHROUGH:'strikeThrough',"
            + "JUSTIFYLEFT:'justifyLeft',JUSTIFYCENTER:'justifyCenter',JUSTIFYRIGHT:'justifyRight',"
            + "ORDEREDLISTNUMBER:'insertOrderedList',UNORDEREDLISTDOT:'insertUnorderedList'};"
            + "for(var k in q)if(document.queryCommandState(q[k]))t.push(k);"
            + "var b=document.queryCommandValue('formatBlock');if(/^h[1-6]$/i.test(b))t.push(b.toUpperCase());"
            + "var f=RE.hex(document.queryCommandValue('foreColor')),g=RE.hex(document.queryCommandValue('backColor'));"
            + "if(f)t.push('FORE_COLOR');if(g)t.push('BACK_COLOR');RE.backupRange();"
            + "RichEditorBridge.onState(sel,RE.ed.innerText,t.join(','),f,g,RE.ed.innerHTML);};"
            + "document.addEventListener('selectionchange',function(){RE.state(true)});"
            + "RE.ed.addEventListener('input',function(){RE.state(false)});"
            + "</script></body></html>";

    private OnDecorationStateListener decorationListener;
    private String html = "";

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    private class Bridge {
        @JavascriptInterface
        public void onState(final boolean selectionChange, final String text, String typeNames, final String fore, final String back, final String content) {
            html = content == null ? "" : content;
            final List<Type> types = new ArrayList<>();
            if (!TextUtils.isEmpty(typeNames)) {
                for (String name : typeNames.split(",")) types.add(Type.valueOf(name));
            }
            post(() -> {
                OnDecorationStateListener l = decorationListener;
                if (l == null) return;
                String f = TextUtils.isEmpty(fore) ? null : fore, b = TextUtils.isEmpty(back) ? null : back;
                if (selectionChange) l.onSelectionStateChange(text, types, f, b);
                else l.onInputStateChange(text, types, f, b);
            });
        }
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationListener = listener;
    }

    /**
     * This stub runs the script at once, so a command sent before the page has loaded finds no RE
     * and has no effect. wasabeef's RichEditor instead holds such calls back until its page is
     * ready.
     */
    private void exec(String command, String value, final ValueCallback<Boolean> callback) {
        String js = "RE.exec('" + command + "'" + (value == null ? "" : ",'" + value + "'") + ")";
        evaluateJavascript(js, callback == null ? null : v -> callback.onReceiveValue("true".equals(v)));
    }

    private static String hex(int color) {
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }

    public void setTextColor(int color) { exec("foreColor", hex(color), null); }

    public void setTextBackgroundColor(int color) { exec("hiliteColor", hex(color), null); }

    public void setHeading(int heading) { exec("formatBlock", "<h" + heading + ">", null); }

    public void setParagraph() { exec("formatBlock", "<p>", null); }

    public void setBold(ValueCallback<Boolean> callback) { exec("bold", null, callback); }

    public void setItalic(ValueCallback<Boolean> callback) { exec("italic", null, callback); }

    public void setUnderline(ValueCallback<Boolean> callback) { exec("underline", null, callback); }

    public void setStrikeThrough(ValueCallback<Boolean> callback) { exec("strikeThrough", null, callback); }

    public void setNumbers() { exec("insertOrderedList", null, null); }

    public void setBullets() { exec("insertUnorderedList", null, null); }

    public void setAlignLeft() { exec("justifyLeft", null, null); }

    public void setAlignCenter() { exec("justifyCenter", null, null); }

    public void setAlignRight() { exec("justifyRight", null, null); }

    public void setIndent() { exec("indent", null, null); }

    public void setOutdent() { exec("outdent", null, null); }

    /** Puts a picture in at the caret. */
    public void insertImage(String url, String alt) {
        exec("insertHTML", "<img src=\"" + url + "\" alt=\"" + alt + "\" style=\"max-width:100%\">", null);
    }

    /** The editor's content as HTML (kept up to date from the page as the user types). */
    public String getHtml() {
        return html;
    }

    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        evaluateJavascript("RE.ed.innerHTML=" + org.json.JSONObject.quote(html), null);
    }

    public void focusEditor() {
        requestFocus();
        evaluateJavascript("RE.ed.focus()", null);
    }

    /** Keeps the caret's range, so the next command applies where the caret was. */
    public void backupRange() {
        evaluateJavascript("RE.backupRange()", null);
    }
}
