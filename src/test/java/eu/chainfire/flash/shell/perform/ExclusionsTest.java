/*
 * Checks what Exclusions returns from files under /dev/.flashfire, removing the written file and
 * any directory it created.
 */
package eu.chainfire.flash.shell.perform;

import org.junit.AfterClass;
import org.junit.Test;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ExclusionsTest {
    private static final File DIR = new File("/dev/.flashfire");
    private static final File USERDATA_FILE = new File(DIR, "userdata_excludes");
    /**
     * Set only if the test created the directory, so cleanup keeps one that already existed.
     */
    private static boolean madeDir;

    @AfterClass
    public static void removeWritten() {
        USERDATA_FILE.delete();
        if (madeDir) {
            DIR.delete();
        }
    }

    @Test
    public void userDataExcludesAreTheFileEntriesReadOnce() throws Exception {
        madeDir = DIR.mkdirs();
        FileWriter writer = new FileWriter(USERDATA_FILE);
        // Expected: entries trimmed with one leading and trailing slash dropped, so "//x/" gives
        // "/x"; "/", the blank and # lines vanish.
        writer.write("# /comment\n\n  /data/app/  \nmedia/0\n//x/\n/\n");
        writer.close();
        List<String> expected = Arrays.asList("data/app", "media/0", "/x");
        assertEquals(expected, Exclusions.getUserDataExcludes());
        USERDATA_FILE.delete();
        // With the file deleted, an unchanged result means the first read was kept.
        assertEquals(expected, Exclusions.getUserDataExcludes());
    }

    @Test
    public void internalStorageExcludesWithoutFileAreTheBuiltInNames() {
        new File(DIR, "internal_storage_excludes").delete();
        assertEquals(Arrays.asList("FlashFire", "TWRP", "clockworkmod", "TitaniumBackup", "usbStorage", "multirom"), Exclusions.getInternalStorageExcludes());
    }
}
