/*
 * Holds one note row in memory: id, title, note text, date key and color; the spare fields are
 * never set or read here. Three constructors cover full rows and the id-plus-title case used for
 * renaming.
 */
package calculate.willmaze.ru.build_calculate.Notes;

import java.io.Serializable;

public class NoteDBData implements Serializable {

	private long id;
	private String title;
	private String note;
	private String date;
	private String color;
	private String spareCl;
	private String spareG;
	private String spareE;
	private String spareF;
	private String spareH;
	private String spareK;

	// В этом конструкторе цвет идёт перед датой
	public NoteDBData(Long id, String title, String note, String color,
			String date) {
		this.id = id;
		this.title = title;
		this.note = note;
		this.date = date;
		this.color = color;
	}
	/**
	 * Callers passing a primitive long, such as DBNotes.names and NotesEdit with (long) -1, bind
	 * to this overload rather than the Long one, because Java prefers a match without boxing.
	 */
	public NoteDBData(long id, String title, String note, String date,
					  String color) {
		this.id = id;
		this.title = title;
		this.note = note;
		this.date = date;
		this.color = color;
	}
	// Создание объекта из параметров БД (Список названий записей и форма
	// редактирования записи)
	public NoteDBData(long id, String title) {
		this.id = id;
		this.title = title;

	}
	public long getID() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getNote() {
		return note;
	}

	public String getDate() {
		return date;
	}

	public String getColor() {
		return color;
	}
}
