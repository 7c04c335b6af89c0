/*
 * Shows a web page named by the "url" intent extra in a WebView, with a toolbar only when the
 * "title" extra is non-empty and an animated loading overlay that is hidden once page progress
 * reaches 100. Page script can call into the app through a bridge registered as "JSInterface". The
 * bridge forwards each call to onJSCall, which moves to the UI thread and either opens the login
 * screen or shows a dialog whose confirm button closes this activity. onCreate must inflate
 * viewBinding before calling settingToolBar and initView, since both read it.
 */
package com.kotlin.sbapp.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.BuildConfig
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.FragmentWebViewBinding
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PopWebViewActivity : BaseActivity() , OnItemClickListener {
    /**
     * Assigned in onCreate; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentWebViewBinding
    var url: String = ""
    var title: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            statusBarColor = getColorFromAttrId(this@PopWebViewActivity, R.attr.Top_top)
        }
        viewBinding = FragmentWebViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        // Missing extras become empty strings, so an absent title hides the toolbar and an absent
        // url is passed to loadUrl as "".
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: ""
        settingToolBar(title)
        initView()
    }

    fun settingToolBar(title: String) {
        if (title.isEmpty()) {
            // With the toolbar gone, neither the back arrow nor the customer-service icon is
            // shown.
            viewBinding.includeToolbar.root.visibility = View.GONE
        } else {
            viewBinding.includeToolbar.root.visibility = View.VISIBLE
            viewBinding.includeToolbar.toolbarTitle.text = title
            viewBinding.includeToolbar.backArrow.setOnClickListener {
                finish()
            }
            viewBinding.includeToolbar.customerIcon.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // The tap does nothing when the app instance, its brand data, urlInfo or csUrl is
                // null; otherwise csUrl is opened with ACTION_VIEW and the system picks the
                // handling app.
                val customerIconUrl =  BaseApp.getInstance()?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener
                intent.data = Uri.parse(BaseApp.getInstance()?.brandData?.urlInfo?.csUrl ?: "")
                this.startActivity(intent)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "UnusedMaterial3ScaffoldPaddingParameter")
    fun initView() {
        // The GIF from R.raw.frame covers the page as a loading indicator until onProgressChanged
        // hides it.
        Glide.with(this)
            .asGif()
            .load(R.raw.frame)
            .into(viewBinding.bgView1)
        // Remote inspection of WebView contents is turned on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        val webSettings: WebSettings = viewBinding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true


        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(true)
        webSettings.domStorageEnabled = true

        // A page loaded over HTTPS cannot pull in HTTP subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;

        WebViewClient()
        viewBinding.webView.webViewClient = object : WebViewClient() {}
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Log.d("IRIS", "onProgressChanged=${newProgress}");
                // Progress runs from 0 to 100, and nothing in this activity makes the overlay
                // visible again, so it stays hidden on later page loads.
                if (newProgress >= 100) {
                    viewBinding.bgView1.visibility = View.GONE
                }
            }

        }
        viewBinding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        viewBinding.webView.isScrollbarFadingEnabled = false;
        viewBinding.webView.settings.javaScriptEnabled = true;
        // Page script can then call JSInterface.depositFinish(msg), JSInterface.setLiveHeight(h,
        // w) or JSInterface.openLogin(), and each bridge call reaches this activity through the
        // listener.
        viewBinding.webView.addJavascriptInterface(JSBridge(applicationContext ,this), "JSInterface")

        viewBinding.webView.loadUrl(url)

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    private inner class MyWebChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            Log.d(
                "LogTag", message)
            result.confirm()
            return true
        }
    }


    class JSBridge(val context: Context, val listener: OnItemClickListener){
        @JavascriptInterface fun depositFinish(msg: String){
            Log.e("IRIS","depositFinish")
            listener.onJSCall("depositFinish", msg)
        }
        /**
         * Only logs the call; the height and width values are not used.
         */
        @JavascriptInterface fun setLiveHeight(h: Int , w: Int){
            Log.e("IRIS","setLiveHeight")
        }
        @JavascriptInterface
        fun openLogin() {
            Log.e("Iris", "openLogin")
            // The message is empty because the login branch of onJSCall does not read msg.
            listener.onJSCall("openLogin", "")
        }
    }
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onJSCall(methodName: String, msg: String) = runOnUiThread {
        // Any other method name, which from this bridge means depositFinish, shows msg in a
        // dialog.
        if (methodName == "openLogin") {
            intentTo(this@PopWebViewActivity, LoginActivity::class.java)
        } else {
            MaterialDialog(this@PopWebViewActivity).show {
                message(text = msg)
                positiveButton(
                    text = this.getContext().getText(R.string.text_forsure)) {
                    // Confirming the dialog finishes the activity and returns to the previous
                    // screen.
                    GlobalScope.launch (Dispatchers.Main){
                        finish()
                 }
                }
                show()
            }
        }
    }
}
