/*
 * String keys naming each calculator sheet, with the general building sheets listed first and the
 * metal sheets after them.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home

/**
 * Constants identifying the calculator sheets
 */

const val ROOF_SHEET = "roof_sheet"
const val WALLS_SHEET = "walls_sheet"
const val TRIANGLES_SHEET = "triangles_sheet"
const val FUNDAM_SHEET = "fundam_sheet"
const val MATERIALS_SHEET = "materials_sheet"
const val LUMBER_SHEET = "lumber_sheet"
const val VOLUME_SHEET ="volume_sheet"
const val VARIOUS_SHEET ="various_sheet"
const val EARTHWORK_SHEET = "earthwork_sheet"

/**
 * Metal sheet names use the MTL_ prefix, while their values begin with metal_.
 */
const val MTL_CORN_SHEET ="metal_corn_sheet"
const val MTL_BULK_SHEET =  "metal_bulk_sheet"
const val MTL_ARMATURE_SHEET ="metal_armature_sheet"
const val MTL_PROFILE_TUBE_SHEET ="metal_profile_tube_sheet"
const val MTL_TUBE_SHEET = "metal_tube_sheet"
const val MTL_CHANNEL_SHEET = "metal_channel_sheet"
