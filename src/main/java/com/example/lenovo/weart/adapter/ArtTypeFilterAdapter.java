/*
 * Drives a two-level expandable filter list. Level-one rows are headers, and tapping one expands
 * or collapses its sub-items in place using the base adapter's expand and collapse. Level-one
 * check icons and level-two texts are reported as child clicks. Highlighting is read from each
 * bean's clicked flag, so the caller must change the beans and refresh the rows before a selection
 * shows.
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

public class ArtTypeFilterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * convert casts each item by its view type, so type 1 must only be used by ArtTypeLevelOne and
     * type 2 only by ArtTypeLevelTwo. Any other pairing throws ClassCastException.
     */
    public static final int ARTWORK_LEVEL_ONE = 1;
    public static final int ARTWORK_LEVEL_TWO = 2;

    /**
     * Each item type is tied to its own layout. The base adapter inflates a layout by the item's
     * getItemType value.
     */
    public ArtTypeFilterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ARTWORK_LEVEL_ONE, R.layout.item_art_type_expandone);
        addItemType(ARTWORK_LEVEL_TWO, R.layout.item_art_type_expandtwo);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ARTWORK_LEVEL_ONE:
                final ArtTypeLevelOne levelOne = (ArtTypeLevelOne) item;

                helper.setText(R.id.expand_art_type_tv,levelOne.getTitle());

                // The arrow points up when the header is expanded and down when it is collapsed. A
                // header whose sub-item list is null or empty gets a right-pointing arrow instead.
                if (levelOne.getSubItems()!=null && levelOne.getSubItems().size()>0){
                    helper.setBackgroundRes(R.id.art_type_arrow,levelOne.isExpanded() ? R.drawable.icon_arrow_up_gray : R.drawable.icon_arrow_down_gray);
                }else{
                    helper.setBackgroundRes(R.id.art_type_arrow,R.drawable.icon_arrow_right_gray);
                }

                // A clicked header gets the checked icon and pink text. Otherwise it gets the
                // unchecked icon and gray text.
                if (levelOne.isClicked()){
                    helper.setBackgroundRes(R.id.expand_type_check_iv,R.drawable.icon_checked);
                    helper.setTextColor(R.id.expand_art_type_tv, Color.parseColor("#FFFF228A"));
                }else{
                    helper.setBackgroundRes(R.id.expand_type_check_iv,R.drawable.icon_unchecked);
                    helper.setTextColor(R.id.expand_art_type_tv, Color.parseColor("#FF666666"));
                }

                // The listener is set again on every bind, replacing the one from the recycled
                // view. The position is read when the tap happens, because expanding or collapsing
                // earlier headers shifts the rows below them. Headers with no sub-items ignore the
                // tap.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (levelOne.getSubItems() != null && levelOne.getSubItems().size()>0) {
                            if (levelOne.isExpanded()) {
                                collapse(helper.getAdapterPosition());
                            } else {
                                // The false argument expands without animation.
                                expand(helper.getAdapterPosition(),false);
                            }
                        }
                    }
                });

                // The check icon is a separate child click. Selecting a header is therefore kept
                // apart from expanding it on a tap of the row.
                helper.addOnClickListener(R.id.expand_type_check_iv);

                break;
            case ARTWORK_LEVEL_TWO:
                final ArtTypeLevelTwo levelTwo = (ArtTypeLevelTwo) item;

                // A clicked sub-item shows pink text and its marker icon. An unclicked one shows
                // gray text and an INVISIBLE marker that keeps its space.
                if (levelTwo.isClicked()){
                    helper.setTextColor(R.id.item_arttype_level_two, Color.parseColor("#FFFF228A"));
                    helper.setVisible(R.id.item_arttype_leveltwo_iv,true);
                }else{
                    helper.setTextColor(R.id.item_arttype_level_two, Color.parseColor("#FF666666"));
                    helper.setVisible(R.id.item_arttype_leveltwo_iv,false);
                }

                helper.setText(R.id.item_arttype_level_two,levelTwo.getContent());

                // Taps on the sub-item text reach the child click listener, where the caller can
                // flip its clicked flag.
                helper.addOnClickListener(R.id.item_arttype_level_two);
                break;
        }
    }

}
