package com.mibetra.crm.adapter.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.fragment.home.HomePagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The page count comes from beans, while pages come from fragments. So fragments needs at least
 * beans.size() entries in the same order.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public List<FilterVisitItem1Bean> beans;
    public List<HomePagerFragment> fragments = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm, List<FilterVisitItem1Bean> beans, List<HomePagerFragment> fragments,int behavior) {
        super(fm,behavior);
        this.beans = beans;
        this.fragments = fragments;
    }



    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Each setupPager makes new pages: an id of each page's own keeps the pager from re-attaching
     * the page that an earlier adapter left under the same position's tag.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        // A shorter fragments list throws in getItem for the missing positions.
        return beans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return beans.get(position).getName();
    }

}
