/*
 * start puts the reward into the Intent under EXTRA_REWARD, and onCreate reads it back under the
 * same key to fill tv_reward through the default_number_text format.
 */
package com.tordalix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the coins won in the race that just ended.
 */
public class RewardActivity extends BaseActivity {
    private static final String EXTRA_REWARD = "reward";

    public static void start(Context context, int reward) {
        context.startActivity(new Intent(context, RewardActivity.class).putExtra(EXTRA_REWARD, reward));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        // A launch without the extra shows 0.
        int reward = getIntent().getIntExtra(EXTRA_REWARD, 0);
        ((TextView) findViewById(R.id.tv_reward)).setText(getString(R.string.default_number_text, reward));
    }
}
