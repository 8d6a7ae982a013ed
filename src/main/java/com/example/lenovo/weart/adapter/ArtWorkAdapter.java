/*
 * Binds artwork beans into cells whose image is half the screen wide. The image height is that
 * width times the bean's rate string, which is parsed as a float. The view's layout size is set
 * before Glide loads the main picture, and the decode is overridden to the width and the height
 * computed from the rate, so the image arrives already sized for its cell.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ArtWorkBean;
import com.example.lenovo.weart.net.api.AppApplication;

import java.util.HashMap;
import java.util.List;

public class ArtWorkAdapter extends BaseQuickAdapter<ArtWorkBean,BaseViewHolder> {

    /**
     * Aspect ratio keyed by adapter position. The ratio parsed for a position is reused on later
     * binds of that position while the bound item's rate stays the same.
     */
    private HashMap<Integer,Float> indexMap = new HashMap<>();

    public ArtWorkAdapter(@Nullable List<ArtWorkBean> data) {
        super(R.layout.item_artwork_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorkBean item) {

        ImageView imageView = helper.getView(R.id.item_artwork_iv);
        helper.getView(R.id.item_artwork_layout);

        // This is the full display width in pixels. It is not the width of the parent list.
        int width = imageView.getContext().getResources().getDisplayMetrics().widthPixels;

        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        // For example, a 1080 px display gives a 540 px image width.
        params.width = width / 2;

        // A position with no cached ratio compares against null, so it always takes the parse
        // branch. The rate must be a float string, or the parse throws. For example, a rate of
        // "1.5" on a 540 px width gives a height of 810.
        if (!Float.valueOf(item.getRate()).equals(indexMap.get(helper.getAdapterPosition()))){
            indexMap.put(helper.getAdapterPosition(),Float.parseFloat(item.getRate()));
            params.height = (int) (params.width * Float.parseFloat(item.getRate()));
        }else {
            // When the cached value matches, the stored float is reused rather than parsed again.
            params.height = (int) (params.width * indexMap.get(helper.getAdapterPosition()));
        }

        // Setting the size before the image loads lets the placeholder colour fill the final cell
        // size.
        imageView.setLayoutParams(params);

        // The override uses the same width and rate-based height as the view, and centerCrop fills
        // that box. The error drawable is shown if the load fails.
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .error(R.drawable.bitmap2)
                .override(params.width,(int) (params.width * Float.parseFloat(item.getRate())))
                .placeholder(R.color.patientia)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        // The request uses the application context rather than the view's, so it is bound to the
        // application's lifecycle.
        Glide.with(AppApplication.applicationContext).load(item.getMaster_pic())
                .apply(requestOptions).into(imageView);
    }

}
