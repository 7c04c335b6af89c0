/*
 * Compound view that inflates its layout into itself, fills the content text from the optional
 * member_content attribute of MemberPersonalStyle, and lets callers set the number text and switch
 * the completion icon.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewKeepYourVipBinding

class KeepYourVipCustomView : ConstraintLayout {
	private lateinit var binding: ViewKeepYourVipBinding

	/**
	 * Each constructor routes into init, passing defStyle 0 when none is given.
	 */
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
		// attachToParent true adds the inflated views as children of this layout.
		binding = ViewKeepYourVipBinding.inflate(LayoutInflater.from(context), this, true)

		if (attrs != null) {
			val typedArray = context.theme.obtainStyledAttributes(
					attrs, R.styleable.MemberPersonalStyle, defStyle, 0)

			// index 6 of MemberPersonalStyle holds the content text
			if (typedArray.hasValue(R.styleable.MemberPersonalStyle_member_content)) {
				binding.keepContent.text = typedArray.getString(R.styleable.MemberPersonalStyle_member_content)
			}
			// Recycled once read, as TypedArray requires.
			typedArray.recycle()
		}
	}

	fun setNumber(number: String) {
		binding.keepNumber.text = number
	}

	/**
	 * true picks ic_completed and false ic_not_complete, set as the view's background rather than
	 * an image source.
	 */
	fun setCompleteIcon(completed: Boolean) {
		if (completed) {
			binding.iconComplete.background = ContextCompat.getDrawable(context, R.drawable.ic_completed)
		} else {
			binding.iconComplete.background = ContextCompat.getDrawable(context, R.drawable.ic_not_complete)
		}

	}
}
