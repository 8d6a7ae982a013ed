/*
 * Binds address beans to item_address_list_layout rows. The receiver, mobile number and address
 * text are always shown. A selection area is shown or removed per item, and a default tag is shown
 * or hidden per item. Both the selection area and the entry row are reported as child clicks.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean,BaseViewHolder> {
    public AddressAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_address_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        // Hiding uses setGone, which removes the selection area from the layout entirely, so the
        // row shifts when it is hidden.
        if (item.isShowSelect()){
            helper.setVisible(R.id.item_address_select_layout,true);
        }else{
            helper.setGone(R.id.item_address_select_layout,false);
        }

        // Only a default_state of exactly 1 shows the tag. Any other value makes it INVISIBLE, so
        // it still takes up its space and the row's text does not move.
        if (1 == item.getDefault_state()){
            helper.setVisible(R.id.addr_is_default_tv,true);
        }else {
            helper.setVisible(R.id.addr_is_default_tv,false);
        }

        helper.setText(R.id.addr_name_tv,item.getReceiver());
        helper.setText(R.id.addr_mobile_tv,item.getMobile());
        helper.setText(R.id.addr_addr_tv,item.getAddress());

        // Two child views are registered. The click listener must branch on view id to tell a
        // selection tap from a tap that enters the address.
        helper.addOnClickListener(R.id.item_address_select_layout);
        helper.addOnClickListener(R.id.item_addr_enter_rl);
    }
}
