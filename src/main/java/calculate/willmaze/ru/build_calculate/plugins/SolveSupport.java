package calculate.willmaze.ru.build_calculate.plugins;

/**
 * All methods are static. strCount is the only state and is shared by every caller.
 */
public final class SolveSupport {
    static float pi = (float) Math.PI;

    // последнее значение, посчитанное в rf_str_ov3
    static float strCount = 1;

    // ФУНКЦИИ

    // объем усеченного конуса меньшего основания
    public static float coneh1(float h, float h1, float r) {
        // h/h1 is divided in float before widening, so an h1 of zero gives infinity or NaN rather
        // than an exception.
        double formula = Math.pow(h/h1, 2) * pi * r * h / 3;
        float result = (float) formula;
        return result;
    }

    // объем усеченного конуса большего основания
    public static float coneh2(float h, float h1, float r) {
        double formula = ((r * pi * (h - h1)) + ((double) (r * pi * h1) / 3));
        float result = (float) formula;
        return result;
    }

    // функция для вычисления сколько целых сегментов можно уложить, с учетом что если число получилось целое, то одно надо убавить
    public static int gkl(float segmentCounter, float segment) {
        // если получилось целое число - значит нужно уменьшить на 1
        float quotient = segmentCounter / segment;
        int wholeSegments = (int) quotient;
        // A whole quotient drops by one: 10/2 gives 4, 10/3 gives 3, and a segmentCounter of 0
        // gives -1. Float rounding can miss an exact whole and skip the decrement.
        if((quotient - wholeSegments) == 0) {
            wholeSegments = (int)(quotient - 1);
        }

        return wholeSegments;
    }

    // Формула объема конуса
    public static float llslcone(float h, float r1, float r2, float l) {
        // Radius at level l, linear from r1 at 0 to r2 at h: h=10, r1=1, r2=3, l=5 gives r=2 and
        // volume 35π/3.
        float r = ((r2 - r1) * (l / h)) + r1;
        double formula = (pi * l) * (Math.pow(r,2) + Math.pow(r1,2) + (r * r1)) / 3;
        float otvet = (float) formula;

        return otvet;
    }

    // Формула объема усеченной пирамиды нижнего основания
    public static float pyramh1(float lgl, float l, float llh1, float llh2, float llh3, float llh4) {
        double ratio = lgl / l;
        double baseArea = llh1 * llh2;
        // Sides grow linearly from llh1, llh2 toward llh3, llh4: lgl=1, l=2, sides 2 and 4 give
        // level area 9, base 4, volume 19/3.
        double levelArea = ((llh3 - llh1) * ratio + llh1) * (ratio * (llh4 - llh2) + llh2);
        double formula = lgl * (levelArea + baseArea + Math.sqrt(levelArea * baseArea)) / 3;
        float otvet = (float) formula;

        return otvet;
    }

    //Формула объема усеченной пирамиды верхнего основания
    public static float pyramh2(float height, float l, float value, float value2, float value3, float value4) {
        double formula =
                ((value3 * value4 * (height - l)) + (l *
                        ((value * value2 + value3 * value4) + Math.sqrt(value3 * value4 * value * value2)) / 3));
        float otvet = (float) formula;
        return otvet;
    }

    // сколько целых отрезков lglGlass помещается в lgl (с округлением вниз)
    public static float rf_str_ov(float lgl, float lglGlass) {
        double formula =  (lgl / lglGlass);
        formula = Math.floor(formula);
        float otvet = (float) formula;
        return otvet;
    }

    // сколько отрезков длиной lgl - lglGlass нужно на длину lgleng (с округлением вверх)
    public static float rf_str_ov2(float lgl, float lgleng, float lglGlass) {
        float lglMod = lgl - lglGlass;
        // lgl equal to lglGlass divides by zero and yields infinity. With lgl=3, lglGlass=0.5,
        // lgleng=11, the 4.4 rounds up to 5.
        float number = lgleng / lglMod;
        double formula = Math.ceil(number);

        return (float) formula;
    }

    // количество по отношению lgl / lgleng; при отношении меньше 1 остается прежнее значение
    public static float rf_str_ov3(float lgl, float lgleng) {
        // strCount starts at 1. A ratio below 1 or NaN returns the last stored value. 5/2 gives 2.
        float number = lgl / lgleng;
        // отношение от 1 до 2
        if (number < 2 && number >= 1) { strCount = 1; }
        // отношение ровно 2
        if (number == 2) { strCount = 2; }
        // отношение больше 2 - округляем вниз: из доски выходят только целые стропила
        if (number > 2) { strCount = (float) Math.floor(number); }
        return strCount;
    }

    /* ................................... ШАРОВОЙ СЕГМЕНТ ............................ */

    // формула шарового сегмента
    public static float sphh1(float h, float r) {
        double formula = (Math.pow(h, 2) * pi * (r - ((double)h / 3)));

        return (float) formula;
    }

    /*
    * Объем цилиндра высотой h - height с шаровым сegментом высотой height.
    * diameter - диаметр цилиндра
    * r - радиус шара
    * height1 не используется
    * */
    public static float sphh2(float h, float height, float height1, float diameter, float r) {
        return (float) ((float) (Math.pow(diameter / 2.0, 2) * pi * (h - height))
                + Math.pow(height, 2) * pi * (r - ((double)height / 3)));
    }

    /*
        * Формула радиуса шара
        * h - высота шарового сегмента
        * d - диаметр основания шарового сегмента
        * */
    public static float sphr(float h, float d) {
        // h=1, d=4 gives 0.5 + 2 = 2.5. An h of zero gives infinity.
        return (float) (((double)h / 2) + (Math.pow(d,2) / (8 * (double)h)));
    }

    /*
    * Объем цилиндра с шаровым сегментом.
    * h - высота сегмента
    * h2 - высота цилиндра
    * r - радиус шара
    * d - диаметр
    * */
    public static float volcilsph(float h, float h2, float r, float d) {
        return (float) ( Math.pow(d/2, 2) * pi * h2 + (Math.pow(h, 2) * pi * (r - h / 3)));
    }

    /*
     * Объем усеченного конуса
     * l - высота
     * r1, r2 - радиусы оснований
     * */
    public static float volslcone(float l, float r1, float r2)
    {
        // r equals r2 up to float rounding. l=3, r1=1, r2=2 gives 7π.
        float r = r2 - r1 + r1;
        double formula = (l * pi) * (Math.pow(r,2) + Math.pow(r1,2) + (r * r1)) / 3;
        float otvet = (float) formula;
        return otvet;
    }

    /*
     * Формула объема шарового сегмента для элементов с данным радиусом
     * */
    public static float volsph(float h, float r) {
        float vSeg = (float) (Math.pow(h, 2) * pi);
        vSeg *= (r - h / 3);

        return vSeg;
    }

}
