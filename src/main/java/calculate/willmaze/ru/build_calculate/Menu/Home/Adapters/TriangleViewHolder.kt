/*
 * Binds one triangle calculator card with only an image and a tap handler that forwards the id to
 * a listener; it has no unit or subscription tags. The listener passed to onBind must implement
 * TriangleHolderClicks, or the cast throws.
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
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

class TriangleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var context: Context? = null

    var itemTitle: TextView? = null
    var itemImage: ImageView = itemView.findViewById(R.id.itemImage)
    var cardView: CardView = itemView.findViewById(R.id.cardView)
    var selectView: View = itemView.findViewById(R.id.selectView)

    var calcInterface: TriangleHolderClicks? = null

    fun onBind(imgid: Int?, ids: String?, listener: CalcsBottomSheet) {
        calcInterface = listener as TriangleHolderClicks
        // A null image id throws at bind time, while a null ids value throws only when the card is
        // tapped.
        itemImage.setImageResource(imgid!!)
        itemView.setOnClickListener(2000L) {
            calcInterface!!.onCalcClick(ids!!)
        }
    }

    interface TriangleHolderClicks {
        fun onCalcClick(calcId: String)
    }
}
