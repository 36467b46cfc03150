/*
 * Callback that reports a click on a view at a list position.
 */
package calculate.willmaze.ru.build_calculate.Tests;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view,int position);


}
