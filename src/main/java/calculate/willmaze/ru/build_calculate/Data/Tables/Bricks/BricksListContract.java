/*
 * Nested types that pair a view, a model and a presenter fixed to that view type.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Bricks;

public interface BricksListContract
{

    interface bricksListContractPresenter extends BricksListContractPresenter<view>
    {
    }

    interface view
    {
    }

    interface model
    {
    }
}
