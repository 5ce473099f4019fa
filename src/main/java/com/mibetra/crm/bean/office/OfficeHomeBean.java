/*
 * Holds two menu lists, office and personal, that use the same item type. Each item has an id, a
 * name, an icon, a type and a page link, all stored as strings.
 */
package com.mibetra.crm.bean.office;

import java.util.List;

public class OfficeHomeBean {

    /**
     * Both lists stay null until their setters are called.
     */
    private List<OfficeBean> office;

    private List<OfficeBean> personal;

    public List<OfficeBean> getOffice() {
        return office;
    }

    public List<OfficeBean> getPersonal() {
        return personal;
    }

    public void setOffice(List<OfficeBean> office) {
        this.office = office;
    }

    public void setPersonal(List<OfficeBean> personal) {
        this.personal = personal;
    }

    /**
     * Static nested class, so items can be built on their own.
     */
    public static class OfficeBean {
        private String h5_url;
        private String menu_icon;
        private String menu_id;
        private String menu_name;
        /**
         * A string, so the code places no set of allowed values on it.
         */
        private String menu_type;

        public String getH5_url() {
            return h5_url;
        }

        public String getMenu_icon() {
            return menu_icon;
        }

        public String getMenu_id() {
            return menu_id;
        }

        public String getMenu_name() {
            return menu_name;
        }

        public String getMenu_type() {
            return menu_type;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setMenu_icon(String menu_icon) {
            this.menu_icon = menu_icon;
        }

        public void setMenu_id(String menu_id) {
            this.menu_id = menu_id;
        }

        public void setMenu_name(String menu_name) {
            this.menu_name = menu_name;
        }

        public void setMenu_type(String menu_type) {
            this.menu_type = menu_type;
        }
    }
}
