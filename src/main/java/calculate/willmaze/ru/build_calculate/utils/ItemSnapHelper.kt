package calculate.willmaze.ru.build_calculate.utils

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a horizontal card list so that, after a scroll or fling, the card nearest the middle
 * settles centred.
 */
class ItemSnapHelper : LinearSnapHelper()
