/*
 * Single-method callback that receives the user's choice to edit.
 */
package core.app.module.listener.edit;

/**
 * 编辑监听
 */
public interface OnEditListener {
    void onEditClick();
}
