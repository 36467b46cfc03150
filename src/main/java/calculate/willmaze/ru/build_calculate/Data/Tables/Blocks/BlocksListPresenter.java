/*
 * Presenter whose context arrives through its injectable constructor, which also hands the new
 * instance to the injector obtained from IgluApp.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Blocks;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.app.IgluApp;

import javax.inject.Inject;

public class BlocksListPresenter implements BlocksListContract.blocksListContractPresenter
{
    /**
     * Package-private so the members injector in this package can assign it directly once the
     * constructor has returned.
     */
    @Inject
    BlocksListContract.model model;
    BlocksListContract.view view;

    @Inject
    public BlocksListPresenter(Context context)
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
