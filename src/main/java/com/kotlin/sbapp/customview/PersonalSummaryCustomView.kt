/*
 * One total in the data overview. The title is set once from the member_title attribute when the
 * view is built. The number is filled in later by setNumber. All three constructors run the same
 * init.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewPersonalSummaryBinding

/**
 * One total of the data overview (deposit, withdrawal, valid bet, ...): the number over its title,
 * which comes from member_title in the layout.
 */
class PersonalSummaryCustomView : ConstraintLayout {
	private lateinit var binding: ViewPersonalSummaryBinding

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
		binding = ViewPersonalSummaryBinding.inflate(LayoutInflater.from(context), this, true)

		if (attrs != null) {
			val typedArray = context.theme.obtainStyledAttributes(
					attrs, R.styleable.MemberPersonalStyle, defStyle, 0)
			// A missing member_title attribute sets the title to null.
			binding.summaryTitle.text = typedArray.getString(R.styleable.MemberPersonalStyle_member_title)
			typedArray.recycle()
		}
	}

	/**
	 * Shows the string exactly as given; any formatting of the amount is up to the caller.
	 */
	fun setNumber(number: String) {
		binding.summaryNumber.text = number
	}
}
