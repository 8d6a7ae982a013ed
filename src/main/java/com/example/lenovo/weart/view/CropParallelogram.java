/*
 * Draws a drawable resource clipped to a slanted quadrilateral that fills the view. Three XML
 * attributes, read once in the constructor, choose the picture and which edges slant. Each onDraw
 * rebuilds the clip path from the current size, then decodes and draws the bitmap inside it.
 */
package com.example.lenovo.weart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.lenovo.weart.R;

public class CropParallelogram extends View {

    private Paint paint;
    private Path path;

    private int drawable;//图片id
    private boolean isGradient;//梯度
    private int gradient_direction;//梯度方向

    public CropParallelogram(Context context) {
        super(context);
        init();
    }

    public CropParallelogram(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Values are read by index into the styleable array: 2 is the image (default 0), 1 the
        // flag (default true) and 0 the direction (default 2).
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.CropParallelogram);
        drawable=array.getResourceId(2,0);//图片
        isGradient=array.getBoolean(1,true);//梯度
        gradient_direction=array.getInt(0,2);//梯度方向
        array.recycle();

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

        // The slant offset is 9/20 of the height, computed in integer arithmetic. For example, a
        // height of 100 gives 45, and a height of 30 gives 270/20 = 13.
        float startX=9*height/20;
        float startY=0f;

        path.reset();
        // With the flag set, direction 1 slants only the right edge and any other direction slants
        // only the left edge. With the flag cleared, both edges slant into a parallelogram, e.g.
        // (45,0), (200,0), (155,100), (0,100) for a 200×100 view.
        if (isGradient){
            if (gradient_direction==1){
                path.moveTo(startY,startY);
                path.lineTo(width,startY);
                path.lineTo(width-startX,height);
                path.lineTo(startY,height);
                path.close();
            }else {
                path.moveTo(startX,startY);
                path.lineTo(width,startY);
                path.lineTo(width,height);
                path.lineTo(startY,height);
                path.close();
            }
        }else {
            path.moveTo(startX,startY);
            path.lineTo(width,startY);
            path.lineTo(width-startX,height);
            path.lineTo(startY,height);
            path.close();
        }

        canvas.clipPath(path);
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),drawable);
        // The same width×height rectangle is used as source and destination, so the bitmap's
        // top-left region is drawn without src-to-dst scaling. A null decode draws nothing.
        if (bitmap!=null) canvas.drawBitmap(bitmap,new Rect(0,0,width,height),new Rect(0,0,width,height),paint);

    }
}
