/*
 * Plain holder that pairs a calculator id with its title; each field is read and written through
 * its own getter and setter, with no checks.
 */
package calculate.willmaze.ru.build_calculate.Entities;

public class SearchItem {

    String calcId;
    String calcTitle;

    public String getCalcId() {
        return calcId;
    }

    public String getCalcTitle() {
        return calcTitle;
    }

    public void setCalcId(String calcId) {
        this.calcId = calcId;
    }

    public void setCalcTitle(String calcTitle) {
        this.calcTitle = calcTitle;
    }
}
