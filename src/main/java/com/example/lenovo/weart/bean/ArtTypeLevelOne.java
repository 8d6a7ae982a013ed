/*
 * Top-level row of an expandable filter list. AbstractExpandableItem keeps its ArtTypeLevelTwo
 * children and expanded state, and MultiItemEntity gives the adapter the layout type. Title and id
 * are fixed at construction; only the clicked flag can change.
 */
package com.example.lenovo.weart.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *    筛选列表的一级条目（作品种类、城市首字母、项目分组），子条目为ArtTypeLevelTwo
 */
public class ArtTypeLevelOne extends AbstractExpandableItem<ArtTypeLevelTwo> implements MultiItemEntity {
    private String title;
    private boolean isClicked;
    private int id;

    public ArtTypeLevelOne(String title, boolean isClicked, int id) {
        this.title = title;
        this.isClicked = isClicked;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public int getId() {
        return id;
    }

    /**
     * Level 1 and item type 1 pair with ArtTypeLevelTwo's item type 2, which lets the adapter tell
     * the two kinds of row apart.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
