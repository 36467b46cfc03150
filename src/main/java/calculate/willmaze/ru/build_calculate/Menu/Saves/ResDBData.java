/*
 * Carries one row of the "result" table between DBResSave and its callers. Each constructor fills
 * the subset of fields that one query or insert uses, and every field it leaves out stays null.
 * The class implements Serializable, so an instance can be serialized as a whole.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves;

import java.io.Serializable;

public class ResDBData implements Serializable {
    private long rowId;
    private String name;
    private String title;
    private String note;
    private String res;
    private String date;
    private String img;
    private String titleColor;
    private String comment;
    private String money;
    private String valute;

    /**
     * Used by selectName and selectComment; for selectComment, the comment arrives in the name
     * field.
     */
    public ResDBData(long rowId, String name) {
        this.rowId = rowId;
        this.name = name;
    }

    public ResDBData(long rowId, String name, String comment) {
        this.rowId = rowId;
        this.name = name;
        this.comment = comment;
    }

    /**
     * Matches selectResult's column order, with date before note; title, money and valute stay
     * null.
     */
    public ResDBData(long ID, String date, String note, String res, String name, String img, String titlecolor, String comment) {
        this.rowId = ID;
        this.name = name;
        this.note = note;
        this.res = res;
        this.img = img;
        this.date = date;
        this.titleColor = titlecolor;
        this.comment = comment;
    }



    /**
     * Matches names(); note, res, img and comment stay null.
     */
    public ResDBData(long rowId, String name, String title, String date, String titleColor, String money, String valute) {
        this.rowId = rowId;
        this.name = name;
        this.title = title;
        this.money = money;
        this.valute = valute;
        this.date = date;
        this.titleColor = titleColor;
    }

    /**
     * Fills every field that insert writes. insert ignores the ID because the database assigns
     * _id.
     */
    public ResDBData(long ID, String name, String title, String note, String res, String img, String money, String valute, String date, String tcl, String com) {
        this.rowId = ID;
        this.name = name;
        this.title = title;
        this.note = note;
        this.res = res;
        this.img = img;
        this.money = money;
        this.valute = valute;
        this.date = date;
        this.titleColor = tcl;
        this.comment = com;
    }

    public long getID() { return rowId; }

    public String getName() { return name; }

    public String getTitle() { return title; }

    public String getComment() { return comment; }

    public String getNote() { return note; }

    public String getDate() {
        return date;
    }

    public String getTColor() {
        return titleColor;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() { return money; }

    public String getValute() { return valute; }

    public String getRes() {
        return res;
    }
}
