/*
 * Holds one delivery address: id, receiver, phone, city, street address and default flag, all
 * read-only through getters. Serializable lets the whole bean travel in a Bundle. Only
 * isShowSelect has a setter, so a list screen can change a row's selection display without
 * touching the address data.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;

/**
 *    收货地址，放入Bundle传给编辑和订单确认界面
 */

public class AddressBean implements Serializable {
    private int id;
    private String receiver;
    private String mobile;
    private String city;
    private String address;
    /**
     * 1 is the default address; any other value is not.
     */
    private int default_state;
    /**
     * List display flag only, not part of the address data; false until setShowSelect is called.
     */
    private boolean isShowSelect;

    public int getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public int getDefault_state() {
        return default_state;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }
}
