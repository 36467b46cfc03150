/*
 * Callback with no arguments that signals a change in a check list.
 */
package calculate.willmaze.ru.build_calculate.utils.check;

public interface CheckListChangeListener {
    void onCheckListChanged();
}
