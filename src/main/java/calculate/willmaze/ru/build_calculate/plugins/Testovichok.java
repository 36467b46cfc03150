/*
 * Prints the product of two ints; test prints 6 by passing 1 and 6.
 */
package calculate.willmaze.ru.build_calculate.plugins;

public class Testovichok {
    int i = 0;

    public static void main(int i, int j) {
        System.out.printf(String.valueOf(i*j));
    }

    public void test () {
        main(1,6);
    }


}
