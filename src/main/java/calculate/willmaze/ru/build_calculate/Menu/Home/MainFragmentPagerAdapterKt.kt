package calculate.willmaze.ru.build_calculate.Menu.Home

/**
 * Constants, helping to determine the fragment on the page
 */
const val MAIN_PAGE_MAIN = 0 // Main calculators page
/**
 * Keys must run 0..n-1 without gaps, because the item count is the map size and each position is
 * looked up as a key.
 */
const val MAIN_PAGE_METAL = 1 // Metal calculators page
const val MAIN_PAGE_AREAS = 2 // Areas (walls, roof) calculators page
const val MAIN_PAGE_CONVERTERS = 3 // Converters page
