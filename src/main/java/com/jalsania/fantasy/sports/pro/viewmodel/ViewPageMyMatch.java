/*
 * Supplies the three pages of the my matches pager, building a new fragment each time ViewPager2
 * asks for one.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyCompletedMatch;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyLiveMatch;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyUpcomingMatch;

/**
 * Three tabs of the my matches screen: upcoming at 0, live at 1, completed at 2.
 */
public class ViewPageMyMatch extends FragmentStateAdapter {

    public ViewPageMyMatch(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 or 1 falls through to the completed page; with getItemCount at
        // 3, only position 2 reaches it.
        switch (position) {
            case 0:
                return new FragmentMyUpcomingMatch();
            case 1:
                return new FragmentMyLiveMatch();
        }
        return new FragmentMyCompletedMatch();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
