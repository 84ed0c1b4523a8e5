/*
 * Hosts HintManageFragment in a screen that uses its own toolbar as the action bar, with an Up
 * arrow that simply finishes the activity.
 */
package dev.galletix.codebook.ui.activity;

import static app.scanner.AppUtilsKt.logDebug;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import app.settings.HintManageFragment;
import dev.galletix.codebook.R;

/**
 * 自动填充关键词管理 Activity
 * Hosts HintManageFragment (activity_hint_manage: appBarLayout, container, toolbar).
 */
public final class HintManageActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint_manage);
        View container = findViewById(R.id.container);
        // The toolbar must be the support action bar before getSupportActionBar is read, or the Up
        // arrow below could not be enabled.
        setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment already in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new HintManageFragment())
                    .commit();
        }
    }

    /**
     * Up closes this screen rather than navigating to a parent; returning true marks the event
     * handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
