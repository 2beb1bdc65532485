/*
 * Shows the activity_verifyotp layout on an AppCompat activity, with no listeners or logic of its
 * own.
 */
package com.garlato.snipbackai.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garlato.snipbackai.R;

public final class VerifyOTP extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_verifyotp);
    }
}
