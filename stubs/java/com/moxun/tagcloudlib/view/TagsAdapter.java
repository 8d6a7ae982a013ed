// Stand-in for the tag cloud library's adapter: supplies the views that a TagCloudView lays out.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies one view per tag. notifyDataSetChanged() makes the TagCloudView showing this adapter
 * ask for its views again.
 */
public abstract class TagsAdapter {
    private Runnable onDataSetChanged;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /**
     * How prominent the tag at this position is; subclasses supply it, the circle layout of
     * TagCloudView does not use it.
     */
    public abstract int getPopularity(int position);

    /**
     * Hook for recolouring a tag view; subclasses supply it, TagCloudView does not call it.
     */
    public abstract void onThemeColorChanged(View view, int themeColor);

    public final void notifyDataSetChanged() {
        if (onDataSetChanged != null) {
            onDataSetChanged.run();
        }
    }

    void setOnDataSetChanged(Runnable onDataSetChanged) {
        this.onDataSetChanged = onDataSetChanged;
    }
}
