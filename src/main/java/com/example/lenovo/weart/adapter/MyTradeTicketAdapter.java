/*
 * Binds ticket rows showing the poster, the Chinese and English titles, the venue, a start-to-end
 * date range, the price and an action button. An expired ticket (past_due 1) or a closed one
 * (status 7) greys out the poster and the button and shows a rotated badge. The poster filter, the
 * button colour and the badge are reset at the start of every bind, so reused rows start clean.
 * The context passed in resolves colours and drawables.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.MyTradeTicketBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的交易票卷列表适配器
 */
public class MyTradeTicketAdapter extends BaseQuickAdapter<MyTradeTicketBean, BaseViewHolder> {
/**
 * Needed to read colour and drawable resources while binding.
 */
private Context mContext;
    public MyTradeTicketAdapter(Context mContext, @Nullable List<MyTradeTicketBean> data) {
        super(R.layout.item_trade_ticket_layout, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradeTicketBean item) {
        ImageView iv = helper.getView(R.id.item_tt_img_iv);
        GlideHelper.setImage(item.getPoster(), iv);
        //复用的控件先去掉灰色滤镜
        iv.setColorFilter(null);
        //展会名
        helper.setText(R.id.item_tt_title, item.getTitle());
        //英文名
        helper.setText(R.id.item_tt_title_en, item.getEnglish_title());
        //展会地点
        helper.setText(R.id.item_tt_locate_tv, item.getAddress());
        //展会时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // start_time and end_time are strings of seconds. Long.parseLong throws
        // NumberFormatException if either one is not a plain number, and each is scaled to
        // milliseconds before formatting.
        String time = format.format(new Date(Long.parseLong(item.getStart_time()) * 1000L)) + "-"+format.format(new Date(Long.parseLong(item.getEnd_time()) * 1000L));
        helper.setText(R.id.item_tt_date_tv, time);
        //价格
        helper.setText(R.id.item_tt_money_tv, item.getPay_money());
        //按钮点击事件
        helper.addOnClickListener(R.id.item_tti_tv);
        // Red is the default button colour. Only the expired and closed branches below turn it
        // grey.
        helper.setBackgroundColor(R.id.item_tti_tv, mContext.getResources().getColor(R.color.red_button_text));
        TextView tv = (TextView) helper.getView(R.id.item_rotate_tv);
        // The badge starts hidden on each bind and is shown only by the branches below.
        tv.setVisibility(View.GONE);
        /*
        * 处理是否过期和状态 1为过期
        * */
        if (item.getPast_due() == 1){
            // setGone(id, true) in this library makes the badge visible, just as the status 7
            // branch does directly.
            helper.setGone(R.id.item_rotate_tv,true);
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.icon_test_overtime));
            setGrayImg(iv);
            helper.setBackgroundColor(R.id.item_tti_tv, mContext.getResources().getColor(R.color.gray_c6c6c6));
        }
        // This check runs after the expiry check, so a ticket that is both expired and closed ends
        // with the closed badge, since that drawable is set last.
        if (item.getStatus() == 7){
            tv.setVisibility(View.VISIBLE);
            //设置状态
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.icon_test_close));
            //变灰色
            setGrayImg(iv);
            helper.setBackgroundColor(R.id.item_tti_tv, mContext.getResources().getColor(R.color.gray_c6c6c6));
        }
    }
    /*
    * 将图变成灰色
    * */
    private void setGrayImg(ImageView iv) {
        // Setting saturation to 0 turns the matrix into a greyscale conversion. The filter stays
        // on the view until the next bind clears it.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0f);
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(cf);
    }
}
