package calculate.willmaze.ru.build_calculate.Entities;

/**
 * One row of the notes table "note". isTodo is 1 for a checklist note and 0 for plain text.
 */
public class NoteListItem {

    long id;
    String title;
    String note;
    int isTodo;
    String date;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public int getIsTodo() {
        return isTodo;
    }

    public String getDate() {
        return date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setIsTodo(int isTodo) {
        this.isTodo = isTodo;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
