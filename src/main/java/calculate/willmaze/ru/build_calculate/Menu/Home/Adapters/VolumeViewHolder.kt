/*
 * Binds one calculator card in a RecyclerView list. onBind sets the card's icon, keeps the passed
 * bottom sheet as the click callback, and wires the card's click to report the calculator id. It
 * then asks CalcMeasures for that id's measure type, and setupTypes shows or hides the metric and
 * imperial tags to match.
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

class VolumeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    var itemImage: ImageView = itemView.findViewById(R.id.itemImage)
    var cardView: CardView = itemView.findViewById(R.id.cardView)
    var itemTitle: TextView? = null
    var context: Context? = null
    private val metr_tag: TextView = itemView.findViewById(R.id.metr_tag)
    private val imp_tag: TextView = itemView.findViewById(R.id.imp_tag)

    var calcInterface: VolumeHolderClicks? = null

    /**
     * Implemented by whoever opens a calculator; onBind casts its listener to this type.
     */
    interface VolumeHolderClicks {
        fun onCalcClick(calcId: String)
    }


    // Shows the metric / imperial tags for the calculator's measure type
    private fun setupTypes(id: Int) {
        try {
            // Ids outside 0 to 3 change nothing; 1 and 2 show one tag and hide the other.
            when (id) {
                0 -> {
                    metr_tag.visibility = View.GONE
                    imp_tag.visibility = View.GONE
                }
                1 -> { metr_tag.visibility = View.VISIBLE; imp_tag.visibility = View.GONE }
                2 -> { imp_tag.visibility = View.VISIBLE; metr_tag.visibility = View.GONE }
                3 -> {
                    imp_tag.visibility = View.VISIBLE
                    metr_tag.visibility = View.VISIBLE
                }
            }
        }catch (e: Exception){e.printStackTrace()}

    }


    fun onBind(imgid: Int?, ids: String?, listener: CalcsBottomSheet?) {

        // A non-null listener that does not implement VolumeHolderClicks throws ClassCastException
        // here, outside any try.
        calcInterface = listener as VolumeHolderClicks?

        itemImage.setImageResource(imgid!!)


        // The lambda reads calcInterface when clicked, so the most recent bind's listener receives
        // the id.
        itemView.setOnClickListener(2000L) { calcInterface!!.onCalcClick(ids!!) }


        try {
                // If getTypes throws, the error is only printed and the tags keep their earlier
                // visibility.
                setupTypes(CalcMeasures.getTypes(ids))
        }catch (e: Exception) {e.printStackTrace()}

    }


}
