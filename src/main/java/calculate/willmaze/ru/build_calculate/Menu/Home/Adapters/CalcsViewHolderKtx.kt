/*
 * Binds one calculator card in a RecyclerView list. onBind sets the title and image and wires a
 * card tap to send the calculator id back to the listener. It then asks CalcMeasures for a unit
 * type code and a subscription flag, and uses them to set the metric, imperial and subscription
 * tags. The listener is stored in calcInterface during onBind, so the click handler uses whichever
 * listener the latest bind supplied.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet
import calculate.willmaze.ru.build_calculate.util.CalcMeasures
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

class CalcsViewHolderKtx(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var context: Context? = null

    private var itemTitle: TextView? = itemView.findViewById(R.id.itemTitle)
    private var itemImage: ImageView? = itemView.findViewById(R.id.itemImage)
    private val cardView: CardView = itemView.findViewById(R.id.cardView)
    private val metr_tag: TextView = itemView.findViewById(R.id.metr_tag)
    private val imp_tag: TextView = itemView.findViewById(R.id.imp_tag)
    private val subsTag: ImageView = itemView.findViewById(R.id.subs_tag)


    var calcInterface: CalcsHolderInterface? = null

    private fun setupSubs(calcId: String?){
        if (calcId != null && CalcMeasures.onlySubsOpen(calcId))
            subsTag.visibility = View.VISIBLE
    }

    /**
     * Type codes: 0 hides both unit tags, 1 hides imperial, 2 hides metric. Any other value shows
     * both unit tags.
     */
    private fun setupTypes(id: Int){
        try {
            // Both tags are made visible first because holders are reused. Without this, code 1 or
            // 2 arriving after an earlier code 0 would leave a tag hidden.
            metr_tag.visibility = View.VISIBLE
            imp_tag.visibility = View.VISIBLE
            when (id) {
                0 -> {
                    metr_tag.visibility = View.GONE
                    imp_tag.visibility = View.GONE
                }
                1 -> {
                    imp_tag.visibility = View.GONE
                }
                2 -> {
                    metr_tag.visibility = View.GONE
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    fun onBind(itemName: String?, imgid: Int?, calcId: String?, listener: CalcsBottomSheet) {
        // Throws ClassCastException unless the passed CalcsBottomSheet implements
        // CalcsHolderInterface.
        calcInterface = listener as CalcsHolderInterface
        itemTitle?.text = itemName
        itemImage?.setImageResource(imgid!!)
        itemView.setOnClickListener(2000L) {
            // calcId is checked only when the card is tapped, so a null id binds without error but
            // throws on click.
            calcInterface!!.onCalcClick(calcId!!)
        }
        // Failures from CalcMeasures are printed and swallowed, leaving the tags as they were
        // before this bind.
        try {
            setupTypes(CalcMeasures.getTypes(calcId))
            setupSubs(calcId)

        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    interface CalcsHolderInterface {
        // Обрабатываем нажатие на карточку
        fun onCalcClick(calcId: String)
    }
}
