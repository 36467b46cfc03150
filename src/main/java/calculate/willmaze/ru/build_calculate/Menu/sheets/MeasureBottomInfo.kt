/*
 * Bottom sheet that lists unit rows from a string array resource in a RecyclerView. onCreateView
 * inflates the binding, sets the title and hands the array to the private RowsAdapter, which shows
 * each string in a one-line platform list item. The injected lateinit fields throw if read before
 * the injector fills them; onCreateView reads none of them.
 */
package calculate.willmaze.ru.build_calculate.Menu.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.app.AppExecutors
import calculate.willmaze.ru.build_calculate.app.AppPrefs
import calculate.willmaze.ru.build_calculate.databinding.DialogCalcMeasureInfoBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

/**
 * Sheet listing the units the calculators work in, metric and imperial, with their equivalents.
 */
class MeasureBottomInfo : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: AppPrefs

    @Inject
    lateinit var appExecutors: AppExecutors

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogCalcMeasureInfoBinding.inflate(inflater, container, false)
        binding.bottomTitle.setText(R.string.measure_info_title)
        binding.bottomRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The array is read once for each view creation, and rows appear on screen in the order
        // they have in the resource.
        binding.bottomRecycler.adapter = RowsAdapter(resources.getStringArray(R.array.measure_info_rows))
        return binding.root
    }

    private class RowsAdapter(private val rows: Array<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // simple_list_item_1 has a TextView as its root, which is why onBindViewHolder can
            // cast itemView to TextView.
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            // An anonymous holder is enough, because binding reads itemView directly and needs no
            // cached child views.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }

        override fun getItemCount(): Int = rows.size
    }
}
