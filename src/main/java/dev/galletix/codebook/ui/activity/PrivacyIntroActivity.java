/*
 * Builds the privacy intro screen. onCreate inflates the layout, checks that each required child
 * view exists, and wraps the root, three buttons and logo in a DaoHolder. It then applies window
 * insets to the logo, shows the root, and gives each button its own PrivacyIntroClickListener with
 * code 0, 1 or 2. If any lookup fails, no listener is attached and onCreate throws, naming the
 * first view it could not find.
 */
package dev.galletix.codebook.ui.activity;

import static app.scanner.AppUtilsKt.logDebug;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import dev.galletix.codebook.R;

import helper.ScreenHelper;

import codebook.dao.DaoHolder;

import app.ui.listener.PrivacyIntroClickListener;

/**
 * 隐私政策介绍 Activity
 */
public final class PrivacyIntroActivity extends AppCompatActivity {
    /**
     * Assigned only after every lookup succeeds, so it stays null if onCreate throws.
     */
    public DaoHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onCreate(savedInstanceState);

        // 初始化 ViewBinding
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_intro, null, false);
        // 当前查找的视图 ID，找不到时用于报错
        int missingId = R.id.btnAgree;
        // Lookups are nested, and missingId is updated before each one, so when any lookup returns
        // null control falls out of every block to the throw below with that view's ID.
        MaterialButton btnAgree = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnAgree);
        if (btnAgree != null) {
            missingId = R.id.btnDisagree;
            MaterialButton btnDisagree = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnDisagree);
            if (btnDisagree != null) {
                missingId = R.id.btnViewPrivacy;
                MaterialButton btnViewPrivacy = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnViewPrivacy);
                if (btnViewPrivacy != null) {
                    missingId = R.id.buttonLayout;
                    // The button layout, scroll view and title are only checked for presence; they
                    // are not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.buttonLayout) != null) {
                        missingId = R.id.ivLogo;
                        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
                        if (ivLogo != null) {
                            missingId = R.id.scrollView;
                            if (ViewBindings.findChildViewById(view, R.id.scrollView) != null) {
                                missingId = R.id.tvTitle;
                                if (ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    binding = new DaoHolder((ConstraintLayout) view, btnAgree, btnDisagree, btnViewPrivacy, ivLogo);
                                    // Insets are applied to the logo rather than to the root.
                                    ScreenHelper.applyWindowInsets(this, ivLogo);
                                    setContentView((ConstraintLayout) binding.source);

                                    logDebug("初始化视图");
                                    // 设置按钮点击事件
                                    ((MaterialButton) binding.tertiaryStore).setOnClickListener(new PrivacyIntroClickListener(this, 0));
                                    ((MaterialButton) binding.primaryStore).setOnClickListener(new PrivacyIntroClickListener(this, 1));
                                    ((MaterialButton) binding.secondaryStore).setOnClickListener(new PrivacyIntroClickListener(this, 2));
                                    // Returning here skips the missing-view error below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is the last ID tried; for example, if both agree and disagree buttons exist
        // but the view-policy button does not, the name reported is that of btnViewPrivacy.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
