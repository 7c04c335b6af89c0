/*
 * Shows a WebView page loaded from the launching intent's "url" extra beneath an app bar that
 * reflects the signed-in member. onCreate inflates the binding, reads the URL and calls initView.
 * initView fills or hides the app bar from the BaseApp singleton, configures the WebView, exposes
 * JSBridge as JSInterface and loads the page. Bridge calls go to onJSCall, which on the UI thread
 * either opens LoginActivity or shows the page's message in a dialog whose confirmation closes
 * this screen.
 */
package com.kotlin.sbapp.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import coil.load

import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.BuildConfig
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ActivityWebLayoutBinding
import com.kotlin.sbapp.utils.OnItemClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebViewActivity : BaseActivity(),OnItemClickListener{
    lateinit var viewBinding: ActivityWebLayoutBinding
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityWebLayoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()

        url = intent.getStringExtra("url").toString()

        initView()
    }

    /**
     * Runs on the UI thread because bridge callbacks arrive on a WebView worker thread. Only
     * "openLogin" is matched by name; "depositFinish" and every other name fall through to the
     * message dialog.
     */
    override fun onJSCall(methodName: String,msg: String) = runOnUiThread {
        if(methodName=="openLogin"){
            intentTo(this, LoginActivity::class.java)
        }else {
            val dialog = MaterialDialog(this).message(text = msg).apply {
                positiveButton(
                    text = context.getText(R.string.text_forsure),
                    click = {
                        GlobalScope.launch(Dispatchers.Main) {
                            // finish is scheduled on the main dispatcher rather than called inline
                            // from the click callback.
                            this@WebViewActivity.finish()
                        }
                    })
            }
            dialog.show()
            dialog.show {  }
        }
    }


    fun initView(){
        // getInstance is asserted non-null. When the user is logged in, the toolbar shows the
        // member's avatar (loaded by Coil), nickname and the stored amount; otherwise the whole
        // app bar is hidden.
        if(BaseApp.getInstance()!!.getIsLogin()) {
            val data = BaseApp.getInstance()?.loginData
            viewBinding.layoutVip.load(data!!.member_info.image)
            viewBinding.toolbarId.text = BaseApp.getInstance()?.loginData!!.member_info.nickname
            viewBinding.toolbarAmount.text = BaseApp.amount
        }else{
            viewBinding.mainAppbar.visibility = View.GONE
        }

        // Allows inspecting this WebView's pages from desktop developer tools only in debug
        // builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

        val settings = viewBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = false;
        settings.setSupportZoom(true)

        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        WebViewClient()
        // An empty WebViewClient keeps navigations inside this WebView rather than opening an
        // external app.
        viewBinding.webView.webViewClient = object : WebViewClient() {}
        viewBinding.webView.webChromeClient = object : WebChromeClient() {}
        viewBinding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY//滚动条风格
        viewBinding.webView.setBackgroundResource(R.drawable.bg_webview_gradient);
        viewBinding.webView.isScrollbarFadingEnabled = false//设置滚动条的样式
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.addJavascriptInterface(
            JSBridge(applicationContext,this),
            "JSInterface"
        )
        // Loaded after the bridge is added, because an interface added with addJavascriptInterface
        // is visible only to pages loaded after the call.
        viewBinding.webView.loadUrl(url)
    }

    /**
     * Logs the alert text and confirms at once, letting the page's alert call return without
     * showing a dialog.
     */
    private inner class MyWebChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            Log.d("LogTag", message)
            result.confirm()
            return true
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Nested class with no implicit activity reference. Its methods are called from page
     * JavaScript off the UI thread and only hand work to the listener.
     */
    class JSBridge(context: Context, listener: OnItemClickListener) {
        val context: Context
        val listener: OnItemClickListener

        init {
            this.context = context
            this.listener = listener
        }

        /***
         * JS呼叫 存款提交
         */
        @JavascriptInterface
        fun depositFinish(msg: String) {
            Log.e("Martin","3345678")
            listener.onJSCall("depositFinish",msg)
        }

        @JavascriptInterface
        fun setLiveHeight(h: Int,w: Int) {
            Log.e("Martin","45465465564654")
        }

        @JavascriptInterface
        fun openLogin() {
            Log.e("Iris","openLogin")
            listener.onJSCall("openLogin","")
        }

    }
}
