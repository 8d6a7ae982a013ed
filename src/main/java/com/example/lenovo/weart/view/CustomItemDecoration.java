/*
 * getItemOffsets reserves lineSize pixels after every item and onDraw paints the line into that
 * gap, so both must use the same size and the same orientation test; any orientation other than
 * VERTICAL is treated as horizontal. A line is drawn for each attached child, the last one
 * included.
 */
package com.example.lenovo.weart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.lenovo.weart.R;

/**
 * One-pixel separator line between the items of a list. The orientation is that of the list
 * (LinearLayoutManager.VERTICAL, 1, puts the line below each item; HORIZONTAL, 0, to its right).
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final int orientation;
    private final int lineSize = 1;

    public CustomItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.gray_separate_line));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, lineSize);
        } else {
            outRect.set(0, 0, lineSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the items are drawn, so each line lies beneath them.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts just past the child's bottom margin: a child ending at y 200
                // with an 8 px bottom margin gets a line from 208 to 209, spanning the list's
                // width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + lineSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + lineSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
