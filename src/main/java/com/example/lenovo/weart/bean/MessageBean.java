package com.example.lenovo.weart.bean;

/**
 * 消息类
 */
public class MessageBean {
}
