/*
 * Maps a calculator identifier string to an integer type code for its set of measurement units,
 * and tells whether a calculator opens with only subs; both lookups are static string switches
 * with a fallback for unknown names.
 */
package calculate.willmaze.ru.build_calculate.util;

//функция возвращает тип набора единиц измерения для калькулятора
public class CalcMeasures {

    /**
     * Listed identifiers give 3, 2 or 0, and any other gives 1: "fd_plate" returns 3 and
     * "block_volyd3" returns 2. A null calc throws NullPointerException, because a switch on a
     * String calls its methods.
     */
    public static int getTypes(String calc)
    {
        switch (calc)
        {
            case "obem_pilomat":
            case "beton_ring":
            case "obem_pilomat2":
            case "block_wall_size":
            case "fd_lent":
            case "fd_plate":
            case "fd_lent_x2":
            case "fd_lent_x3":
            case "fd_lent_x4":
            case "plitki_kolvo":
            case "excav_straight":
            case "excav_chamfer":
                return 3;

            case "block_volyd3":
                return 2;

            case "block_param":
                return 0;

            default:
                return 1;
        }
    }

    public static boolean onlySubsOpen(String calc)
    {
        switch (calc)
        {
            case "wood_list":
            case "roof_shatr":
            case "roof_mansard":
            case "roof_valm":
                return true;

            default:
                return false;
        }
    }
}
