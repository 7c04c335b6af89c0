/*
 * Shows the signed-in member's profile and lets the user edit parts of it. Each time the screen
 * resumes it asks MyViewModel for the member record. When a successful response with data arrives,
 * handleData fills every row and initView decides which rows accept taps, so both depend on
 * mMeResult already being set. Phone, email, password, withdrawal password and delivery taps open
 * PersonalPopActivity with a type extra; birthday goes through a date picker, and name and
 * nickname through the keyboard Done action, and those last three all end in callUpdateUser. A
 * successful update replaces mMeResult, copies member_info into the app's saved login data and
 * redraws the rows.
 */
package com.kotlin.sbapp.ui.personal

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import androidx.activity.viewModels
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.PersonalInfoDialog
import com.kotlin.sbapp.customview.dialog.TwoBtnContentDialog
import com.kotlin.sbapp.databinding.ActivityPersonalMsgBinding
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.ui.my.MyViewModel
import com.kotlin.sbapp.utils.ApiInfo
import com.kotlin.sbapp.utils.OnItemClickListener
import com.kotlin.sbapp.utils.getColorFromAttrId
import java.util.Calendar
import okhttp3.MultipartBody

class PersonalMsgActivity : BaseActivity(), View.OnClickListener, DatePickerDialog.OnDateSetListener {
    
    /**
     * Obtained through viewModels(), so the same instance and its LiveData survive configuration
     * changes of this activity.
     */
    private val viewModel: MyViewModel by viewModels()
    private lateinit var viewBinding : ActivityPersonalMsgBinding
    
    /**
     * Set only by the two response observers; handleData and initView read it, so calling either
     * before the first successful response throws UninitializedPropertyAccessException.
     */
    private lateinit var mMeResult: MeResult
    private var mMemberData: LoginResult.Data? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttrId(this, R.attr.Top_top)
        viewBinding = ActivityPersonalMsgBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val title = getString(R.string.personal_msg)
        settingToolBar(title)
        // Observers are registered here, before onResume first calls initData, so the first
        // profile response is already observed.
        observeViewModel()

    }
    
    /**
     * Rows are matched by identity against the binding's views; a row only reaches this method
     * while initView has registered this activity as its listener.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.includePersonalLayout.customBirth) {
            val calendar: Calendar = Calendar.getInstance()
            // Adding zero years leaves the calendar at the current moment, which becomes the
            // picker's upper limit below.
            calendar.add(Calendar.YEAR, 0)
            // The picker opens on today's date, and because this activity is the listener the
            // chosen date arrives in onDateSet.
            val datePickerDialog = DatePickerDialog(this, R.style.AppCompatDialogStyle, this,
                Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH], Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            )
            // Caps selection at now, so a future birthday cannot be picked.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        } else if (v == viewBinding.includePersonalLayout.customPhoneNumber) {
            // The type extra tells PersonalPopActivity which setting to edit; when the user comes
            // back, onResume reloads the profile so the change shows here.
            val intent = Intent(this, PersonalPopActivity::class.java)
            intent.putExtra("type", ApiInfo.TYPE_PHONE_NUMBER_SETTING)
            startActivity(intent)
        } else if (v == viewBinding.includePersonalLayout.customEmail) {
            val intent = Intent(this, PersonalPopActivity::class.java)
            intent.putExtra("type", ApiInfo.TYPE_EMAIL_SETTING)
            startActivity(intent)
        } else if (v == viewBinding.includePersonalLayout.customLoginpassword) {
            val intent = Intent(this, PersonalPopActivity::class.java)
            intent.putExtra("type", ApiInfo.TYPE_LOGIN_PASSWORD_SETTING)
            startActivity(intent)
        } else if (v == viewBinding.includePersonalLayout.customWithdrawpassword) {
            val intent = Intent(this, PersonalPopActivity::class.java)
            intent.putExtra("type", ApiInfo.TYPE_WITHDRAW_PASSWORD_SETTING)
            startActivity(intent)
        } else if (v == viewBinding.includePersonalLayout.customDelivery) {
            val intent = Intent(this, PersonalPopActivity::class.java)
            intent.putExtra("type", ApiInfo.TYPE_SHIPP_ADDRESS_SETTING)
            startActivity(intent)
        }
    }
    
    fun initView() {
        
        // The phone row is tappable only while no phone is stored; once one exists its listener is
        // removed, so it cannot be changed from this screen. Email and birthday below follow the
        // same rule.
        if (mMeResult.data.member_info.phone.isNullOrEmpty()) {
            viewBinding.includePersonalLayout.customPhoneNumber.setOnClickListener(this)
        } else {
            viewBinding.includePersonalLayout.customPhoneNumber.setOnClickListener(null)
        }
        
        
        if (mMeResult.data.member_info.email.isNullOrEmpty()) {
            viewBinding.includePersonalLayout.customEmail.setOnClickListener(this)
        } else {
            viewBinding.includePersonalLayout.customEmail.setOnClickListener(null)
        }
        
        if (mMeResult.data.member_info.birthday.isNullOrEmpty()) {
            viewBinding.includePersonalLayout.customBirth.setOnClickListener(this)
        } else{
            viewBinding.includePersonalLayout.customBirth.setOnClickListener(null)
        }
        
        // These three rows stay tappable whatever their current values are.
        viewBinding.includePersonalLayout.customLoginpassword.setOnClickListener(this)
        viewBinding.includePersonalLayout.customWithdrawpassword.setOnClickListener(this)
        viewBinding.includePersonalLayout.customDelivery.setOnClickListener(this)
        
        // Done on the real-name field asks for confirmation before anything is sent; returning
        // true consumes the action, while other actions fall through to default handling.
        viewBinding.includePersonalLayout.customPersonalName.edittext.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val notice_text = getString(R.string.change_personalname_notice_text)
                showNoticeDialog(notice_text)
                true
            } else {
                false
            }
        }
        // Unlike the real name, a nickname is sent as soon as Done is pressed, with no
        // confirmation.
        viewBinding.includePersonalLayout.customNickname.edittext.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callUpdateUser(PersonalInfoDialog.TYPE_NICKNAME_SETTING, viewBinding.includePersonalLayout.customNickname.edittext.text.toString())
                true
            } else {
                false
            }
        }
    }
    
    
    fun showNoticeDialog(message: String) {
        // The name is read from the field when the user confirms, not when the dialog opens, so
        // edits made in between are the ones sent.
        val twoBtnContentDialog = TwoBtnContentDialog(this, message, object : OnItemClickListener {
            override fun onItemClick() {
                callUpdateUser(PersonalInfoDialog.TYPE_PERSONAL_SETTING, viewBinding.includePersonalLayout.customPersonalName.edittext.text.toString())
            }
        })
        twoBtnContentDialog.show()
    }
    
    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the rows current after returning from
        // PersonalPopActivity or another screen.
        initData()
    }
    
    fun initData() {
        startLoading()
        viewModel.getMe(getBasicRequestBody())
    }
    
    private fun observeViewModel() {
        
        viewModel.errorResponse.observe(this){
            // The error payload is indexed as a pair: the first element is converted to an integer
            // code and the second is passed as the message.
            handleErrorResponse(it[0].toInt(), it[1])
        }
        
        viewModel.meResponse.observe(this) {
            stopLoading()
            // Responses that are not successful or carry no data are ignored, leaving the previous
            // mMeResult and rows in place.
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                mMeResult = it
                handleData()
                initView()
            }
        }
        
        viewModel.updateUserResponse.observe(this) {
            stopLoading()
            // Focus is cleared from both editable rows whether or not the update succeeded, so the
            // cursor leaves the field once the request returns.
            viewBinding.includePersonalLayout.customNickname.clearFocus()
            viewBinding.includePersonalLayout.customPersonalName.clearFocus()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                mMeResult = it
                // Through the safe calls, if the app instance or its login data is null the
                // member_info copy is skipped; otherwise the stored login data picks up the new
                // profile.
                val loginData = BaseApp.instance?.loginData
                loginData?.member_info = it.data.member_info
                BaseApp.instance?.saveLoginData(loginData)
                handleData()
                initView()
            }
        }
    }
    
    
    /**
     * Writes each member_info field into its row; the two flags differ per row and are handled by
     * settContextTextview.
     */
    fun handleData(){
        viewBinding.includePersonalLayout.customPersonalName.settContextTextview(mMeResult.data.member_info.name, true, false)
        viewBinding.includePersonalLayout.customPhoneNumber.settContextTextview(mMeResult.data.member_info.phone, true, false)
        viewBinding.includePersonalLayout.customEmail.settContextTextview(mMeResult.data.member_info.email, false, false)
        viewBinding.includePersonalLayout.customLoginpassword.settContextTextview(mMeResult.data.member_info.password, true, true)
        viewBinding.includePersonalLayout.customNickname.settContextTextview(mMeResult.data.member_info.nickname, true, true)
        viewBinding.includePersonalLayout.customBirth.settContextTextview(mMeResult.data.member_info.birthday, true, false)
        viewBinding.includePersonalLayout.customWithdrawpassword.settContextTextview(mMeResult.data.member_info.withdrawal_pass, true, true)
        viewBinding.includePersonalLayout.customDelivery.settContextTextview(mMeResult.data.member_info.address, false, true)
    }
    
    
    fun settingToolBar(title: String) {
        // An empty title hides the whole toolbar and skips wiring its buttons.
        if(title.length == 0){
            viewBinding.includeToolbar.root.visibility = View.GONE
            return
        } else {
            viewBinding.includeToolbar.root.visibility = View.VISIBLE
        }
        
        viewBinding.includeToolbar.toolbarTitle.text = title
        viewBinding.includeToolbar.backArrow.setOnClickListener { finish() }
        // The customer icon opens the brand's customer-service URL in whatever app handles
        // ACTION_VIEW.
        viewBinding.includeToolbar.customerIcon.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // No customer service link configured: do nothing
            if (BaseApp.instance?.brandData?.urlInfo?.csUrl == null) return@setOnClickListener
            intent.data = Uri.parse(BaseApp.instance?.brandData?.urlInfo?.csUrl ?: "")
            startActivity(intent)
        }
    }
    
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        
        // DatePicker months are zero-based, so one is added; for example, 5 March 2000 arrives as
        // (2000, 2, 5) and is formatted below as "2000-03-05".
        val mMonth = month + 1
        val calendar: Calendar = Calendar.getInstance()
        calendar[year, mMonth] = dayOfMonth
        var mTempMonth = ""
        // Month and day are zero-padded to two digits so the string is always yyyy-MM-dd.
        if (mMonth < 10) {
            mTempMonth = "0$mMonth"
        } else {
            mTempMonth = mMonth.toString()
        }
        
        var mDayTemp = ""
        if (dayOfMonth < 10) {
            mDayTemp = "0$dayOfMonth"
        } else {
            mDayTemp = dayOfMonth.toString()
        }
        
        val time: String = year.toString() + "-" + mTempMonth + "-" + mDayTemp
        callUpdateUser(PersonalInfoDialog.TYPE_BIRTHDAY_SETTING, time)
        
    }


    /**
     * Each supported type builds a multipart form with the brand code, the token (an empty string
     * when none is stored), one field named after the setting and the language; the !! on language
     * throws if it is null, and any other type value builds no request.
     */
    fun callUpdateUser(type: Int, content: String) {
        startLoading()
        if (type == PersonalInfoDialog.TYPE_NICKNAME_SETTING) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("nickname", content)
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            
            viewModel.updateUser(body)
        } else if (type == PersonalInfoDialog.TYPE_PERSONAL_SETTING) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("name", content)
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.updateUser(body)
        } else if (type == PersonalInfoDialog.TYPE_BIRTHDAY_SETTING) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.userToken ?: "")
                .addFormDataPart("birthday", content)
                .addFormDataPart("language", BaseApp.language!!)
                .build()
            viewModel.updateUser(body)
        }
    }
}
