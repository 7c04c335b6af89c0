/*
 * Shows the member "my" screen inside MainTwoActivity, with wallet, profile and a grid of entries
 * into other screens. On every resume it re-reads login data from BaseApp, rebuilds the views and
 * asks MyViewModel for the withdrawal limit and member info. Clicks either open a web page
 * activity with a URL held in BaseApp, start a native activity, or send a request to the view
 * model. Results return through LiveData observers registered once in observeViewModel; these
 * write into BaseApp's shared state, then update views or navigate away. mActivity is set in
 * onViewCreated, which runs before onResume, so initView and the observers can rely on it.
 */
package com.kotlin.sbapp.ui.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LaunchActivity
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.activity.PopWebViewActivity
import com.kotlin.sbapp.activity.TitleWebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.ChangeLanguageDialog
import com.kotlin.sbapp.databinding.FragmentMyBinding
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.ui.bank.BankCardActivity
import com.kotlin.sbapp.ui.personal.PersonalMsgActivity
import com.kotlin.sbapp.ui.withdrawal.WithdrawalActivity
import com.kotlin.sbapp.utils.ApiInfo
import com.kotlin.sbapp.utils.AppContent
import com.kotlin.sbapp.utils.Utils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Locale

/**
 * The fragment is its own View.OnClickListener: initView passes this to each clickable row, and
 * onClick tells them apart by comparing the clicked view with binding fields.
 */
class MyFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    private lateinit var viewBinding: FragmentMyBinding
    /**
     * Filled by a cast in onViewCreated, so the host must be MainTwoActivity or the !! throws.
     */
    private lateinit var mActivity: MainTwoActivity
    /**
     * Snapshot of the login data, refreshed on each resume; only its avatar image is read here.
     */
    private var mMemberData: LoginResult.Data? = null
    /**
     * Scoped to this fragment through viewModels(), so its LiveData outlives configuration
     * changes.
     */
    private val viewModel: MyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMyBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Runs each time the screen returns, so values that other screens may change are re-read and
     * listeners reattached; the two requests are answered in the goldinfoResponse and meResponse
     * observers.
     */
    override fun onResume() {
        super.onResume()
        mMemberData = BaseApp.instance?.loginData
        initView()
        viewModel.getGoldInfo(basicRequestBody)
        viewModel.getMe(basicRequestBody)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = (activity as MainTwoActivity?)!!
        // Top padding equal to the status bar height keeps the header below the status bar.
        viewBinding.layoutTop.setPadding(0, mActivity.statusBarHeight, 0, 0)
        observeViewModel()
    }

    fun initView() {

        viewBinding.versionName.text = "1.4.2"
        viewBinding.includeViewMyinfo.accountDetailGroup.setOnClickListener {
            intentTo(mActivity, MyDataOverViewActivity::class.java)
        }

        //判断是否显示轮播厅入口
        if (BaseApp.instance != null && BaseApp.instance!!
                .brandData != null && BaseApp.instance!!.brandData!!
                .permissionInfo != null && BaseApp.instance!!.brandData!!
                .permissionInfo!!.enable_roll == 0
        ) {
            // The roll room entry and its divider hide only when the brand permission explicitly
            // has enable_roll 0; a missing BaseApp instance, brand data or permission info all
            // fall to the else branch and show it.
            viewBinding.rollRoomView.visibility = View.GONE
            viewBinding.underLine6.visibility = View.GONE
        } else {
            viewBinding.rollRoomView.visibility = View.VISIBLE
            viewBinding.underLine6.visibility = View.VISIBLE
        }
        viewBinding.includeViewMyinfo.refreshUserWallet.setOnClickListener(this)
        viewBinding.includeViewPartnerIcon.partnerIcon.setOnClickListener(this)
        viewBinding.includeViewPartnerIcon.customerIcon.setOnClickListener(this)
        viewBinding.includeViewMyinfo.viewWithdraw.setOnClickListener(this)
        viewBinding.includeViewMyinfo.viewDeposite.setOnClickListener(this)
        viewBinding.includeViewMyinfo.viewTransfer.setOnClickListener(this)
        viewBinding.vipCenterView.setOnClickListener(this)
        viewBinding.notifyCenterView.setOnClickListener(this)
        viewBinding.mainWalletDetailView.setOnClickListener(this)
        viewBinding.betDetailView.setOnClickListener(this)
        viewBinding.recommandFriendView.setOnClickListener(this)
        viewBinding.manageBankView.setOnClickListener(this)
        viewBinding.logoutCardview.setOnClickListener(this)
        viewBinding.btnLogout.setOnClickListener(this)
        viewBinding.bonusCenterView.setOnClickListener(this)
        viewBinding.rollRoomView.setOnClickListener(this)

        // The avatar comes from the login snapshot, while the nickname below comes from
        // BaseApp.me, which the meResponse observer refreshes.
        viewBinding.includeViewMyinfo.imageView13.load(mMemberData?.member_info?.image)
        viewBinding.includeViewPartnerIcon.bigLogo.load(BaseApp.instance?.brandData?.brandInfo?.image)
        viewBinding.includeViewMyinfo.memberName.text =
            BaseApp.instance?.me?.member_info?.nickname // 显示名字
        // BaseApp.amount is the cached wallet balance; the goldResponse observer replaces it after
        // a refresh click.
        viewBinding.includeViewMyinfo.memberWallet.text =
            formatString(BaseApp.amount.toDouble())

        viewBinding.personalDataView.setOnClickListener(this)
        viewBinding.includeViewMyinfo.infoUserWallet.setOnClickListener(this)

        viewBinding.changeLanguageView.setOnClickListener(this)
        // AppContent.SELECT_LANGUAGE must already be set, or the !! throws.
        viewBinding.changeLanguageView.setRightText(getString(AppContent.SELECT_LANGUAGE!!.languageString))
    }

    /**
     * Most observers use viewLifecycleOwner and stop when the view is destroyed; urlResponse and
     * brandResponse use the fragment itself as owner.
     */
    private fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            stopLoading()
            // The error list holds a numeric code string first and a message second; shorter lists
            // only stop the loader, and a non-numeric code makes toInt throw. Resetting after
            // handling keeps the same error from being handled again.
            if (it.size > 1) {
                handleErrorResponse(it[0].toInt(), it[1])
                viewModel.resetErrorValue()
            }
        }

        //提现限额
        viewModel.goldinfoResponse.observe(viewLifecycleOwner) {
            // Only a success status carrying data updates the withdrawable text; otherwise the
            // previous text stays.
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                viewBinding.includeViewMyinfo.memberCanWithdrawal.text =
                    formatString(it.data.withdrawal_limit)
            }
        }

        // Logout result: saves the returned URLs, clears the token, marks the user logged out and
        // resets the bottom tab to home, then opens login and finishes the host activity.
        viewModel.urlResponse.observe(this) {
            BaseApp.instance?.saveURL(it.data)
            BaseApp.userToken = ""
            BaseApp.instance?.setIsLogin(false)
            BaseApp.instance?.bottomCount = ApiInfo.BOTTOM_HOME
            (activity as BaseActivity?)!!.intentToLogin()
            (activity as MainTwoActivity?)!!.finish()
        }

        //获取个人信息
        viewModel.meResponse.observe(viewLifecycleOwner) {
            // Member info is saved first and main_points is read back from BaseApp.me; if any link
            // is null the text is set to null and the TextView shows nothing.
            BaseApp.instance?.saveMe(it.data)
            viewBinding.includeViewMyinfo.pointWallet.text =
                BaseApp.instance?.me?.member_info?.main_points?.let { it1 ->
                    Utils.formatString(
                        it1.toDouble()
                    )
                }
        }

        // 进入轮播厅
        viewModel.rollResponse.observe(viewLifecycleOwner) {
            // The loader stops on every emission, but a web page opens only for a success status
            // with data. The URL is saved into BaseApp and then read back for the Intent, and
            // resetRollValue is reached only on this launch path.
            stopLoading()
            if (it != null && it.status == BaseApp.STATUS_SUCCESS) {
                if (it.data != null) {
                    BaseApp.instance?.saveRollUrl(it.data.url)

                    val i = Intent(mActivity, PopWebViewActivity::class.java)
                    i.putExtra(
                        "url",
                        BaseApp.instance?.rollUrl
                    )
                    i.putExtra(
                        "title",
                        getString(R.string.roll_room_title)
                    )
                    mActivity.startActivity(i)

                    viewModel.resetRollValue()
                }
            }
        }

        viewModel.goldResponse.observe(viewLifecycleOwner) {
            stopLoading()
            // The amount is saved into BaseApp and read back, so the text matches what initView
            // shows on the next resume.
            BaseApp.saveAmount(it.data)
            viewBinding.includeViewMyinfo.memberWallet.text =
                formatString(BaseApp.amount.toDouble())
        }

        // A maintenance status goes to the maintenance page and needs non-null data. On success,
        // the {TOKEN} placeholder in the customer service URL is replaced, for example
        // token={TOKEN} with token abc becomes token=abc, or is emptied when no token exists.
        // Brand data and the API base URL are then stored.
        viewModel.brandResponse.observe(this) {
            stopLoading()
            if (it.status == BaseApp.STATUS_MAINTAIN) {
                intentToMaintainPage(it.data!!.content)
            } else if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {

                it.data.urlInfo.csUrl = it.data.urlInfo.csUrl?.replace(
                    "{TOKEN}",
                    BaseApp.userToken ?: ""
                )

                BaseApp.instance?.saveBrandData(it.data)
                BaseApp.instance!!.baseUrl = it.data.urlInfo.apiUrl
                // app_version_android is parsed as an int and compared with the installed
                // versionCode: installed 10 against "12" shows a non-cancelable dialog whose
                // button opens app_url_android in a viewer; an equal or higher installed code goes
                // straight to login and finishes the host.
                if (mActivity.versionCode < it.data.appInfo.app_version_android.toInt()) {
                    val dialog = MaterialDialog(
                        mActivity
                    )
                        .message(text = it.data.appInfo.app_message_android)
                        .cancelable(false)
                    dialog.positiveButton(text = "确定", click = { _ ->
                        // Open the update download link
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(it.data.appInfo.app_url_android))
                        )
                    })
                    dialog.show()
                    dialog.show()
                } else {
                    (activity as BaseActivity?)!!.intentToLogin()
                    (activity as MainTwoActivity?)!!.finish()
                }
            }
        }

    }


    /**
     * Branches are tried in order and the first match wins; views are matched against binding
     * fields.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.includeViewPartnerIcon.partnerIcon) {
            val i = Intent(requireContext(), TitleWebViewActivity::class.java)
            i.putExtra("url", BaseApp.instance?.URL?.partner)
            i.putExtra(
                "title",
                getString(R.string.text_official_partner)
            )
            startActivity(i)
        } else if (v == viewBinding.includeViewPartnerIcon.customerIcon) {
            val intent = Intent(Intent.ACTION_VIEW)
            val csUrl = BaseApp.instance?.brandData?.urlInfo?.csUrl
            // With no customer service URL in the brand data, the click does nothing.
            if (csUrl == null) return
            intent.data = Uri.parse(csUrl)
            startActivity(intent)
        } else if (v == viewBinding.mainWalletDetailView) {
            val i = Intent(mActivity, PopWebViewActivity::class.java)
            i.putExtra(
                "url",
                BaseApp.instance?.URL?.transaction
            )
            i.putExtra(
                "title",
                getString(R.string.toolbar_main_wallet_center)
            )
            mActivity.startActivity(i)
        } else if (v == viewBinding.betDetailView) {
            val i = Intent(mActivity, PopWebViewActivity::class.java)
            i.putExtra(
                "url",
                BaseApp.instance?.URL?.bet
            )
            i.putExtra(
                "title",
                getString(R.string.toolbar_bet_detail)
            )
            mActivity.startActivity(i)
        } else if (v == viewBinding.manageBankView) {
            intentTo(mActivity, BankCardActivity::class.java)
        } else if (v == viewBinding.personalDataView) {
            intentTo(mActivity, PersonalMsgActivity::class.java)
        } else if (v == viewBinding.recommandFriendView && BaseApp.instance?.URL?.user_friend == null) {
            intentTo(mActivity, RecommandFriendActivity::class.java)
        } else if (v == viewBinding.recommandFriendView) {
            val i = Intent(mActivity, PopWebViewActivity::class.java)
            i.putExtra(
                "url",
                BaseApp.instance?.URL?.user_friend ?: ""
            )
            i.putExtra(
                "title",
                getString(R.string.recommand_friend)
            )
            mActivity.startActivity(i)
        } else if (v == viewBinding.rollRoomView) {
            // Only starts the request; the page opens later in the rollResponse observer.
            startLoading()
            viewModel.getRoll(basicRequestBody)
        } else if (v == viewBinding.changeLanguageView) {

            val listener = object : ChangeLanguageDialog.clickDialog {
                override fun onItemCallback(chooseText: String, chooseTag: String) {

                    // The chosen tag is looked up by API value and the !! throws for an unknown
                    // tag. The language is saved, cached game names are cleared and the locale
                    // applied, then the app restarts from LaunchActivity so screens rebuild in the
                    // new language. If the fragment is already detached, it stops after saving.
                    AppContent.SELECT_LANGUAGE = AppContent.Language_select.findByApiValue(chooseTag)!!
                    BaseApp.saveLanguage(AppContent.SELECT_LANGUAGE!!.apiString)
                    BaseApp.mGameNameList.clear()
                    updateLanguage(AppContent.SELECT_LANGUAGE!!)
                    val activity = activity ?: return
                    val intent = Intent(activity, LaunchActivity::class.java)
                    startActivity(intent)
                    activity.finish()
                }
            }
            val changeLanguageDialog = ChangeLanguageDialog(requireContext(), listener)
            changeLanguageDialog.show()


        } else if (v == viewBinding.bonusCenterView) {
            val i = Intent(mActivity, PopWebViewActivity::class.java)
            i.putExtra(
                "url",
                BaseApp.instance?.URL?.task ?: ""
            )
            i.putExtra(
                "title",
                getString(R.string.bonus_center_title)
            )
            mActivity.startActivity(i)
        } else if (v == viewBinding.notifyCenterView) {
            val i = Intent(mActivity, PopWebViewActivity::class.java)
            i.putExtra(
                "url",
                BaseApp.instance?.URL?.letter
            )
            i.putExtra(
                "title",
                getString(R.string.toolbar_notify_msg)
            )
            mActivity.startActivity(i)
        } else if (v == viewBinding.includeViewMyinfo.viewDeposite) {
            val i = Intent(mActivity, TitleWebViewActivity::class.java)
            i.putExtra(
                "url",
                "${BaseApp.instance?.hostUrl}/web/payment/deposit?token=${BaseApp.userToken}&language=${BaseApp.language}"
            )
            i.putExtra(
                "title",
                getString(R.string.toolbar_title_deposit)
            )//充值中心
            startActivity(i)
        } else if (v == viewBinding.includeViewMyinfo.viewWithdraw) {
            intentTo(mActivity, WithdrawalActivity::class.java)
        } else if (v == viewBinding.includeViewMyinfo.viewTransfer) {
            val i = Intent(mActivity, PopWebViewActivity::class.java)
            i.putExtra(
                "url",
                BaseApp.instance?.URL?.wallet
            )
            i.putExtra(
                "title",
                getString(R.string.wallet_center)
            )
            mActivity.startActivity(i)
        } else if (v == viewBinding.vipCenterView) {
            val i = Intent(mActivity, TitleWebViewActivity::class.java)
            i.putExtra(
                "url", BaseApp.instance?.URL?.vip_prize
            )
            i.putExtra(
                "title",
                getString(R.string.vip_canter)
            )
            mActivity.startActivity(i)
        } else if (v == viewBinding.logoutCardview || v == viewBinding.btnLogout) {
            startLoading()

            // The logout request sends the brand code, an empty token and the language; brandCode
            // and language must be non-null. The reply arrives in the urlResponse observer.
            val code_requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode!!)
                .addFormDataPart("token", "")
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.getURL(code_requestBody)

        } else if (v == viewBinding.includeViewMyinfo.infoUserWallet) {
            intentTo(mActivity, WithdrawRuleActivity::class.java)
        } else if (v == viewBinding.includeViewMyinfo.refreshUserWallet) {
            startLoading()
            // Same form as logout but with the current token, or an empty one; the balance arrives
            // in the goldResponse observer.
            val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode!!)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.getGold(requestBody)
        }
    }

    private fun updateLanguage(languageEnum:AppContent.Language_select) {
        // Maps the enum to its system language code before applying it.
        updateResources(languageEnum.systemLanguage)
    }

    private fun updateResources(language: String) {
        // Locale.setDefault changes the process-wide default locale; the locale also sets layout
        // direction, so right-to-left languages mirror the layout after the restart.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = requireContext().resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        requireContext().createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLegacy(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = requireContext().resources
        val configuration = resources.configuration
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
