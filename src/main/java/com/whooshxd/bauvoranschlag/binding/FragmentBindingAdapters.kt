package com.whooshxd.bauvoranschlag.binding

import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Binding adapters that act on behalf of a fragment; FragmentDataBindingComponent builds one for
 * the fragment whose layouts it binds.
 */
class FragmentBindingAdapters @Inject constructor(val fragment: Fragment)
