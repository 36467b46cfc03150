/*
 * Serializable value object for one row of the result table, so it can travel in an Intent extra.
 * Each constructor fills a different subset of fields for a particular query and leaves the rest
 * null.
 */
package calculate.willmaze.ru.build_calculate.ResultSave;

import java.io.Serializable;

public class ResDBData implements Serializable {
	private long rowId;
	private String name;
	private String title;
	private String note;
	private String res;
	private String img;
	private String money;
	private String valute;
	private String date;
	private String titleColor;
	private String comment;

	/**
	 * Fills every field, in the order id, name, title, note, res, img, money, valute, date,
	 * titleColor, comment.
	 */
	public ResDBData(long rowId, String name, String title, String note, String res, String img, String money, String valute, String date, String titleColor, String comment) {
		this.rowId = rowId;
		this.name = name;
		this.title = title;
		this.note = note;
		this.res = res;
		this.img = img;
		this.money = money;
		this.valute = valute;
		this.date = date;
		this.titleColor = titleColor;
		this.comment = comment;
	}
	
	/**
	 * List-row form used by DBResSave.names(). After title the order is date, titleColor, money,
	 * valute; note, res, img and comment stay null.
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
	 * Full-view form used by selectResult: date comes second and name fifth, while title, money
	 * and valute stay null.
	 */
	public ResDBData(long rowId, String date, String note, String res, String name, String img, String titleColor, String comment) {
		this.rowId = rowId;
		this.name = name;
		this.note = note;
		this.res = res;
		this.img = img;
		this.date = date;
		this.titleColor = titleColor;
		this.comment = comment;
	}

	/**
	 * Id-and-name form; all other fields stay null.
	 */
	public ResDBData(long rowId, String name) {
		this.rowId = rowId;
		this.name = name;
	}

	/**
	 * Used by ResultMain to carry a new name and comment to DBResSave.updateName.
	 */
	public ResDBData(long rowId, String name, String comment) {
		this.rowId = rowId;
		this.name = name;
		this.comment = comment;
	}

	public long getID() {
		return rowId;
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
	
	public String getRes() {
		return res;
	}
	
	public String getImg() {
		return img;
	}
	
	public String getMoney() {
		return money;
	}
	
	public String getValute() {
		return valute;
	}
	
	public String getDate() {
		return date;
	}
	
	public String getTColor() {
		return titleColor;
	}

	public String getComment() {
		return comment;
	}

}
