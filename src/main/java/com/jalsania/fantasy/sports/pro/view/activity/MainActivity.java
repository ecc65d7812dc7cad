/*
 * Hosts the app's four main tabs behind a bottom navigation bar. Selecting an item builds a fresh
 * fragment and swaps it into flFragment, and back returns to home before leaving the app.
 * Fragments steer the bar through FragmentMethod and CallFragmentReward, and FragmentHome reports
 * errors through onError as a string resource shown in a toast.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentHome;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyMatch;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentProfile;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentReward;

/**
 * The main screen: a bottom navigation over the home, my matches, rewards and profile tabs, each
 * a fragment shown in flFragment.
 */
public class MainActivity extends AppCompatActivity implements FragmentHome.OnErrorListener {

    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The callback is registered with this activity as its owner, so it is dropped when the
        // activity is destroyed. Back from any tab but home selects home, and back on home closes
        // this activity and those below it in the task.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (bottomNavigationView.getSelectedItemId() != R.id.nav_home) {
                    bottomNavigationView.setSelectedItemId(R.id.nav_home);
                } else {
                    finishAffinity();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // The view is looked up after the back callback is built, but that is fine because the
        // callback reads the field only when back is pressed, and by then it is set.
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_home) {
                loadFragment(new FragmentHome());
                return true;
            } else if (id == R.id.nav_mymatch) {
                loadFragment(new FragmentMyMatch());
                return true;
            } else if (id == R.id.nav_rewards) {
                loadFragment(new FragmentReward());
                return true;
            } else if (id == R.id.nav_profile) {
                loadFragment(new FragmentProfile());
                return true;
            }
            return false;
        });

        // This runs only on first creation. After a restore the fragment manager brings back the
        // shown fragment and the bar keeps its selection, so selecting home here would replace the
        // restored tab.
        if (savedInstanceState == null) {
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        }
    }

    private void loadFragment(Fragment fragment) {
        // replace drops whatever fragment sat in the container, and nothing is added to the back
        // stack, so back handling is left to the callback above.
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fragment).commit();
    }

    // Opens the my matches tab ("View all" on the home screen)
    public void FragmentMethod() {
        bottomNavigationView.setSelectedItemId(R.id.nav_mymatch);
    }

    // Opens the rewards tab (a home banner without a web link)
    public void CallFragmentReward() {
        bottomNavigationView.setSelectedItemId(R.id.nav_rewards);
    }

    @Override
    public void onError(int errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
