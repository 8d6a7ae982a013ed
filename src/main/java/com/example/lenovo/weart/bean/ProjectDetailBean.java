package com.example.lenovo.weart.bean;

/**
 * 项目详情. The server sends the same project fields that CustomerProjectBean holds, so this
 * is that bean under the name the detail screens use.
 */

public class ProjectDetailBean extends CustomerProjectBean {
}
