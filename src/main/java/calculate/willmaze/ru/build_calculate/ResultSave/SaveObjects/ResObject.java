/*
 * Holds six string fields behind plain getters and setters; cleanObject resets every field so one
 * instance can be filled again.
 */
package calculate.willmaze.ru.build_calculate.ResultSave.SaveObjects;

public class ResObject {

    /**
     * The fields are package-private and stay null until a setter runs, so a getter can return
     * null before any set or reset.
     */
    String objImage;
    String objCost;
    String objName;
    String objTitle;
    String objInput;
    String objResult;

    public void setObjImage(String objImage) {
        this.objImage = objImage;
    }
    public String getObjImage() {
        return objImage;
    }

    public void setObjCost(String objCost) {
        this.objCost = objCost;
    }
    public String getObjCost() {
        return objCost;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }
    public String getObjName() {
        return objName;
    }

    public void setObjTitle(String objTitle) {
        this.objTitle = objTitle;
    }
    public String getObjTitle() {
        return objTitle;
    }

    public void setObjInput(String objInput) {
        this.objInput = objInput;
    }
    public String getObjInput() {
        return objInput;
    }

    public void setObjResult(String objResult) {
        this.objResult = objResult;
    }
    public String getObjResult() {
        return objResult;
    }

    /**
     * Sets each field to an empty string, not null, so every getter called after a reset returns
     * empty text.
     */
    public void cleanObject(){
        objImage = "";
        objCost = "";
        objName = "";
        objTitle = "";
        objInput = "";
        objResult = "";
    }

}
