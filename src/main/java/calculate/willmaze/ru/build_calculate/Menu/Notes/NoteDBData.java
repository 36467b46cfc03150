/*
 * Carries the values of one note row between DBNotes and its callers, and can be serialized. Only
 * id, title, note, date and color are set by the constructors and returned by getters.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes;

import java.io.Serializable;

public class NoteDBData implements Serializable {

    private long id;
    private String title;
    private String name;
    private String images;
    private String titleColor;
    private String extraA;
    private String extraB;
    private String extraC;
    private String note;
    private String date;
    private String color;

    /**
     * Used for title-only reads; note, date and color stay null.
     */
    public NoteDBData(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public NoteDBData(long id, String title, String note, String date, String color) {
        this.id = id;
        this.title = title;
        this.note = note;
        this.color = color;
        this.date = date;
    }
    /**
     * Boxed variant: a null id throws NullPointerException when it is unboxed into the long field.
     * A primitive argument such as 5L picks the long overload instead.
     */
    public NoteDBData(Long id, String title, String note, String date, String color) {
        this.id = id;
        this.title = title;
        this.note = note;
        this.color = color;
        this.date = date;
    }

    public String getColor() {
        return color;
    }

    public String getDate() {
        return date;
    }

    public long getID() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }
}
