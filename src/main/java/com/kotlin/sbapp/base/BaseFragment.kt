/*
 * Base for fragments hosted in MainTwoActivity that builds the shared multipart form (brand code,
 * token, language, FCM token), wires a common toolbar, and shows dialogs, snackbars and loading
 * state. The host is cast and stored in onCreate, and most helpers route through it, so they
 * depend on onCreate having run and on the host being a MainTwoActivity. Server failures go
 * through handleErrorResponse, which stops loading before choosing a dialog, a login redirect or
 * the maintenance page.
 */
package com.kotlin.sbapp.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainTwoActivity
import com.kotlin.sbapp.activity.MaintainActivity
import com.kotlin.sbapp.customview.dialog.OneBtnTitleContentDialog
import com.kotlin.sbapp.utils.OnItemClickListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.MultipartBody

abstract class BaseFragment : Fragment(), View.OnClickListener {

	/**
	 * Assigned in onCreate; showDialog, intentToMaintainPage, handleErrorResponse and intentTo
	 * read it, so calling them earlier throws on the uninitialised lateinit.
	 */
	private lateinit var mActivity: MainTwoActivity
	/**
	 * The JvmName renames the getter, whose default name would clash on the JVM with the
	 * getBasicRequestBody function.
	 */
	@get:JvmName("basicRequestBodyValue") var basicRequestBody : MultipartBody

	protected val fm: FragmentManager by lazy {
		requireActivity().supportFragmentManager
	}

	/**
	 * The property is built once when the fragment is constructed, so its token, language and FCM
	 * values are those held in BaseApp at that moment; getBasicRequestBody builds the form anew.
	 */
	init {
		basicRequestBody = getBasicRequestBody()
	}

	/**
	 * Null token and FCM values become empty strings, but language must already be set, because
	 * the !! throws otherwise and init calls this during construction.
	 */
	fun getBasicRequestBody(): MultipartBody = MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("code", BaseApp.brandCode)
				.addFormDataPart("token", BaseApp.userToken ?: "")
				.addFormDataPart("language", BaseApp.language!!)
				.addFormDataPart("fcm_token", BaseApp.FCMToken ?: "")
				.build()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mActivity = activity as MainTwoActivity
	}

	override fun onClick(p0: View?) {
	}

	private var toolBarTitle: String? = null

	/** Titles the layout's include_toolbar once the view exists. */
	fun setToolBar(title: String) {
		// Stored so onViewCreated can apply it if this runs before the view exists; if the view
		// already exists it is applied at once.
		toolBarTitle = title
		view?.let { showToolBar(it) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		showToolBar(view)
	}

	private fun showToolBar(view: View) {
		// Does nothing when no title was set or the layout has no include_toolbar; the customer
		// icon stays inert when any link of the csUrl chain is null.
		val title = toolBarTitle ?: return
		val toolbar = view.findViewById<View>(R.id.include_toolbar) ?: return
		toolbar.findViewById<TextView>(R.id.toolbar_title).text = title
		toolbar.findViewById<View>(R.id.back_arrow).setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
		toolbar.findViewById<View>(R.id.customer_icon).setOnClickListener {
			val csUrl = BaseApp.instance?.brandData?.urlInfo?.csUrl ?: return@setOnClickListener
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(csUrl)))
		}
	}

	fun showDialog(message: String) {
		if (context == null) return

		val title = getString(R.string.text_notice)
		val dialog = OneBtnTitleContentDialog(mActivity, title, message, null)
		dialog.show()
	}

	fun intentToMaintainPage(content: String) {
		mActivity.finish()
		val intent = Intent(mActivity, MaintainActivity::class.java)
		intent.putExtra("content", content)
		startActivity(intent)
	}

	fun handleErrorResponse(status: Int, errorMsg: String) {
		mActivity.stopLoading()
		when (status) {
			401 -> {
				val dialog = OneBtnTitleContentDialog(requireContext(), getString(R.string.text_notice), errorMsg, object : OnItemClickListener {
					override fun onItemClick() {
						val intent = Intent(mActivity, LoginActivity::class.java)
						// Runs only when the dialog button is tapped; the host is finished right
						// after login is launched.
						startActivityForResult(intent, 2)
						mActivity.finish()
					}
				})
				dialog.show()
			}
			403 -> {

			}
			BaseApp.STATUS_MAINTAIN -> {
				(activity as MainTwoActivity).intentToMaintainPage(errorMsg)
			}
			503 -> {

			}
			505 -> {

			}
			else -> {
				// STATUS_OTHER shows the local timeout text instead of errorMsg; every other
				// unmatched status shows errorMsg itself.
				if (status == BaseApp.STATUS_OTHER) {
					val title = getString(R.string.text_notice)
					val content = getString(R.string.timeout_fail)
					val dialog = OneBtnTitleContentDialog(mActivity, title, content, null)
					dialog.show()
				} else {
					val title = getString(R.string.text_notice)
					val dialog = OneBtnTitleContentDialog(mActivity, title, errorMsg, null)
					dialog.show()
				}
			}
		}
	}

	fun startLoading() {
		(activity as MainTwoActivity).startLoading()
	}

	fun stopLoading() {
		(activity as MainTwoActivity).stopLoading()
	}

	fun showToast(message: String) {
		val snackbar: Snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
				.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_323754))
		val sbView = snackbar.view
		(sbView).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
		snackbar.show()
	}

	fun formatString(data: Double): String {
		// Going through toString avoids the double's binary expansion; FLOOR rounds toward
		// negative infinity, so 1234.567 gives 1234.56 and -1.005 gives -1.01.
		val value = BigDecimal(data.toString()).setScale(2, RoundingMode.FLOOR)
		// Trailing zeros are dropped, so 1234.5 formats as 1,234.5 and 1000.0 as 1,000.
		val df = DecimalFormat("#,###.##")
		return df.format(value)
	}

	fun <T> intentTo(from: Activity, to: Class<T>) {
		// from only supplies the Intent's context; the launch goes through the stored host
		// activity.
		val intent = Intent(from, to)
		mActivity.startActivity(intent)
	}

	/**
	 * Sets the listener on each view the Group references, looked up from the Group's root view.
	 */
	fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
		referencedIds.forEach { id ->
			rootView.findViewById<View>(id).setOnClickListener(listener)
		}
	}

	fun getColorResCompat(c: Context, id: Int): Int {
		val resolvedAttr = TypedValue()
		// resolve the attribute
		c.theme.resolveAttribute(id, resolvedAttr, true)
		val colorRes = resolvedAttr.run {
			// A theme attribute pointing at a color resource yields a resourceId to look up; an
			// inline color literal leaves resourceId 0 with the ARGB value in data, returned as
			// is.
			if (resourceId != 0) resourceId else data
		}
		return if (resolvedAttr.resourceId != 0) ContextCompat.getColor(c, colorRes) else colorRes
	}


}
