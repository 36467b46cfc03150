/*
 * A RecyclerView row for a converter entry. onBind sets the title text and attaches a click
 * handler. The handler passes the card view and the row position to the fragment that was given as
 * listener. onBind also stores the context and listener in public fields each time it runs.
 */
package calculate.willmaze.ru.build_calculate.Menu.Adapters

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerConvertersFragment
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

class ConverterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    interface ConverterCallback {
        fun onConverterClick(card: View, id: Int)
    }

    var itemTitle: TextView = itemView.findViewById(R.id.itemTitle)
    private val itemCard: CardView = itemView.findViewById(R.id.item_card)

    var context: Context? = null
    var listener: ConverterCallback? = null


    /**
     * The fragment parameter is assigned to a ConverterCallback field, so
     * MainPagerConvertersFragment must implement that interface.
     */
    fun onBind(title: String?, context: Context?, listener: MainPagerConvertersFragment){

        this.context = context
        this.listener = listener

        itemView.setOnClickListener(2000L) {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later list changes and can be NO_POSITION (-1) once the holder is detached.
            listener.onConverterClick(itemCard, adapterPosition)
        }

        itemTitle.text = title

    }


}
