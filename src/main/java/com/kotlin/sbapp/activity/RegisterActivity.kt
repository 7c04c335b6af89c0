/*
 * Runs the account registration screen: it builds the form, checks input on the device, and sends
 * multipart form requests through RegisterViewModel. onCreate inflates the binding and then calls
 * initView, which wires every listener, and then observeViewModel, which subscribes to the
 * LiveData results. A successful registration sets off a chain of calls: registerResponse triggers
 * getMe, meResponse triggers getURL, and urlResponse saves the credentials and opens
 * MainTwoActivity. The region picker writes the chosen prefix into mChooseCountry, and every
 * request that carries a phone number puts that prefix in front of the typed digits.
 */
package com.kotlin.sbapp.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.RegisterViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.HomeNotifyDialog
import com.kotlin.sbapp.customview.dialog.OneBtnCallbackDialog
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.databinding.ActivityRegisterLayoutBinding
import com.kotlin.sbapp.utils.ApiInfo
import okhttp3.MultipartBody
import com.scottyab.aescrypt.AESCrypt

/**
 * Implements View.OnClickListener only for the alreadyRead view; every other view gets its own
 * lambda listener in initView.
 */
class RegisterActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityRegisterLayoutBinding
    /**
     * ViewModelProvider(this) scopes the ViewModel to this activity, so it keeps in-flight results
     * across configuration changes; lazy creates it on first use, inside initView.
     */
    private val viewModel: RegisterViewModel by lazy {
        ViewModelProvider(this)[RegisterViewModel::class.java]
    }

    private var isOpenSelectCountry = false
    /**
     * Holds the dialling prefix that is joined to the phone field as plain text. It keeps this
     * default until the user picks a region.
     */
    private var mChooseCountry = ApiInfo.CURRENCY_COUNTRY_NUMBER
    /**
     * Filled in initView from R.array.country_region; its indexes must line up with the positions
     * the phone field's region picker reports.
     */
    var mRegionArray: MutableList<String> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window: Window = this.window
        // These three window settings together let the layout draw under the now transparent
        // status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        window.statusBarColor = Color.TRANSPARENT

        // binding must be assigned before initView and observeViewModel run, because both read it
        // and lateinit would throw if it were still unset.
        binding = ActivityRegisterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        initView()
        observeViewModel()
    }


    fun initView() {
        // 建立 SpannableStringBuilder
        val builder = SpannableStringBuilder()

        // The three parts are coloured separately and then joined, so one TextView shows two theme
        // colours: parts one and three use MT2 and the middle part uses M3.
        var s1 = SpannableString(getString(R.string.register_command_info1))
        var s2 = SpannableString(getString(R.string.register_command_info2))
        var s3 = SpannableString(getString(R.string.register_command_info3))

        // 根据当前主题获取 MT2、M3 颜色
        val colorType = android.util.TypedValue()
        val m3ColorType = android.util.TypedValue()
        // resourceId is read after resolving, so the M3 and MT2 attributes must point to colour
        // resources rather than hold literal colour values.
        theme.resolveAttribute(R.attr.M3, m3ColorType, true)
        val m3Color = ContextCompat.getColor(this, m3ColorType.resourceId)
        val m3ForegroundColorSpan = ForegroundColorSpan(m3Color)
        theme.resolveAttribute(R.attr.MT2, colorType, true)
        val mt2Color = ContextCompat.getColor(this, colorType.resourceId)
        // 创建 ForegroundColorSpan
        val mt2ForegroundColorSpan = ForegroundColorSpan(mt2Color)

        s1.setSpan(mt2ForegroundColorSpan, 0, s1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s2.setSpan(m3ForegroundColorSpan, 0, s2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s3.setSpan(mt2ForegroundColorSpan, 0, s3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 把變色後字串加到 builder 中
        builder.append(s1).append(s2).append(s3)

        binding.registerCommandInfo.text = builder

        // Coil loads the brand logo asynchronously into bigLogo; the image source comes from the
        // cached brandData.
        val bigLogo = binding.includeTopTitle.bigLogo
        val logoRequest = ImageRequest.Builder(bigLogo.context)
            .data(BaseApp.instance?.brandData?.brandInfo?.image)
            .target(bigLogo)
            .build()
        Coil.imageLoader(bigLogo.context).enqueue(logoRequest)


        // Loaded before the region listener can fire, so a position reported by the picker always
        // indexes a filled list.
        mRegionArray = resources.getStringArray(R.array.country_region).toMutableList()

        // A proxy code already held by BaseApp is filled in and locked: with a null key listener
        // the keyboard can't edit it, and the value is still sent as promotion_code.
        if (BaseApp.proxyCode.isNotEmpty()) {
            binding.customEditProxyCode.editText.setText(BaseApp.proxyCode)
            binding.customEditProxyCode.editText.setKeyListener(null)
        }

        // Only the position is used. For example, picking position 2 makes mChooseCountry the
        // third entry of country_region.
        binding.customEditPhonenumber.setRegionListener { _, position, _, _ ->
            mChooseCountry = mRegionArray[position]
        }


        binding.customEditGcashCode.editText.addTextChangedListener(gcashTextWatcher)

        binding.alreadyRead.setOnClickListener(this)

        // The string resource is parsed as HTML, so any markup in it shows as styled text.
        binding.gotoLogin.text = Html.fromHtml(getString(R.string.register_goto_login))
        // finish() takes this screen off the back stack, so Back from login does not come back to
        // registration.
        binding.gotoLogin.setOnClickListener {
            intentToLogin()
            finish()
        }

        // A missing permissionInfo or flag counts as 0, which hides the verification field. The
        // same flag later decides which request shape btnCreateAccount sends.
        if ((BaseApp.instance?.brandData?.permissionInfo?.register_need_phone ?: 0) == 0) {
            binding.customEditPhoneVerifycode.visibility = View.GONE
        } else {
            binding.customEditPhoneVerifycode.visibility = View.VISIBLE
        }

        // Opens the partner page in WebViewActivity and closes registration.
        binding.includeTopTitle.partnerIcon.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", BaseApp.instance?.getURL()?.partner)
            startActivity(intent)
            finish()
        }

        binding.customEditPassword.editText.transformationMethod =
            PasswordTransformationMethod.getInstance() //将输入框hide
        binding.customEditConfirmPassword.editText.transformationMethod =
            PasswordTransformationMethod.getInstance() //将输入框hide

        // Asks the server to send a verification code. The phone is the prefix plus the typed
        // number, and type is fixed to "0". The number is not checked on the device first, so any
        // fault is reported through errorResponse.
        binding.customEditPhoneVerifycode.sendVerifyCode.setOnClickListener {
            startLoading()
            val requestBody =
                MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                    "code",
                    BaseApp.brandCode
                )
                    .addFormDataPart("phone", mChooseCountry + binding.customEditPhonenumber.editText.text.toString())
                    .addFormDataPart("type", "0")
                    .addFormDataPart("language", BaseApp.language!!).build()
            viewModel.getPhoneCode(requestBody)
        }

        // The checks run in this order: terms checkbox, username, both password fields, gcash code
        // present, trimmed gcash code exactly 11 characters, then the phone flag. If the checkbox
        // is unticked or the length is wrong, nothing happens here; for the length, only the
        // watcher's error text shows.
        binding.btnCreateAccount.setOnClickListener {
            //使用者沒勾同意條款不往下進行
            if (!binding.checkbox.isChecked) return@setOnClickListener

            if (binding.customEditUsername.editText.text.isNullOrEmpty()) {
                val dialog =
                    TradeFailDialog(this, getString(R.string.register_no_username))
                dialog.show()
                return@setOnClickListener
            }

            if (!binding.customEditPassword.editText.text.isNullOrEmpty()
                        && !binding.customEditConfirmPassword.editText.text.isNullOrEmpty()
            ) {

                if (!binding.customEditGcashCode.editText.text.isNullOrEmpty()) {

                    if (binding.customEditGcashCode.editText.text.toString().trim().length == 11) {

                        if (BaseApp.instance?.brandData!!.permissionInfo!!.register_need_phone == 0) {
                            startLoading()
                            // The password goes out three times: as newPassword, as
                            // confirmPassword (from the second field) and as password (again from
                            // the first field). The gcash account is sent trimmed, which matches
                            // the length check above.
                            val requestBody =
                                MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                                    "code",
                                    BaseApp.brandCode
                                )
                                    .addFormDataPart("username", binding.customEditUsername.editText.text.toString())
                                    .addFormDataPart("newPassword", binding.customEditPassword.editText.text.toString())
                                    .addFormDataPart(
                                        "confirmPassword",
                                        binding.customEditConfirmPassword.editText.text.toString()
                                    )
                                    .addFormDataPart(
                                        "phone",
                                        mChooseCountry + binding.customEditPhonenumber.editText.text.toString()
                                    )
                                    .addFormDataPart(
                                        "promotion_code",
                                        binding.customEditProxyCode.editText.text.toString()
                                    )
                                    .addFormDataPart("language", BaseApp.language!!)
                                    .addFormDataPart("password", binding.customEditPassword.editText.text.toString())
                                    .addFormDataPart("platform", "android " + Build.VERSION.RELEASE)
                                    .addFormDataPart("device_code", BaseApp.deviceID!!)
                                    .addFormDataPart("version_no", "1.4.2")
                                    .addFormDataPart(
                                        "gcash_account",
                                        binding.customEditGcashCode.editText.text.toString().trim()
                                    )
                                    .build()
                            viewModel.register(requestBody)
                        } else {
                            // When a phone is required, an empty code only shows a toast and no
                            // request is sent.
                            if (binding.customEditPhoneVerifycode.editText.text.toString().isEmpty()) {
                                showToast(getString(R.string.register_no_verify))
                            } else {
                                startLoading()
                                // This request has the same fields as the one above plus
                                // validateCode from the verification field.
                                val requestBody =
                                    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                                        "code",
                                        BaseApp.brandCode
                                    )
                                        .addFormDataPart(
                                            "username",
                                            binding.customEditUsername.editText.text.toString()
                                        )
                                        .addFormDataPart(
                                            "newPassword",
                                            binding.customEditPassword.editText.text.toString()
                                        )
                                        .addFormDataPart(
                                            "confirmPassword",
                                            binding.customEditConfirmPassword.editText.text.toString()
                                        )
                                        .addFormDataPart(
                                            "validateCode",
                                            binding.customEditPhoneVerifycode.editText.text.toString()
                                        )
                                        .addFormDataPart(
                                            "phone",
                                            mChooseCountry + binding.customEditPhonenumber.editText.text.toString()
                                        )
                                        .addFormDataPart(
                                            "promotion_code",
                                            binding.customEditProxyCode.editText.text.toString()
                                        )
                                        .addFormDataPart("language", BaseApp.language!!)
                                        .addFormDataPart(
                                            "password",
                                            binding.customEditPassword.editText.text.toString()
                                        )
                                        .addFormDataPart("platform", "android " + Build.VERSION.RELEASE)
                                        .addFormDataPart("device_code", BaseApp.deviceID!!)
                                        .addFormDataPart("version_no", "1.4.2")
                                        .addFormDataPart(
                                            "gcash_account",
                                            binding.customEditGcashCode.editText.text.toString().trim()
                                        )
                                        .build()
                                viewModel.register(requestBody)
                            }
                        }
                    }
                } else {
                    val dialog =
                        TradeFailDialog(this,getString(R.string.register_no_gcashcode))
                    dialog.show()
                }

            } else {
                val dialog =
                    TradeFailDialog(this,getString(R.string.register_no_password))
                dialog.show()
            }
        }

    }

    // 观察 ViewModel 中的数据变化
    private fun observeViewModel() {

        // The payload is read as a list: element 0 is parsed as an Int code and element 1 is the
        // message, both passed to the inherited handleErrorResponse.
        viewModel.errorResponse.observe(this) {
            stopLoading()
            handleErrorResponse(it[0].toInt(),it[1])
        }

        // Only the first flagged field, in this fixed order, gets the message. For example, if
        // both password and username come back flagged, only the password field shows the error.
        viewModel.registerErrorResponse.observe(this){
            stopLoading()

            if(!it.data?.password.isNullOrEmpty()){
                binding.customEditPassword.errorTextView.setText(it.msg)
            }else if(!it.data?.confirmPassword.isNullOrEmpty()){
                binding.customEditConfirmPassword.errorTextView.setText(it.msg)
            }else if(!it.data?.username.isNullOrEmpty()){
                binding.customEditUsername.errorTextView.setText(it.msg)
            }else if(!it.data?.validateCode.isNullOrEmpty()){
                binding.customEditPhoneVerifycode.errorTextView.setText(it.msg)
            }else if(!it.data?.phone.isNullOrEmpty()){
                binding.customEditPhonenumber.errorTextView.setText(it.msg)
            }else if(!it.data?.gcashAccount.isNullOrEmpty()){
                binding.customEditGcashCode.errorTextView.setText(it.msg)
            }

            // When the error has no per-field data, the message goes to a one-button dialog
            // instead, and its callback does nothing beyond closing.
            if(it.data == null){
                //show dailog
                val dialog =
                    OneBtnCallbackDialog(this,it.msg,object : OneBtnCallbackDialog.clickDialog{
                        override fun onItemCallback() {

                        }

                    })
                dialog.show()
            }
        }

        viewModel.phoneCodeResponse.observe(this){
            stopLoading()
            // Only a success status shows a toast; any other status just ends the loading
            // indicator.
            if (it.status == BaseApp.STATUS_SUCCESS) showToast(getString(R.string.text_send_success))
        }

        // On success the login data, token and logged-in state are stored before getMe, because
        // the getMe request reads BaseApp.userToken. A missing token or FCM token is sent as an
        // empty string.
        viewModel.registerResponse.observe(this) {
            stopLoading()
            if (BaseApp.STATUS_SUCCESS == it.status) {
                BaseApp.instance?.saveLoginData(it.data)
                BaseApp.userToken = it.data?.token?.token
                BaseApp.instance!!.setIsLogin(true)

                var requestBody =
                    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("code", BaseApp.brandCode)
                        .addFormDataPart("token", BaseApp.userToken ?: "")
                        .addFormDataPart("language", BaseApp.language!!)
                        .addFormDataPart("fcm_token", BaseApp.FCMToken ?: "").build()
                viewModel.getMe(requestBody)
            }
        }


        // This observer does not check the status or stop loading; the loading indicator stays up
        // until urlResponse arrives.
        viewModel.meResponse.observe(this) {
            BaseApp.instance?.saveMe(it.data)
            viewModel.getURL(getBasicRequestBody())
        }

        // The last step of the chain. The username and password are read from the fields at this
        // point, so they are the values that were just registered.
        viewModel.urlResponse.observe(this){
            stopLoading()

            //保存用戶資料
            BaseApp.saveCbRemember(true)
            BaseApp.saveUserAccount(binding.customEditUsername.editText.text.toString())
            // The password is stored only in AESCrypt-encrypted form, using the fixed passphrase
            // given here.
            BaseApp.saveUserPassword(AESCrypt.encrypt("rememberP", binding.customEditPassword.editText.text.toString()))

            //自動登入打開app
            BaseApp.instance?.saveURL(it.data)
            val intent = Intent(this, MainTwoActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
            // included, so Back from the main screen can't reach registration or login.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val bundle = bundleOf("callbrand" to true)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        }

    }

    // Shows an error under the GCash field until it holds exactly 11 characters
    private val gcashTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // It reads the field's current text rather than s and trims it, so spaces at either
            // end don't count. For example, " 12345678901 " counts as 11 and clears the error.
            var gcashEdittext = binding.customEditGcashCode.editText.text.toString().trim()
            if (gcashEdittext.length != 11) {
                binding.customEditGcashCode.errorTextView.text = getString(R.string.register_check_gcashcode)
            } else {
                binding.customEditGcashCode.errorTextView.text = ""
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun onClick(v: View?) {
        when (v) {
            // Shows the brand's terms_message in a HomeNotifyDialog; this is the only view routed
            // through onClick.
            binding.alreadyRead -> {
                HomeNotifyDialog(this, BaseApp.instance?.brandData?.permissionInfo?.terms_message!!).show()
            }

        }
    }


}
