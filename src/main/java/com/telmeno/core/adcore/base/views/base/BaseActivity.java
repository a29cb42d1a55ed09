package com.telmeno.core.adcore.base.views.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the ad core's own screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
