/*
 * Lists system notices. Each row shows the notice content and its add_time as a date in the form
 * yyyy-MM-dd HH:mm.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.PreviewMsgBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<PreviewMsgBean.SystemNoticeBean, BaseViewHolder> {
    public MessageAdapter(@Nullable List<PreviewMsgBean.SystemNoticeBean> data) {
        super(R.layout.item_message_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PreviewMsgBean.SystemNoticeBean item) {
        //消息内容
        helper.setText(R.id.item_msg_content_tv, item.getContent());
        //时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // add_time is in seconds and is scaled by the long 1000L to milliseconds before
        // formatting. The dashed pattern differs from the dotted one used in other adapters here.
        helper.setText(R.id.item_msg_timestamp_tv, format.format(new Date(item.getAdd_time() * 1000L)));
    }
}
