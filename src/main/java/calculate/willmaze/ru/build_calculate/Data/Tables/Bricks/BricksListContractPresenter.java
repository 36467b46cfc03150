/*
 * Presenter operations, generic over the view type given to createView.
 */
package calculate.willmaze.ru.build_calculate.Data.Tables.Bricks;

public interface BricksListContractPresenter<V>
{
    void createView(V view);
    void getBricksList();
    void addNewBlock();
}
