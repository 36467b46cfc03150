/*
 * Turns feet-and-inches text into a total in inches, with ' marking feet and " marking inches, and
 * whole numbers, fractions and mixed numbers on either side. Each public converter runs a parse
 * method and turns number or index errors into 0. The two parse methods follow the same steps:
 * count the marks, convert the feet piece times 12, then add the inch piece. The EditText form
 * also sets a red or green light on the field and may rewrite its text, each switchable by a
 * setter. Results and counts go into instance fields that each call overwrites.
 */
package calculate.willmaze.ru.build_calculate.plugins;

import android.widget.EditText;
import android.widget.TextView;

import calculate.willmaze.ru.build_calculate.R;

import java.util.Locale;

import timber.log.Timber;

public class NewAmericanConverter {

    /**
     * Result of the latest parse; reset to 0 at the start of each one.
     */
    float output;

    float x, y;
    float foots, inchs, inchsp;

    /**
     * Number of feet marks, inch marks, slashes and spaces in the text being parsed; the inch step
     * recounts spaces and slashes within its own piece.
     */
    int fsize, insize, slashsize, spacesize;

    private TextView resultView;

    /**
     * Both default to on, so the EditText form lights and rewrites the field unless a setter turns
     * that off.
     */
    private Boolean lighter = true;
    private Boolean correct = true;

    /**
     * Reads a mixed number whose whole part and fraction are split by separator, for example "5
     * 1/2" with " " gives 5 + 1/2 = 5.5. Text without the separator, or any parse or index error,
     * gives 0.
     */
    private float convertRegexSlash(String str, String separator) {
        try {
            if (str.contains(separator)) {

                String[] s = str.split(separator);
                float x = Float.parseFloat(s[0]);
                float y = Float.parseFloat(s[1].split("/")[0]) / Float.parseFloat(s[1].split("/")[1]);

                float value = x + y;

                Timber.d("NEW_IMP_CONVERTER -> input = %s", value);

                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads a plain fraction such as "3/4" as 0.75. A zero below the slash is float division, so
     * it gives Infinity or NaN, not an exception.
     */
    private float convertSlash(String str) {
        try {
            if (str.contains("/")) {

                String[] s = str.split("/");
                float x = Float.parseFloat(s[0]);
                float y = Float.parseFloat(s[1]);
                float value = x / y;

                Timber.d("NEW_IMP_CONVERTER -> input = %s", value);

                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * When the feet piece has a space but no slash, the spaces are removed and the field text is
     * replaced by that piece and a feet mark, for example "1 2" becomes "12'". The new text holds
     * only the feet piece, and the cursor moves to the end.
     */
    private void correctFeetSpace(String str, EditText editText) {
        try {
            if (str.contains(" ") && !str.contains("/")) {
                String replace = str.replace(" ","");
                editText.setText(replace + "'");
                editText.setSelection(editText.getText().length());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean dashWithSlashInValue(String str) {
        // True for a mixed number joined by a dash, such as "1-1/2".
        if (str.trim().contains("-") && str.trim().contains("/")) {
            Timber.d("NEW_IMP_CONVERTER -> input with dash and slash");
            return true;
        } else {
            return false;
        }
    }

    private boolean onlySlash(String str) {
        // True for any slash, so callers test the space and dash forms first and only plain
        // fractions reach this.
        if (str.trim().contains("/")) {
            Timber.d("NEW_IMP_CONVERTER -> input with dash and slash");
            return true;
        } else {
            return false;
        }
    }

    private float onlyValue(String str) {
        float value = 0f;
        try {
            // Text that is no number, including an empty piece, is caught and gives 0.
            value = Float.parseFloat(str.trim());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    private boolean spaceWithSlashInValue(String str) {
        // True for a mixed number split by a space, such as "5 1/2"; checked first in the feet
        // chain.
        if (str.trim().contains(" ") && str.trim().contains("/")) {
            Timber.d("NEW_IMP_CONVERTER -> input with space and slash");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same parsing as the two-argument form without touching any view. For example, "5' 3 1/2\""
     * gives 60 + 3 + 0.5 = 63.5. Empty text gives 0, and so does an inch piece that is no number
     * or a fraction missing a number beside its slash.
     */
    public float converter(String str) {
        // Only number and index errors are caught; a null string makes parse throw a
        // NullPointerException, which is passed on.
        try {
            return parse(str);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            output = 0;
            return output;
        }
    }

    private float parse(String str) {
        // Reset first, so an early return gives 0 and not the last call's result.
        output = 0;

        if (str.length() != 0) {
            // The -1 limit keeps trailing empty pieces, so pieces minus one is the count of marks:
            // "5'" splits into "5" and "", giving fsize 1, where a plain split would give 0.
            fsize = str.split("'", -1).length;
            fsize = fsize - 1;
            insize = str.split("\"", -1).length;
            insize = insize - 1;
            slashsize = str.split("/", -1).length;
            slashsize = slashsize - 1;
            // Trimming comes after the mark and slash counts, so spacesize counts only inner
            // spaces.
            str = str.trim();
            spacesize = str.split(" ", -1).length;
            spacesize = spacesize - 1;

            // Text with neither mark, such as "63", gives 0.
            if (fsize == 0 && insize == 0) {
                return output;
            }
            //приводим все к дюймам
            if (fsize == 1) {
                String[] valueBeforeFeet = str.split("'");
                // A lone "'" splits into no pieces, so it returns 0.
                if (valueBeforeFeet.length == 0) {
                    return output;
                } else {
                    // The forms are tried in order: "5 1/2'" gives 5.5 × 12 = 66, "5-1/2'" the
                    // same, "1/2'" gives 6 and "5'" gives 60.
                    if (spaceWithSlashInValue(valueBeforeFeet[0])) {
                        output = convertRegexSlash(valueBeforeFeet[0], " ") * 12;
                    } else if (dashWithSlashInValue(valueBeforeFeet[0])) {
                        output = convertRegexSlash(valueBeforeFeet[0], "-") * 12;
                    } else if (onlySlash(valueBeforeFeet[0])) {
                        output = convertSlash(valueBeforeFeet[0]) * 12;
                    } else {
                        output = onlyValue(valueBeforeFeet[0]) * 12;
                    }

                }
                Timber.d("NEW_IMP_CONVERTER -> result inch value = %s", String.format(Locale.US, "%.2f", output));


            }
            if (insize == 1) {
                if (fsize == 1) {
                    String[] valueBeforeFeet = str.split("'");
                    // Feet and inches need exactly one piece after the feet mark, as in "5' 3\"";
                    // otherwise 0 is returned and the feet value already in output is dropped.
                    if (valueBeforeFeet.length != 2) {
                        return 0;
                    } else {

                        valueBeforeFeet[1] = valueBeforeFeet[1].trim();
                        String[] valueBeforeInch = valueBeforeFeet[1].split("\"");
                        // A piece that is only the inch mark, as in "5'\"", splits into nothing
                        // and gives 0.
                        if (valueBeforeInch.length == 0) {
                            return 0;
                        } else {
                            valueBeforeInch[0] = valueBeforeInch[0].trim();

                            spacesize = valueBeforeInch[0].split(" ", -1).length;
                            spacesize = spacesize - 1;
                            slashsize = valueBeforeInch[0].split("/", -1).length;
                            slashsize = slashsize - 1;
                            //тут обработка инчей отдельно
                            if (spacesize == 1) {
                                inchsp = Float.parseFloat(valueBeforeInch[0].split(" ")[0]);
                                output = output + inchsp;

                            }
                            // The fraction after the space is added to the whole number above, so
                            // "5' 3 1/2\"" gives 60 + 3 + 0.5 = 63.5.
                            if (spacesize == 1 & slashsize == 1) {
                                String[] valueInches = valueBeforeInch[0].split(" ");
                                valueInches[1] = valueInches[1].trim();
                                String[] valueInches1 = valueInches[1].split("/");
                                x = Float.parseFloat(valueInches1[0].trim());
                                y = Float.parseFloat(valueInches1[1].trim());
                                float zinch = x / y;
                                output = output + zinch;


                            }
                            // A plain fraction: "5' 1/2\"" gives 60 + 0.5 = 60.5.
                            if (slashsize == 1 & spacesize == 0) {
                                String[] valueInches = valueBeforeInch[0].split("/");
                                x = Float.parseFloat(valueInches[0].trim());
                                y = Float.parseFloat(valueInches[1].trim());
                                float zinch = x / y;
                                output = output + zinch;

                            }
                            // A whole number: "5' 3\"" gives 63. More than one space or slash
                            // matches no case and adds nothing.
                            if (spacesize == 0 & slashsize == 0) {
                                inchs = Float.parseFloat(valueBeforeInch[0]);
                                output = output + inchs;

                            }
                        }
                    }
                }
            }
            // Inches alone: "7\"" gives 7, "3/4\"" gives 0.75, "3 1/2\"" gives 3.5. A blank
            // before the inch mark is trimmed, so "3 \"" gives 3.
            if (fsize == 0 & insize == 1) {
                // A lone "\"" splits into nothing and gives 0.
                String[] valueBeforeInch = str.split("\"");
                if (valueBeforeInch.length == 0) {
                    return output;
                } else {
                    valueBeforeInch[0] = valueBeforeInch[0].trim();
                    spacesize = valueBeforeInch[0].split(" ", -1).length;
                    spacesize = spacesize - 1;
                    slashsize = valueBeforeInch[0].split("/", -1).length;
                    slashsize = slashsize - 1;
                    if (slashsize == 0 & spacesize == 0) {
                        inchs = Float.parseFloat(valueBeforeInch[0]);
                        // Output is still 0 here, as fsize is 0, so assigning it and adding to it
                        // are the same.
                        output = inchs;
                    }
                    // Unlike the feet-and-inches step, a space with no slash matches no case, so
                    // "3 4\"" gives 0.
                    if (spacesize == 1 & slashsize == 1) {
                        String[] string = valueBeforeInch[0].split(" ");
                        inchsp = Float.parseFloat(string[0].trim());
                        output = output + inchsp;
                        string[1] = string[1].trim();
                        String[] valueInches = string[1].split("/");
                        x = Float.parseFloat(valueInches[0].trim());
                        y = Float.parseFloat(valueInches[1].trim());
                        float zinch = x / y;
                        output = output + zinch;

                    }
                    if (slashsize == 1 & spacesize == 0) {
                        String[] valueInches = valueBeforeInch[0].split("/");
                        x = Float.parseFloat(valueInches[0].trim());
                        y = Float.parseFloat(valueInches[1].trim());
                        float zinch = x / y;
                        output = output + zinch;

                    }

                }

            }
        }
        return output;
    }

    /**
     * As converter(String), but when lighter is on it also sets a red or green light on the right
     * of the field, and when correct is on it may rewrite the field text. A bad inch piece gives 0
     * and leaves the light as it was.
     */
    public float converter(String str, EditText editText) {
        try {
            return parse(str, editText);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            output = 0;
            return output;
        }
    }

    /**
     * Same steps as parse(String), with the light and field rewrite added where the result is
     * decided.
     */
    private float parse(String str, EditText editText) {
        output = 0;
        if (str.length() != 0) {
            fsize = str.split("'", -1).length;
            fsize = fsize - 1;
            insize = str.split("\"", -1).length;
            insize = insize - 1;
            slashsize = str.split("/", -1).length;
            slashsize = slashsize - 1;
            str = str.trim();
            spacesize = str.split(" ", -1).length;
            spacesize = spacesize - 1;
            // Uses the trimmed text, so a leading blank before a mark still counts as starting
            // with it.
            boolean startsWithFeetMark = String.valueOf(str.charAt(0)).equals("'");
            boolean startsWithInchMark = String.valueOf(str.charAt(0)).equals("\"");
            // Text that starts with a mark is lit red and not parsed; output stays 0, so the green
            // step at the end does not fire.
            if (startsWithFeetMark || startsWithInchMark) {
                if (lighter) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_light_red, 0);
                }
            } else {
                // Text with neither mark is red and gives 0.
                if (fsize == 0 && insize == 0) {
                    if (lighter) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_light_red, 0);
                    }
                    return output;

                }
                //приводим все к дюймам
                if (fsize == 1) {
                    String[] valueBeforeFeet = str.split("'");

                    if (valueBeforeFeet.length == 0) {
                        return output;
                    } else {
                        // The rewrite changes the field only; parsing goes on with the text read
                        // before it.
                        if (correct) {
                            correctFeetSpace(valueBeforeFeet[0], editText);
                        }
                        if (spaceWithSlashInValue(valueBeforeFeet[0])) {
                            output = convertRegexSlash(valueBeforeFeet[0], " ") * 12;
                        } else if (dashWithSlashInValue(valueBeforeFeet[0])) {
                            output = convertRegexSlash(valueBeforeFeet[0], "-") * 12;
                        } else if (onlySlash(valueBeforeFeet[0])) {
                            output = convertSlash(valueBeforeFeet[0]) * 12;
                        } else {
                            output = onlyValue(valueBeforeFeet[0]) * 12;
                        }
                    }
                    Timber.d("NEW_IMP_CONVERTER -> result inch value = %s", String.format(Locale.US, "%.2f", output));
                    // Text after a feet mark with no inch mark, as in "5' 3", is red and gives 0
                    // even though the feet were read.
                    if (valueBeforeFeet.length == 2 && insize == 0) {
                        if (lighter) {
                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_light_red, 0);
                        }
                        return 0;

                    }
                    // Same inch handling as parse(String), for example "5' 3 1/2\"" gives 63.5.
                    if (insize == 1) {

                        if (valueBeforeFeet.length != 2) {
                            return 0;
                        } else {

                            valueBeforeFeet[1] = valueBeforeFeet[1].trim();
                            String[] valueBeforeInch = valueBeforeFeet[1].split("\"");
                            if (valueBeforeInch.length == 0) {
                                return 0;
                            } else {
                                valueBeforeInch[0] = valueBeforeInch[0].trim();
                                spacesize = valueBeforeInch[0].split(" ", -1).length;
                                spacesize = spacesize - 1;
                                slashsize = valueBeforeInch[0].split("/", -1).length;
                                slashsize = slashsize - 1;
                                //тут обработка инчей отдельно
                                if (spacesize == 1) {
                                    inchsp = Float.parseFloat(valueBeforeInch[0].split(" ")[0]);
                                    output = output + inchsp;

                                }
                                if (spacesize == 1 & slashsize == 1) {
                                    String[] valueInches = valueBeforeInch[0].split(" ");
                                    valueInches[1] = valueInches[1].trim();
                                    String[] valueInches1 = valueInches[1].split("/");
                                    x = Float.parseFloat(valueInches1[0].trim());
                                    y = Float.parseFloat(valueInches1[1].trim());
                                    float zinch = x / y;
                                    output = output + zinch;

                                }
                                if (slashsize == 1 & spacesize == 0) {
                                    String[] valueInches = valueBeforeInch[0].split("/");
                                    x = Float.parseFloat(valueInches[0].trim());
                                    y = Float.parseFloat(valueInches[1].trim());
                                    float zinch = x / y;
                                    output = output + zinch;

                                }
                                if (spacesize == 0 & slashsize == 0) {
                                    inchs = Float.parseFloat(valueBeforeInch[0]);
                                    output = output + inchs;
                                }

                            }
                        }
                    }
                }
                // Inches alone, handled as in parse(String): "3/4\"" gives 0.75.
                if (fsize == 0 & insize == 1) {
                    String[] valueBeforeInch = str.split("\"");
                    if (valueBeforeInch.length == 0) {
                        return output;
                    } else {
                        valueBeforeInch[0] = valueBeforeInch[0].trim();
                        spacesize = valueBeforeInch[0].split(" ", -1).length;
                        spacesize = spacesize - 1;
                        slashsize = valueBeforeInch[0].split("/", -1).length;
                        slashsize = slashsize - 1;
                        if (slashsize == 0 & spacesize == 0) {
                            inchs = Float.parseFloat(valueBeforeInch[0]);
                            output = inchs;

                        }
                        if (spacesize == 1 & slashsize == 1) {
                            String[] string = valueBeforeInch[0].split(" ");
                            inchsp = Float.parseFloat(string[0].trim());
                            output = output + inchsp;
                            string[1] = string[1].trim();
                            String[] valueInches = string[1].split("/");
                            x = Float.parseFloat(valueInches[0].trim());
                            y = Float.parseFloat(valueInches[1].trim());
                            float zinch = x / y;
                            output = output + zinch;

                        }
                        if (slashsize == 1 & spacesize == 0) {
                            String[] valueInches = valueBeforeInch[0].split("/");
                            x = Float.parseFloat(valueInches[0].trim());
                            y = Float.parseFloat(valueInches[1].trim());
                            float zinch = x / y;
                            output = output + zinch;
                        }
                    }
                }

            }

        }
        if (lighter) {
            // Green needs a non-zero result; a result of exactly 0, such as "0'", leaves whatever
            // light was set before.
            if (output != 0) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_light_green, 0);
            }
        }

        return output;

    }


    public void setCorrect(Boolean correct) {
        // With false, the field text is never rewritten.
        this.correct = correct;
    }

    public void setLighter(Boolean lighter) {
        // With false, no light is set or changed, so any light already on the field stays.
        this.lighter = lighter;
    }

    public void setResultView(TextView resultView) {
        this.resultView = resultView;
    }
}
