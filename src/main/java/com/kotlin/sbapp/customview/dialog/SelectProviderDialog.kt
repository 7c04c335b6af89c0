/*
 * Shows a dialog with one menu's providers in a two-column grid, and a collapsible list for
 * switching to another menu. show inflates the layout and fills the shared provider list from the
 * entry at the given position. It then calls initRecyclerView, which binds the provider adapter to
 * that same list, so menu taps refill it in place and notify the adapter. Tapping a provider card
 * only reports it through the listener; the close icon or dismiss closes the dialog.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogSelectMenuinfoBinding
import com.kotlin.sbapp.repository.result.MenuInfoResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SelectProviderDialog(private  val mContext: Context, private val menuInfoResult: List<MenuInfoResult.Data>, private val listener: onClickListener) {
    /**
     * Returns this so the call can be chained. When menuInfoResult is non-empty, providerPosition
     * must be a valid index into it. When it is empty, the header text and the grid are left
     * empty.
     */
    fun show(providerPosition : Int): SelectProviderDialog {
        binding = DialogSelectMenuinfoBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog!!.setContentView(binding.root)
        mDialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) // set dialog size
        mDialog!!.setCanceledOnTouchOutside(true)
        mDialog!!.show()
        // This handler runs only on a tap, after initRecyclerView has assigned the lateinit
        // mProviderAdapter, so the adapter is ready when it is notified.
        binding.icClose.setOnClickListener {
            mSelectProviderList.clear()
            mProviderAdapter.notifyDataSetChanged()
            mDialog?.dismiss()
        }
        if(menuInfoResult.isNotEmpty()){
            binding.selectMenuText.text = menuInfoResult[providerPosition].name
            mSelectProviderList.clear()
            mSelectProviderList.addAll(menuInfoResult[providerPosition].providers)
        }
        initRecyclerView()

        // Toggles the menu list. A visible list is hidden and shows the down arrow; a hidden list
        // is shown with the up arrow.
        binding.selectMenuLayout.setOnClickListener {
            if(binding.menuInListRecyclerview.visibility == View.VISIBLE){
                binding.menuInListRecyclerview.visibility = View.GONE
                binding.iconArrow.background =  mContext.getDrawable(R.drawable.ic_arrow_down)
            }else{
                binding.menuInListRecyclerview.visibility = View.VISIBLE
                binding.iconArrow.background =  mContext.getDrawable(R.drawable.ic_arrow_up)

            }
        }

        return this
    }
    fun dismiss(){
        mDialog?.dismiss()
    }

    private var mDialog: Dialog? = null
    private lateinit var binding: DialogSelectMenuinfoBinding
    private lateinit var mProviderAdapter: CommonAdapter<MenuInfoResult.Data.Provider>
    /**
     * The provider adapter holds this list as its data, so it must be changed in place with clear
     * and addAll. Assigning a new list would leave the grid showing the old one.
     */
    var mSelectProviderList = mutableListOf<MenuInfoResult.Data.Provider>()

    private lateinit var mMenuAdapter: CommonAdapter<MenuInfoResult.Data>

    interface onClickListener{
        fun clickProvider(item: MenuInfoResult.Data.Provider)
    }

    fun initRecyclerView(){
        binding.menuInListRecyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.providerRecyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // This replaces the linear manager set just above, so providers are laid out in two
        // columns.
        binding.providerRecyclerview.layoutManager = GridLayoutManager(binding.providerRecyclerview.context, 2)

        // Each menu row shows its name. Tapping a row refills the shared provider list, refreshes
        // the grid and collapses the list under the tapped name. A null name is shown as empty
        // text.
        mMenuAdapter = object : CommonAdapter<MenuInfoResult.Data>(mContext, R.layout.item_menu_list, menuInfoResult) {
            override fun convert(holder: ViewHolder, t: MenuInfoResult.Data, position: Int) {
                holder.getView<TextView>(R.id.menuName).text = t.name
                holder.itemView.setOnClickListener {
                    mSelectProviderList.clear()
                    mSelectProviderList.addAll(t.providers)
                    mProviderAdapter.notifyDataSetChanged()
                    updateSelectMenu(t.name ?: "")
                }

            }
        }
        binding.menuInListRecyclerview.adapter = mMenuAdapter

        mProviderAdapter = object : CommonAdapter<MenuInfoResult.Data.Provider>(mContext, R.layout.item_game_list, mSelectProviderList) {
            override fun convert(holder: ViewHolder, t: MenuInfoResult.Data.Provider, position: Int) {
                val ivGameImg: ImageView = holder.getView(R.id.ivGameImg)

                // Provider image
                val uri = t.image_app
                val imageLoader = Coil.imageLoader(ivGameImg.context)
                // A load request is built and enqueued on every bind, targeting the card's
                // ImageView with the provider's image_app.
                val request = ImageRequest.Builder(ivGameImg.context)
                    .data(uri)
                    .target(ivGameImg)
                    .build()
                imageLoader.enqueue(request)

                holder.getView<CardView>(R.id.game_list_layout).setOnClickListener{
                    listener.clickProvider(t)
                }
            }

        }
        binding.providerRecyclerview.adapter = mProviderAdapter

    }


    /**
     * Sets the header text and hides the menu list. It also resets the arrow to down, so the
     * header toggle's next tap opens the list again.
     */
    fun updateSelectMenu(name: String){
        binding.selectMenuText.text = name
        binding.menuInListRecyclerview.visibility = View.GONE
        binding.iconArrow.background =  mContext.getDrawable(R.drawable.ic_arrow_down)
    }
}
