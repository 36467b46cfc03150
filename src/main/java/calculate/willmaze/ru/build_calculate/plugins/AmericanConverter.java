/*
 * Turns a length written in feet and inches, such as 5' 3 1/2", into a total number of inches as a
 * float. Each converter call first counts the foot marks, inch marks, slashes and spaces in the
 * text. It then picks a parsing path from those counts: feet alone, feet followed by inches, or
 * inches alone, where the inches may be whole, a fraction, or a whole number plus a fraction. The
 * counts, pieces and running total live in instance fields that every call overwrites, and output
 * is reset to 0 at the start of each call. A separate method scales a value by a fixed factor.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.util.Log;
import android.view.View;

public class AmericanConverter {

    int fsize;
    String foot;
    String inch;
    String finch;
    float foots;
    float inchs;

    String iks;
    String igrek;

    /**
     * Tag for the debug logs written at each parsing step.
     */
    final String LOG_TAG = "myLogs";

    float y;
    float x;

    float inchsp;
    int insize;
    int spacesize;
    int slashsize;
    float output;

    public AmericanConverter() {
    }

    /**
     * Returns the length in inches, or 0 for an empty string or for text whose marks fit none of
     * the handled shapes, such as text with no foot or inch mark or with two foot marks. The View
     * argument is not read. A non-numeric piece makes Float.valueOf or parseFloat throw
     * NumberFormatException, and a zero denominator gives an infinite result.
     */
    public float converter(View v, String input) {

        output = 0;

        if (input.length() != 0) {
            // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is
            // exactly how many times the mark appears: "5' 3\"" splits into two pieces on the
            // apostrophe, giving fsize 1.
            fsize = input.split("'", -1).length;
            fsize = fsize - 1;
            Log.d(LOG_TAG, "foot = " + fsize);

            insize = input.split("\"", -1).length;
            insize = insize - 1;
            Log.d(LOG_TAG, "inch = " + insize);

            slashsize = input.split("/", -1).length;
            slashsize = slashsize - 1;
            Log.d(LOG_TAG, "slash = " + slashsize);

            // Spaces are counted only after trimming, so padding around the whole string is not
            // mistaken for the space between a whole inch and its fraction.
            input = input.trim();
            spacesize = input.split(" ", -1).length;
            spacesize = spacesize - 1;
            Log.d(LOG_TAG, "space = " + spacesize);

            if (fsize == 1) {

                // Without a limit the trailing empty piece after a bare "5'" is dropped, so parts
                // has one element, and parts[1] is only read when an inch mark follows. Example:
                // "5' 3 1/2\"" gives parts ["5", " 3 1/2\""], and output becomes 60 here.
                String[] parts = input.split("'");
                float feet = Float.parseFloat(parts[0]);
                output = feet * 12;
                Log.d(LOG_TAG, String.valueOf(feet));

                if (insize == 1) {
                    parts[1] = parts[1].trim();
                    // The inch text is counted again on its own, so spaces and slashes in the feet
                    // part don't affect which inch shape is chosen.
                    String[] parts2 = parts[1].split("\"");
                    parts2[0] = parts2[0].trim();
                    spacesize = parts2[0].split(" ", -1).length;
                    spacesize = spacesize - 1;
                    slashsize = parts2[0].split("/", -1).length;
                    slashsize = slashsize - 1;

                    // A whole number plus a fraction needs two additions: this block adds the
                    // whole inches (63 in the example) and the next block adds the fraction
                    // (63.5).
                    if (spacesize == 1) {
                        inchsp = Float.valueOf(parts2[0].split(" ")[0]);
                        output = output + inchsp;
                    }

                    if (spacesize == 1 & slashsize == 1) {
                        String[] part3 = parts2[0].split(" ");
                        part3[1] = part3[1].trim();
                        String[] parts4 = part3[1].split("/");
                        x = Float.valueOf(parts4[0].trim());
                        y = Float.valueOf(parts4[1].trim());
                        output = output + (x / y);
                    }
                    // A fraction alone, such as 5' 1/4\", gives 60.25.
                    if (slashsize == 1 & spacesize == 0) {
                        Log.d(LOG_TAG, "slash");
                        String[] parts4 = parts2[0].split("/");
                        x = Float.valueOf(parts4[0].trim());
                        y = Float.valueOf(parts4[1].trim());
                        output = output + (x / y);
                    }
                    // Whole inches only, such as 5' 7\", gives 67.
                    if (spacesize == 0 & slashsize == 0) {
                        inchs = Float.valueOf(parts2[0]);
                        Log.d(LOG_TAG, String.valueOf(inchs));

                        output = output + inchs;
                    }
                }
            }
            // Inches-only form. It cannot overlap the branch above, because fsize cannot be both 1
            // and 0. parts2[0] is trimmed after the split.
            if (fsize == 0 & insize == 1)
            {
                // Examples: 7\" gives 7, 1/2\" gives 0.5 and 3 1/2\" gives 3.5. Output starts at 0
                // on this path, so the additions below give the total directly.
                String[] parts2 = input.split("\"");
                parts2[0] = parts2[0].trim();
                spacesize = parts2[0].split(" ", -1).length;
                spacesize = spacesize - 1;
                slashsize = parts2[0].split("/", -1).length;
                slashsize = slashsize - 1;

                if (slashsize == 0 & spacesize == 0)

                {
                    inchs = Float.valueOf(parts2[0]);
                    Log.d(LOG_TAG, "sp0, sL0, inch = " + inchs);

                    output = inchs;
                }
                if (spacesize == 1 & slashsize == 1)

                {
                    String[] part3 = parts2[0].split(" ");

                    inchsp = Float.valueOf(part3[0].trim());
                    output = output + inchsp;
                    part3[1] = part3[1].trim();

                    String[] parts4 = part3[1].split("/");
                    x = Float.valueOf(parts4[0].trim());
                    y = Float.valueOf(parts4[1].trim());

                    output = output + (x / y);
                }
                if (slashsize == 1 & spacesize == 0)

                {
                    Log.d(LOG_TAG, "slash");
                    String[] parts4 = parts2[0].split("/");
                    x = Float.valueOf(parts4[0].trim());
                    y = Float.valueOf(parts4[1].trim());

                    output = output + (x / y);
                }

                Log.d(LOG_TAG, "sp=" + spacesize + "  sl=" + slashsize);

            }

        }

        return output;

    }


    /**
     * Parses exactly as the View overload does, step for step, for callers with no view. It reads
     * feet with Float.valueOf instead of parseFloat, and both give the same float value.
     */
    public float converter(String input) {

        output = 0;

        if (input.length() != 0) {
            fsize = input.split("'", -1).length;
            fsize = fsize - 1;
            Log.d(LOG_TAG, "foot = " + fsize);

            insize = input.split("\"", -1).length;
            insize = insize - 1;
            Log.d(LOG_TAG, "inch = " + insize);

            slashsize = input.split("/", -1).length;
            slashsize = slashsize - 1;
            Log.d(LOG_TAG, "slash = " + slashsize);

            input = input.trim();
            spacesize = input.split(" ", -1).length;
            spacesize = spacesize - 1;
            Log.d(LOG_TAG, "space = " + spacesize);

            if (fsize == 1) {

                String[] parts = input.split("'");
                float feet = Float.valueOf(parts[0]);
                output = feet * 12;
                Log.d(LOG_TAG, String.valueOf(feet));

                if (insize == 1) {
                    parts[1] = parts[1].trim();
                    String[] parts2 = parts[1].split("\"");
                    parts2[0] = parts2[0].trim();
                    spacesize = parts2[0].split(" ", -1).length;
                    spacesize = spacesize - 1;
                    slashsize = parts2[0].split("/", -1).length;
                    slashsize = slashsize - 1;

                    if (spacesize == 1) {
                        inchsp = Float.valueOf(parts2[0].split(" ")[0]);
                        output = output + inchsp;
                    }

                    if (spacesize == 1 & slashsize == 1) {
                        String[] part3 = parts2[0].split(" ");
                        part3[1] = part3[1].trim();
                        String[] parts4 = part3[1].split("/");
                        x = Float.valueOf(parts4[0].trim());
                        y = Float.valueOf(parts4[1].trim());
                        output = output + (x / y);
                    }
                    if (slashsize == 1 & spacesize == 0) {
                        Log.d(LOG_TAG, "slash");
                        String[] parts4 = parts2[0].split("/");
                        x = Float.valueOf(parts4[0].trim());
                        y = Float.valueOf(parts4[1].trim());
                        output = output + (x / y);
                    }
                    if (spacesize == 0 & slashsize == 0) {
                        inchs = Float.valueOf(parts2[0]);
                        Log.d(LOG_TAG, String.valueOf(inchs));

                        output = output + inchs;
                    }
                }
            }
            if (fsize == 0 & insize == 1)
            {
                String[] parts2 = input.split("\"");
                parts2[0] = parts2[0].trim();
                spacesize = parts2[0].split(" ", -1).length;
                spacesize = spacesize - 1;
                slashsize = parts2[0].split("/", -1).length;
                slashsize = slashsize - 1;

                if (slashsize == 0 & spacesize == 0)

                {
                    inchs = Float.valueOf(parts2[0]);
                    Log.d(LOG_TAG, "sp0, sL0, inch = " + inchs);

                    output = inchs;
                }
                if (spacesize == 1 & slashsize == 1)

                {
                    String[] part3 = parts2[0].split(" ");

                    inchsp = Float.valueOf(part3[0].trim());
                    output = output + inchsp;
                    part3[1] = part3[1].trim();

                    String[] parts4 = part3[1].split("/");
                    x = Float.valueOf(parts4[0].trim());
                    y = Float.valueOf(parts4[1].trim());

                    output = output + (x / y);
                }
                if (slashsize == 1 & spacesize == 0)

                {
                    Log.d(LOG_TAG, "slash");
                    String[] parts4 = parts2[0].split("/");
                    x = Float.valueOf(parts4[0].trim());
                    y = Float.valueOf(parts4[1].trim());

                    output = output + (x / y);
                }

                Log.d(LOG_TAG, "sp=" + spacesize + "  sl=" + slashsize);

            }

        }

        return output;

    }

    /**
     * Multiplies the value by the fixed factor 59.844155844156 in double precision, then narrows
     * the result to float, stores it in output and returns it. The View is not read, and a null
     * input throws NullPointerException on unboxing.
     */
    public float ftpints(View v, Float input) {

        double temp = input;
        output = (float) (temp * 59.844155844156);


        return output;
    }

}
