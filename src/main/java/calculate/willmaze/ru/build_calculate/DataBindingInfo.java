/*
 * Declares an empty public class with no fields or methods.
 */
package calculate.willmaze.ru.build_calculate;

public class DataBindingInfo {}
