/*
 * A modal dialog that lists games and narrows the list as the user types. show() must run first:
 * it inflates the binding, builds the adapter and fills the lists that the text watcher and close
 * button later read. Three lists are shared: mGameAllList holds every game, mGame40List holds the
 * first 40, and mSearchGameList is the one the adapter shows. Tapping a row passes that game to
 * the listener.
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
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogSearchGameBinding
import com.kotlin.sbapp.repository.result.GameListResult
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SearchGameDialog(private val mContext: Context, private val allGameResult: List<GameListResult.Data>, private val listener: onClickListener) {

    private lateinit var binding: DialogSearchGameBinding
    private var mDialog: Dialog? = null
    private lateinit var mGameAdapter: CommonAdapter<GameListResult.Data>

    var mGameAllList: MutableList<GameListResult.Data> = mutableListOf()
    var mGame40List: MutableList<GameListResult.Data> = mutableListOf()
    /**
     * The adapter holds this exact list, so it is changed in place with clear and addAll and never
     * reassigned.
     */
    var mSearchGameList: MutableList<GameListResult.Data> = mutableListOf()

    interface onClickListener{
        fun  clickProvider(item: GameListResult.Data)
    }

    fun show():SearchGameDialog {

        binding = DialogSearchGameBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog!!.setContentView(binding.root)

        mDialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog!!.setCanceledOnTouchOutside(true)

        mDialog!!.show()

        // The close button empties the shown list before dismissing the dialog.
        binding.icClose.setOnClickListener {
            mSearchGameList.clear()
            mGameAdapter.notifyDataSetChanged()
            mDialog?.dismiss()
        }

        // The adapter is built before the watcher is attached, because onTextChanged calls
        // mGameAdapter.
        initRecyclerView()

        binding.searchMenuText.addTextChangedListener(textWatcher)

        // With an empty input all three lists stay empty, and the watcher returns at once.
        if(allGameResult.isNotEmpty())
        {
            mGameAllList.clear()
            mGameAllList.addAll(allGameResult)
            mGame40List.clear()

            // Initially only the first 40 games are listed
            if(allGameResult.size>=40) {
                // With 100 games the first 40 are copied; with 25 games all 25 are.
                mGame40List.addAll(allGameResult.subList(0,40))
            }else{
                mGame40List.addAll(allGameResult.subList(0,allGameResult.size))
            }

            mSearchGameList.clear()
            mSearchGameList.addAll(mGame40List)
        }

        return this
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    fun initRecyclerView()
    {
        binding.searchGameListRecyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // The adapter reads mSearchGameList by reference, so changing that list and calling
        // notifyDataSetChanged updates the rows.
        mGameAdapter = object : CommonAdapter<GameListResult.Data>(mContext, R.layout.item_search_game_list, mSearchGameList) {
            override fun convert(holder: ViewHolder, t: GameListResult.Data, position: Int) {
                val image = holder.getView<ImageView>(R.id.providerImg)

                // Each row's image is loaded by Coil with 6f rounded corners.
                val request = ImageRequest.Builder(image.context)
                    .data(t.image)
                    .target(image)
                    .transformations(RoundedCornersTransformation(6f))
                    .build()

                Coil.imageLoader(image.context).enqueue(request)

                holder.getView<TextView>(R.id.menuName).text = t.name

                // The tapped game goes to the listener; the dialog itself stays open.
                holder.itemView.setOnClickListener {
                    listener.clickProvider(t)
                }
            }
        }

        binding.searchGameListRecyclerview.adapter = mGameAdapter
    }

    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            if(mGameAllList.isEmpty())
                return

            // Clearing the text brings back the first-40 list.
            if (binding.searchMenuText.text.toString().isEmpty()) {
                mSearchGameList.clear()
                mSearchGameList.addAll(mGame40List)
                mGameAdapter.notifyDataSetChanged()
                return
            }

            // The match ignores case and surrounding spaces: "po" matches "Poker". Text of only
            // spaces trims to empty, so the list keeps its last result.
            val filter = binding.searchMenuText.text.toString().trim().lowercase()
            if (filter.isNotEmpty()) {
                mSearchGameList.clear()
                mSearchGameList.addAll(mGameAllList.filter { it.name.lowercase().contains(filter) })
                mGameAdapter.notifyDataSetChanged()
            }
        }

        // These callbacks are empty; TextWatcher requires them.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

}
