/*
 * Holds one approval record as plain mutable state: string fields for status, timing, sponsor,
 * client, reason and content, plus a nested OperateBtnBean that carries a label and a disabled
 * flag for each of three buttons. Every accessor stores or returns its field unchanged, with no
 * validation, conversion or defaulting, so a field that was never set reads as null, or as false
 * for the button flags. Times and identifiers are kept as strings, so the caller must parse them
 * before ordering or doing arithmetic on them.
 */
package com.mibetra.crm.bean.office.audit;

public class ApprovalBean {
    /**
     * Kept apart from current_status_name, and nothing here keeps the two in step, so setting one
     * leaves the other as it was.
     */
    private String current_status;
    /**
     * Stored as received text with no unit or format enforced, so code that sorts or compares by
     * it must parse it first.
     */
    private String wait_time;
    private String sub_type_name;
    /**
     * Null until set, so chains such as getOperate_btn().getPass_btn().isDisable() throw
     * NullPointerException when either level is missing.
     */
    private OperateBtnBean operate_btn;
    private String sponsor_name;
    private String approval_content;

    public String getCurrent_status() {
        return current_status;
    }

    public String getWait_time() {
        return wait_time;
    }

    public String getSub_type_name() {
        return sub_type_name;
    }

    public OperateBtnBean getOperate_btn() {
        return operate_btn;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public String getApproval_content() {
        return approval_content;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public void setWait_time(String wait_time) {
        this.wait_time = wait_time;
    }

    public void setSub_type_name(String sub_type_name) {
        this.sub_type_name = sub_type_name;
    }

    public void setOperate_btn(OperateBtnBean operate_btn) {
        this.operate_btn = operate_btn;
    }

    public void setSponsor_name(String sponsor_name) {
        this.sponsor_name = sponsor_name;
    }

    public void setApproval_content(String approval_content) {
        this.approval_content = approval_content;
    }
    /**
     * Static nested, so it is built as new ApprovalBean.OperateBtnBean() and holds no reference to
     * an enclosing ApprovalBean.
     */
    public static class OperateBtnBean {

        /**
         * The three button fields are independent, and any one of them can be null while the
         * others are set.
         */
        private PassBtnBean pass_btn;
        private RefuseBtnBean refuse_btn;
        private RetryBtnBean retry_btn;

        public PassBtnBean getPass_btn() {
            return pass_btn;
        }

        public RefuseBtnBean getRefuse_btn() {
            return refuse_btn;
        }

        public RetryBtnBean getRetry_btn() {
            return retry_btn;
        }

        public void setPass_btn(PassBtnBean pass_btn) {
            this.pass_btn = pass_btn;
        }

        public void setRefuse_btn(RefuseBtnBean refuse_btn) {
            this.refuse_btn = refuse_btn;
        }

        public void setRetry_btn(RetryBtnBean retry_btn) {
            this.retry_btn = retry_btn;
        }

        /**
         * The three button classes have the same shape but are distinct types, so a value of one
         * cannot be assigned to a field typed as another.
         */
        public static class PassBtnBean {
            private String btn_name;
            /**
             * Primitive boolean, so a flag that was never set reads as false, and the button
             * reports as not disabled.
             */
            private boolean disable;

            public String getBtn_name() {
                return btn_name;
            }

            public boolean isDisable() {
                return disable;
            }

            public void setBtn_name(String btn_name) {
                this.btn_name = btn_name;
            }

            public void setDisable(boolean disable) {
                this.disable = disable;
            }
        }

        public static class RefuseBtnBean {
            private String btn_name;
            private boolean disable;

            public String getBtn_name() {
                return btn_name;
            }

            public boolean isDisable() {
                return disable;
            }

            public void setBtn_name(String btn_name) {
                this.btn_name = btn_name;
            }

            public void setDisable(boolean disable) {
                this.disable = disable;
            }
        }

        public static class RetryBtnBean {
            private String btn_name;
            private boolean disable;

            public String getBtn_name() {
                return btn_name;
            }

            public boolean isDisable() {
                return disable;
            }

            public void setBtn_name(String btn_name) {
                this.btn_name = btn_name;
            }

            public void setDisable(boolean disable) {
                this.disable = disable;
            }
        }
    }

    private String list_id;
    private String sub_type;

    public String getCurrent_approval_name() {
        return current_approval_name;
    }

    public void setCurrent_approval_name(String current_approval_name) {
        this.current_approval_name = current_approval_name;
    }

    private String current_approval_name;

    public String getCurrent_status_name() {
        return current_status_name;
    }

    public void setCurrent_status_name(String current_status_name) {
        this.current_status_name = current_status_name;
    }

    private String current_status_name;

    /**
     * sponsor_time and wait_time are separate strings, and nothing derives one from the other.
     */
    private String sponsor_time;

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getSponsor_time() {
        return sponsor_time;
    }

    public void setSponsor_time(String sponsor_time) {
        this.sponsor_time = sponsor_time;
    }

    public String getSponsor_id() {
        return sponsor_id;
    }

    public void setSponsor_id(String sponsor_id) {
        this.sponsor_id = sponsor_id;
    }

    /**
     * Set apart from sponsor_name, so the two can disagree if only one of them is updated.
     */
    private String sponsor_id;


    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    private String client_name;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String reason;

    public String getTransfer_finish_time() {
        return transfer_finish_time;
    }

    public void setTransfer_finish_time(String transfer_finish_time) {
        this.transfer_finish_time = transfer_finish_time;
    }

    /**
     * Kept as text like the other time fields, and null until set.
     */
    private String transfer_finish_time;
}
