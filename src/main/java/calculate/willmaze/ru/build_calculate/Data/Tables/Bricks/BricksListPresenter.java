/*
 * Presenter typed against the blocks list contract. It takes a BlocksListContract.view and holds a
 * BlocksListContract.model, and its context comes through an injectable constructor that hands the
 * instance to IgluApp's injector.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Bricks;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;
import calculate.willmaze.ru.build_calculate.app.IgluApp;

import javax.inject.Inject;

public class BricksListPresenter implements BlocksListContract.blocksListContractPresenter
{
    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    BlocksListContract.model model;
    BlocksListContract.view view;

    @Inject
    public BricksListPresenter(Context context)
    {
        IgluApp.get(context).getInjector().inject(this);
    }

    @Override
    public void createView(BlocksListContract.view view)
    {

    }

    @Override
    public void getBlockList()
    {

    }

    @Override
    public void addNewBlock()
    {

    }
}
