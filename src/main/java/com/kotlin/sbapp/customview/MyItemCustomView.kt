package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewMyItemBinding

/**
 * One menu row of the My tab: the title comes from member_title in the layout, and the right-hand
 * text can be set from code (the language row shows the chosen language there).
 */
class MyItemCustomView : ConstraintLayout {
	private lateinit var binding: ViewMyItemBinding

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
		binding = ViewMyItemBinding.inflate(LayoutInflater.from(context), this, true)

		if (attrs != null) {
			val typedArray = context.theme.obtainStyledAttributes(
					attrs, R.styleable.MemberPersonalStyle, defStyle, 0)
			binding.itemTitle.text = typedArray.getString(R.styleable.MemberPersonalStyle_member_title)
			typedArray.recycle()
		}
	}

	fun setRightText(text: String) {
		binding.itemRightText.text = text
	}
}
