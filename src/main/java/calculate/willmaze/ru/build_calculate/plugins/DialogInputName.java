/*
 * Declares an empty public class with no fields or methods.
 */
package calculate.willmaze.ru.build_calculate.plugins;

public class DialogInputName {
}
