package com.kotlin.sbapp.ui.deposit

import android.content.Context
import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import com.kotlin.sbapp.R
import com.kotlin.sbapp.customview.EditTextGreyBorderCustomView
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * One input per extra field a payment asks for, hinted with the field's label. What is typed is
 * kept in [values] by position, so the hosts read every field when they submit, also one whose
 * row is scrolled out of the list.
 */
class AnotherFieldAdapter(
    context: Context,
    datas: List<DepositTypeResult.Data.Payment.Others.AnotherField>
) : CommonAdapter<DepositTypeResult.Data.Payment.Others.AnotherField>(context, R.layout.item_deposit_another_field, datas) {
    val values = MutableList(datas.size) { "" }

    override fun convert(
        holder: ViewHolder,
        t: DepositTypeResult.Data.Payment.Others.AnotherField,
        position: Int
    ) {
        val input = holder.getView<EditTextGreyBorderCustomView>(R.id.deposit_edittext_other).editText
        input.hint = t.label
        // A recycled row first lets go of the field it showed before.
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.setText(values[position])
        input.tag = input.doAfterTextChanged { values[position] = it?.toString().orEmpty() }
    }
}
