/*
 * Binds one roof calculator card. onBind shows the image, sends the calculator id to the listener
 * on tap, and sets the metric, imperial and subscription tags from CalcMeasures. No title is set,
 * because itemTitle is never looked up from the layout. The listener must implement
 * RoofHolderClicks and is kept in calcInterface for the click handler.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet
import calculate.willmaze.ru.build_calculate.util.CalcMeasures
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

class RoofViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var context: Context? = null

    private var itemTitle: TextView? = null
    private var itemImage: ImageView? = itemView.findViewById(R.id.itemImage)
    private var cardView: CardView = itemView.findViewById(R.id.cardView)
    private val metr_tag: TextView = itemView.findViewById(R.id.metr_tag)
    private val imp_tag: TextView = itemView.findViewById(R.id.imp_tag)
    private val subsTag: FrameLayout = itemView.findViewById(R.id.subs_tag)


    private var calcInterface: RoofHolderClicks? = null


    private fun setupSubs(calcId: String?){
        if (calcId != null && CalcMeasures.onlySubsOpen(calcId))
            subsTag.visibility = View.VISIBLE
    }

    private fun setupTypes(id: Int){
        try {
            // Unlike the generic card, the tags are not reset first. Codes 0 to 3 each set both
            // tags, and any other code leaves both tags as the previous bind left them. For
            // example, code 2 shows the imperial tag only.
            when (id) {
                0 -> {
                    metr_tag.visibility = View.GONE
                    imp_tag.visibility = View.GONE
                }
                1 -> {
                    metr_tag.visibility = View.VISIBLE
                    imp_tag.visibility = View.GONE

                }
                2 -> {
                    imp_tag.visibility = View.VISIBLE
                    metr_tag.visibility = View.GONE

                }
                3 -> {
                    imp_tag.visibility = View.VISIBLE
                    metr_tag.visibility = View.VISIBLE

                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    fun onBind(imageId: Int?, calcId: String?, listener: CalcsBottomSheet) {
        calcInterface = listener as RoofHolderClicks
        itemImage?.setImageResource(imageId!!)
        itemView.setOnClickListener(2000L) {
            // The safe call skips the click when no listener is stored, but a null calcId still
            // throws when the card is tapped.
            calcInterface?.onCalcClick(calcId!!)
        }
        // Errors from getTypes or onlySubsOpen are printed, not rethrown, so a bad id still yields
        // a bound card.
        try {
            setupTypes(CalcMeasures.getTypes(calcId))
            setupSubs(calcId)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    interface RoofHolderClicks {
        fun onCalcClick(calcId: String)
    }
}
