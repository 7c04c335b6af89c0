/*
 * Hosts one WebView that loads the launching intent's "url" extra and lets the page call back into
 * the activity. onCreate inflates the binding, reads the URL and runs initView, which configures
 * the WebView, registers a JSBridge under the name JSInterface and starts loading. Page calls
 * reach the bridge, which forwards a method name and message to onJSCall. onJSCall then logs,
 * closes the activity, or shows a dialog that returns a result to the caller.
 */
package com.kotlin.sbapp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.databinding.ActivityTransparentwebLayoutBinding
import com.kotlin.sbapp.utils.OnItemClickListener

import rjsv.floatingmenu.floatingmenubutton.subbutton.FloatingSubButton

class TransparentWebViewActivity : BaseActivity(),OnItemClickListener,View.OnClickListener {

    var url = ""
    private lateinit var viewBinding: ActivityTransparentwebLayoutBinding
    lateinit var fabBackHome: FloatingSubButton
    lateinit var fabChat: FloatingSubButton
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun onClick(v: View?) {
    }

    /**
     * Finishes the activity outright, so the back key never steps back through the WebView's page
     * history.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Logs each JavaScript alert message and confirms the result at once, so the page's alert call
     * returns without any dialog being shown.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTransparentwebLayoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()

        url = intent.getStringExtra("url").toString()

        initView()

    }

    /**
     * Bridge methods run on a WebView background thread, so all handling is posted to the UI
     * thread. "closewebview" (sent by gameClose) only logs and "chatClose" finishes the activity.
     * Any other name, including the empty one sent by depositFinish, shows msg in a dialog.
     */
    override fun onJSCall(methodName: String, msg: String) = runOnUiThread {
        if(methodName=="closewebview"){
            Log.d("IRIS","closewebview")
        }else if(methodName=="chatClose"){
            this.finish()
        }else {
            val dialog = MaterialDialog(this).message(text = msg).apply {
                // Confirming sets RESULT_OK with a "data_return" extra before finishing, so an
                // activity that started this one for a result receives it in its result callback.
                positiveButton(
                    text = context.getText(R.string.text_forsure),
                    click = {
                        val data = Intent()
                        data.putExtra("data_return", "Hello")
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    })
            }
            dialog.show()
            dialog.show {  }
        }
    }

    fun initView(){

        Log.e("Martin","shouldOverrideUrlLoading")
        val settingschat = viewBinding.webViewChat.settings
        settingschat.javaScriptEnabled = true
        settingschat.mediaPlaybackRequiresUserGesture = false
        settingschat.javaScriptCanOpenWindowsAutomatically = true
        settingschat.loadWithOverviewMode = true
        settingschat.useWideViewPort = true
        settingschat.builtInZoomControls = false
        settingschat.setSupportZoom(true) //设置可以支持缩放

        settingschat.setDomStorageEnabled(true)
        settingschat.setCacheMode(WebSettings.LOAD_DEFAULT)
        settingschat.setAllowFileAccess(true) //设置可以访问文件
        settingschat.setDatabaseEnabled(true)
        settingschat.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        // An empty WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external app.
        viewBinding.webViewChat.setWebViewClient(object : WebViewClient() {})
        viewBinding.webViewChat.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY //滚动条风格
        viewBinding.webViewChat.isScrollbarFadingEnabled = false      // 设置滚动条的样式
        // The bridge gets the application context plus this activity as its listener. Page scripts
        // reach it as window.JSInterface, and only its @JavascriptInterface methods are callable.
        viewBinding.webViewChat.addJavascriptInterface(JSBridge(applicationContext,this),"JSInterface")

        viewBinding.webViewChat.setBackgroundColor(0x331A212A)
        // Comes after the bridge is registered, since an interface added with
        // addJavascriptInterface is visible only to pages loaded after that call.
        viewBinding.webViewChat.loadUrl(url)
    }

    /**
     * Nested rather than inner, so it holds no implicit activity reference; the activity is
     * reached only through the listener it is given.
     */
    class JSBridge(context: Context, listener: OnItemClickListener) {
        val context: Context
        val listener:OnItemClickListener

        init {
            this.context = context
            this.listener = listener
        }

        @JavascriptInterface
        fun depositFinish(msg: String) {
            listener.onJSCall("",msg);
        }

        /***
         * JS呼叫 关闭
         */
        @JavascriptInterface
        fun gameClose(){
            Log.e("Martin","3345678")
            listener.onJSCall("closewebview","");
        }

        /***
         * JS呼叫 关闭聊天窗
         */
        @JavascriptInterface
        fun chatClose(){
            Log.e("IRIS","webviewfragment chatClose")
            listener.onJSCall("chatClose","");
        }
    }

}
