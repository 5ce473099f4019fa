/*
 * Tracks open BaseActivity instances in one static stack shared by a lazily created singleton.
 * Activities are pushed as they open, looked up by the top position or by class, and finished
 * through finishActivity, which drops the entry before calling finish(). peek returns null instead
 * of throwing when the stack is empty.
 */
package app.activity;

import com.mibetra.crm.activity.base.BaseActivity;

import java.util.Stack;

/**
 * activity栈管理
 */
public class ActivityStack {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile ActivityStack instance;

    public static Stack<BaseActivity> activities;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    activities = new Stack<BaseActivity>();
                }
            }
        }
        return instance;
    }

    /**
     * 压入栈
     */
    public void push(BaseActivity activity) {
        if (activities == null) {
            activities = new Stack<BaseActivity>();
        }
        activities.add(activity);
    }

    /**
     * 返回栈顶的activity，出错时返回null
     */
    public BaseActivity peek() {
        try {
            return activities.lastElement();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 移除并且销毁最后一个压入栈的activity
     */
    public void finishTop() {
        finishActivity(activities.lastElement());
    }

    /**
     * 销毁相应的activity
     */
    public void finishActivity(BaseActivity activity) {
        if (activity != null) {
            // The entry is removed from the stack before finish() is called. Stack.remove uses
            // equals and drops only the first match.
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束第一个属于该类的activity
     */
    public void finishActivityOfClass(Class<?> clz) {
       int pos = -1;
        try {
            for(int i=0;i<activities.size();i++){
                // Only an exact class match counts, so a subclass of clz is skipped. The search
                // starts at the bottom of the stack, so the oldest matching activity is the one
                // finished.
                if((activities.get(i).getClass()).equals(clz)){
                    pos = i;
                    break;
                }
            }
            if (pos != -1)
                finishActivity(activities.get(pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTopActivity(Class<?> clz) {
        boolean isTopActivity = false;
        if (null != activities && activities.size() != 0){
            int size = activities.size();
            for (int i =0; i<size;i++){
                if (clz==activities.peek().getClass()){
                    isTopActivity = true;
                    break;
                }
            }
        }

        return isTopActivity;
    }

    /**
     * 移出当前应用中的activity
     */
    public void removeActivity(BaseActivity o) {
        if (o != null) {
            activities.remove(o);
        }
    }

}
