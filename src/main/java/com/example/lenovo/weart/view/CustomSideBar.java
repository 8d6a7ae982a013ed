/*
 * onDraw splits the height into one equal row per letter, and onTouchEvent maps a touch back to a
 * row with the same division, so the drawn letter and the reported one match. touchedIndex holds
 * the last reported row, which keeps a slide within one row from reporting it again; lifting the
 * finger clears it, so touching the same letter anew reports it once more.
 */
package com.example.lenovo.weart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.example.lenovo.weart.R;

/**
 * Column of the letters A to Z and "#", one equal row each. Touching or sliding over it reports
 * each newly touched letter to the refresh listener, which shows it and scrolls the list.
 */
public class CustomSideBar extends View {

    private static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"
    };

    private Paint paint;
    private int touchedIndex = -1;
    private RefreshCenterText refreshListener;

    public interface RefreshCenterText {
        void renewText(String text);
    }

    public CustomSideBar(Context context) {
        super(context);
        init();
    }

    public CustomSideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.gray_666666));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setRefreshListener(RefreshCenterText refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Puts the middle of the text on the middle of its row.
        float baseline = rowHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        // With rows of 20 px, an ascent of -11 and a descent of 3, the baseline sits 14 px below
        // each row's top.
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, i * rowHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 540, each of the 27 rows is 20 px tall, and a touch at y 105 gives 105
        // / 540 * 27 = 5.25, index 5, letter F. A touch below the view gives 27 or more and is
        // dropped by the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touchedIndex && index >= 0 && index < LETTERS.length) {
                    touchedIndex = index;
                    if (refreshListener != null) {
                        refreshListener.renewText(LETTERS[index]);
                    }
                }
                // Returning true for each action keeps the rest of the gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                return true;
            default:
                return true;
        }
    }
}
