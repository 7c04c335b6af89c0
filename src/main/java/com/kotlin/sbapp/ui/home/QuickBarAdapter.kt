/*
 * Binds quick bar entries into a list. Each row loads the entry's image and, when tapped, hands
 * the entry's url and open type to the home fragment's jump handling, the same path banner clicks
 * take.
 */
package com.kotlin.sbapp.ui.home

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.QuickBarResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class QuickBarAdapter(
    private val homeFragment: HomeFragment,
    context: Context,
    datas: List<QuickBarResult.Data>
) : CommonAdapter<QuickBarResult.Data>(context, R.layout.item_quick_bar, datas) {
    override fun convert(holder: ViewHolder, t: QuickBarResult.Data, position: Int) {
        holder.getView<ImageView>(R.id.quickBarImg).let {
            it.load(t.image)
        }

        holder.getView<ConstraintLayout>(R.id.quickbar_layout).let {
            it.setOnClickListener {
                // Rebinds every row before the jump; the bound list itself is not changed here.
                notifyDataSetChanged()
                homeFragment.handleBannerJump(t.url, t.open_type)
            }
        }
    }
}
