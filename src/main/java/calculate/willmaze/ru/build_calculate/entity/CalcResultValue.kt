/*
 * Mutable record pairing an integer id with name, value and dim strings, all held as text.
 */
package calculate.willmaze.ru.build_calculate.entity

data class CalcResultValue(var id: Int, var name: String, var value: String, var dim: String)
