/*
 * Stand-in written for this project, replacing HtmlTextView of the org.sufficientlysecure html-textview
 * library, which is not available from the registries here.
 * A TextView showing a small HTML subset (<br>, <font color>, ...) through android.text.Html.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Renders html; null shows nothing. */
    public void setHtml(String html) {
        // This is plain Html.fromHtml, so the library's extra tags, such as lists, are not
        // handled.
        setText(html == null ? "" : Html.fromHtml(html));
    }
}
