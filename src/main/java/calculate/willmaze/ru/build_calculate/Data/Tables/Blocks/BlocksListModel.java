/*
 * Model whose constructor first passes itself to the injector reached through
 * IgluApp.get(context), then creates a DBResSaveHelper on that same context and keeps it
 * privately.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Blocks;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Menu.Saves.DBResSaveHelper;
import calculate.willmaze.ru.build_calculate.app.IgluApp;

public class BlocksListModel implements BlocksListContract.model
{
    private DBResSaveHelper dbHelper;

    public BlocksListModel(Context context) {
        IgluApp.get(context).getInjector().inject(this);
        dbHelper = new DBResSaveHelper(context);
    }
}
