/*
 * A plain fragment that adds nothing to the base Fragment class.
 */
package picture.ui

import androidx.fragment.app.Fragment

class PictureFragment : Fragment()
