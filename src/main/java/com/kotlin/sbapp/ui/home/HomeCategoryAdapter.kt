/*
 * Builds a home-screen list whose rows are one horizontal game list per category, followed by a
 * horizontal banner strip and then a vertical list of show-off winning bets as the last two rows.
 * getItemCount and getItemViewType agree on the layout: with n categories there are n+2 rows, rows
 * 0 to n-1 are category rows, row n is the banner and row n+1 is the show-off list.
 * onCreateViewHolder turns the view type into a holder, and onBindViewHolder gives each bound row
 * a freshly built inner adapter. Taps go out through the three listener interfaces the caller
 * supplies, and updateShowOff refills the show-off data and refreshes only the last row.
 */
package com.kotlin.sbapp.ui.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.GameCategoryResult
import com.kotlin.sbapp.repository.result.GetCategoryResult
import com.kotlin.sbapp.repository.result.ShowOffGameBetResult
import com.zhy.adapter.recyclerview.CommonAdapter

class HomeCategoryAdapter (private var mCategoryList: List<GetCategoryResult.Data> = ArrayList(), private var mCategoryBannerList: List<GetCategoryResult.Data> = ArrayList(), private var mShowOffBetList: MutableList<ShowOffGameBetResult.Data> = ArrayList(), private val onCategoryGameClickListener: HomeCategoryAdapter.CategoryGameClickListener, private val onCategoryBannerClick: HomeCategoryAdapter.CategoryBannerClickListener, private val onCategoryAllClick: HomeCategoryAdapter.CategoryAllClickListener, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by category row position: onBindViewHolder sets 1 when that row is bound, and
     * initCategoryMap writes 0 for every current category index.
     */
    var categoryHashMap = HashMap<Int,Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val viewHolder: RecyclerView.ViewHolder

        // The type comes from getItemViewType: 0 is the banner, 3 is the show-off list, and any
        // other value (1 in practice) is a category row.
        when (viewType) {
            0 -> {//ViewType:Category Banner
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_new_category_banner_list, parent, false)
                viewHolder= BannerViewHolder(view)
            }
            3 -> {//ViewType:Show Off Winning Bet
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.home_game_shoeoff_gets, parent, false)
                viewHolder= ShowOffViewHolder(view)
            }
            else -> {//ViewType:Category Game List
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_new_category_game_list, parent, false)
                viewHolder= ViewHolder(itemView)
            }
        }

        return viewHolder
    }



    /**
     * A category row holds a horizontal game list, a title, a "show all" link and a progress bar
     * that is hidden once the category has games.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerview: RecyclerView = view.findViewById(R.id.gameListRecycler)
        val toptitle: TextView = view.findViewById(R.id.topTitle)
        val showallText: TextView = view.findViewById(R.id.showallText)
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerrecyclerview: RecyclerView = view.findViewById(R.id.gameListRecycler)
    }

    class ProviderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val providerRecyclerview: RecyclerView = view.findViewById(R.id.gameListRecycler)
    }

    class ShowOffViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val showoffRecyclerview: RecyclerView = view.findViewById(R.id.showoffRecyclerView)
    }


    /**
     * Two fixed trailing rows are always added to the categories, so 5 categories give 7 rows. An
     * empty category list still gives 2 rows, so the banner and show-off rows appear on their own.
     */
    override fun getItemCount(): Int {

        if (mCategoryList.isNotEmpty()) {
            return mCategoryList.size + 2
        }else {
            return 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on holder class rather than position, relying on onCreateViewHolder to pair
        // each view type with its holder class.
        if (holder is BannerViewHolder) {
            // The layout manager and inner adapter are rebuilt on every bind, so the strip
            // reflects whatever mCategoryBannerList holds at bind time.
            holder.bannerrecyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapterbanner = object : CommonAdapter<GetCategoryResult.Data>(
                context,
                R.layout.item_game_banner_list,
                mCategoryBannerList
            ) {
                override fun convert(
                    holder: com.zhy.adapter.recyclerview.base.ViewHolder,
                    t: GetCategoryResult.Data,
                    position: Int
                ) {
                    holder.getView<TextView>(R.id.tvGameName).text = t.banner_name

                    var uri = t.image_banner_app
                    var ivGameImg = holder.getView<ImageView>(R.id.ivGameImg)

                    // Coil enqueues the load asynchronously and delivers the image into ivGameImg
                    // when ready.
                    val imageLoader = Coil.imageLoader(ivGameImg.context)
                    val request = ImageRequest.Builder(ivGameImg.context)
                        .data(uri)
                        .target(ivGameImg)
                        .build()
                    imageLoader.enqueue(request)

                    holder.getView<ImageView>(R.id.ivGameImg).setOnClickListener {
                        // Only the banner's URL and open type are passed on; deciding what to open
                        // is left to the listener.
                        onCategoryBannerClick.onCategoryBannerClick(t.h5app_banner_url,t.h5app_banner_open_type)
                    }
                }
            }
            holder.bannerrecyclerview.adapter = adapterbanner


        }else if (holder is ShowOffViewHolder) {
            holder.showoffRecyclerview.layoutManager = LinearLayoutManager(context,  RecyclerView.VERTICAL, false)

            // The adapter receives the same mutable list object that updateShowOff clears and
            // refills. A notified rebind then builds a new adapter over the updated contents.
            val adapter = ShowOffBetAdapter(context, mShowOffBetList)

            holder.showoffRecyclerview.adapter = adapter
        }
        else if (holder is ViewHolder) {
            // Here position doubles as the category index, because category rows occupy positions
            // 0 to n-1 ahead of the two trailing rows.
            categoryHashMap[position] = 1
            holder.toptitle.text = mCategoryList.get(position).name
            holder.recyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // A null gameList falls back to an empty list, so the inner list simply shows no
            // games.
            val adapter = object : CommonAdapter<GameCategoryResult.Data.Inside>(
                context,
                R.layout.item_new_category_game,
                mCategoryList.get(position).gameList ?: ArrayList()
            ) {
                override fun convert(
                    holder: com.zhy.adapter.recyclerview.base.ViewHolder,
                    t: GameCategoryResult.Data.Inside,
                    position: Int
                ) {
                    holder.setText(R.id.nameOfGame, t.name)


                    var uri = t.image
                    var ivGameImg = holder.getView<ImageView>(R.id.gameImg)

                    val imageLoader = Coil.imageLoader(ivGameImg.context)
                    val request = ImageRequest.Builder(ivGameImg.context)
                        .data(uri)
                        .target(ivGameImg)
                        .build()
                    imageLoader.enqueue(request)

                    holder.itemView.setOnClickListener {
                        onCategoryGameClickListener.onCategoryGameClick(t)

                    }

                    // Only the first brand tag picks the badge. Any other first tag, or a null or
                    // empty tag list, clears it.
                    if (t.brand_game_category_id != null && !t.brand_game_category_id.isEmpty()) {
                        if (t.brand_game_category_id [0] =="HOT"){
                            holder.getView<ImageView>(R.id.brandImg)
                                .setBackground(context.getDrawable(R.drawable.item_game_hot))
                        }else if (t.brand_game_category_id [0] == "NEW"){
                            holder.getView<ImageView>(R.id.brandImg)
                                .setBackground(context.getDrawable(R.drawable.item_game_new))
                        }else {
                            holder.getView<ImageView>(R.id.brandImg).setBackground(null)
                        }
                    }else {
                        holder.getView<ImageView>(R.id.brandImg).setBackground(null)
                    }
                }
            }
            holder.recyclerview.adapter = adapter

            // The progress bar is hidden only when gameList is non-null and non-empty. A null or
            // empty list leaves its visibility unchanged from whatever the holder last had.
            if (mCategoryList.get(position).gameList != null) {
                Log.d("DEVLOG", "adapter position=$position")
                if (!mCategoryList.get(position).gameList.isNullOrEmpty()) {

                    holder.progressBar.visibility = View.GONE
                }
            }

            // The lambda captures this bind's position and sends the category name with its id
            // converted to a string.
            holder.showallText.setOnClickListener {
                onCategoryAllClick.onCategoryallClick(mCategoryList[position].name, mCategoryList[position].id.toString())
            }

        }
    }


    /**
     * With 3 categories itemCount is 5: position 3 gives 0 (banner), position 4 gives 3
     * (show-off), and positions 0 to 2 give 1 (category rows).
     */
    override fun getItemViewType(position: Int): Int {
        var viewType:Int = 1
        if (position == itemCount - 2) {//Category Banner
            viewType = 0;
        }else if (position == itemCount - 1) {//SHow Off Win Bet
            viewType = 3;
        }else {
            viewType = 1;
        }

        return viewType
    }

    /**
     * Writes 0 for each index below the current category count; entries at higher positions from
     * an earlier, longer list stay in the map.
     */
    fun initCategoryMap() {
        for (category in 0 until mCategoryList.size)
            categoryHashMap[category] = 0
    }

    /**
     * The list is refilled in place rather than replaced, because the show-off row's adapter was
     * built over this same object. Only itemCount - 1, the show-off row, is notified, so category
     * rows are not rebound.
     */
    fun updateShowOff(showOffBetList: List<ShowOffGameBetResult.Data>) {
        mShowOffBetList.clear()
        mShowOffBetList.addAll(showOffBetList)
        notifyItemChanged(itemCount -1)
    }

    /**
     * Implemented by the caller to handle a tap on one game tile; the whole inner data item is
     * passed on.
     */
    interface CategoryGameClickListener {
        fun onCategoryGameClick(data: GameCategoryResult.Data.Inside)
    }
    /**
     * Receives the category name and its id as a string when "show all" is tapped on a category
     * row.
     */
    interface CategoryAllClickListener {
        fun onCategoryallClick(title: String?, id: String)
    }
    /**
     * Receives the tapped banner's URL and open type, either of which may be null.
     */
    interface CategoryBannerClickListener {
        fun onCategoryBannerClick(url: String?, openType: String?)
    }

}
