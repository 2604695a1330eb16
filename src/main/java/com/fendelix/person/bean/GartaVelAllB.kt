/*
 * Pairs the GartaVelAllTitleB tab types with the GartaVelAllListB entries.
 */
package com.fendelix.person.bean

import java.util.ArrayList

class GartaVelAllB {
    var typeList : List<GartaVelAllTitleB> = java.util.ArrayList()
    var countryList :ArrayList<GartaVelAllListB> = java.util.ArrayList()
}
