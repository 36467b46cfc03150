/*
 * Declares an empty injectable singleton class with no members or behavior.
 */
package calculate.willmaze.ru.build_calculate.db

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OldDbRepository @Inject constructor()
