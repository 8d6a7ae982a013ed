/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base), which no
 * registry serves: written for this project from the calls its code makes.
 */
package com.chad.library.adapter.base.entity;

/**
 * A list item that names its own view type, so BaseMultiItemQuickAdapter can pick its layout.
 */
public interface MultiItemEntity {

    int getItemType();
}
