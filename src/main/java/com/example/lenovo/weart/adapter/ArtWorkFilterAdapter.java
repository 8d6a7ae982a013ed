/*
 * Drives a two-level expandable artwork filter. Tapping a header row expands or collapses its
 * sub-items in place, and headers without sub-items ignore taps. Sub-item rows are drawn as chips
 * styled by each bean's clicked flag and reported as child clicks. The caller must update the
 * flags and refresh the rows before a selection shows.
 */
package com.example.lenovo.weart.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;

import java.util.List;

public class ArtWorkFilterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * convert casts by these view types. Type 1 items must be ArtTypeLevelOne and type 2 items
     * must be ArtTypeLevelTwo, or the cast throws.
     */
    public static final int ARTWORK_LEVEL_ONE = 1;
    public static final int ARTWORK_LEVEL_TWO = 2;

    public ArtWorkFilterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ARTWORK_LEVEL_ONE, R.layout.item_expandable_one);
        addItemType(ARTWORK_LEVEL_TWO, R.layout.item_expandable_two);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case ARTWORK_LEVEL_ONE:
                final ArtTypeLevelOne levelOne = (ArtTypeLevelOne) item;

                helper.setText(R.id.item_artwork_level_one,levelOne.getTitle());

                // The header arrow is up when expanded and down when collapsed. A header whose
                // sub-item list is null or empty gets a right arrow.
                if (levelOne.getSubItems()!=null && levelOne.getSubItems().size()>0){
                    helper.setBackgroundRes(R.id.level_one_arrow,levelOne.isExpanded() ? R.drawable.icon_arrow_up_gray : R.drawable.icon_arrow_down_gray);
                }else{
                    helper.setBackgroundRes(R.id.level_one_arrow,R.drawable.icon_arrow_right_gray);
                }

                // The listener is set again on every bind, and the position is read at tap time.
                // Expanding earlier headers shifts later rows, so a position captured at bind time
                // could go stale.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (levelOne.getSubItems() != null && levelOne.getSubItems().size()>0) {
                            if (levelOne.isExpanded()) {
                                collapse(helper.getAdapterPosition());
                            } else {
                                expand(helper.getAdapterPosition(),false);
                            }
                        }
                    }
                });

                break;
            case ARTWORK_LEVEL_TWO:
                final ArtTypeLevelTwo levelTwo = (ArtTypeLevelTwo) item;

                // A clicked chip shows white text on dark gray. An unclicked chip shows gray text
                // on light gray.
                if (levelTwo.isClicked()){
                    helper.setTextColor(R.id.item_artwork_level_two, Color.parseColor("#ffffff"));
                    helper.setBackgroundColor(R.id.item_artwork_level_two, Color.parseColor("#999999"));
                }else{
                    helper.setTextColor(R.id.item_artwork_level_two, Color.parseColor("#999999"));
                    helper.setBackgroundColor(R.id.item_artwork_level_two, Color.parseColor("#EDEDED"));
                }

                helper.setText(R.id.item_artwork_level_two,levelTwo.getContent());
                // Only the sub-item text is registered. Header rows report no child clicks in this
                // adapter.
                helper.addOnClickListener(R.id.item_artwork_level_two);
                break;
        }
    }

}
