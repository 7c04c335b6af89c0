package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.kotlin.sbapp.R

/**
 * A single-line input in a grey rounded border, used by the deposit forms (depositor name,
 * reference number and each extra field of a payment). The hint comes from android:hint in XML
 * or is set on editText.
 */
class EditTextGreyBorderCustomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val editText: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.view_edittext_grey_border, this, true)
        editText = findViewById(R.id.grey_border_edittext)
        val a = context.obtainStyledAttributes(attrs, R.styleable.EditTextGreyBorderCustomView)
        editText.hint = a.getString(R.styleable.EditTextGreyBorderCustomView_android_hint)
        a.recycle()
    }
}
