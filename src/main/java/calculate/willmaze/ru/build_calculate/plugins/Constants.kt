/*
 * Top-level string keys; the empty Constants class holds none of them.
 */
package calculate.willmaze.ru.build_calculate.plugins

class Constants {
}

const val ADD_NEW_SURFACE = "surface"
const val ADD_NEW_HOLLOW = "hollow"
const val EDIT_EXIST_SURFACE = "surface_edit"
const val EDIT_EXIST_HOLLOW = "hollow_edit"
