package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * The queries on WorkManager's work specs, run on its database.
 */
public final class WorkSpecQueries {
    public final WorkDatabase database;

    public WorkSpecQueries(WorkDatabase database) {
        this.database = database;
    }
}
