package com.example.lenovo.weart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.lenovo.weart.R;

/**
 * Layout on a white trapezoid: one side edge is square, the other slants by 9/20 of the height,
 * like CropParallelogram. The slanted edge faces the middle of the parent, so a button on the
 * left slants on its right and one on the right slants on its left. Children draw on top.
 */
public class GradientTrapezoid extends RelativeLayout {

    private Paint paint;
    private Path path;

    public GradientTrapezoid(Context context) {
        super(context);
        init();
    }

    public GradientTrapezoid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.bg_white));
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        // A layout draws nothing of its own unless told to.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float slant = 9 * height / 20f;
        boolean onLeft = true;
        if (getParent() instanceof View) {
            onLeft = getLeft() + width / 2 <= ((View) getParent()).getWidth() / 2;
        }
        path.reset();
        if (onLeft) {
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width - slant, height);
            path.lineTo(0, height);
        } else {
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(slant, height);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
