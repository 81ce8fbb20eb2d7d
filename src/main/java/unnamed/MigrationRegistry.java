/*
 * Indexes Room migrations first by start version and then by end version. The outer LinkedHashMap
 * maps each start version to a TreeMap keyed by end version, so the ends for one start iterate in
 * ascending order. addMigrations processes the array in order. A later migration with the same
 * start and end replaces the earlier one after a warning is logged.
 */
package unnamed;

import android.util.Log;

import androidx.room.migration.Migration;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class MigrationRegistry {
  public final LinkedHashMap migrationsByVersion;

  public MigrationRegistry(int mode) {
    // Mode 1 gives an insertion-ordered map, and any other mode gives an access-ordered one.
    switch (mode) {
      default: {
        // Access-ordered map.
        this.migrationsByVersion = new LinkedHashMap(0, 0.75f, true);
        break;
      }
      case 1: {
        this.migrationsByVersion = new LinkedHashMap();
        break;
      }
    }
  }

  public void addMigrations(Migration... migrations) {
    int migrationCount = migrations.length;
    for (int migrationIndex = 0; migrationIndex < migrationCount; ++migrationIndex) {
      Migration migration = migrations[migrationIndex];
      int startVersion = migration.startVersion;
      int endVersion = migration.endVersion;
      Integer startVersionObj = Integer.valueOf(startVersion);
      LinkedHashMap migrationsByStart = this.migrationsByVersion;
      Object targetMigrationsObj = migrationsByStart.get(startVersionObj);
      TreeMap targetMigrationsMap;
      if (targetMigrationsObj == null) {
        targetMigrationsMap = new TreeMap();
        migrationsByStart.put(startVersionObj, targetMigrationsMap);
      } else {
        targetMigrationsMap = (TreeMap) targetMigrationsObj;
      }
      if (!targetMigrationsMap.containsKey(Integer.valueOf(endVersion))) {
        targetMigrationsMap.put(Integer.valueOf(endVersion), migration);
      } else {
        Object existingMigration = targetMigrationsMap.get(Integer.valueOf(endVersion));
        String tag = "ROOM";
        String message = "Overriding migration " + existingMigration + " with " + migration;
        Log.w(tag, message);
        targetMigrationsMap.put(Integer.valueOf(endVersion), migration);
      }
    }
  }
}
