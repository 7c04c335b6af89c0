/*
 * Binds a list of game entries to RecyclerView rows, each showing an image loaded with Coil, a
 * name and a badge chosen from the entry's first brand category. onCreateViewHolder builds each
 * row, and onBindViewHolder fills it for a position and sends taps on the row layout to the
 * supplied listener with that entry. The count, bind and view-type methods all read the list held
 * in gameData.
 */
package com.kotlin.sbapp.ui.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.GameListResult

class GameMallAdapter(
    private var gameData: List<GameListResult.Data>,
    private val onItemClickListener: OnGameItemClickListener,
    private val context: Context,
    private val url: String?
    ):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnGameItemClickListener {
        /**
         * The body is empty by default, so an implementer overrides it only to react to the tapped
         * entry.
         */
        fun onItemClick(item: GameListResult.Data) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflates the same row layout for every viewType, and attachToRoot is false so the
        // RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(R.layout.item_game_mall_list, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return gameData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val game = gameData[position]
            holder.gameImage.load(game.image)
            holder.gameName.text = game.name

            // The listener is set again on each bind, replacing the previous one, so a recycled
            // row reports the game it now shows.
            holder.itemLayout.setOnClickListener {
                onItemClickListener.onItemClick(game)
            }

            // Only the first category picks the badge. HOT and NEW get their drawables, while any
            // other value, a null list or an empty list clears the background so a recycled row
            // drops its old badge.
            val categories = game.brand_game_category_id
            if (categories != null && categories.isNotEmpty()) {
                val category = categories[0]
                if (category == "HOT") {
                    holder.brandimg.setBackground(context.getDrawable(R.drawable.item_game_hot))
                } else if (category == "NEW") {
                    holder.brandimg.setBackground(context.getDrawable(R.drawable.item_game_new))
                } else {
                    holder.brandimg.setBackground(null)
                }
            } else {
                holder.brandimg.setBackground(null)
            }
        }
    }
    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val gameName: TextView = view.findViewById(R.id.tvGameName)
        val gameImage: ImageView = view.findViewById(R.id.ivGameImg)
        var itemLayout: ConstraintLayout
        var brandimg: ImageView
        init {
            itemLayout = view.findViewById(R.id.layoutGameMallList)
            brandimg = view.findViewById(R.id.brandImg)
        }
    }

    // View type depends on list size: a single item, two items or the first of an odd list, otherwise regular
    override fun getItemViewType(position: Int): Int {
        val viewType: Int
        // For example, five games give type 1 at position 0 and type 2 at positions 1 to 4, while
        // four games give type 2 everywhere.
        if (gameData.size == 1) {
            viewType = 0
        } else if (gameData.size == 2) {
            viewType = 1
        }else if(gameData.size % 2 == 0){
            viewType = 2
        }else{
            if(position == 0){
                viewType = 1
            }else{
                viewType = 2
            }
        }
        return viewType
    }

}
