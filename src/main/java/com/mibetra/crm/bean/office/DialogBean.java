/*
 * Describes a dialog to show: an operate string, such as "back" in the sample, plus dialog_info.
 * dialog_info carries a title, a notice text, a phone number, whether calling is allowed and a
 * list of buttons. The nested beans only store values through plain getters and setters.
 */
package com.mibetra.crm.bean.office;

import java.util.List;

public class DialogBean {

    /**
     * operate : back
     * dialog_info : {"is_allow_call":true,"dialog_title":"是否是否是否？","buttons":[{"text":"取消"},{"text":"确定"},{"text":"再确定"}],"call_phone":"13800000000","dialog_notice":"test"}
     */

    private String operate;
    /**
     * Null until setDialog_info is called.
     */
    private DialogInfoBean dialog_info;

    public DialogInfoBean getDialog_info() {
        return dialog_info;
    }

    public void setDialog_info(DialogInfoBean dialog_info) {
        this.dialog_info = dialog_info;
    }

    /**
     * Static nested class, so it can be created without a DialogBean.
     */
    public static class DialogInfoBean {
        /**
         * is_allow_call : true
         * dialog_title : 是否是否是否？
         * buttons : [{"text":"取消"},{"text":"确定"},{"text":"再确定"}]
         * call_phone : 13800000000
         * dialog_notice : test
         */

        private boolean is_allow_call;
        private String dialog_title;
        private String call_phone;
        private String dialog_notice;
        /**
         * Button labels keep the order they have in the list; the sample holds three buttons.
         */
        private List<ButtonsBean> buttons;

        /**
         * The getter name puts "is" before the field name is_allow_call.
         */
        public boolean isIs_allow_call() {
            return is_allow_call;
        }

        public void setIs_allow_call(boolean is_allow_call) {
            this.is_allow_call = is_allow_call;
        }

        public String getDialog_title() {
            return dialog_title;
        }

        public void setDialog_title(String dialog_title) {
            this.dialog_title = dialog_title;
        }

        public String getCall_phone() {
            return call_phone;
        }

        public void setCall_phone(String call_phone) {
            this.call_phone = call_phone;
        }

        public String getDialog_notice() {
            return dialog_notice;
        }

        public void setDialog_notice(String dialog_notice) {
            this.dialog_notice = dialog_notice;
        }

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        /**
         * Each button holds only its label text.
         */
        public static class ButtonsBean {
            /**
             * text : 取消
             */
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
