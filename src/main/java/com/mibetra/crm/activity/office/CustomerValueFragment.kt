/*
 * Shows a customer's value items in a RecyclerView. showValues and onCreateView share one lazily
 * created adapter, so values given to showValues land in the list that onCreateView binds to the
 * recycler. When the list is empty, a placeholder says the customer data updates the next day.
 */
package com.mibetra.crm.activity.office

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.main.util.lazyNone
import com.mibetra.crm.adapter.office.client.CustomerItemValueAdapter
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.databinding.FragmentCustomerValueBinding
import com.mibetra.crm.databinding.LayoutEmptyBinding
import com.mibetra.crm.fragment.base.BaseFragment

class CustomerValueFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: FragmentCustomerValueBinding

    val adapter by lazyNone {
        CustomerItemValueAdapter()
    }

    fun showValues(valueBean: List<ClientInfoBean.ValueBean>) {
        adapter.setList(valueBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        vb = FragmentCustomerValueBinding.inflate(inflater, container, false)
        vb.recyclerView.adapter = adapter

        // Inflated without a parent and handed to the adapter, which shows it in place of rows
        // when the list is empty.
        val emptyBinding = LayoutEmptyBinding.inflate(layoutInflater)
        emptyBinding.titleText.setText("客户数据将在次日更新")
        adapter.setEmptyView(emptyBinding.root)
        return vb.root
    }

    companion object {
        @JvmStatic
        fun create() = CustomerValueFragment()
    }

}
