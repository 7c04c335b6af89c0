/*
 * A form input view that inflates its layout into itself and exposes the inner views through
 * getters. Callers use these getters to read input, show errors and attach listeners. The title,
 * hint and send-code button are set once from layout attributes in init. The country group is
 * toggled afterwards through showCountry.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewEditTextCustomBinding

/**
 * A titled input with an error line under it. The layout attributes edit_title and edit_hint set
 * the texts, and edit_show_verify_code shows the send-code button beside the input.
 */
class EditTextCustomView : ConstraintLayout {
	private lateinit var binding: ViewEditTextCustomBinding

	/**
	 * These getters read the binding on each access, so they are only valid once init has run,
	 * which every constructor does first.
	 */
	val editText: EditText
		get() = binding.editText

	val errorTextView: TextView
		get() = binding.errorText

	val titleText: TextView
		get() = binding.titleText

	/* 国码与箭头，默认隐藏 */
	val countryGroupView: Group
		get() = binding.countryGroup

	val sendVerifyCode: View
		get() = binding.sendVerifyCode

	constructor(context: Context) : super(context) {
		init(null, 0)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(attrs, 0)
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		init(attrs, defStyle)
	}

	private fun init(attrs: AttributeSet?, defStyle: Int) {
		binding = ViewEditTextCustomBinding.inflate(LayoutInflater.from(context), this, true)

		if (attrs != null) {
			val typedArray = context.theme.obtainStyledAttributes(
					attrs, R.styleable.EditTextCustomView, defStyle, 0)
			// A missing edit_title or edit_hint attribute sets that text to null.
			binding.titleText.text = typedArray.getString(R.styleable.EditTextCustomView_edit_title)
			binding.editText.hint = typedArray.getString(R.styleable.EditTextCustomView_edit_hint)
			// The attribute can only make the button visible. A false or missing value leaves the
			// visibility set in the layout.
			if (typedArray.getBoolean(R.styleable.EditTextCustomView_edit_show_verify_code, false)) {
				binding.sendVerifyCode.visibility = View.VISIBLE
			}
			typedArray.recycle()
		}
	}

	fun showCountry(show: Boolean) {
		// GONE also gives up the group's space, so the input moves over when the country code is
		// hidden.
		binding.countryGroup.visibility = if (show) View.VISIBLE else View.GONE
	}
}
