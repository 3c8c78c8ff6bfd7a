package com.tordalix;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's screens that host an offerwall.
 */
public class BaseActivity extends AppCompatActivity {
}
