// Stand-in for LitePal (org.litepal, not served by the registry): the base of a stored model; it
// remembers the id of its row once saved or read (see LitePal).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long baseObjId;

    /** Saves this object (insert, or update of its row); with conditions, updates the matching rows. */
    public boolean saveOrUpdate(String... conditions) {
        return LitePal.saveOrUpdate(this, conditions);
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    public void setBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
