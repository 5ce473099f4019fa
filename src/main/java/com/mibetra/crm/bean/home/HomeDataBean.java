/*
 * Home screen data made of two lists of HomeItemBean, order_info and other_info, and one list of
 * target entries. Each entry in the target list is a HomeItemDataBean holding amounts, a
 * completion rate, messages and two flags. All three lists stay null until their setters run.
 */
package com.mibetra.crm.bean.home;

import java.util.List;

public class HomeDataBean {

    private List<HomeItemBean> order_info;

    private List<HomeItemBean> other_info;

    /**
     * Holds HomeItemDataBean objects, and each of them needs an enclosing HomeDataBean to exist.
     */
    private List<HomeItemDataBean> target_list;

    public List<HomeItemBean> getOrder_info() {
        return order_info;
    }

    public List<HomeItemBean> getOther_info() {
        return other_info;
    }

    public List<HomeItemDataBean> getTarget_list() {
        return target_list;
    }

    public void setOrder_info(List<HomeItemBean> order_info) {
        this.order_info = order_info;
    }

    public void setOther_info(List<HomeItemBean> other_info) {
        this.other_info = other_info;
    }

    public void setTarget_list(List<HomeItemDataBean> target_list) {
        this.target_list = target_list;
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing HomeDataBean and cannot
     * be created with new unless an outer instance exists.
     */
    public class HomeItemDataBean {
        /**
         * The amounts are kept as text, but completion_rate is a number, so any comparison between
         * them must first parse the strings.
         */
        private String actual_amount ;

        /**
         * A float that is 0.0 until set; the code puts no bound on it.
         */
        private float completion_rate ;

        private String fighting_message ;

        private String goal_id ;

        /**
         * The boolean getters put "is" before the full field name, so they are isHas_target and
         * isIs_myself.
         */
        private boolean has_target ;

        private boolean is_myself ;

        private String message ;

        private String target_amount ;

        private String title ;

        public String getActual_amount() {
            return actual_amount;
        }

        public float getCompletion_rate() {
            return completion_rate;
        }

        public String getFighting_message() {
            return fighting_message;
        }

        public String getGoal_id() {
            return goal_id;
        }

        public String getMessage() {
            return message;
        }

        public String getTarget_amount() {
            return target_amount;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHas_target() {
            return has_target;
        }

        public boolean isIs_myself() {
            return is_myself;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
        }

        public void setCompletion_rate(float completion_rate) {
            this.completion_rate = completion_rate;
        }

        public void setFighting_message(String fighting_message) {
            this.fighting_message = fighting_message;
        }

        public void setGoal_id(String goal_id) {
            this.goal_id = goal_id;
        }

        public void setHas_target(boolean has_target) {
            this.has_target = has_target;
        }

        public void setIs_myself(boolean is_myself) {
            this.is_myself = is_myself;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTarget_amount(String target_amount) {
            this.target_amount = target_amount;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
