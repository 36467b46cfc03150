/*
 * Runs StartCommand with a steps file and screenshot path passed as system properties, captures
 * everything it prints, and checks the step lines that appear.
 */
package calculate.willmaze.ru.build_calculate;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartCommandTest {

    @Test
    public void listsStepsReachTheLastRowsAndReopenTheTickedEntry() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setProperty("steps", "src/test/resources/lists-steps.txt");
        System.setProperty("shot", "target/lists.png");
        // Autoflush is on and UTF-8 is used, so every printed line reaches the buffer and is
        // decoded with the same charset.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            new StartCommand().run();
        } finally {
            // This sits in finally so that a failing run still restores the real console and
            // leaves no properties behind for later tests.
            System.setOut(console);
            System.clearProperty("steps");
            System.clearProperty("shot");
        }
        String printed = out.toString("UTF-8");
        assertTrue(printed.contains("== tap Skirting boards -> Plinth"));
        assertTrue(printed.contains("== nth cardView 11 -> VolumeCilSph"));
        assertTrue(printed.contains("-> Mpa_FntInch"));
        // Only the output from the Shopping step onward is searched, so the ticked row must show
        // once that note is reopened.
        assertTrue(printed.substring(printed.indexOf("== tap Shopping -> NoteEdit")).contains("-: [x]\n"));
    }
}
