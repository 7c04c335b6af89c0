/*
 * Shows a web page in a WebView beneath a toolbar with two icons, loading the url given to
 * newInstance. onCreate reads the url and title from the arguments, onCreateView inflates the
 * binding, and onViewCreated pads the top layout by the host's status bar height before initView
 * sets up and loads the WebView. Page scripts call JSBridge methods through the object named
 * "JSInterface". Each of those methods forwards a method name to onJSCall, which switches to the
 * UI thread to go back or open login. The host must be a MainTwoActivity, and for login also a
 * BaseActivity, or the casts throw.
 */
package com.kotlin.sbapp.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentHeaderWebViewBinding
import com.kotlin.sbapp.utils.OnItemClickListener

class HeaderWebViewFragment: BaseFragment(), OnItemClickListener {

    private lateinit var viewBinding: FragmentHeaderWebViewBinding
    private lateinit var mActivity: MainTwoActivity

    var isInLogin = false
    private var url = ""
    private var title = ""

    companion object {
        /**
         * The "url" and "title" keys must match the ones onCreate reads back.
         */
        fun newInstance(url: String, title: String): HeaderWebViewFragment {
            val fragment = HeaderWebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onItemClick(id: Int) {}
    override fun onJSCall(h: Int, w: Int) {}
    override fun onItemClick(item: String, name: String, position: Int) {}
    override fun onItemClick() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentHeaderWebViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key throws NullPointerException through !!; with no arguments at all, url
            // stays an empty string.
            url = it.getString("url")!!
            title = it.getString("title")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the host is not a MainTwoActivity; the padding keeps the
        // toolbar below the status bar.
        mActivity = activity as MainTwoActivity
        viewBinding.layoutTop.setPadding(0, mActivity.statusBarHeight, 0, 0)

        initView()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initView() {
        settingToolBar()

        //웹뷰 캐시 삭제
        WebStorage.getInstance().deleteAllData()

        with(viewBinding.webView) {
            requestFocus()
            with(settings) {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                javaScriptCanOpenWindowsAutomatically = true
                loadWithOverviewMode = true     // 콘텐츠가 webview의 레이아웃 사용 허용
                useWideViewPort = true          // 콘텐츠가 너비에 맞게 축소되도록 설정
                builtInZoomControls = false      // 안드로이드 줌 버튼 표시 안함
                setSupportZoom(true)            // 컨텐츠가 줌이 가능한지 여부 결정
                domStorageEnabled = true
            }
            viewBinding.webView.settings.javaScriptEnabled = true
            // Page scripts reach the bridge as window.JSInterface and can call only its
            // @JavascriptInterface methods; passing this fragment as listener routes those calls
            // to onJSCall.
            viewBinding.webView.addJavascriptInterface(JSBridge(requireContext(), listener = this@HeaderWebViewFragment), "JSInterface")
            // Lets a secure page load some plain http subresources that the WebView would
            // otherwise block.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

            // An empty WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to an external browser.
            webViewClient = object : WebViewClient() {}
            loadUrl(this@HeaderWebViewFragment.url)
        }
    }

    /**
     * javascript - android 연동
     */
    class JSBridge(val context: Context, val listener: OnItemClickListener) {
        /**
         * The WebView calls these methods on a background thread, not the main thread.
         */
        @JavascriptInterface
        fun openLogin() {
            Log.e("IRIS", "webviewfragment iris")
            listener.onJSCall("openLogin", "")
        }

        @JavascriptInterface
        fun chatClose() {
            Log.e("IRIS", "webviewfragment chatClose")
            listener.onJSCall("chatClose", "")
        }

        @JavascriptInterface
        fun gameClose() {
            Log.e("IRIS", "webviewfragment gameClose")
            // The page-side name gameClose maps to "closewebview", which is the string onJSCall
            // matches.
            listener.onJSCall("closewebview", "")
        }
    }

    /**
     * Bridge calls arrive off the main thread, so the work is posted to the UI thread;
     * requireActivity throws if the fragment is detached when the page calls in.
     */
    override fun onJSCall(methodName: String, msg: String) = requireActivity().runOnUiThread {
        when(methodName){
            "closewebview" -> {//close webview
                requireActivity().onBackPressed()
            }
            "openLogin" ->{//open login activity
                val baseActivity = activity as BaseActivity
                baseActivity.intentToLogin()
            }
            "chatClose" -> {

            }
        }
    }

    fun settingToolBar() {
        viewBinding.includeTopPartner.partnerIcon.setOnClickListener(this)
        viewBinding.includeTopPartner.customerIcon.setOnClickListener(this)

        // These lambdas replace the listeners set just above, so only they run on click.
        viewBinding.includeTopPartner.partnerIcon.setOnClickListener {
            val intent = Intent(requireContext(), TitleWebViewActivity::class.java)
            // The extra is null if BaseApp.instance or its URL is null.
            intent.putExtra("url", BaseApp.instance?.URL?.partner)
            intent.putExtra("title", getString(R.string.text_official_partner))
            startActivity(intent)
        }

        viewBinding.includeTopPartner.customerIcon.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            val csUrl = BaseApp.instance?.brandData?.urlInfo?.csUrl
            // With no customer-service URL the tap does nothing; otherwise ACTION_VIEW hands the
            // URI to whichever app can open it.
            if (csUrl == null)
                return@setOnClickListener
            else intent.data = Uri.parse(BaseApp.instance?.brandData?.urlInfo?.csUrl?:"")
            startActivity(intent)
        }
    }
}
