/*
 * Runs the sign-in screen. It collects a username or a phone number with a password, posts them as
 * a multipart form through LoginViewModel, and then chains requests whose LiveData replies each
 * start the next. A successful login leads to a brand-data request, then a URL request. Only after
 * the URL reply does the activity store or forget the remembered credentials and open
 * MainTwoActivity. CHOOSE_METHOD and CHECKBOX_STATUS are shared between the click listeners and
 * the observers. The mode that is visible when login is tapped decides which fields are sent,
 * where field errors appear and which stored account gets updated.
 */
package com.kotlin.sbapp.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ActivityLoginLayoutBinding
import com.kotlin.sbapp.utils.ApiInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.net.MalformedURLException
import java.net.URL
import com.scottyab.aescrypt.AESCrypt

/**
 * Login mode and the remember choice live in plain fields, and savedInstanceState is never read.
 * After the activity is recreated they start from their defaults, and initView selects username
 * mode again.
 */
class LoginActivity : BaseActivity() {
    // ======================================= Variable ===========================================
    private lateinit var binding: ActivityLoginLayoutBinding

    // =============================================================================================
    // =========================================== 狀態 =============================================
    private var isOpenSelectCountry: Boolean = false

    /**
     * These mode codes are compared against CHOOSE_METHOD. Only the values 1 and 2 have branches
     * in the login button, the field-error observer and the remember logic.
     */
    private var LOGIN_METHOD_USERNAME = 1
    private var LOGIN_METHOD_PHONE = 2

    /** 是否使用用戶名 or 手機號碼 登入 */
    private var CHOOSE_METHOD = LOGIN_METHOD_USERNAME

    /** 是否勾選記住帳號 */
    private var CHECKBOX_STATUS = true
    // =============================================================================================

    // =============================================================================================
    /** 輸入手機號碼後再加上國碼才是真實的號碼 */
    private var mRealCode = ""

    /** 選擇國碼 */
    private var mChooseCountry = ApiInfo.CURRENCY_COUNTRY_NUMBER
    // =============================================================================================

    private val viewModel: LoginViewModel by lazy {
        // The ViewModel is created on first access, which happens in observeViewModel during
        // onCreate. ViewModelProvider returns the same instance across configuration changes of
        // this activity.
        ViewModelProvider(this@LoginActivity).get(LoginViewModel::class.java)
    }

    // ====================================== Life Cycle ==========================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 釋放掉透明狀態欄的設定
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 設定取得狀態欄的權限
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 讓內容延伸到狀態欄下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // 設定狀態欄的顏色為透明色
        window.statusBarColor = Color.TRANSPARENT

        // The binding is inflated before setContentView, so every binding view touched in initView
        // is the one actually on screen.
        binding = ActivityLoginLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // initView runs before observeViewModel, and it can already start a login request when a
        // token is stored.
        initView()
        observeViewModel()
    }

    // ================================ Initialize ================================================

    fun initView() {

        // Builds the register hint from three string resources. The first and third parts take the
        // color of the MT2 theme attribute, and the middle part takes the color of M3.
        val builder = SpannableStringBuilder()

        val span1 = SpannableString(getString(R.string.register_command_info1))
        val span2 = SpannableString(getString(R.string.register_command_info2))
        val span3 = SpannableString(getString(R.string.register_command_info3))
        val typedValue = TypedValue()
        // The color is read through typedValue.resourceId, so each attribute has to point to a
        // color resource rather than hold a literal color.
        theme.resolveAttribute(R.attr.M3, typedValue, true)
        val color = ContextCompat.getColor(this, typedValue.resourceId)
        val span2Color = ForegroundColorSpan(color)
        val typedValue1 = TypedValue()
        theme.resolveAttribute(R.attr.MT2, typedValue1, true)
        val color1 = ContextCompat.getColor(this, typedValue1.resourceId)
        val span1Color = ForegroundColorSpan(color1)
        span1.setSpan(span1Color, 0, span1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        span2.setSpan(span2Color, 0, span2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        span3.setSpan(span1Color, 0, span3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spannedText = builder.append(span1).append(span2).append(span3)
        binding.registerCommandInfo.setText(spannedText)


        // Load big icon
        val logoUrl = BaseApp.instance?.getBrandData()?.brandInfo?.image
        val imageView = binding.includeTopTitle.bigLogo
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context).data(logoUrl).target(imageView).build()
        // enqueue loads the brand image asynchronously and sets it on bigLogo when it arrives, so
        // onCreate does not wait for it.
        imageLoader.enqueue(request)

        // region ========================= 記住密碼 =========================
        if (BaseApp.cbRemember) {
            // Checks the box and mirrors that state in CHECKBOX_STATUS so both agree before any
            // listener runs.
            binding.checkbox.isChecked = true
            CHECKBOX_STATUS = true

            if (!BaseApp.userAccount.isNullOrEmpty()) {
                binding.customEditUsername.editText.setText(BaseApp.userAccount)
                // The stored password is decrypted back to plain text for the field.
                // BaseApp.userPassword must be non-null whenever userAccount is non-empty, or the
                // !! throws.
                binding.customEditPassword.editText.setText(AESCrypt.decrypt("rememberP", BaseApp.userPassword!!))
            }
        }
        // endregion

        // region ================ 密碼輸入框初始化(設定完成鍵和密碼隱藏) =================
        binding.customEditPassword.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Masks the password and gives the keyboard a Done action. The inputType assigned further
        // down also marks the field as a password.
        binding.customEditPassword.editText.transformationMethod = PasswordTransformationMethod.getInstance()
        // endregion

        // region ===================== 使用手機號碼登入 =====================
        binding.phoneLoginLayout.setOnClickListener {
            // Phone mode makes the username field INVISIBLE, so it keeps its layout space. The
            // password is refilled from the phone credentials or cleared, so a username password
            // never stays under a phone number.
            binding.phoneLoginLayout.setSelect(true)
            binding.nameLoginLayout.setSelect(false)
            binding.rememberName.text = getString(R.string.remember_phonenumber)
            CHOOSE_METHOD = LOGIN_METHOD_PHONE

            binding.customEditUsername.visibility = View.INVISIBLE
            binding.customEditPhonenumber.visibility= View.VISIBLE

            // 是否記住帳號密碼
            if (!BaseApp.phoneAccount.isNullOrEmpty()) {
                binding.customEditPhonenumber.editText.setText(BaseApp.phoneAccount)
                binding.customEditPassword.editText.setText(
                    AESCrypt.decrypt(
                        "rememberP", BaseApp.phonePassword!!
                    )
                )
            } else {
                binding.customEditPhonenumber.editText.setText("")
                binding.customEditPassword.editText.setText("")
            }
        }
        // endregion ===================================================

        // region ===================== 使用用戶名登入 ========================
        binding.nameLoginLayout.setOnClickListener {
            // Username mode hides the phone field with GONE and restores the username field's
            // title, hint and hidden country picker.
            binding.customEditUsername.visibility = View.VISIBLE
            binding.customEditPhonenumber.visibility= View.GONE

            binding.phoneLoginLayout.setSelect(false)
            binding.nameLoginLayout.setSelect(true)
            binding.rememberName.text = getString(R.string.remember_username)
            binding.customEditUsername.titleText.text = getString(R.string.please_enter_username)
            binding.customEditUsername.editText.hint = getString(R.string.please_enter_username_hint)
            binding.customEditUsername.showCountry(false)
            CHOOSE_METHOD = LOGIN_METHOD_USERNAME

            // 是否記住帳號密碼
            if (!BaseApp.userAccount.isNullOrEmpty()) {
                // This refill happens whenever a username is stored, regardless of cbRemember. The
                // initial performClick therefore fills the form too.
                binding.customEditUsername.editText.setText(BaseApp.userAccount)
                binding.customEditPassword.editText.setText(
                    AESCrypt.decrypt(
                        "rememberP", BaseApp.userPassword!!
                    )
                )
            } else {
                binding.customEditUsername.editText.setText("")
                binding.customEditPassword.editText.setText("")
            }
        }
        // endregion ==================================================

        // 選擇國碼
        binding.customEditUsername.countryGroupView.setAllOnClickListener {
            // Each tap flips the flag and the visibility of chooseCountryLayout together, so the
            // flag always matches what is shown.
            if (!isOpenSelectCountry) {
                binding.chooseCountryLayout.visibility = View.VISIBLE
                isOpenSelectCountry = true
            } else {
                binding.chooseCountryLayout.visibility = View.GONE
                isOpenSelectCountry = false
            }
        }

        // 初始進來，為了介面預設為用戶名登入
        binding.nameLoginLayout.performClick()

        // 建立帳號
        binding.btnCreateAccount.setOnClickListener {

            // Registration finishes the login screen, so Back does not return here. Forgot
            // password, below, leaves it on the stack.
            intentTo(this@LoginActivity, RegisterActivity::class.java)
            finish()
        }
        //密碼
        binding.customEditPassword.editText.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD

        // 記住帳號
        binding.checkbox.setOnCheckedChangeListener { compoundButton, b -> CHECKBOX_STATUS = b }
        // Tapping the label toggles the box. Setting isChecked also fires the checkbox listener,
        // which writes the same value into CHECKBOX_STATUS.
        binding.rememberName.setOnClickListener {
            if (CHECKBOX_STATUS) {
                binding.checkbox.isChecked = false
                CHECKBOX_STATUS = false
            } else {
                binding.checkbox.isChecked = true
                CHECKBOX_STATUS = true
            }
        }

        // 聯盟品牌按鈕
        binding.includeTopTitle.partnerIcon.setOnClickListener {

            // The partner URL may be null when no URL data has been saved yet. The login screen is
            // finished after the launch.
            val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
            intent.putExtra("url", BaseApp.instance?.getURL()?.partner)

            startActivity(intent)

            finish()
        }

        // 忘記密碼
        binding.forgetPassword.setOnClickListener {
            intentTo(this@LoginActivity, ForgetPasswordActivity::class.java)
        }

        // region ================================== 訪客登入 ==================================
        binding.notLoginGuestIn.setOnClickListener {
            // Guest entry opens the main screen without finishing or clearing this one.
            intentTo(this@LoginActivity, MainTwoActivity::class.java)
        }
        // endregion

        // region ================================== 登入按鈕 ==================================
        binding.btnLogin.setOnClickListener {
            // requestBody is assigned only inside the two mode branches. An empty identifier or
            // password returns before startLoading, so nothing is sent and no loading indicator
            // appears.
            lateinit var requestBody: RequestBody

            if (CHOOSE_METHOD == LOGIN_METHOD_USERNAME) {
                if (binding.customEditUsername.editText.text.toString().isEmpty()) return@setOnClickListener
                if (binding.customEditPassword.editText.text.toString().isEmpty()) return@setOnClickListener
                // The form fields are read at tap time. BaseApp.deviceID and BaseApp.language must
                // already be set, since the !! throws otherwise.
                requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("username", binding.customEditUsername.editText.text.toString())
                    .addFormDataPart("password", binding.customEditPassword.editText.text.toString())
                    .addFormDataPart("platform", "android " + android.os.Build.VERSION.RELEASE)
                    .addFormDataPart("device_code", BaseApp.deviceID!!)
                    .addFormDataPart("version_no", "1.4.2")
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()
            } else if (CHOOSE_METHOD == LOGIN_METHOD_PHONE) {
                if (binding.customEditPhonenumber.editText.text.toString().isEmpty()) return@setOnClickListener
                if (binding.customEditPassword.editText.text.toString().isEmpty()) return@setOnClickListener

                // A number that starts with "+63" or "63" is sent as typed. Anything else gets
                // mChooseCountry in front, so a typed "0912" becomes mChooseCountry followed by
                // "0912". The result travels in the same username form part.
                var phonenumber = if (binding.customEditPhonenumber.editText.text.toString().startsWith("+63")
                    || binding.customEditPhonenumber.editText.text.toString().startsWith("63")
                ) {
                    binding.customEditPhonenumber.editText.text.toString()
                } else {
                    mChooseCountry + binding.customEditPhonenumber.editText.text.toString()
                }

                requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("username", phonenumber)
                    .addFormDataPart("password", binding.customEditPassword.editText.text.toString())
                    .addFormDataPart("platform", "android " + android.os.Build.VERSION.RELEASE)
                    .addFormDataPart("device_code", BaseApp.deviceID!!)
                    .addFormDataPart("version_no", "1.4.2")
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()
            }

            // 顯示進度
            startLoading()

            // 登入
            viewModel.login(requestBody)
        }
        // endregion

        if (!BaseApp.userToken.isNullOrEmpty()) {
            // With a saved token, login fires automatically. It only goes out if the remembered
            // credentials filled both fields, because the empty checks return otherwise.
            binding.btnLogin.performClick()
        }
    }

    /**
     * The login chain continues through these observers: login, then brand data, then URL data,
     * then the main screen. The error observers stop the loading indicator that the login button
     * started.
     */
    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun observeViewModel() {
        // region ======================= 錯誤 ======================
        viewModel.errorResponse.observe(this@LoginActivity) {
            stopLoading()

            // Each errorResponse item is a pair of strings. Index 0 is a numeric status parsed
            // with toInt, and index 1 is the message. A non-numeric status throws
            // NumberFormatException.
            val status = it[0]
            val message = it[1]

            handleErrorResponse(status.toInt(), message)
        }
        // endregion

        // region =========================== 登入 ==========================
        viewModel.loginResponse.observe(this@LoginActivity) {

            val status = it.status
            val data = it.data

            // Only a success status with data and a password_valid other than 0 continues to brand
            // data. Any other reply, including a failure status or null data, ends on
            // ResetPasswordActivity with whatever token came back.
            if (status == BaseApp.STATUS_SUCCESS && data != null && data.member_info.password_valid != 0) {
                BaseApp.instance?.saveLoginData(data)
                // The token is stored before the brand form is built, because that form reads
                // BaseApp.userToken.
                BaseApp.userToken = data?.token?.token
                BaseApp.instance!!.setIsLogin(true)

                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", BaseApp.userToken ?: "")
                    .addFormDataPart("language", BaseApp.language!!)
                    .build()

                viewModel.getBrand(requestBody)
            } else {
                BaseApp.instance?.saveLoginData(data)

                BaseApp.userToken = data?.token?.token

                intentTo(this@LoginActivity, ResetPasswordActivity::class.java)

                finish()
            }

        }
        // endregion

        // region ====================== 品牌資料 =========================
        viewModel.brandResponse.observe(this@LoginActivity) {

            // A maintenance status goes straight to the maintenance page, and no URL request
            // follows.
            if (it.status == BaseApp.STATUS_MAINTAIN) {
                intentToMaintainPage(it.data.content)
            } else if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // 客服網址中的 {TOKEN} 換成使用者 token
                val token = BaseApp.userToken ?: ""
                // For example, a csUrl ending in "?t={TOKEN}" with token "abc" becomes "?t=abc".
                // Without a token, the placeholder becomes empty.
                it.data.urlInfo.csUrl = it.data.urlInfo.csUrl?.replace("{TOKEN}", token)

                BaseApp.instance?.saveBrandData(it.data)
                // The brand data and API base URL are saved before the version check, so they are
                // kept whether or not an update is required.
                BaseApp.instance!!.setBaseUrl(it.data.urlInfo.apiUrl)

                // 如果版本號較低，部份需更新
                val currentVersion = versionCode
                // toInt throws on non-numeric text. For example, an installed versionCode of 12
                // against 13 shows the dialog, while 13 against 13 continues to getURL.
                val apiVersion = it.data.appInfo.app_version_android.toInt()
                if (currentVersion < apiVersion) {
                    stopLoading()
                    // The dialog cannot be cancelled, and its button only opens app_url_android
                    // through ACTION_VIEW. The user stays on this screen, and URL data is never
                    // requested.
                    val dialog = MaterialDialog(this@LoginActivity).message(text = it.data.appInfo.app_message_android).cancelable(false)
                    dialog.positiveButton(text = "确定",
                        click = { _ ->
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.data.appInfo.app_url_android)))
                        })
                    dialog.show()

                    dialog.show()
                } else {

                    // This form carries the same code, token and language as the brand request.
                    // Its reply arrives in urlResponse.
                    val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("code", BaseApp.brandCode)
                        .addFormDataPart("token", BaseApp.userToken ?: "")
                        .addFormDataPart("language", BaseApp.language!!)
                        .build()

                    viewModel.getURL(requestBody)
                }
            } else {
                stopLoading()
            }
        }
        // endregion

        // region ================= 登入錯誤訊息 =================
        viewModel.loginErrorResponse.observe(this@LoginActivity) {
            stopLoading()

            // Password errors win. Only the first message of a non-empty list is shown, and
            // username errors go to whichever field matches CHOOSE_METHOD.
            val passwordString = it.data?.password
            if (!passwordString.isNullOrEmpty()) {
                binding.customEditPassword.errorTextView.text = passwordString[0]
            } else {
                val usernameString = it.data?.username
                if (!usernameString.isNullOrEmpty()) {
                    if (CHOOSE_METHOD == LOGIN_METHOD_USERNAME) {
                        binding.customEditUsername.errorTextView.text = usernameString[0]
                    } else {
                        binding.customEditPhonenumber.errorTextView.text = usernameString[0]
                    }
                }
            }
        }
        // endregion

        // region ================ 取得網址資料後，儲存帳號並進入主頁 ==============
        viewModel.urlResponse.observe(this@LoginActivity) {
            stopLoading()

            // 是否記住帳號密碼
            if (CHECKBOX_STATUS && CHOOSE_METHOD == LOGIN_METHOD_USERNAME) {
                // Credentials are stored only here, after the login, brand and URL replies have
                // all succeeded. The password is encrypted with AESCrypt before it is saved.
                BaseApp.saveCbRemember(true)
                BaseApp.saveUserAccount(binding.customEditUsername.editText.text.toString())
                BaseApp.saveUserPassword(AESCrypt.encrypt("rememberP", binding.customEditPassword.editText.text.toString()))
            } else if (CHECKBOX_STATUS && CHOOSE_METHOD == LOGIN_METHOD_PHONE) {
                BaseApp.saveCbRemember(true)
                // The phone number is stored as typed, without the mChooseCountry prefix that the
                // request may have added.
                BaseApp.savePhoneAccount(binding.customEditPhonenumber.editText.text.toString())
                BaseApp.savePhonePassword(AESCrypt.encrypt("rememberP", binding.customEditPassword.editText.text.toString()))
            } else {
                // The remembered account is forgotten, but the token of this login is kept
                val token = BaseApp.userToken
                BaseApp.clearAccountdata()
                BaseApp.userToken = token
            }

            // The URL data is saved before the host is derived, and the derivation reads only
            // data.home.
            BaseApp.instance?.saveURL(it.data)

            lateinit var hosturl: URL
            try {
                hosturl = URL(it.data.home)
                BaseApp.instance?.setHostUrl(hosturl.protocol + "://" + hosturl.authority)
            } catch (error: MalformedURLException) {
                Log.d("MalformedURLException", error.message ?:"")
            }

        val intent = Intent(this@LoginActivity, MainTwoActivity::class.java)
            intent.apply {
                // NEW_TASK with CLEAR_TASK makes the main screen the root of a fresh task, which
                // removes this screen and any earlier ones from the Back stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            startActivity(intent)

            finish()
        }
        // endregion
    }
    // ============================================================================================
}
