package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewPersonalDataItemBinding

/**
 * One row of the personal data screen. A row with member_show_arrow opens another screen when
 * tapped, so its field only shows the value; a row without it is edited in place through edittext.
 */
class PersonalDataCustomView : ConstraintLayout {
	private lateinit var binding: ViewPersonalDataItemBinding
	private var showArrow = false

	val edittext: EditText
		get() = binding.edittext

	constructor(context: Context): super(context) {
		init(null, 0)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(attrs, 0)
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		init(attrs, defStyle)
	}

	private fun init(attrs: AttributeSet?, defStyle: Int) {
		binding = ViewPersonalDataItemBinding.inflate(LayoutInflater.from(context), this, true)

		if (attrs != null) {
			val typedArray = context.theme.obtainStyledAttributes(
					attrs, R.styleable.MemberPersonalStyle, defStyle, 0)
			binding.personalTitle.text = typedArray.getString(R.styleable.MemberPersonalStyle_member_title)
			showArrow = typedArray.getBoolean(R.styleable.MemberPersonalStyle_member_show_arrow, false)
			typedArray.recycle()
		}
		// The field of a row that opens another screen must not take the tap from the row.
		if (showArrow) {
			binding.edittext.isFocusable = false
			binding.edittext.isClickable = false
			binding.edittext.isLongClickable = false
		} else {
			binding.personalArrow.visibility = View.INVISIBLE
		}
	}

	/**
	 * Shows the value. showLine draws the line under the row; canChange keeps a row that already
	 * holds a value open for changes (an empty row is always open): the arrow stays, or the field
	 * stays editable.
	 */
	fun settContextTextview(content: String?, showLine: Boolean, canChange: Boolean) {
		binding.edittext.setText(content)
		binding.personalLine.visibility = if (showLine) View.VISIBLE else View.INVISIBLE
		val open = canChange || content.isNullOrEmpty()
		if (showArrow) {
			binding.personalArrow.visibility = if (open) View.VISIBLE else View.INVISIBLE
		} else {
			binding.edittext.isEnabled = open
		}
	}
}
