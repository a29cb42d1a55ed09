package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of activities that host a page which shows its own loading state.
 */
public class BaseLoadingActivity extends AppCompatActivity {
}
