/*
 * Carries one saved calculation result as plain strings: image, cost, result, title, input, name,
 * valute, date, colour, comment and calculator id. The fields are exposed through setters and,
 * except calcId, getters. Two reset methods blank different subsets to empty strings so the object
 * can be refilled. Neither reset touches date, color, comment or calcId.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects;

public class ResObject {
    /**
     * color starts as the string "#2a2828"; every other field in this declaration stays null until
     * a setter or a clean method assigns it.
     */
    String objImage, objCost, objResult, objTitle, objInput, objName, valute, date, color = "#2a2828";
    /**
     * Starts as an empty string, so getComment returns "" rather than null before setComment is
     * called.
     */
    String comment = "";
    /**
     * Id of the calculator that made the result (set by the calc/ screens).
     */
    String calcId;

    /**
     * Resets the seven content fields, objImage and objTitle included, to ""; date, color, comment
     * and calcId keep their values.
     */
    public void cleanObject(){
        objImage = "";
        objCost = "";
        objName = "";
        objTitle = "";
        objInput = "";
        objResult = "";
        valute = "";
    }

    public String getColor() {
        return color;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getObjCost() {
        return objCost;
    }

    public String getObjImage() {
        return objImage;
    }

    public String getObjInput() {
        return objInput;
    }

    public String getObjName() {
        return objName;
    }

    public String getObjResult() {
        return objResult;
    }

    public String getObjTitle() {
        return objTitle;
    }

    public String getValute() {
        return valute;
    }

    public void setCalcId(String calcId) {
        this.calcId = calcId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setObjCost(String objCost) {
        this.objCost = objCost;
    }

    public void setObjImage(String objImage) {
        this.objImage = objImage;
    }

    public void setObjInput(String objInput) {
        this.objInput = objInput;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjResult(String objResult) {
        this.objResult = objResult;
    }

    public void setObjTitle(String objTitle) {
        this.objTitle = objTitle;
    }

    public void setValute(String valute) {
        this.valute = valute;
    }

    /**
     * A lighter reset than cleanObject: it blanks five fields and keeps objImage and objTitle,
     * along with date, color, comment and calcId.
     */
    public void simpleClean(){
        objCost = "";
        objName = "";
        objInput = "";
        objResult = "";
        valute = "";
    }
}
