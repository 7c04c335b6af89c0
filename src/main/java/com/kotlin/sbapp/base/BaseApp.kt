/*
 * Holds process-wide app state in the Application subclass: onCreate stores the instance and opens
 * three SharedPreferences files, and the companion's getters and setters read and write fixed keys
 * in those files. Every companion preference accessor dereferences its handle with !!, so it must
 * not run before onCreate; getInstance throws IllegalStateException until then. Amount, language,
 * login flag, brand, login, URL, profile and deposit data sit only in memory and reset to their
 * defaults when the process restarts. Two helpers check whether a package is installed and open a
 * URL through an ACTION_VIEW intent.
 */
package com.kotlin.sbapp.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.kotlin.sbapp.repository.result.BrandResult
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.URLResult
import com.kotlin.sbapp.utils.ApiInfo

class BaseApp : Application() {
    /**
     * Starts at ApiInfo.BOTTOM_HOME and is a plain in-memory var with no persistence.
     */
    var bottomCount: Int = ApiInfo.BOTTOM_HOME
    val defaultLanguage: String = "zh"

    private var recommandCode:String = ""
    private var themeName:String = ""
    private var mDepositeList: List<DepositTypeResult.Data.Payment> = arrayListOf()

    /**
     * The JvmName renames the generated getter so it does not clash with the explicit getRollUrl()
     * below; the same pattern recurs throughout.
     */
    @get:JvmName("rollUrlValue") var rollUrl: String = ""
    /**
     * Shared by setBaseUrl, getBaseUrl and the baseUrl property, so a write through any one is
     * seen by the others.
     */
    private var baseURL: String = "https://clientapi.example"
    private var hostURL: String = ""
    private var eSportClose = false
    private var newsClose = false

    companion object {
        /**
         * Assigned only in onCreate; the private setter stops other code from replacing it.
         */
        @get:JvmName("instanceOrNull") var instance: BaseApp? = null
            private set
        /**
         * All three handles stay null until onCreate, so any accessor called earlier throws
         * NullPointerException from its !!.
         */
        private var myPref: SharedPreferences? = null
        private var acountPasswordPref: SharedPreferences? = null
        private var announcementPref: SharedPreferences? = null
        /**
         * Companion vars kept only in memory, so they return to "0" and "en" in each new process;
         * language is separate from the instance's defaultLanguage "zh".
         */
        @get:JvmName("amountValue") var amount: String = "0"
        @get:JvmName("languageValue") var language: String = "en"
        @get:JvmName("brandCodeValue") val brandCode: String = "Bonus365"
        @get:JvmName("proxyCodeValue") val proxyCode: String = ""
        /**
         * Shared mutable map on the companion and never written to preferences.
         */
        var mGameNameList: HashMap<String, String> = HashMap<String, String>()
        var STATUS_SUCCESS: Int = 200
        var STATUS_MAINTAIN: Int = 510
        var STATUS_OTHER: Int = 999

        fun getInstance(): BaseApp {
            if (instance == null) {
                throw IllegalStateException("Application not be created yet.")
            }
            return instance as BaseApp
        }

        /**
         * Wipes only the default preferences file, which holds the device id here, leaving account
         * and announcement files intact, then clears the in-memory login flag; both steps need
         * onCreate to have run.
         */
        fun clearAlldata() {
            myPref!!.edit {
                clear()
            }
            getInstance().isLogin = false
        }

        /**
         * Computed on each read, so it always reflects the stored preference rather than a cached
         * copy.
         */
        @get:JvmName("deviceIDValue") val deviceID get() = getDeviceID()
        /**
         * Returns "" when the key is absent; putString with null removes the key, so a null passed
         * to setDeviceID also reads back as "".
         */
        fun getDeviceID(): String? = myPref!!.getString("deviceid", "")
        /**
         * save and set write the same key; they differ only in whether null is accepted.
         */
        fun saveDeviceID(deviceid: String) = myPref!!.edit { this.putString("deviceid", deviceid) }
        fun setDeviceID(deviceID: String?) = myPref!!.edit { this.putString("deviceid", deviceID) }

        @get:JvmName("userAccountValue") val userAccount get() = getUserAccount()
        /**
         * Account, FCM token, password, user token, phone login and remember-me values all live in
         * the account_password_pref file.
         */
        fun getUserAccount(): String? = acountPasswordPref!!.getString("user_account", "")
        fun saveUserAccount(userAccount: String) = acountPasswordPref!!.edit { this.putString("user_account", userAccount) }
        fun setUserAccount(userAccount: String?) = acountPasswordPref!!.edit { this.putString("user_account", userAccount) }

        @get:JvmName("fcmTokenValue") val FCMToken get() = getFCMToken()
        fun getFCMToken(): String? = acountPasswordPref!!.getString("fcm_token", "")
        fun saveFCMToken(fcmToken: String) = acountPasswordPref!!.edit { this.putString("fcm_token", fcmToken) }
        fun setFCMToken(fcmToken: String?) = acountPasswordPref!!.edit { this.putString("fcm_token", fcmToken) }

        @get:JvmName("userPasswordValue") val userPassword get() = getUserPassword()
        fun getUserPassword(): String? = acountPasswordPref!!.getString("user_password", "")
        fun saveUserPassword(userPassword: String) = acountPasswordPref!!.edit { this.putString("user_password", userPassword) }
        fun setUserPassword(userPassword: String?) = acountPasswordPref!!.edit { this.putString("user_password", userPassword) }

        /**
         * Both accessors delegate to the preference, so assigning userToken persists it at once;
         * edit without commit applies in memory immediately and writes to disk asynchronously.
         */
        var userToken: String?
            @JvmName("userTokenValue") get() = getUserToken()
            @JvmName("userTokenUpdate") set(token) { setUserToken(token) }
        fun getUserToken(): String? = acountPasswordPref!!.getString("user_token", "")
        fun saveUserToken(token: String) = acountPasswordPref!!.edit { this.putString("user_token", token) }
        fun setUserToken(token: String?) = acountPasswordPref!!.edit { this.putString("user_token", token) }

        @get:JvmName("phoneAccountValue") val phoneAccount get() = getPhoneAccount()
        fun getPhoneAccount(): String? = acountPasswordPref!!.getString("phone_account", "")
        fun savePhoneAccount(phoneAccount: String) = acountPasswordPref!!.edit { this.putString("phone_account", phoneAccount) }
        fun setPhoneAccount(phoneAccount: String?) = acountPasswordPref!!.edit { this.putString("phone_account", phoneAccount) }

        @get:JvmName("phonePasswordValue") val phonePassword get() = getPhonePassword()
        fun getPhonePassword(): String? = acountPasswordPref!!.getString("phone_password", "")
        fun savePhonePassword(phonePassword: String) = acountPasswordPref!!.edit { this.putString("phone_password", phonePassword) }
        fun setPhonePassword(phonePassword: String?) = acountPasswordPref!!.edit { this.putString("phone_password", phonePassword) }

        /**
         * Removes every key in the account file, including the user token, FCM token and remember
         * flag, but does not reset isLogin.
         */
        fun clearAccountdata() {
            acountPasswordPref!!.edit {
                clear()
            }
        }

        @get:JvmName("cbRememberValue") val cbRemember get() = getCbRemember()
        /**
         * Defaults to false when nothing has been stored.
         */
        fun getCbRemember(): Boolean = acountPasswordPref!!.getBoolean("cb_remember", false)
        fun saveCbRemember(check: Boolean) {
            setCbRemember(check)
        }
        fun setCbRemember(check: Boolean) = acountPasswordPref!!.edit { this.putBoolean("cb_remember", check) }

        /**
         * Amount and language helpers touch only the companion vars, never preferences.
         */
        fun getAmount(): String = amount
        fun saveAmount(amount: String) {
            this.amount = amount
        }

        fun getLanguage(): String = language
        fun saveLanguage(language: String) {
            this.language = language
        }

        fun getBrandCode(): String = brandCode
        fun getProxyCode(): String = proxyCode

        /**
         * Announcement text, theme and the no-show flag share one file.
         */
        fun saveAnnouncementString(annoucement: String) {
            setAnnoucement(annoucement)
        }

        @get:JvmName("annoucementValue") val annoucement get() = getAnnoucement()
        fun getAnnoucement(): String? = announcementPref!!.getString("annoucement", "")
        fun setAnnoucement(value: String?) = announcementPref!!.edit { putString("annoucement", value) }

        @get:JvmName("appThemeValue") val appTheme get() = getAppTheme()
        fun getAppTheme(): String? = announcementPref!!.getString("apptheme", "")
        fun setAppTheme(value: String?) = announcementPref!!.edit { putString("apptheme", value) }

        fun saveNotShowAnnouce(noshow: Boolean) {
            setNotShowannoucement(noshow)
        }

        @get:JvmName("notShowannoucementValue") val notShowannoucement get() = getNotShowannoucement()
        fun getNotShowannoucement(): Boolean = announcementPref!!.getBoolean("noshow_announcement", false)
        fun setNotShowannoucement(value: Boolean) = announcementPref!!.edit { putBoolean("noshow_announcement", value) }

        /**
         * Because the theme is stored in the same file, this also erases the saved app theme.
         */
        fun clearAnnoucement() = announcementPref!!.edit { clear() }


        /**
         * Returns true when getPackageInfo succeeds and false on NameNotFoundException; a null
         * packageName throws NullPointerException from !!, which this catch does not handle.
         */
        fun checkInstallation(context: Context, packageName: String?): Boolean {
            val pm: PackageManager = context.packageManager
            return try {
                pm.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Any exception while parsing the URL or starting the activity, such as no matching
         * handler, is swallowed, so the call silently does nothing.
         */
        fun openAppByURLScheme(context: Context, url: String?) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                val uri: Uri = Uri.parse(url)
                intent.data = uri
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Set before the preferences are opened so getInstance works for any code reached from
        // here onwards.
        instance = this
        // The default preferences file backs the device id and is what clearAlldata wipes.
        myPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        acountPasswordPref = getSharedPreferences("account_password_pref", Context.MODE_PRIVATE)
        announcementPref = getSharedPreferences("annoucement_pref", Context.MODE_PRIVATE)

        // Crash reporting collection is turned on at every launch.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        firebaseAnalytics = Firebase.analytics

    }

    /**
     * Same behaviour as the companion getInstance, exposed on the instance.
     */
    fun getInstance(): BaseApp {
        return instance ?: throw IllegalStateException("Application not be created yet.")
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * In-memory only, so it is false in every new process until setIsLogin or a direct assignment
     * sets it.
     */
    var isLogin = false

    fun getIsLogin(): Boolean = isLogin

    fun setIsLogin(isLogin: Boolean) {
        this.isLogin = isLogin
    }

    /**
     * Brand, login, URL and profile data are held only in memory, stay null until saved and are
     * lost on process restart.
     */
    private var mBrandData: BrandResult.Data? = null
    fun saveBrandData(data: BrandResult.Data?) {
        this.mBrandData = data
    }

    @get:JvmName("brandDataValue") val brandData get() = mBrandData
    fun getBrandData(): BrandResult.Data? = mBrandData

    private var mLoginData: LoginResult.Data? = null
    fun saveLoginData(data: LoginResult.Data?) {
        this.mLoginData = data
    }

    @get:JvmName("loginDataValue") val loginData get() = mLoginData
    fun getLoginData(): LoginResult.Data? = mLoginData

    private var mURLData: URLResult.Data? = null
    /**
     * Unlike saveBrandData and saveLoginData, saveURL and saveMe reject null.
     */
    fun saveURL(data: URLResult.Data) {
        this.mURLData = data
    }

    @get:JvmName("URLValue") val URL get() = mURLData
    fun getURL(): URLResult.Data? = mURLData

    private var meData: MeResult.Data? = null
    fun saveMe(data: MeResult.Data) {
        this.meData = data
    }

    @get:JvmName("meValue") val me get() = meData
    fun getMe(): MeResult.Data? = meData

    fun saveRollUrl(url: String) {
        this.rollUrl = url
    }

    fun getRollUrl(): String = rollUrl

    fun setBaseUrl(url: String) {
        baseURL = url
    }

    fun getBaseUrl(): String = baseURL
    /**
     * Property view over baseURL whose JvmNames avoid clashing with getBaseUrl and setBaseUrl.
     */
    var baseUrl: String
        @JvmName("baseUrlValue") get() = baseURL
        @JvmName("baseUrlUpdate") set(url) { baseURL = url }

    /**
     * hostURL starts empty until this is called.
     */
    fun setHostUrl(url: String) {
        hostURL = url
    }

    @get:JvmName("hostUrlValue") val hostUrl get() = hostURL
    fun getHostUrl(): String = hostURL

    /**
     * Replaces the stored list with the one given; before any save the list is empty, not null.
     */
    fun saveDepositeDatalist(data: List<DepositTypeResult.Data.Payment>) {
        mDepositeList = data
    }

    @get:JvmName("depositeDatalistValue") val depositeDatalist get() = mDepositeList
    fun getDepositeDatalist(): List<DepositTypeResult.Data.Payment> = mDepositeList

}
