/*
 * Base for inside activities: onCreate calls isInSideActivity after the parent setup, and
 * onDestroy removes the activity from the inside list.
 */
package com.braroza.food.dataandtool;

import android.os.Bundle;

public class BaseInsideActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInSideActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.INSTANCE.removeInsideActivity(this);
    }
}
