/*
 * Paging version of the list adapter: items come from PagingData, and the differ posts its updates
 * through a dispatcher built from the main thread executor of AppExecutors. Subclasses create the
 * binding and fill it from one item.
 */
package calculate.willmaze.ru.build_calculate.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import calculate.willmaze.ru.build_calculate.app.AppExecutors
import kotlinx.coroutines.asCoroutineDispatcher

abstract class DataBoundPagingListAdapter<T : Any, V : ViewDataBinding>(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, DataBoundViewHolder<V>>(
    diffCallback,
    mainDispatcher = appExecutors.mainThread().asCoroutineDispatcher()
) {

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; bind is then skipped and
        // the row keeps whatever its binding already holds.
        getItem(position)?.let {
            bind(holder.binding, it)
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        return DataBoundViewHolder(createBinding(parent))
    }

    protected abstract fun createBinding(parent: ViewGroup): V
    protected abstract fun bind(binding: V, item: T)
}
