package com.example.lenovo.weart.bean;

/**
 *    导入项目列表的一行，目前只占位，不带数据
 */

public class ProjectBean {
}
