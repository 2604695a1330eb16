// Stand-in for LitePal (org.litepal, not served by the registry): a database name and version with
// the model classes mapped into it, as handed to LitePal.use.
package org.litepal;

import java.util.ArrayList;
import java.util.List;

public class LitePalDB {
    private final String dbName;
    private final int version;
    private final List<String> classNames = new ArrayList<>();

    public LitePalDB(String dbName, int version) {
        this.dbName = dbName;
        this.version = version;
    }

    public void addClassName(String className) {
        classNames.add(className);
    }

    String getDbName() {
        return dbName;
    }

    int getVersion() {
        return version;
    }

    List<String> getClassNames() {
        return classNames;
    }
}
