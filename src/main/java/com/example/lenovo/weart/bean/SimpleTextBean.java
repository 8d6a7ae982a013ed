/*
 * Holds one line of text that code can both set and read.
 */
package com.example.lenovo.weart.bean;

/**
 *    一行文字
 */

public class SimpleTextBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
