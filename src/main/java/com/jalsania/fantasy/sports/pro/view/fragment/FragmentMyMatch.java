/*
 * Inflates the my matches screen and joins its tab strip to a ViewPager2 paged by ViewPageMyMatch,
 * labelling the tabs Upcoming, Live and Completed by position.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.viewmodel.ViewPageMyMatch;

/**
 * My matches tab: the user's upcoming, live and completed matches, one tab each.
 */
public class FragmentMyMatch extends Fragment {

    TabLayout tabLayout;
    ViewPager2 viewPager2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mymatch, container, false);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager2 = root.findViewById(R.id.viewPager);

        viewPager2.setAdapter(new ViewPageMyMatch(this));
        String[] titles = {"Upcoming", "Live", "Completed"};
        // The titles array must follow ViewPageMyMatch's page order and count, because a page
        // index past its end would throw when the tab is labelled.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
        return root;
    }
}
