/*
 * Shows the referral dashboard layout as defined in XML, with no data loading, listeners or other
 * logic of its own.
 */
package com.torlaro.android.affilateProgram;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torlaro.android.R;

public class AffilliateReferralDashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affilliate_referral_dashboard);
    }
}
