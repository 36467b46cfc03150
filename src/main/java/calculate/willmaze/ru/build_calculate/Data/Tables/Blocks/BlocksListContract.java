/*
 * Nested types that pair a view, a model and a presenter fixed to that view type.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Blocks;

public interface BlocksListContract
{
    interface blocksListContractPresenter extends BlocksListContractPresenter<view>
    {
    }

    interface view
    {
    }

    interface model
    {
    }
}
