/*
 * Supplies a list of fragments to a FragmentPagerAdapter, one page per entry in list order.
 * mapIndex reports each page's fragment type, so callers can turn a page position into that
 * fragment's own type value.
 */
package com.mibetra.crm.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mibetra.crm.fragment.base.BaseFragment;

import app.callback.IndexMapper;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter implements IndexMapper {

    public List<BaseFragment> fragments;

    public FragmentAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     *
     * 返回该位置Fragment对应的索引值
     **/
    @Override
    public int mapIndex(int position) {
        return fragments.get(position).getFragmentType();
    }
}
