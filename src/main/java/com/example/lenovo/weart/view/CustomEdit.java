/*
 * Draws a parallelogram that fills the view's bounds. It is first filled white and then outlined
 * in grey, so the border sits on top of the fill. The slant offset is 9/20 of the height in
 * integer arithmetic: a 300×40 view gives 18, with corners (18,0), (300,0), (282,40) and (0,40).
 */
package com.example.lenovo.weart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class CustomEdit extends View {


    private Paint paint;
    private Path path;

    public CustomEdit(Context context) {
        super(context);
        init();
    }

    public CustomEdit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init(){

        paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.parseColor("#D3D3D1"));
        paint.setStyle(Paint.Style.STROKE);

        path=new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width=getWidth();
        int height=getHeight();

        float startX=9*height/20;
        float startY=0f;

        path.reset();
        path.moveTo(startX,startY);
        path.lineTo(width,startY);
        path.lineTo(width-startX,height);
        path.lineTo(startY,height);
        path.close();

        //填充背景颜色
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path,paint);

        //设置边框颜色，描边属性
        paint.setColor(Color.parseColor("#D3D3D1"));
        paint.setStyle(Paint.Style.STROKE);

        // The same outline is rebuilt before stroking it.
        path.reset();
        path.moveTo(startX,startY);
        path.lineTo(width,startY);
        path.lineTo(width-startX,height);
        path.lineTo(startY,height);
        path.close();
        canvas.drawPath(path,paint);


    }
}
