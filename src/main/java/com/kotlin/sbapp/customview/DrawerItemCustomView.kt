/*
 * A drawer row view that inflates view_drawer_item into itself and sets its title from the
 * drawer_title layout attribute. All three constructors run init. A row built in code without
 * attributes keeps the layout's default title.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewDrawerItemBinding

/**
 * One row of the side drawer: a title set from the layout (app:drawer_title). The host listens
 * for clicks on the whole row.
 */
class DrawerItemCustomView : ConstraintLayout {
	private lateinit var binding: ViewDrawerItemBinding

	/**
	 * Used when the view is created in code; no attributes are read, so the title keeps the
	 * layout's default.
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
		// attachToRoot true makes the inflated views children of this layout itself.
		binding = ViewDrawerItemBinding.inflate(LayoutInflater.from(context), this, true)

		if (attrs != null) {
			val typedArray = context.theme.obtainStyledAttributes(
					attrs, R.styleable.DrawerItemCustomView, defStyle, 0)
			// A missing drawer_title attribute sets the title to null.
			binding.drawerItemTitle.text = typedArray.getString(R.styleable.DrawerItemCustomView_drawer_title)
			// The TypedArray must be recycled after its values are read.
			typedArray.recycle()
		}
	}
}
