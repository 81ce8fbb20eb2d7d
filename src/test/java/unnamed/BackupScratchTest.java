package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupScratchTest {
    @Test
    public void init() throws Exception {
        DatabaseHolder holder = DatabaseHolder.get(RuntimeEnvironment.getApplication());
        holder.preferences.edit().putBoolean("enabled", true).commit();
        holder.refresh();
        WorkInfo info = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("ralvanix-backup-once").get().get(0);
        System.out.println("STATE " + info.getState());
    }
}
