/*
 * Shows the bundled privacy policy as HTML in a WebView under a toolbar. onCreate checks that the
 * app bar, toolbar and web view exist, wraps them in a MultiLayoutBinding, and applies insets to
 * the app bar. It then installs the toolbar as the action bar with an up arrow and routes its
 * navigation clicks to NavigationClickListener with code 6. Finally it reads the raw
 * privacy_policy resource as UTF-8 text and loads it with JavaScript off and pinch zoom on. A
 * missing view makes onCreate throw, naming that view.
 */
package dev.galletix.codebook.ui.activity;

import static app.scanner.AppUtilsKt.logDebug;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import app.ui.listener.NavigationClickListener;

import dev.galletix.codebook.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import androidx.appcompat.app.ActionBar;

import app.binding.MultiLayoutBinding;

import androidx.viewbinding.ViewBindings;

import app.crypto.CredentialUtils;

import helper.ScreenHelper;

import kotlin.text.Charsets;

/**
 * 隐私政策Activity
 */
public final class PrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Stays null if any required view is missing, because onCreate throws before assigning it.
     */
    public MultiLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onCreate(savedInstanceState);

        // 初始化 ViewBinding
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // 当前查找的视图 ID，找不到时用于报错
        int missingId = R.id.activity_privacy_appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.activity_privacy_appbar);
        if (appBarLayout != null) {
            missingId = R.id.activity_privacy_toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.activity_privacy_toolbar);
            if (toolbar != null) {
                missingId = R.id.webView;
                WebView privacyWebView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                if (privacyWebView != null) {
                    // The root must be a LinearLayout; later steps read the toolbar and content
                    // fields of this binding back as MaterialToolbar and WebView.
                    binding = new MultiLayoutBinding((LinearLayout) view, appBarLayout, toolbar, privacyWebView);
                    ScreenHelper.applyWindowInsets(this, appBarLayout);
                    setContentView((LinearLayout) binding.source);

                    logDebug("初始化工具栏");

                    // 设置工具栏
                    setSupportActionBar((MaterialToolbar) binding.toolbar);

                    // getSupportActionBar may return null, in which case the up arrow is simply
                    // not enabled.
                    final ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    // 返回按钮点击事件
                    ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new NavigationClickListener(6, this));

                    logDebug("加载隐私政策");

                    // 检测是否是中文系统环境
                    String language = getResources().getConfiguration().getLocales().get(0).getLanguage();
                    boolean isChinese = language.startsWith("zh");
                    logDebug("是否是中文语言环境："+isChinese);

                    // binding.content is cast to WebView, so it must hold the web view found
                    // above.
                    WebView webView = (WebView) binding.content;
                    // 初始化 WebView
                    WebSettings webSettings = webView.getSettings();

                    // 禁用 JavaScript
                    webSettings.setJavaScriptEnabled(false);

                    // 启用缩放功能
                    webSettings.setBuiltInZoomControls(true);
                    // With built-in zoom on and display controls off, pinch gestures still zoom
                    // but no on-screen zoom buttons appear.
                    webSettings.setDisplayZoomControls(false); // 隐藏缩放控件

                    // 加载本地 HTML 文件
                    InputStream inputStream = webView.getResources().openRawResource(R.raw.privacy_policy);
                    // The file is decoded as UTF-8 through an 8192-character buffer, so non-ASCII
                    // text in it is read correctly.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
                    String htmlContent;
                    try {
                        // readText reads the whole stream up to its end into one string.
                        htmlContent = kotlin.io.TextStreamsKt.readText(reader);
                    } catch (Throwable e) {
                        // On failure the reader goes to closeWithSuppressed along with the caught
                        // error, which is then rethrown, so onCreate fails rather than showing
                        // partial content.
                        CredentialUtils.closeWithSuppressed(reader, e);
                        throw e;
                    }
                    // On the success path the same helper closes the reader, with no error to
                    // attach.
                    CredentialUtils.closeWithSuppressed(reader, null);
                    // A null base URL makes the WebView use about:blank, so relative links in the
                    // HTML have nothing to resolve against; the "utf-8" here matches how the text
                    // was decoded.
                    webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
                    return;
                }
            }
        }
        // missingId names the first view not found; for example, if the app bar and toolbar exist
        // but the web view does not, webView is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
