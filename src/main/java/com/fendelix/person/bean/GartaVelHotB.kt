/*
 * Wraps a list of GartaVelHotChildB entries in the contrys field.
 */
package com.fendelix.person.bean

import java.util.ArrayList

class GartaVelHotB {
    var contrys =ArrayList<GartaVelHotChildB>()
}
