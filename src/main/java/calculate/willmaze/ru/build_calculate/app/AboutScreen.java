package calculate.willmaze.ru.build_calculate.app;

import calculate.willmaze.ru.build_calculate.About_program;

/**
 * The about screen the drawer opens; the screen itself is About_program.
 */
public class AboutScreen extends About_program {
}
