/*
 * Generic list response that carries the payload of type T alongside paging counters, permission
 * and display flags, and details of a client to jump to. Most fields are public and written
 * directly; jump_err_msg and min_version are private and are read only through their getters.
 */
package com.mibetra.crm.bean.base;

import com.mibetra.crm.bean.office.block.OperateBean;
import com.mibetra.crm.bean.office.telephone.TelephoneAnalysisBean;

import java.util.List;

/**
 * 通用的List响应数据格式
 */
public class BaseListEntity<T> {
    //详情是否可以点击
    public boolean detail_btn;
    //详情权限
    public boolean detail_permissions;
    //多选 批量分配权限
    public boolean batch_assign_permissions;
    //是否是多选
    public boolean batch_operate;
    //信号查看权限
    public boolean data_list_permissions;
    /**
     * Explicitly starts as false until set.
     */
    public boolean play = false;
    //空列表展示的描述内容
    public String msg;
    /**
     * The generic part of the response; its type depends on which list T is bound to.
     */
    public T data;
    /**
     * Null until assigned; nothing here fills it.
     */
    public List<TelephoneAnalysisBean> total_analysis;
    //多选 页面分页 page
    public String current_page;
    //多选 客户列表总页码
    public int total_page;
    //多选 列表客户总数
    public int total_num;
    //分页最上层的条数 多选
    public String offset;
    //分页数据 多选
    public String page_size;
    //操作按钮
    public OperateBean operate_btn;
    //跳转的客户id
    public String client_id;
    public String client_mobile;
    public String sea_id;
    public String list_id;
    public String belong_name;
    //跳转的客户名称
    public String client_name;
    public String desc;
    public String desc_title;
    public String desc_body;
    public int top_level_num;
    public boolean add_permissions;
    //关键字按钮 显示
    public boolean keyword_analysis_show = false;
    /**
     * Private, so callers outside read it only through getJump_err_msg.
     */
    private String jump_err_msg;

    public String getJump_err_msg() {
        return jump_err_msg;

    }

    public String getMin_version() {
        return min_version;
    }
    /**
     * Declared after its getter, which Java allows because method bodies may refer to fields
     * declared later in the class.
     */
    private String min_version;
}
