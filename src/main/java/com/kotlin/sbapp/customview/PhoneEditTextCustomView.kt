/*
 * A phone input view that inflates its layout into itself, fills the region spinner from
 * R.array.country_region, and exposes the number input and error line. Layout attributes are not
 * read. The host reads the region through setRegionListener, mapping the selected position back to
 * the same array resource.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaredrummler.materialspinner.MaterialSpinner
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewPhoneEditTextCustomBinding

/**
 * A phone number input with a region spinner in front of it. The spinner lists R.array.country_region
 * in order, so a selected position indexes that array.
 */
class PhoneEditTextCustomView : ConstraintLayout {
	private lateinit var binding: ViewPhoneEditTextCustomBinding

	/**
	 * Holds only the typed digits; the region code is not part of this text.
	 */
	val editText: EditText
		get() = binding.phoneEditText

	val errorTextView: TextView
		get() = binding.phoneErrorText

	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		init()
	}

	private fun init() {
		binding = ViewPhoneEditTextCustomBinding.inflate(LayoutInflater.from(context), this, true)
		// The spinner lists the array in resource order. ForgetPasswordActivity relies on that
		// order when it maps a selected position back to a region code.
		binding.regionSpinner.setItems(resources.getStringArray(R.array.country_region).toList())
	}

	/* 选择国码 */
	fun setRegionListener(listener: MaterialSpinner.OnItemSelectedListener<String>) {
		// The listener gets the selected position, which indexes R.array.country_region.
		binding.regionSpinner.setOnItemSelectedListener(listener)
	}
}
