/*
 * Shows a web page under a themed toolbar. onCreate colours the status bar from the theme and
 * inflates the layout. It then sets the toolbar title and its back and customer actions, and loads
 * the brand's rule URL into the WebView.
 */
package com.kotlin.sbapp.ui.my

import android.os.Bundle
import android.webkit.WebViewClient
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ActivityWithdrawRuleBinding
import com.kotlin.sbapp.utils.getColorFromAttrId
import com.kotlin.sbapp.utils.settingToolBar

/**
 * The withdrawal rules, opened from the info icon beside the withdrawable amount: the brand's
 * rules page (URL.rule) under a toolbar.
 */
class WithdrawRuleActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityWithdrawRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityWithdrawRuleBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        settingToolBar(viewBinding.includeToolbar, getString(R.string.my_withdraw_rule_title))

        viewBinding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps pages opened from links inside this WebView instead of
        // handing them to a browser.
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.loadUrl(BaseApp.instance?.URL?.rule ?: "")
    }
}
