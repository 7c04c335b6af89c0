package com.kotlin.sbapp.ui.deposit

import com.kotlin.sbapp.repository.result.DepositTypeResult

/**
 * The payment channels on DepositeNormalActivity, as NormalPaymentAdapter shows them. A tap makes
 * that payment the host's index, which the limit check and the submit read.
 */
class DepositAdapter(host: DepositeNormalActivity, datas: List<DepositTypeResult.Data.Payment>) :
    NormalPaymentAdapter(host, datas, { host.index }, { host.index = it })
