package com.example.lenovo.weart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *    筛选列表的二级条目，item type 为 2
 */
public class ArtTypeLevelTwo implements MultiItemEntity {
    private String content;
    private int id;
    /**
     * true for the fixed choices built in the app (项目类型、项目规模), whose id is their index in
     * the array; false for entries that come from the server.
     */
    private boolean isLocal;
    private boolean isClicked;
    /**
     * Which filter group the entry belongs to: 1 作品类型, 2 项目类型, 3 项目规模; 0 when not given.
     */
    private int flag;

    public ArtTypeLevelTwo(String content, int id, boolean isClicked) {
        this.content = content;
        this.id = id;
        this.isClicked = isClicked;
    }

    public ArtTypeLevelTwo(String content, int id, boolean isLocal, boolean isClicked, int flag) {
        this.content = content;
        this.id = id;
        this.isLocal = isLocal;
        this.isClicked = isClicked;
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
