/*
 * An empty fragment that adds nothing to the base Fragment.
 */
package app.config.feature.sports

import androidx.fragment.app.Fragment

class SportsFragment : Fragment()
