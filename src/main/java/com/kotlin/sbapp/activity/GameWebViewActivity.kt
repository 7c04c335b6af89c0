/*
 * Runs a game page in one WebView and a chat page in a second WebView layered over it, with a
 * floating menu whose two sub-buttons either leave the game or reveal the chat. onCreate reads the
 * game URL and id from the launching intent, then initView builds the menu, configures both
 * WebViews, attaches a JSBridge to each and loads them. Page scripts call the bridge, which
 * forwards to onJSCall; that moves to the UI thread and then closes the activity, hides the chat,
 * or shows a confirmation dialog. Every exit path sets RESULT_OK with gameID before finishing.
 */
package com.kotlin.sbapp.activity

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
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.BuildConfig
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ActivityGamewebLayoutBinding
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rjsv.floatingmenu.floatingmenubutton.subbutton.FloatingSubButton

class GameWebViewActivity : BaseActivity(), OnItemClickListener, View.OnClickListener {

    private lateinit var viewBinding: ActivityGamewebLayoutBinding
    lateinit var fabBackHome: FloatingSubButton
    lateinit var fabChat: FloatingSubButton
    var url = ""
    var gameID = ""
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar takes its colour from a theme attribute, so it follows whichever theme
        // the activity runs under.
        window.statusBarColor = getColorFromAttrId(
            this@GameWebViewActivity, R.attr.Top_top
        )
        viewBinding = ActivityGamewebLayoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        // getStringExtra returns null when the extra is absent, and toString on that null gives
        // the text "null", so url and gameID are never empty after this line.
        url = intent?.getStringExtra("url").toString()
        gameID = intent?.getStringExtra("game_id").toString()
        initView()
    }

    fun initView() {
        Log.e("Tobias", "shouldOverrideUrlLoading")
        viewBinding.myFloatingButton.setRadius(300)
        fabBackHome = FloatingSubButton(this)
        fabBackHome.background = getDrawable(R.drawable.back_to_home)
        // The back-to-home sub-button is added before the chat sub-button, which fixes their order
        // in the menu.
        viewBinding.myFloatingButton.addFloatingSubButton(fabBackHome) //Add SubButton in FloatingButton
        fabBackHome.setOnClickListener(this)

        fabChat = FloatingSubButton(this)
        fabChat.background = getDrawable(R.drawable.icon_chat)
        fabChat.setOnClickListener(this)
        viewBinding.myFloatingButton.addFloatingSubButton(fabChat)

        // Remote inspection of page content is switched on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        // Clearing the cache and history before loading makes each launch fetch the game fresh,
        // and the back stack starts empty.
        viewBinding.webView.clearCache(true)
        viewBinding.webView.clearHistory()
        viewBinding.webView.requestFocus()
        val settings = viewBinding.webView.settings;
        //Webviews are by default prohibited from playing media or audio automatically, this policy is disabled here
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = false
        settings.setSupportZoom(true)
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        // With mixed content never allowed, an HTTPS game page cannot load HTTP subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Setting even an empty client keeps link navigation inside this WebView instead of
        // handing it to another app.
        viewBinding.webView.webViewClient = object : WebViewClient() {}
        viewBinding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY;
        viewBinding.webView.setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.main_bg
            )
        );
        viewBinding.webView.isScrollbarFadingEnabled = false

        viewBinding.webView.settings.javaScriptEnabled = true
        // The bridge is exposed to page scripts as window.JSInterface, so a page closes the game
        // by calling JSInterface.gameClose().
        viewBinding.webView.addJavascriptInterface(
            JSBridge(
                applicationContext,
                this
            ), "JSInterface"
        )
        viewBinding.webView.loadUrl(url)

        //聊天室
        val settingschat = viewBinding.webViewChat.settings;
        //Webviews are by default prohibited from playing media or audio automatically, this policy is disabled here
        settingschat.javaScriptEnabled = true
        settingschat.mediaPlaybackRequiresUserGesture = false
        settingschat.javaScriptCanOpenWindowsAutomatically = true
        settingschat.loadWithOverviewMode = true
        settingschat.useWideViewPort = true
        settingschat.builtInZoomControls = false
        settingschat.setSupportZoom(true)
        settingschat.domStorageEnabled = true
        settingschat.cacheMode = WebSettings.LOAD_DEFAULT
        settingschat.allowFileAccess = true
        settingschat.databaseEnabled = true
        settingschat.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        viewBinding.webViewChat.webViewClient = object : WebViewClient() {}
        viewBinding.webViewChat.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY;
        viewBinding.webViewChat.isScrollbarFadingEnabled = false

        // The chat page gets its own JSBridge with the same listener, so its chatClose call
        // reaches the same onJSCall as the game page.
        viewBinding.webViewChat.addJavascriptInterface(
            JSBridge(
                applicationContext,
                this
            ), "JSInterface"
        )


        // The colour's high alpha byte makes the chat background translucent, so the game stays
        // visible behind it.
        viewBinding.webViewChat.setBackgroundColor(0x331A212A)
        val sb = StringBuilder()
        // The token is joined with "&" as an extra query parameter; for a chat URL X and token T
        // the result is "X&token=T", and any null part is appended as the text "null".
        sb.append(BaseApp.instance?.brandData?.urlInfo?.websocketChatUrl).append("&").append("token=")
            .append(BaseApp.userToken)
        viewBinding.webViewChat.loadUrl(sb.toString())
    }

    override fun onBackPressed() {
        // Back presses go through the same exit as the home button, so the caller still receives
        // gameID.
        closeWebviewGoBack()
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the game WebView's state is saved; the chat WebView is loaded again by initView
        // whenever the activity is recreated.
        viewBinding.webView.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        viewBinding.webView.restoreState(savedInstanceState)
    }


    override fun onPause() {
        // pauseSound is a function the game page defines; it is called before the activity pauses,
        // and playSound is called on exit.
        viewBinding.webView.loadUrl("javascript:pauseSound()")
        super.onPause()
    }

    override fun onDestroy() {
        viewBinding.webView.destroy()
        super.onDestroy()
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so the handling is posted to
     * the UI thread before any views or dialogs are touched.
     */
    override fun onJSCall(methodName: String, msg: String) = runOnUiThread {
        if (methodName == "closewebview") {
            closeWebviewGoBack()

        } else if (methodName == "chatClose") {
            closeChat()

        } else {
            // Any other method name, such as "depositFinish", shows msg in a dialog; confirming it
            // returns data_return and gameID with RESULT_OK and finishes.
            val dialog = MaterialDialog(this).message(text = msg)
            with(dialog) {
                positiveButton(text = context.getText(R.string.text_forsure)) {
                    val intent = Intent()
                    intent.putExtra("data_return", "Hello")
                    intent.putExtra("gameID", gameID)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                show()
            }
            dialog.show()
        }
    }


    /**
     * Only the methods annotated with JavascriptInterface are callable from the page, and each one
     * forwards a fixed method name to the listener.
     */
    class JSBridge(
        val context: Context,
        val listener: OnItemClickListener,
    ) {
        @JavascriptInterface
        fun depositFinish(msg: String) {
            listener.onJSCall("depositFinish", msg)
        }

        @JavascriptInterface
        fun gameClose() {
            Log.e("Tobias", "3345678")
            // The page-side name gameClose maps to "closewebview", which is the string onJSCall
            // checks.
            listener.onJSCall("closewebview", "")
        }

        @JavascriptInterface
        fun chatClose() {
            Log.e("NORA", "webviewfragment chatClose")
            listener.onJSCall("chatClose", "")
        }
    }


    fun closeChat() {
        // This undoes the chat branch of onClick by hiding the chat and showing the menu and both
        // sub-buttons again, and any exception thrown while doing so is swallowed.
        GlobalScope.launch(Dispatchers.Main) {
            try {

                viewBinding.webViewChat.visibility = View.INVISIBLE
                viewBinding.myFloatingButton.visibility = View.VISIBLE
                fabBackHome.visibility = View.VISIBLE
                fabChat.visibility = View.VISIBLE

            } catch (ex: Throwable) {

            }
        }
    }

    override fun onClick(v: View?) {
        // Views are matched against the two sub-buttons created in initView; any other view falls
        // through and does nothing.
        if (v == fabBackHome) {
            closeWebviewGoBack()
        } else if (v == fabChat) {
            viewBinding.myFloatingButton.visibility = View.INVISIBLE
            fabBackHome.visibility = View.INVISIBLE
            fabChat.visibility = View.INVISIBLE
            viewBinding.webViewChat.visibility = View.VISIBLE
        }
    }

    fun closeWebviewGoBack() {
        // playSound is requested from the game page before the result is set and the activity
        // finishes.
        viewBinding.webView.loadUrl("javascript:playSound()")
        val intent = Intent()
        intent.putExtra("gameID", gameID)
        setResult(RESULT_OK, intent)
        finish()
    }

    private inner class MyWebChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String, message: String,
            result: JsResult
        ): Boolean {
            Log.d("LogTag", message)
            result.confirm()
            return true
        }
    }
}
