package com.kotlin.sbapp.ui.deposit

import android.content.Context
import com.kotlin.sbapp.R
import com.kotlin.sbapp.customview.EditTextGreyBorderCustomView
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * One input per extra field a payment asks for, hinted with the field's label. The hosts read the
 * inputs back by position (R.id.deposit_edittext_other) when they submit.
 */
class AnotherFieldAdapter(
    context: Context,
    datas: List<DepositTypeResult.Data.Payment.Others.AnotherField>
) : CommonAdapter<DepositTypeResult.Data.Payment.Others.AnotherField>(context, R.layout.item_deposit_another_field, datas) {

    override fun convert(
        holder: ViewHolder,
        t: DepositTypeResult.Data.Payment.Others.AnotherField,
        position: Int
    ) {
        holder.getView<EditTextGreyBorderCustomView>(R.id.deposit_edittext_other).editText.hint = t.label
    }
}
