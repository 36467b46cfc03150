/*
 * Generic presenter contract with one title-setting call.
 */
package calculate.willmaze.ru.build_calculate.Menu;

public interface MainContractPresenter<V> {

    void setSelectedTitle(String title);

}
