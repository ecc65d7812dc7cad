/*
 * Shows the activity_gpay_share_verify layout and nothing else. The screen attaches no listeners
 * and reads no intent extras or saved state.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsania.fantasy.sports.pro.R;

public class GpayShareVerify extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpay_share_verify);
    }
}
