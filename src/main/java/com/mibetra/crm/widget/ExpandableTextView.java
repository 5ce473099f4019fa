/*
 * Shows text that, when collapsible, starts cut to COLLAPSED_LINES lines and flips between that
 * and unlimited lines on each click; otherwise it shows every line and has no click action.
 */
package com.mibetra.crm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文本：可折叠时先显示前几行，点击展开全文，再点收起。
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 3;
    public boolean expanded = false;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(boolean collapsible, String content) {
        setText(content);
        expanded = !collapsible;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        // Passing null clears a toggle listener left by an earlier collapsible call on the same
        // view.
        setOnClickListener(collapsible ? v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        } : null);
    }
}
