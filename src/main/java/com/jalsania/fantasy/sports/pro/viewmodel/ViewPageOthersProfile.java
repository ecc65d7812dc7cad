/*
 * Supplies two ViewPager2 pages for another user's profile, each built from the user id given to
 * the constructor: a matches page at position 0 and a transactions page at position 1. Any other
 * position falls back to the matches page.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalsania.fantasy.sports.pro.view.fragment.FragmentOtherTransaction;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentOthersMatch;

public class ViewPageOthersProfile extends FragmentStateAdapter {

    String userId;
    public ViewPageOthersProfile(@NonNull FragmentActivity fragmentActivity,String struserId) {
        super(fragmentActivity);
        userId = struserId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position)
        {
            case 0:
                return FragmentOthersMatch.newInstance(userId);
            case 1:
                return FragmentOtherTransaction.newInstance(userId);
        }
        return FragmentOthersMatch.newInstance(userId);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the two cases in createFragment.
        return 2;
    }
}
