/*
 * Shows the definitions of client groups or, when desc_type is 2, client tags. start packs a group
 * list, the type and a text into the intent. onCreate inflates bind, then loadIntentData reads the
 * extras, then setupViews titles the page from the stored descType and attaches the adapter, so
 * that order must hold.
 */
package com.mibetra.crm.activity.office.client

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.office.client.ClientFilterDefineAdapter
import com.mibetra.crm.bean.office.filter.DescGroupBean
import com.mibetra.crm.databinding.ActivityClientFilterDefineBinding

class ClientFilterDefineActivity : BaseActivity() {
    private val adapter = ClientFilterDefineAdapter()
    private lateinit var bind: ActivityClientFilterDefineBinding
    /**
     * Stays -1 until loadIntentData reads the extra; any value but 2 takes the group-list path.
     */
    private var descType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        bind = ActivityClientFilterDefineBinding.inflate(layoutInflater)
        setContentView(bind.root)
        loadIntentData()
        setupViews()
    }

    fun loadIntentData() {
        val data = intent.getSerializableExtra("data") as List<DescGroupBean>
        descType = intent.getIntExtra("desc_type", -1)
        val strDesc = intent.getStringExtra("str_desc")
        // Type 2 shows only the text and leaves the adapter empty; other types hide the text and
        // list the groups.
        if (descType == 2) {
            bind.confirmText.text = strDesc
        } else {
            bind.confirmText.visibility = View.GONE
            adapter.setList(data)
        }
    }

    fun setupViews() {
        val title = if (descType == 2) {
            "客户标签定义"
        } else {
            "客户分组定义"
        }
        bind.toolbar.tvTitle.text = title

        bind.toolbar.leftIv.setOnClickListener { finish() }

        bind.recyclerView.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun start(ctx: Context, data: List<DescGroupBean>, descType: Int, str_desc: String) {
            val intent = Intent(ctx, ClientFilterDefineActivity::class.java)
            // ArrayList is Serializable, so this copy lets putExtra store the list whatever List
            // type the caller passed.
            val shadowDescList = ArrayList<DescGroupBean>()
            shadowDescList.addAll(data)
            intent.putExtra("data", shadowDescList)
            intent.putExtra("desc_type", descType)
            intent.putExtra("str_desc", str_desc)
            ctx.startActivity(intent)
        }
    }
}
