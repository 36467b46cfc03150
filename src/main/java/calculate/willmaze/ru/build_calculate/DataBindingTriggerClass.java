package calculate.willmaze.ru.build_calculate;

/**
 * Empty marker class.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass { }
