// Stand-in for the tag cloud library's TagCloudView: lays out the adapter's views on a circle.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places the views of its TagsAdapter evenly on a circle around its centre, the first at the top.
 * A single view sits in the centre.
 */
public class TagCloudView extends ViewGroup {
    private TagsAdapter adapter;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter tagsAdapter) {
        if (adapter != null) {
            adapter.setOnDataSetChanged(null);
        }
        adapter = tagsAdapter;
        if (adapter != null) {
            adapter.setOnDataSetChanged(new Runnable() {
                @Override
                public void run() {
                    buildTags();
                }
            });
        }
        buildTags();
    }

    private void buildTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(getContext(), i, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Lays the tags out flat on a single still circle, with no rotation and no touch scrolling,
     * unlike the tag cloud library's own view, which spreads them over a turning 3D sphere.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        int largestHalf = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            largestHalf = Math.max(largestHalf, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()) / 2);
        }
        int radius = count == 1 ? 0 : Math.max(0, Math.min(centerX, centerY) - largestHalf);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            int x = centerX + (int) Math.round(radius * Math.cos(angle));
            int y = centerY + (int) Math.round(radius * Math.sin(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }
}
