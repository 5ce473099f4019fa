/*
 * Holds five lists of ClientLevelBean items and one list of FormListBean entries, each of which
 * carries its own list of OptionsBean entries. Every accessor only reads or writes its field. Of
 * these lists, only a FormListBean's options starts as an empty list; the others are null until
 * set, so callers have to check for null before iterating.
 */
package com.mibetra.crm.bean.office.client;

import java.util.ArrayList;
import java.util.List;

/**
 * ConfigBean and its nested classes do not implement Serializable, unlike ClientInfoBean.
 */
public class ConfigBean {

    /**
     * The getters return the stored lists themselves, so sorting or editing a returned list
     * changes this bean.
     */
    public List<FormListBean> getForm_list() {
        return form_list;
    }

    public List<ClientLevelBean> getIntention_level_list() {
        return intention_level_list;
    }

    public List<ClientLevelBean> getIs_supervisor_list() {
        return is_supervisor_list;
    }

    public List<ClientLevelBean> getClient_level() {
        return client_level;
    }

    public List<ClientLevelBean> getClient_role_type_list() {
        return client_role_type_list;
    }

    public void setClient_level(List<ClientLevelBean> client_level) {
        this.client_level = client_level;
    }

    public void setClient_role_type_list(List<ClientLevelBean> client_role_type_list) {
        this.client_role_type_list = client_role_type_list;
    }

    public void setForm_list(List<FormListBean> form_list) {
        this.form_list = form_list;
    }

    public void setIntention_level_list(List<ClientLevelBean> intention_level_list) {
        this.intention_level_list = intention_level_list;
    }

    public void setIs_supervisor_list(List<ClientLevelBean> is_supervisor_list) {
        this.is_supervisor_list = is_supervisor_list;
    }

    /**
     * These list fields sit below the accessors that use them; each is null until its setter runs.
     */
    private List<ClientLevelBean> client_role_type_list;
    private List<ClientLevelBean> client_level;
    private List<ClientLevelBean> intention_level_list;
    private List<ClientLevelBean> is_supervisor_list;
    private List<FormListBean> form_list;

    public List<ClientLevelBean> getChannel_type_list() {
        return channel_type_list;
    }

    public void setChannel_type_list(List<ClientLevelBean> channel_type_list) {
        this.channel_type_list = channel_type_list;
    }

    private List<ClientLevelBean> channel_type_list;

    /**
     * FormListBean is static, so it can be created as new ConfigBean.FormListBean() without an
     * enclosing ConfigBean.
     */
    public static class FormListBean{

        private String city_no;
        private String created_at;
        private String id;
        /**
         * is_display, is_required and is_write are kept as Strings; the bean does not interpret
         * them.
         */
        private String is_display;
        private String is_required;
        private String is_write;

        public String getCity_no() {
            return city_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getIs_display() {
            return is_display;
        }

        public String getIs_required() {
            return is_required;
        }

        public String getIs_write() {
            return is_write;
        }

        public int getMax_word() {
            return max_word;
        }

        public int getMin_word() {
            return min_word;
        }

        public String getOperator_id() {
            return operator_id;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getSort() {
            return sort;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        /**
         * max_word and min_word read 0 when never set. The setters accept any int, so nothing here
         * keeps min_word at or below max_word.
         */
        private int max_word;
        private int min_word;
        private String operator_id;
        /**
         * options starts as an empty ArrayList, so getOptions returns a list that can be iterated
         * even before setOptions runs; setOptions(null) would undo that.
         */
        private List<OptionsBean> options = new ArrayList<>();
        /**
         * sort is kept as text: compared as Strings, "10" orders before "9", because the
         * comparison goes character by character.
         */
        private String sort;
        private String source;
        private String title;
        private String type;
        private String updated_at;


        public void setCity_no(String city_no) {
            this.city_no = city_no;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_display(String is_display) {
            this.is_display = is_display;
        }

        public void setIs_required(String is_required) {
            this.is_required = is_required;
        }

        public void setIs_write(String is_write) {
            this.is_write = is_write;
        }

        public void setMax_word(int max_word) {
            this.max_word = max_word;
        }

        public void setMin_word(int min_word) {
            this.min_word = min_word;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }

        /**
         * setOptions replaces the list reference outright, dropping any options added to the
         * previous list.
         */
        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * OptionsBean is static and holds one option's fields as Strings, plus a selection flag
         * that belongs only to this object.
         */
        public static class OptionsBean{
            private String created_at;
            private String form_id;
            private String id;
            private String is_display;
            private String sort;
            private String title;
            private String updated_at;

            /**
             * isSelected starts false for every new option. Its accessors are isSelected and
             * setSelected, so JavaBeans-style lookup sees a property named selected, not
             * isSelected.
             */
            private boolean isSelected = false;

            public String getCreated_at() {
                return created_at;
            }

            public String getForm_id() {
                return form_id;
            }

            public String getId() {
                return id;
            }

            public String getIs_display() {
                return is_display;
            }

            public String getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setForm_id(String form_id) {
                this.form_id = form_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_display(String is_display) {
                this.is_display = is_display;
            }

            /**
             * setSelected only sets this option's flag; it does not clear the flags of other
             * options in the same list.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
