/*
 * Feeds a FragmentPagerAdapter from two parallel lists, matched by index: the pages come from
 * fragments and their titles from titles.
 */
package com.mibetra.crm.adapter.office;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClientInfoPagerAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    public List<Fragment> fragments = new ArrayList<>();

    public ClientInfoPagerAdapter(FragmentManager supportFragmentManager, List<String> titles, List<Fragment> fragments) {
        super(supportFragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries or
        // getItem fails for the extra positions.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
