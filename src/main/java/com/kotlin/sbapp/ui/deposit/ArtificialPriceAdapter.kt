package com.kotlin.sbapp.ui.deposit

import android.content.Context
import com.kotlin.sbapp.repository.result.BonusPriceResult

/**
 * Preset amount chips of the manual transfer form; the same chips as NormalPriceAdapter, but a tap
 * goes to the host's handleArtificialEvent.
 */
class ArtificialPriceAdapter : NormalPriceAdapter {

    constructor(host: DepositFragment, context: Context, datas: MutableList<BonusPriceResult>) :
            super(context, datas, { host.priceIndex }, host::handleArtificialEvent)

    constructor(host: DepositeActivity, datas: MutableList<BonusPriceResult>) :
            super(host, datas, { host.priceIndex }, host::handleArtificialEvent)
}
