/*
 * Shows a list of aptitude options as text plus a checked or unchecked icon. The checked flag of
 * each StatusString picks the icon and the text colour. The context passed in is kept only so
 * colour resources can be resolved while binding.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.StatusString;

import java.util.List;

/**
 * 我的资质适配器
 */
public class ArtistApitudeAdapter extends BaseQuickAdapter<StatusString, BaseViewHolder> {
    /**
     * Used only to turn colour resource ids into colour values in convert().
     */
    private Context mContext;
    public ArtistApitudeAdapter(@Nullable List<StatusString> data, Context mContext) {
        super(R.layout.item_artist_apitude_layout, data);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, StatusString item) {
        ImageView icon = helper.getView(R.id.item_artist_aptitude_iv);
        //资质内容
        helper.setText(R.id.item_artist_apitude_tv, item.getContent());
        //是否选中
        if (item.isChecked()){
            // Both branches set the icon and the text colour, so a recycled row never keeps the
            // previous item's checked look. Checked rows show icon_checked with red_button_text,
            // and the rest show icon_unchecked with gray_666666.
            icon.setImageResource(R.drawable.icon_checked);
            helper.setTextColor(R.id.item_artist_apitude_tv, mContext.getResources().getColor(R.color.red_button_text));
        } else {
            helper.setImageResource(R.id.item_artist_aptitude_iv, R.drawable.icon_unchecked);
            helper.setTextColor(R.id.item_artist_apitude_tv, mContext.getResources().getColor(R.color.gray_666666));
        }
    }
}
