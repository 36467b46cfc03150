/*
 * Plain holder for one saved result. Each field has a getter and a setter that only read or write
 * it, with no checks, so any field may be null and id stays 0 until it is set.
 */
package calculate.willmaze.ru.build_calculate.Entities;

/**
 * One row of the saved-results table "result". The list reads only id, name, title, money, valute
 * and date; SaveEdit also reads note, result, image and comment. Unread fields stay null.
 */
public class SaveListItem {

    long id;
    String name;
    String title;
    String note;
    String result;
    String image;
    /**
     * money and valute are kept as text, so no number format or currency is checked here. Whatever
     * string the caller stores comes back unchanged.
     */
    String money;
    String valute;
    String comment;
    String date;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public String getResult() {
        return result;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public String getValute() {
        return valute;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setValute(String valute) {
        this.valute = valute;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
