/*
 * Renders a two-level expandable list of work types: type-1 rows are ArtTypeLevelOne groups and
 * type-2 rows are ArtTypeLevelTwo options. Tapping a group that has children collapses or expands
 * it in place. Taps on an option's check icon go to the adapter's child-click listener instead;
 * that listener must flip isClicked and refresh the row, since convert only reads the flag.
 */
package com.example.lenovo.weart.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;

import java.util.List;

/**
 * 作品类型筛选
 */
public class WorkTypeFilterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type values returned by getItemType; each one is mapped to a layout in the constructor
     * and decides the cast in convert.
     */
    public static final int WORKTYPE_LEVEL_ONE = 1;
    public static final int WORKTYPE_LEVEL_TWO = 2;


    public WorkTypeFilterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(WORKTYPE_LEVEL_ONE, R.layout.item_work_type_expandable);
        addItemType(WORKTYPE_LEVEL_TWO, R.layout.item_work_type_collapsing);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Item types other than 1 and 2 fall through and bind nothing.
        switch (item.getItemType()) {
            case WORKTYPE_LEVEL_ONE:
                // Final so the click listener below can capture it; an item that reports type 1
                // must be an ArtTypeLevelOne or this cast throws ClassCastException.
                final ArtTypeLevelOne levelOne = (ArtTypeLevelOne) item;
                helper.setText(R.id.item_worktype_one, levelOne.getTitle());
                ((TextView) helper.getView(R.id.item_worktype_one)).getPaint().setFakeBoldText(true);
                // A group with a null or empty child list gets a right-pointing arrow, and its
                // click handler below does nothing.
                if (levelOne.getSubItems() != null && levelOne.getSubItems().size() > 0) {
                    helper.setBackgroundRes(R.id.worktype_level_one_arrow, levelOne.isExpanded() ?
                            R.drawable.icon_arrow_up_gray : R.drawable.icon_arrow_down_gray);
                } else {
                    helper.setBackgroundRes(R.id.worktype_level_one_arrow, R.drawable.icon_arrow_right_gray);
                }
                //点击对应条目进行展开/闭合操作
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (levelOne.getSubItems() != null && levelOne.getSubItems().size() > 0) {
                            if (levelOne.isExpanded()) {
                                // The position is read at click time, not at bind time, because
                                // expanding or collapsing groups above this row shifts its index
                                // after it was bound.
                                collapse(helper.getAdapterPosition());
                            } else {
                                expand(helper.getAdapterPosition(), false);
                            }
                        }
                    }
                });
                break;
            case WORKTYPE_LEVEL_TWO:
                ArtTypeLevelTwo levelTwo = (ArtTypeLevelTwo) item;
                /**
                 * item是否被点选效果显示
                 */
                if (levelTwo.isClicked()) {
                    //被选中的颜色为 紫红色
                    helper.setTextColor(R.id.item_worktype_level_two_tv, Color.parseColor("#FFFF228A"));
                    helper.setBackgroundRes(R.id.item_worktype_level_two_icon, R.drawable.icon_checked);
                } else {
                    //未被选中的颜色为 灰色, 666666
                    helper.setTextColor(R.id.item_worktype_level_two_tv, Color.parseColor("#FF666666"));
                    helper.setBackgroundRes(R.id.item_worktype_level_two_icon, R.drawable.icon_unchecked);
                }
                helper.setText(R.id.item_worktype_level_two_tv, levelTwo.getContent());
                // Only the icon is registered as a child click target; taps on the rest of the row
                // are not routed here.
                helper.addOnClickListener(R.id.item_worktype_level_two_icon);
                break;
        }
    }
}
