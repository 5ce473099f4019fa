/*
 * Groups four public button descriptors, each with a label, a visibility flag, an operation id and
 * a count.
 */
package com.mibetra.crm.bean.office.block;

public class OperateBean {
    public OperateItemBean transfer_btn;
    public OperateItemBean receive_btn;
    public OperateItemBean dial_btn;

    public OperateItemBean assign_btn;

    /**
     * Non-static, so creating one needs an OperateBean instance, as in outer.new
     * OperateItemBean().
     */
    public class OperateItemBean {
        public String btn_name;
        public boolean show;
        public String operate_id;
        public int avaliable_num;
    }
}
