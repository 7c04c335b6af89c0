/*
 * Provides a shared base for activities: it applies the saved theme and language before the UI
 * exists, builds a standard multipart form from BaseApp values, and handles loading, dialogs and
 * navigation. Control runs attachBaseContext (locale), then onCreate, which applies the theme,
 * calls super and creates the loading dialog. Network callers wrap requests in startLoading and
 * either stopLoading or handleErrorResponse, which maps status codes to dialogs, the login screen
 * or the maintenance page. AppContent.SELECT_LANGUAGE and BaseApp hold the shared state these
 * steps read.
 */
package com.priletor.imf88

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MaintainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.utils.AppContent
import com.kotlin.sbapp.utils.AppContent.Language_select
import com.kotlin.sbapp.utils.ContextWrapper
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.Theme

import java.util.Locale

import okhttp3.MultipartBody

abstract class BaseActivity : AppCompatActivity(){

    /**
     * Assigned only in initUI, so startLoading, stopLoading and handleErrorResponse throw
     * UninitializedPropertyAccessException if called before onCreate.
     */
    lateinit var loadingDialog : Dialog
    /**
     * The JvmName renames the generated getter so it does not clash with the getBasicRequestBody()
     * method below; statusBarHeight and versionCode use the same trick.
     */
    @get:JvmName("basicRequestBodyValue") var basicRequestBody: MultipartBody

    /**
     * The property is built once, when the activity is constructed, from the BaseApp values of
     * that moment; getBasicRequestBody builds the form anew from the values of each call. A missing
     * token or FCM token is sent as an empty string.
     */
    init {
        basicRequestBody = getBasicRequestBody()
    }

    /**
     * BaseApp.language must already be set, because it is force-unwrapped here and this runs
     * during construction through init.
     */
    fun getBasicRequestBody(): MultipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken?:"")
                .addFormDataPart("language", BaseApp.language!!)
                .addFormDataPart("fcm_token",BaseApp.FCMToken?:"").build()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window and inflated views pick up its
        // attributes.
        initTheme()
        super.onCreate(savedInstanceState)
        initData()
        // Runs after super.onCreate because the loading dialog needs a themed, attached context.
        initUI()
    }
    fun initTheme(){
        // A null appTheme is looked up as an empty key, and any key without a map entry falls back
        // to Theme_OrangeWhite.
        val themeId= Theme.map[BaseApp.appTheme?:""]?:R.style.Theme_OrangeWhite
        setTheme(themeId)
    }
    val statusBarHeight @JvmName("statusBarHeightValue") get() = getStatusBarHeight()
    open fun getStatusBarHeight(): Int {
        var result = 0
        // The platform dimension is looked up by name, and a 0 id means it was not found, so the
        // method returns 0 rather than throwing.
        val resourceId: Int = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = this.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
    private fun initData(){

    }

    override fun attachBaseContext(newBase: Context) {
        lateinit var locale: Locale
        // Falls back to English when no language has been selected yet
        if(AppContent.SELECT_LANGUAGE == null && Language_select.findByApiValue("en")!=null){
            // Stores the English entry as the selection, so later activities take the else branch
            // with the same locale.
            Language_select.findByApiValue("en")?.let {
                locale = Locale(it.systemLanguage)
                AppContent.SELECT_LANGUAGE = it
            }
        }else{
            locale = Locale(AppContent.SELECT_LANGUAGE!!.systemLanguage)
        }
        // Wrapping here means every resource the activity loads, including strings read in
        // onCreate, uses this locale.
        val ctx = ContextWrapper.wrap(newBase, locale)
        super.attachBaseContext(ctx)
    }

    private fun initUI(){
        createLoadingDialog(this)
        loadingDialog = createLoadingDialog(this)
    }

    /**
     * The activity is started from the given activity, not from this one, so any activity can be
     * passed.
     */
    fun <T> intentTo(from: Activity, to: Class<T>){
        val intent = Intent(from, to)
        from.startActivity(intent)
    }
    fun startLoading(){
        loadingDialog.show()
    }
    fun stopLoading(){
        loadingDialog.dismiss()
    }

    val versionCode @JvmName("versionCodeValue") get() = getVersionCode()
    fun getVersionCode(): Int {
        var versionCode = 0
        try {
            // Uses the int versionCode field, and any lookup failure leaves the result at 0.
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return versionCode
    }
    fun showDialog(message: String){

        val dialog = OneBtnTitleContentDialog(this,getString(R.string.text_notice),message,null)
        dialog.show()
    }

    private fun createLoadingDialog(context: Context) : Dialog {

        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null)
        dialog.setContentView(view)
        // Back press and outside taps cannot close the dialog, so only stopLoading dismisses it.
        dialog.setCancelable(false)

        // Coil needs an explicit animated decoder: the platform ImageDecoder from API 28 (P) on,
        // Coil's GifDecoder below that.
        val loader = ImageLoader.Builder(this).componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build()
        val loadingImage = dialog.findViewById<ImageView>(R.id.loading) as ImageView
        loader.enqueue(ImageRequest.Builder(loadingImage.context)
                .data(R.drawable.loading)
                .target(loadingImage)
                .build())


        val window = dialog.window!!
        // A transparent window background leaves only the inflated layout visible, not the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }


    fun showToast(message: String){
        Toast.makeText(baseContext,message, Toast.LENGTH_SHORT).show()
    }

    fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
        // Each id listed in the Group gets the same listener from the Group's root view, and
        // passing null clears them.
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id).setOnClickListener(listener)
        }
    }

    @ColorInt
    fun getColorResCompat(c: Context, @AttrRes id: Int): Int {
        val resolvedAttr = TypedValue()
        val theme: Resources.Theme = c.theme
        // With resolveRefs true, an attribute pointing to a color resource yields a resourceId,
        // while a literal color leaves resourceId 0 with the ARGB value in data, which is returned
        // as is.
        theme.resolveAttribute(id, resolvedAttr, true)
        val colorRes =
            if (resolvedAttr.resourceId != 0) resolvedAttr.resourceId else resolvedAttr.data
        return if (resolvedAttr.resourceId != 0) ContextCompat.getColor(c, colorRes) else colorRes
    }


    fun intentToLogin(){
        val i = Intent(this, LoginActivity::class.java)
        // Request code 2 is what subclasses see in onActivityResult when login returns.
        startActivityForResult(i,2)
    }

    fun intentToMaintainPage(content: String){
        // finish only marks this activity to close, so the maintenance activity still starts with
        // the content extra.
        finish()
        val i = Intent(this@BaseActivity, MaintainActivity::class.java)
        i.putExtra("content",content)
        startActivity(i)
    }

    fun handleErrorResponse(status: Int,errorMsg: String){

        // Dismisses the loading dialog first so no error path leaves it showing.
        stopLoading()
        // Branches are tested in order, so if BaseApp.STATUS_MAINTAIN or STATUS_OTHER equals one
        // of the literal codes above it, the literal branch wins.
        when(status){

            401->{
                val dialog = OneBtnTitleContentDialog(this,getString(R.string.text_notice),errorMsg,object:
                    OnItemClickListener {
                    override fun onItemClick() {
                        // Tapping the button opens login and closes this screen.
                        intentToLogin()
                        finish()
                    }
                })
                dialog.show()
            }
            // These codes only stop the loading dialog and show nothing.
            503,505,403 -> {
            }

            409->{
                // The server message is ignored here in favour of a fixed localized string.
                val dialog = OneBtnTitleContentDialog(this,getString(R.string.text_notice),getString(R.string.count_not_allow),null)
                dialog.show()
            }
            BaseApp.STATUS_MAINTAIN->{
                intentToMaintainPage(errorMsg)
            }
            BaseApp.STATUS_OTHER->{
                val dialog = OneBtnTitleContentDialog(this,getString(R.string.text_notice), getString(R.string.timeout_fail),null)
                dialog.show()
            }
            else->{
                val dialog = OneBtnTitleContentDialog(this,getString(R.string.text_notice), errorMsg,null)
                dialog.show()
            }

        }
    }
    fun updateLanguage(languageEnum: Language_select) {
        updateResources(languageEnum.systemLanguage)
    }

    private fun updateResources(language: String) {
        val locale = Locale(language)
        // Locale.setDefault changes the JVM-wide default, affecting formatting across the whole
        // process.
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // Setting layout direction from the locale gives right-to-left layouts for languages such
        // as Arabic.
        configuration.setLayoutDirection(locale)
        createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLegacy(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources: Resources = resources
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        // Applies the changed configuration to this activity's resources through the deprecated
        // API that predates configuration contexts.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
