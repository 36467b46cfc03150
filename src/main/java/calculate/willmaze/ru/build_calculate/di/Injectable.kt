package calculate.willmaze.ru.build_calculate.di

/**
 * Marker interface for activities and fragments that should be injected.
 */
interface Injectable
