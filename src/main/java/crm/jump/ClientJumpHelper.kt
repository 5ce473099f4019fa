/*
 * Opens the screen named by a notice's jump status after three gates: a minimum app version,
 * non-null inputs and the bean's allow flag. handleJump applies the gates in that order and only
 * then calls jumpTo. jumpTo matches client_jump_status against the JumpType codes and starts
 * ClientInfoActivity, WaitDealDetailActivity, AuditDetailActivity or WebActivity with extras taken
 * from the bean. Every refusal shows a toast instead of navigating.
 */
package crm.jump

import android.content.Context
import android.content.Intent
import app.util.showToast
import app.util.ToastUtils
import com.mibetra.crm.activity.office.ClientInfoActivity
import com.mibetra.crm.activity.office.audit.AuditDetailActivity
import com.mibetra.crm.activity.office.waitdeal.WaitDealDetailActivity
import com.mibetra.crm.activity.other.WebActivity
import com.mibetra.crm.bean.message.NoticeDetailBean

object ClientJumpHelper {
    @JvmStatic
    fun handleJump(context: Context?, bean: NoticeDetailBean?, version: String?, toastTag: String?) {
        // A null version becomes an empty string, which VersionChecker fails to parse, so it
        // returns false; the jump is then blocked and the toast shows toastTag and the version.
        if (!VersionChecker.isVersionAtLeast(version ?: "")) {
            showToast("$toastTag:$version")
            return
        }
        if (context == null || bean == null) {
            showToast("数据异常，请刷新重试：${context},${bean}")
            return
        }
        // Only the exact string "1" allows the jump; any other value shows the bean's own message
        // instead.
        if (bean.client_jump_allow != "1") {
            showToast(bean.client_jump_message)
            return
        }
        jumpTo(context, bean)
    }

    /**
     * Calling this directly skips the version, null and allow checks that handleJump performs.
     */
    fun jumpTo(context: Context, bean: NoticeDetailBean) {
        val type = bean.client_jump_status
        // The three ClientInfoActivity branches differ only in their extras: CLIENT_RTYPE is 1, 3
        // or 2, and different bean ids fill LIST_ID and SEA_ID.
        if (type == JumpType.JUMP_TO_PRIVATE_SEA.code) {
            val intent = Intent(context, ClientInfoActivity::class.java)
            intent.putExtra("CLIENT_ID", bean.client_id)
            intent.putExtra("CLIENT_RTYPE", 1)
            context.startActivity(intent)
        } else if (type == JumpType.JUMP_TO_PUBLIC_SEA.code) {
            val intent = Intent(context, ClientInfoActivity::class.java)
            intent.putExtra("CLIENT_ID", bean.client_id)
            intent.putExtra("LIST_ID", bean.sea_client_id)
            intent.putExtra("SEA_ID", bean.business_id)
            intent.putExtra("CLIENT_RTYPE", 3)
            context.startActivity(intent)
        } else if (type == JumpType.JUMP_TO_BLACKLIST.code) {
            val intent = Intent(context, ClientInfoActivity::class.java)
            intent.putExtra("CLIENT_ID", bean.client_id)
            // The blacklist branch puts business_id into LIST_ID, where the public sea branch uses
            // sea_client_id.
            intent.putExtra("LIST_ID", bean.business_id)
            intent.putExtra("CLIENT_RTYPE", 2)
            context.startActivity(intent)
        } else if (type == JumpType.JUMP_TO_TODOLIST.code) {
            WaitDealDetailActivity.start(context, bean.business_id, bean.client_id)
        } else if (type == JumpType.JUMP_TO_APPROVAL.code) {
            AuditDetailActivity.start(context, bean.business_id)
        } else if (type == JumpType.JUMP_TO_WEB.code) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", bean.url_title)
            intent.putExtra("url", bean.url)
            context.startActivity(intent)
        } else {
            // A status matching no JumpType code, null included, shows the raw value in a toast.
            ToastUtils.showToast("未知类型:" + bean.client_jump_status)
        }
    }
}
