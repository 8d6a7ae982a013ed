/*
 * Binds wish-list order rows. Each row shows the number, an order-number label and the add time,
 * plus a nested two-column image grid built from that order's set list. Tapping an image opens
 * ArtWorkDetailActivity with that image's id as the "id" extra. The delete and ask views are
 * reported as child clicks.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.bean.ArtWishListBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArtWishListAdapter extends BaseQuickAdapter<ArtWishListBean,BaseViewHolder> {

    /**
     * The stored context is used both to build each nested grid's layout manager and to start the
     * detail activity.
     */
    private Context mContext;

    public ArtWishListAdapter(@Nullable List<ArtWishListBean> data,Context context) {
        super(R.layout.item_fragment_art_want_wish_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWishListBean item) {
        helper.setText(R.id.item_faww_title_tv,item.getNumber());
        helper.setText(R.id.item_artwish_order_no,"订单编号" + item.getOrder_num());
        // add_time is cast to long and treated as epoch seconds, then scaled by 1000 to
        // milliseconds for the formatter.
        long gmt_adddate = (long) item.getAdd_time();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        helper.setText(R.id.item_faww_time_tv,format.format(new Date(gmt_adddate*1000)));

        // A fresh ImageAdapter and layout manager are created for each bind, so a recycled row
        // never keeps another order's images.
        RecyclerView recyclerView = helper.getView(R.id.item_artwish_rv);
        final List<ArtWishListBean.SetBean> data = item.getSet();
        ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_wish_image_layout,data);
        // The grid uses two spans. Overriding generateLayoutParams makes each cell match the span
        // width and wrap its height.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2){
            @Override
            public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // A tag on the view records that the decoration is already attached. Because convert runs
        // on every rebind of a recycled row, adding it again each time would stack the offsets.
        if (recyclerView.getTag(R.id.item_artwish_rv) == null) {
        recyclerView.setTag(R.id.item_artwish_rv, Boolean.TRUE);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // In a two-span grid, even positions are the left column. Positions 0 and 2 get a
                // 5 px right gap, while 1 and 3 get none.
                if (parent.getChildAdapterPosition(view) % 2 == 0){
                    outRect.right += 5;
                }
            }
        });
        }
        // The listener captures this row's set list, so position indexes straight into the images
        // of this order.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, ArtWorkDetailActivity.class).putExtra("id",data.get(position).getId()));
            }
        });
        recyclerView.setAdapter(imageAdapter);

        helper.addOnClickListener(R.id.item_faww_delete_tv);
        helper.addOnClickListener(R.id.item_faww_ask_tv);
    }

    /**
     * The inner adapter binds only each set item's main picture into item_wi_iv.
     */
    private class ImageAdapter extends BaseQuickAdapter<ArtWishListBean.SetBean,BaseViewHolder> {

        public ImageAdapter(int layoutResId, @Nullable List<ArtWishListBean.SetBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArtWishListBean.SetBean item) {
            ImageView imageView = (ImageView) helper.getView(R.id.item_wi_iv);
            GlideHelper.setImage(item.getMaster_pic(),imageView);
        }
    }

}
