package com.melleno.iejdnvhr.ui.wight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that does not scroll to bring a focused child (such as an EditText in the
 * header) on screen, so the list does not jump when an input gains focus or its cursor moves.
 */
public class FoucsLinearLayoutManager extends LinearLayoutManager {

    public FoucsLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                 boolean immediate, boolean focusedChildVisible) {
        // Returning false reports that nothing scrolled. Focus still moves to the child; only the
        // scroll toward it is skipped.
        return false;
    }
}
