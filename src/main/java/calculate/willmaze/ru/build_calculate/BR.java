package calculate.willmaze.ru.build_calculate;

/**
 * Identifiers of the bindable properties used by data binding.
 */
@SuppressWarnings("unused")
public class BR {
    /**
     * _all (0) stands for every bindable property at once; sku is property 1.
     */
    public static final int _all = 0;
    public static final int sku = 1;
}
