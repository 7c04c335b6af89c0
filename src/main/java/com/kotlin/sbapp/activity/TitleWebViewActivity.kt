/*
 * Hosts a WebView under a toolbar built from the intent extras. The WebView has JavaScript and DOM
 * storage on, a wide viewport, and mixed content blocked. A WebViewActivity.JSBridge named
 * "JSInterface" is registered with this activity as its listener, so page calls arrive in
 * onJSCall. There, "openLogin" opens the login screen; any other method name shows its message in
 * a dialog whose confirm button closes this page.
 */
package com.kotlin.sbapp.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.FragmentWebViewBinding
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId

/**
 * A web page under the toolbar, which always shows: extras "url" (the page) and "title" (the
 * toolbar text, may be empty). Back closes it, the customer icon opens the customer service page.
 */
class TitleWebViewActivity : BaseActivity(), OnItemClickListener {
    private lateinit var viewBinding: FragmentWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes the theme colour Top_top so it matches the toolbar.
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = FragmentWebViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()

        viewBinding.includeToolbar.toolbarTitle.text = intent.getStringExtra("title") ?: ""
        viewBinding.includeToolbar.backArrow.setOnClickListener { finish() }
        viewBinding.includeToolbar.customerIcon.setOnClickListener {
            // Without a customer service URL in the brand data, the tap does nothing.
            val csUrl = BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener
            // Hands the URL to whatever app handles ACTION_VIEW, outside this WebView.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(csUrl)))
        }

        with(viewBinding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // Resources loaded over http are refused inside https pages.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to a browser.
            webViewClient = WebViewClient()
            // Pages reach the bridge as window.JSInterface; this activity is passed as the
            // bridge's listener.
            addJavascriptInterface(WebViewActivity.JSBridge(applicationContext, this@TitleWebViewActivity), "JSInterface")
            // A missing "url" extra falls back to an empty string.
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }

    // The page calls the bridge on its own thread, so the answer runs on the main thread.
    override fun onJSCall(methodName: String, msg: String) = runOnUiThread {
        if (methodName == "openLogin") {
            // Opens login on top of this page without finishing it.
            intentTo(this, LoginActivity::class.java)
        } else {
            // Any other method name shows msg, and confirming closes the page.
            MaterialDialog(this).show {
                message(text = msg)
                positiveButton(text = context.getText(R.string.text_forsure)) {
                    this@TitleWebViewActivity.finish()
                }
            }
        }
    }
}
