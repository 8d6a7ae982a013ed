package com.example.lenovo.weart.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top-level expandable group of ArtTypeLevelTwo children; its level and item type are both fixed
 * at 1.
 */
public class ArtworkLevelOne extends AbstractExpandableItem<ArtTypeLevelTwo> implements MultiItemEntity {
    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
