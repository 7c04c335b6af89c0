/*
 * Shows a dialog that lists providers and filters them by name as the user types, passing a tapped
 * provider to the listener. show() inflates the binding, creates and displays the dialog, then
 * builds the adapter and attaches the text watcher. The adapter and the watcher share
 * mSearchProviderList, so filtering changes that list in place and then calls
 * notifyDataSetChanged. show() must run before anything else touches binding or mProviderAdapter,
 * because both are lateinit.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogSearchMenuinfoBinding
import com.kotlin.sbapp.repository.result.MenuInfoResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SearchProviderDialog(
    private val mContext: Context,
    private val providerResult: List<MenuInfoResult.Data.Provider>,
    private val listener: onClickListener
) {
    private var mDialog: Dialog? = null
    /**
     * The adapter reads this list directly rather than a copy, so clearing or refilling it changes
     * the rows shown once the adapter is notified.
     */
    var mSearchProviderList: MutableList<MenuInfoResult.Data.Provider> = mutableListOf()
    private lateinit var mProviderAdapter: CommonAdapter<MenuInfoResult.Data.Provider>
    private lateinit var binding: DialogSearchMenuinfoBinding

    fun show(): SearchProviderDialog {
        binding = DialogSearchMenuinfoBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog?.setContentView(binding.root)

        mDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.show()

        // Closing empties the shared list and refreshes the adapter before dismissing.
        binding.icClose.setOnClickListener {
            mSearchProviderList.clear()
            mProviderAdapter.notifyDataSetChanged()
            mDialog?.dismiss()
        }

        // The adapter has to exist before the watcher is attached, since onTextChanged calls
        // mProviderAdapter.
        initRecyclerView()
        binding.searchMenuText.addTextChangedListener(textWatcher)
        // The initial fill goes into the list the adapter already holds. If providerResult is
        // empty, the list stays empty.
        if (providerResult.isNotEmpty()) {
            mSearchProviderList.clear()
            mSearchProviderList.addAll(providerResult)
        }

        return this
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    /**
     * This property is created with the object, but it reads binding only when a callback fires,
     * which happens after show() has set binding.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (providerResult.isEmpty()) return

            // Empty text restores the full provider list.
            if (binding.searchMenuText.text.toString().isEmpty()) {
                mSearchProviderList.clear()
                mSearchProviderList.addAll(providerResult)
                mProviderAdapter.notifyDataSetChanged()
            } else {
                // The query is trimmed and lowercased so matching ignores case and outer spaces.
                // For example, "  Ab " becomes "ab", which matches a provider named "Cabin".
                val query = binding.searchMenuText.text.toString()
                    .trim()
                    .lowercase()

                // Text made only of spaces trims to empty, so the list stays as the previous
                // change left it.
                if (query.isNotEmpty()) {
                    mSearchProviderList.clear()
                    mSearchProviderList.addAll(
                        providerResult.filter { provider ->
                            provider.name.lowercase().contains(query)
                        }
                    )

                    mProviderAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    fun initRecyclerView() {
        binding.searchProviderListRecyclerview.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // The adapter is built over mSearchProviderList itself, which is why in-place edits plus
        // notifyDataSetChanged are enough to update the rows.
        mProviderAdapter =
            object : CommonAdapter<MenuInfoResult.Data.Provider>(
                mContext,
                R.layout.item_search_provider_list,
                mSearchProviderList
            ) {
                override fun convert(
                    holder: ViewHolder,
                    t: MenuInfoResult.Data.Provider,
                    position: Int
                ) {
                    // Each bind starts a Coil request that loads the provider image into this view
                    // with 6-pixel rounded corners.
                    val providerImg = holder.getView<ImageView>(R.id.providerImg)
                    val image = t.image
                    val imageLoader = Coil.imageLoader(providerImg.context)
                    val request = ImageRequest.Builder(providerImg.context)
                        .data(image)
                        .target(providerImg)
                        .transformations(RoundedCornersTransformation(6f))
                        .build()

                    imageLoader.enqueue(request)
                    holder.getView<TextView>(R.id.menuName).text = t.name

                    // A tap passes the bound provider to the listener. The dialog stays open
                    // unless the listener dismisses it.
                    holder.itemView.setOnClickListener {
                        listener.clickProvider(t)
                    }
                }
            }

        binding.searchProviderListRecyclerview.adapter = mProviderAdapter
    }

    interface onClickListener {
        fun clickProvider(item: MenuInfoResult.Data.Provider)
    }
}
