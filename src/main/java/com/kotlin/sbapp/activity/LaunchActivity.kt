/*
 * Drives the launch screen: it checks notification permission, fetches brand settings, optionally
 * logs in again with stored credentials, then fetches URLs and opens the next screen. Control
 * passes through the view model's LiveData streams in a fixed chain: getBrand feeds brandResponse,
 * which leads either to login (then loginResponse, then getMe, then meResponse) or straight to
 * getURL, whose urlResponse picks the login, main or maintenance page. Each response also writes
 * shared state into BaseApp, such as the brand data, the base URL, the user token and the host
 * URL. Later steps read that state.
 */
package com.kotlin.sbapp.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.TwoBtnContentDialog
import com.kotlin.sbapp.databinding.ActivityLaunchLayoutBinding
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.PermissionUtils
import androidx.lifecycle.ViewModelProvider
import java.net.MalformedURLException
import java.net.URL
import okhttp3.MultipartBody
import com.scottyab.aescrypt.AESCrypt

class LaunchActivity : BaseActivity() {
    private lateinit var binding: ActivityLaunchLayoutBinding
    /**
     * Created on first access, which is the getBrand call inside checkPermission during onCreate.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(
            this
        ).get(LoginViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        binding = ActivityLaunchLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts the brand request chain, or asks for permission first; all observers are attached
        // a few lines later, and LiveData only delivers once the activity is started.
        checkPermission()
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed token fetch leaves the saved FCM token unchanged.
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result

            // A null token is stored as an empty string.
            BaseApp.saveFCMToken(token?:"")
            Log.d("StartActivity", "onComplete " + token)
        })


        supportActionBar?.hide();
        initView()
        observeViewModel()

    }

    /**
     * Request code 100 is the one onRequestPermissionsResult handles.
     */
    fun askPermission() {
        if (!PermissionUtils.isGrantPostNotificationPermission(this)) {
            PermissionUtils.requestPostNotificationPermission(this, 100);
        }


    }

    fun initView() {

        saveDeviceID()
    }

    /**
     * A status of BaseApp.STATUS_MAINTAIN on the URL or brand stream leads to the maintenance page
     * with the server's content; maintainResponse leads there with empty content.
     */
    private fun observeViewModel() {
        viewModel.urlResponse.observe(this) {
            if (it.status == BaseApp.STATUS_MAINTAIN) {
                intentToMaintainPage(it.data.content)
            } else {
                BaseApp.instance?.saveURL(it.data)

                // The host URL keeps only the scheme and authority (host plus any port) of
                // data.home and drops the path and query; if home does not parse, the host URL is
                // left unset and navigation still goes ahead.
                lateinit var hosturl: URL
                try {
                    hosturl = URL(it.data.home)
                    BaseApp.instance?.setHostUrl(hosturl.protocol + "://" + hosturl.authority)
                } catch (e: MalformedURLException) {
                    Log.d("MalformedURLException", e.message ?: "")
                }
                // With no saved token the user goes to the login screen; otherwise the main screen
                // opens as the root of a new task, with any older activities cleared.
                if (BaseApp.userToken.isNullOrEmpty()) {
                    intentTo(this, LoginActivity::class.java)
                    finish()
                } else {

                    val intent =
                        Intent(
                            this,
                            MainTwoActivity::class.java
                        )

                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            }
        }
        viewModel.maintainResponse.observe(this) { intentToMaintainPage("") }
        // The error payload is indexed as a pair: element 0 is parsed as an integer status and
        // element 1 is the message.
        viewModel.errorResponse.observe(this) { handleErrorResponse(it[0].toInt(), it[1]) }
        viewModel.brandResponse.observe(this) {
            if (it.status == BaseApp.STATUS_MAINTAIN) {
                intentToMaintainPage(it.data.content)
            } else {
                if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                    // The {TOKEN} placeholder in the support URL is replaced by the current user
                    // token, or removed when there is none.
                    it.data.urlInfo.csUrl =
                        it.data.urlInfo.csUrl?.replace("{TOKEN}", BaseApp.userToken ?: "")
                    Log.d("IRIS", "replace=" + it.data.urlInfo.csUrl)
                    BaseApp.instance?.saveBrandData(it.data)
                    BaseApp.setAppTheme(it.data.brandInfo.app_skin_code)
                    // Sets the API base URL before the login, me and URL calls that follow.
                    BaseApp.instance!!.baseUrl = it.data.urlInfo.apiUrl

                    val versionCode: Int = getVersionCode()
                    // For example, an installed version code of 41 and a server value of "42"
                    // opens the update prompt. The dialog cannot be cancelled, so its button,
                    // which opens app_url_android and closes this screen, is the only way forward.
                    if (versionCode < it.data.appInfo.app_version_android.toInt()) {
                        val dialog: MaterialDialog = MaterialDialog(this)
                            .message(text = it.data.appInfo.app_message_android)
                            .cancelable(false)
                        dialog.positiveButton(text = "确定", click = { _ ->
                            // Open the download page of the new version
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(it.data.appInfo.app_url_android)
                            )
                            startActivity(intent)
                            finish()
                        })
                            .show()
                        dialog.show()
                    } else {
                        // Auto-login needs a token, an account and a stored password all present;
                        // otherwise the URL fetch runs without logging in.
                        if (BaseApp.userToken.isNullOrEmpty().not() && BaseApp.userAccount.isNullOrEmpty()
                                .not() && BaseApp.userPassword.isNullOrEmpty().not()
                        ) {
                            autoToLogin()
                        } else {
                            callURL()
                        }
                    }
                }
            }
        }
        viewModel.loginResponse.observe(this) {
            // A password_valid of 0 sends the user to the reset screen. So does any failed or
            // empty response, which still saves whatever login data came back.
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null && it.data?.member_info!!.password_valid != 0) {
                BaseApp.instance?.saveLoginData(it.data)
                BaseApp.userToken = it.data?.token?.token


                BaseApp.instance!!.setIsLogin(true)
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", it.data?.token?.token ?: "")
                    .addFormDataPart("language", BaseApp.language!!)
                    .addFormDataPart("fcm_token", BaseApp.FCMToken?:"")
                    .build()
                // The user profile request carries the brand code, the new token, the language and
                // the FCM token; its reply goes to meResponse.
                viewModel.getMe(requestBody)
            } else {
                BaseApp.instance?.saveLoginData(it.data)
                BaseApp.userToken = it.data?.token?.token
                intentTo(this, ResetPasswordActivity::class.java)
                finish()
            }
        }
        // A login error shows the message and falls back to the manual login screen.
        viewModel.loginErrorResponse.observe(this) {
            stopLoading()
            handleErrorResponse(it.status, it.msg)
            intentTo(this, LoginActivity::class.java)
            finish()
        }
        viewModel.meResponse.observe(this) {
            // URLs are fetched only after the profile is saved, so urlResponse sees a logged-in
            // state.
            BaseApp.instance?.saveMe(it.data)
            callURL()
        }
    }

    fun callURL() {
        viewModel.getURL(getBasicRequestBody())
    }

    fun saveDeviceID(){
        val id: String = Settings.Secure.getString(this.getContentResolver(),
            Settings.Secure.ANDROID_ID)
        BaseApp.saveDeviceID(id)
    }


    /**
     * The stored password is decrypted with AESCrypt before it is sent. Device ID, language and
     * password are force-unwrapped, so they must already be set in BaseApp.
     */
    fun autoToLogin() {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("username", BaseApp.userAccount ?: "")
            .addFormDataPart(
                "password",
                AESCrypt.decrypt("rememberP", BaseApp.userPassword!!)
            )
            .addFormDataPart("platform", "android " + Build.VERSION.RELEASE)
            .addFormDataPart("device_code", BaseApp.deviceID!!)
            .addFormDataPart("version_no", "1.4.2")
            .addFormDataPart("language", BaseApp.language!!)
            .build()
        viewModel.login(requestBody)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Whether the user grants the permission or, after denying it, returns from system
        // settings (request code 1), the brand fetch still runs. A denial only adds the settings
        // prompt first.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.getBrand(getBasicRequestBody())
            } else {


                val dialog: TwoBtnContentDialog = TwoBtnContentDialog(this,
                    getString(R.string.notification_post_msg), object : OnItemClickListener {
                        override fun onItemClick() {
                            // Open the app's notification settings page
                            val intent =
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            // The result arrives in onActivityResult with request code 1.
                            startActivityForResult(intent, 1)
                        }
                    })
                dialog.show()
            }
        }
    }

    fun checkPermission() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses whether notifications are enabled as the check, not the runtime permission state.
        val hasNotificationsPermission = notificationManager.areNotificationsEnabled()
        if (hasNotificationsPermission) {
            Log.d("IRIS", "has notification")

            // The brand request sends an empty token because no login has happened yet.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", "")
                .addFormDataPart("language", BaseApp.language!!)
                .build()

            viewModel.getBrand(requestBody)
        } else if (!hasNotificationsPermission) {
            Log.d("IRIS", "do not has notification")
            // The answer comes back through onRequestPermissionsResult with code 100.
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs the brand fetch whatever the user changed in settings.
        if (requestCode == 1) {
            viewModel.getBrand(getBasicRequestBody())
        }
    }
}
