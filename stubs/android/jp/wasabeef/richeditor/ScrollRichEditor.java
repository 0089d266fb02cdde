// Stand-in for the RichEditor fork (jp.wasabeef.richeditor): the editor variant laid out inside a scrolling page.
package jp.wasabeef.richeditor;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollRichEditor extends RichEditor {
    public ScrollRichEditor(Context context) {
        super(context);
    }

    public ScrollRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
