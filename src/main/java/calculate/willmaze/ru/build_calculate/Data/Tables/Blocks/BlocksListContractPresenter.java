package calculate.willmaze.ru.build_calculate.Data.Tables.Blocks;

/**
 * V is the view type the presenter receives through createView.
 */
public interface BlocksListContractPresenter<V>
{
    void createView(V view);

    //Взять список блоков
    void getBlockList();

    //Добавить новый блок
    void addNewBlock();

}
