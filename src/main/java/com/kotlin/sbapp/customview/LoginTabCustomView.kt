/*
 * A login-screen tab view that inflates its layout into itself and takes its title from the
 * login_tab_title attribute. setSelect switches between the selected look (accent text, visible
 * underline) and the plain one. The tab keeps no selection state, so the host must deselect the
 * other tab itself.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewLoginTabBinding

/**
 * One tab of the login screen (username or phone). The title comes from the login_tab_title
 * attribute; setSelect marks the chosen tab with the accent colour and an underline.
 */
class LoginTabCustomView : ConstraintLayout {
	private lateinit var binding: ViewLoginTabBinding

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
		binding = ViewLoginTabBinding.inflate(LayoutInflater.from(context), this, true)

		if (attrs != null) {
			val typedArray = context.theme.obtainStyledAttributes(
					attrs, R.styleable.LoginTabCustomView, defStyle, 0)
			binding.tabText.text = typedArray.getString(R.styleable.LoginTabCustomView_login_tab_title)
			typedArray.recycle()
		}
	}

	/**
	 * When deselected, the underline is made INVISIBLE rather than GONE, so it keeps its space and
	 * the tab's height stays the same in both states.
	 */
	fun setSelect(select: Boolean) {
		if (select) {
			binding.tabText.setTextColor(ContextCompat.getColor(context, R.color.orange_f7931e))
			binding.tabLine.visibility = View.VISIBLE
		} else {
			binding.tabText.setTextColor(ContextCompat.getColor(context, R.color.grey_758cab))
			binding.tabLine.visibility = View.INVISIBLE
		}
	}
}
