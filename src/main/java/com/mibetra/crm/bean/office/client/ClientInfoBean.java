/*
 * Holds one client's record as a tree of plain data holders. The outer bean carries three boolean
 * flags, a basic-information object, a main-information object, and lists of buttons, value groups
 * and client levels. Each nested type carries its own fields with a getter and setter per field.
 * No method computes or checks anything, so values stay exactly as a caller or a filling routine
 * put them. Most nested types are inner classes and exist only together with an outer
 * ClientInfoBean, while SecondaryContact is static and stands alone; reference fields start as
 * null and primitives as false or 0 until set.
 */
package com.mibetra.crm.bean.office.client;

import com.mibetra.crm.bean.office.filter.DescGroupBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes every element of its lists. The ClientLevelBean,
 * SceneCondition and DescGroupBean elements must therefore be serializable as well, or writeObject
 * throws NotSerializableException.
 */
public class ClientInfoBean implements Serializable {

    /**
     * The three flags are primitives, so a bean whose setters were never called reports false for
     * each of them, the same as an explicit false.
     */
    private boolean copy_phone_button;
    private boolean cat_person_phone;
    private boolean dial_button;
    /**
     * basic_info and main_info stay null until their setters run, so callers of getBasic_info and
     * getMain_info must handle null before reading nested fields.
     */
    private BasicInfoBean basic_info;
    private MainInfoBean main_info;
    /**
     * The list getters hand back the stored list itself and the setters keep the caller's list.
     * Adding to or clearing a returned list changes this bean, and two beans given the same list
     * share it.
     */
    private List<SceneCondition> buttons;
    private List<ValueBean> value_info;
    private List<ClientLevelBean> client_level;

    public BasicInfoBean getBasic_info() {
        return basic_info;
    }

    public List<SceneCondition> getButtons() {
        return buttons;
    }

    public List<ClientLevelBean> getClient_level() {
        return client_level;
    }

    public MainInfoBean getMain_info() {
        return main_info;
    }

    /**
     * Unlike the other accessors, these two use camel case for the value_info field.
     * JavaBeans-style property lookup derives the name valueInfo from them, while the other
     * accessors give underscored names such as basic_info.
     */
    public List<ValueBean> getValueInfo() {
        return value_info;
    }

    public boolean isCat_person_phone() {
        return cat_person_phone;
    }

    public boolean isCopy_phone_button() {
        return copy_phone_button;
    }

    public boolean isDial_button() {
        return dial_button;
    }

    public void setBasic_info(BasicInfoBean basic_info) {
        this.basic_info = basic_info;
    }

    public void setButtons(List<SceneCondition> buttons) {
        this.buttons = buttons;
    }

    public void setCat_person_phone(boolean cat_person_phone) {
        this.cat_person_phone = cat_person_phone;
    }

    public void setClient_level(List<ClientLevelBean> client_level) {
        this.client_level = client_level;
    }

    public void setCopy_phone_button(boolean copy_phone_button) {
        this.copy_phone_button = copy_phone_button;
    }

    public void setDial_button(boolean dial_button) {
        this.dial_button = dial_button;
    }

    public void setMain_info(MainInfoBean main_info) {
        this.main_info = main_info;
    }

    public void setValueInfo(List<ValueBean> value_info) {
        this.value_info = value_info;
    }

    /**
     * BasicInfoBean is a non-static inner class: it keeps a reference to the ClientInfoBean that
     * created it and is built with outer.new BasicInfoBean(). Its constructor takes that outer
     * instance as a hidden argument, and serializing it also writes the enclosing bean.
     */
    public class BasicInfoBean implements Serializable{
        /**
         * channel_type is a String here but an int in MainInfoBean; the two beans hold their own
         * copies and nothing converts between them.
         */
        private String channel_type;
        private String channel_type_name;
        private List<ConfigInfoBean> config_info;
        private String client_address;
        private String client_area;
        private String client_area_text;
        private String client_company;
        private String client_house_number;
        private String client_id;
        private String client_label;
        private String client_label_id;
        /**
         * client_level here is a single String, separate from the outer bean's client_level list
         * of ClientLevelBean; the two are stored independently and setting one never touches the
         * other.
         */
        private String client_level;
        private String client_level_name;
        private String client_mobile;
        private String client_name;
        private String client_role_type;
        private String client_role_type_name;
        private String company_name;
        private String county;
        private String city;
        private String do_not_disturb;
        private String intention_level_name;
        private String is_supervisor_name;
        private String member_type;
        private String wechat_no;
        private String town;
        private String floor;
        private String province;
        private String remarks;
        /**
         * can_edit_level, is_sync and is_supervisor are int values that read 0 when never set.
         * is_supervisor_name is a separate String, and nothing keeps it in step with
         * is_supervisor.
         */
        private int can_edit_level;
        private int is_sync;
        private int is_supervisor;
        /**
         * edit_phone_button has its getter right below and its setter further down; like the outer
         * flags it reads false until set.
         */
        private boolean edit_phone_button;

        public boolean isEdit_phone_button() {
            return edit_phone_button;
        }

        /**
         * Both lists start as null. getSecondary_contact and getBackup_mobile return the stored
         * list, not a copy, so edits made through them show up in this bean.
         */
        private List<SecondaryContact> secondary_contact;
        private List<String> backup_mobile;

        public List<BehaviorInfoBean> getBehavior_info() {
            return behavior_info;
        }

        public void setBehavior_info(List<BehaviorInfoBean> behavior_info) {
            this.behavior_info = behavior_info;
        }

        /**
         * intention_level is an int that shares a name with the String intention_level_name; each
         * has its own setter, and changing one leaves the other unchanged.
         */
        private int intention_level;
        private List<BehaviorInfoBean> behavior_info;
        /**
         * Coordinates are float, which keeps about seven significant digits. Near 116 the gap
         * between neighbouring float values is about 0.0000076, so 116.397128 is kept only to
         * within about 0.0000038. Unset coordinates read 0.0, which cannot be told apart from a
         * real zero.
         */
        private float latitude;
        private float longitude;

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public List<SecondaryContact> getSecondary_contact() {
            return secondary_contact;
        }

        public void setSecondary_contact(List<SecondaryContact> secondary_contact) {
            this.secondary_contact = secondary_contact;
        }

        /**
         * These int getters return 0 when the value was never set, so a 0 from them does not show
         * whether a value was supplied.
         */
        public int getCan_edit_level() {
            return can_edit_level;
        }

        public int getIntention_level() {
            return intention_level;
        }

        public int getIs_supervisor() {
            return is_supervisor;
        }

        public int getIs_sync() {
            return is_sync;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public String getChannel_type_name() {
            return channel_type_name;
        }

        public List<ConfigInfoBean> getConfig_info() {
            return config_info;
        }

        public String getClient_address() {
            return client_address;
        }

        /**
         * The returned list is the stored one, so removing a number from it removes it from this
         * bean.
         */
        public List<String> getBackup_mobile() {
            return backup_mobile;
        }

        public String getClient_area() {
            return client_area;
        }

        public String getClient_area_text() {
            return client_area_text;
        }

        public String getClient_company() {
            return client_company;
        }

        public String getClient_house_number() {
            return client_house_number;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getClient_label() {
            return client_label;
        }

        public String getClient_label_id() {
            return client_label_id;
        }

        public String getClient_level() {
            return client_level;
        }

        public String getClient_level_name() {
            return client_level_name;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getClient_role_type() {
            return client_role_type;
        }

        public String getClient_role_type_name() {
            return client_role_type_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCounty() {
            return county;
        }

        public String getCity() {
            return city;
        }

        /**
         * do_not_disturb is returned as the raw String; the bean does not turn it into a boolean.
         */
        public String getDo_not_disturb() {
            return do_not_disturb;
        }

        public String getIntention_level_name() {
            return intention_level_name;
        }

        public String getFloor() {
            return floor;
        }

        public String getIs_supervisor_name() {
            return is_supervisor_name;
        }

        public String getProvince() {
            return province;
        }

        public float getLatitude() {
            return latitude;
        }

        public float getLongitude() {
            return longitude;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getClient_mobile() {
            return client_mobile;
        }

        public String getWechat_no() {
            return wechat_no;
        }

        /**
         * setBackup_mobile stores the given list reference as is; passing null makes
         * getBackup_mobile return null again.
         */
        public void setBackup_mobile(List<String> backup_mobile) {
            this.backup_mobile = backup_mobile;
        }

        public void setCan_edit_level(int can_edit_level) {
            this.can_edit_level = can_edit_level;
        }

        public void setIntention_level(int intention_level) {
            this.intention_level = intention_level;
        }

        public void setIs_supervisor(int is_supervisor) {
            this.is_supervisor = is_supervisor;
        }

        public void setIs_sync(int is_sync) {
            this.is_sync = is_sync;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public void setChannel_type_name(String channel_type_name) {
            this.channel_type_name = channel_type_name;
        }

        public void setConfig_info(List<ConfigInfoBean> config_info) {
            this.config_info = config_info;
        }

        public void setClient_address(String client_address) {
            this.client_address = client_address;
        }

        public void setClient_area(String client_area) {
            this.client_area = client_area;
        }

        public void setClient_area_text(String client_area_text) {
            this.client_area_text = client_area_text;
        }

        public void setEdit_phone_button(boolean edit_phone_button) {
            this.edit_phone_button = edit_phone_button;
        }

        public void setClient_company(String client_company) {
            this.client_company = client_company;
        }

        public void setClient_house_number(String client_house_number) {
            this.client_house_number = client_house_number;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setClient_label(String client_label) {
            this.client_label = client_label;
        }

        public void setClient_label_id(String client_label_id) {
            this.client_label_id = client_label_id;
        }

        public void setClient_level(String client_level) {
            this.client_level = client_level;
        }

        public void setClient_level_name(String client_level_name) {
            this.client_level_name = client_level_name;
        }

        public void setClient_mobile(String client_mobile) {
            this.client_mobile = client_mobile;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public void setClient_role_type(String client_role_type) {
            this.client_role_type = client_role_type;
        }

        public void setClient_role_type_name(String client_role_type_name) {
            this.client_role_type_name = client_role_type_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDo_not_disturb(String do_not_disturb) {
            this.do_not_disturb = do_not_disturb;
        }

        public void setIntention_level_name(String intention_level_name) {
            this.intention_level_name = intention_level_name;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setIs_supervisor_name(String is_supervisor_name) {
            this.is_supervisor_name = is_supervisor_name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * A double argument must be cast to float before this call, and that cast is where the
         * precision described at the field is lost.
         */
        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setWechat_no(String wechat_no) {
            this.wechat_no = wechat_no;
        }
    }

    /**
     * SecondaryContact is static, so unlike the inner classes around it, it can be created with
     * new ClientInfoBean.SecondaryContact() without any enclosing bean. Serializing it writes only
     * its own two fields.
     */
    public static class SecondaryContact implements Serializable{
        private String phone;
        private String name;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * BehaviorInfoBean is an inner class holding one name string and one data string. As with
     * BasicInfoBean, instances need an enclosing ClientInfoBean, and they are held in
     * BasicInfoBean's behavior_info list.
     */
    public class BehaviorInfoBean implements Serializable{
        private String name;
        private String data;

        public String getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * ConfigInfoBean is an inner class whose fields are all Strings, including is_display and
     * is_required; the bean stores them as given and does not interpret them as flags.
     * BasicInfoBean holds a list of these in config_info.
     */
    public class ConfigInfoBean implements Serializable{
        private String data;
        private String form_id;
        private String is_display;
        private String is_required;
        private String text;
        private String title;
        private String type;

        public String getData() {
            return data;
        }

        public String getForm_id() {
            return form_id;
        }

        public String getIs_display() {
            return is_display;
        }

        public String getIs_required() {
            return is_required;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setForm_id(String form_id) {
            this.form_id = form_id;
        }

        public void setIs_display(String is_display) {
            this.is_display = is_display;
        }

        public void setIs_required(String is_required) {
            this.is_required = is_required;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * MainInfoBean repeats several fields of BasicInfoBean as separate copies, among them
     * client_id, client_mobile, client_name, company_name, member_type and wechat_no. Setting a
     * value in one bean does not change the other, so code that edits a client has to update each
     * copy it relies on.
     */
    public class MainInfoBean implements Serializable{
        private String client_id;
        private String client_mobile;
        private String client_name;
        private String company_name;
        private String down_time;
        private String member_type;
        private String pull_black_name;
        private String pull_black_time;
        private String seller_name;
        private String star_level;
        /**
         * client_label is typed Object, so it holds whatever was assigned, and a caller must check
         * its runtime type before casting. In BasicInfoBean the field of the same name is a
         * String.
         */
        private Object client_label;
        private String from_name;
        private String wechat_no;

        /**
         * getPast_day, getUnfollow_days and getHas_leaf sit above their fields; field order has no
         * effect, and each returns 0 until set.
         */
        public int getPast_day() {
            return past_day;
        }

        private int past_day;

        public int getUnfollow_days() {
            return unfollow_days;
        }

        private int unfollow_days;

        public int getHas_leaf() {
            return has_leaf;
        }

        /**
         * has_leaf is an int, not a boolean, so the bean accepts any int value, not only 0 and 1.
         */
        private int has_leaf;

        /**
         * channel_type and client_role_type are int here, while BasicInfoBean stores fields of the
         * same names as String.
         */
        private int channel_type;
        private int client_role_type;

        public void setAuto_group_list(List<DescGroupBean> auto_group_list) {
            this.auto_group_list = auto_group_list;
        }

        /**
         * auto_group_list is null until setAuto_group_list runs; the getter returns the stored
         * list, not a copy.
         */
        private List<DescGroupBean> auto_group_list;
        /**
         * The four tab flags read false until their setters run.
         */
        private boolean follow_tab;
        private boolean value_tab;
        private boolean detail_tab;
        private boolean visit_tab;

        public List<DescGroupBean> getAuto_group_list() {
            return auto_group_list;
        }

        public int getChannel_type() {
            return channel_type;
        }

        public String getClient_id() {
            return client_id;
        }

        public Object getClient_label() {
            return client_label;
        }

        public int getClient_role_type() {
            return client_role_type;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getDown_time() {
            return down_time;
        }

        public String getClient_mobile() {
            return client_mobile;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getFrom_name() {
            return from_name;
        }

        public String getMember_type() {
            return member_type;
        }

        public String getPull_black_name() {
            return pull_black_name;
        }

        public String getPull_black_time() {
            return pull_black_time;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public String getStar_level() {
            return star_level;
        }

        public String getWechat_no() {
            return wechat_no;
        }

        public boolean isDetail_tab() {
            return detail_tab;
        }

        public boolean isFollow_tab() {
            return follow_tab;
        }

        public boolean isValue_tab() {
            return value_tab;
        }

        public boolean isVisit_tab() {
            return visit_tab;
        }

        public void setChannel_type(int channel_type) {
            this.channel_type = channel_type;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setClient_label(Object client_label) {
            this.client_label = client_label;
        }

        public void setClient_role_type(int client_role_type) {
            this.client_role_type = client_role_type;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setDown_time(String down_time) {
            this.down_time = down_time;
        }

        public void setClient_mobile(String client_mobile) {
            this.client_mobile = client_mobile;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public void setDetail_tab(boolean detail_tab) {
            this.detail_tab = detail_tab;
        }

        public void setFollow_tab(boolean follow_tab) {
            this.follow_tab = follow_tab;
        }

        public void setHas_leaf(int has_leaf) {
            this.has_leaf = has_leaf;
        }

        public void setValue_tab(boolean value_tab) {
            this.value_tab = value_tab;
        }

        public void setVisit_tab(boolean visit_tab) {
            this.visit_tab = visit_tab;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public void setPast_day(int past_day) {
            this.past_day = past_day;
        }

        public void setPull_black_name(String pull_black_name) {
            this.pull_black_name = pull_black_name;
        }

        public void setPull_black_time(String pull_black_time) {
            this.pull_black_time = pull_black_time;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public void setStar_level(String star_level) {
            this.star_level = star_level;
        }

        public void setUnfollow_days(int unfollow_days) {
            this.unfollow_days = unfollow_days;
        }

        public void setWechat_no(String wechat_no) {
            this.wechat_no = wechat_no;
        }
    }

    /**
     * ValueBean is an inner class that groups a name and a title with a list of DataBean entries.
     * The outer bean keeps a list of these in value_info, giving a two-level list of lists.
     */
    public class ValueBean implements Serializable{
        private String name;
        private String title;
        private List<DataBean> data;

        /**
         * getData returns null until setData runs, so iterating a ValueBean's entries needs a null
         * check.
         */
        public List<DataBean> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * DataBean is an inner class holding one name string and one value string, the leaf level
     * under ValueBean; both read null until set.
     */
    public class DataBean implements Serializable{
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
