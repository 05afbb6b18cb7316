/*
 * Builds the exclusion lists for userdata and internal storage by combining a fixed base array
 * with entries read through a shell `cat` of a file under /dev/.flashfire. Each getter builds its
 * list on the first call and caches it in a static field, so later edits to the file are not
 * picked up.
 */
package eu.chainfire.flash.shell.perform;

import eu.chainfire.flash.shell.ShellCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Exclusions {
    /**
     * Paths relative to the userdata root; the merging code in this class never adds them.
     */
    static String[] USERDATA_SECURITY_EXCLUDES = new String[] { "convert_fbe", "unencrypted", "misc/vold/user_keys", "system/gatekeeper.password.key",  "system/gatekeeper.pattern.key", "system/locksettings.db", "system/locksettings.db-wal", "misc/gatekeeper", "drm/kek.dat" };
    private static String[] USERDATA_EXCLUDES_BASE = new String[] { };
    private static String[] INTERNAL_STORAGE_EXCLUDES_BASE = new String[] { "FlashFire", "TWRP", "clockworkmod", "TitaniumBackup", "usbStorage", "multirom" };

    /**
     * Null until getUserDataExcludes first builds it.
     */
    private static List<String> USERDATA_EXCLUDES = null;
    private static List<String> INTERNAL_STORAGE_EXCLUDES = null;

    public static List<String> getInternalStorageExcludes() {
        if (INTERNAL_STORAGE_EXCLUDES == null) {
            INTERNAL_STORAGE_EXCLUDES = mergeExcludes(INTERNAL_STORAGE_EXCLUDES_BASE, "/dev/.flashfire/internal_storage_excludes");
        }
        return INTERNAL_STORAGE_EXCLUDES;
    }

    public static List<String> getUserDataExcludes() {
        if (USERDATA_EXCLUDES == null) {
            USERDATA_EXCLUDES = mergeExcludes(USERDATA_EXCLUDES_BASE, "/dev/.flashfire/userdata_excludes");
        }
        return USERDATA_EXCLUDES;
    }

    /* Base entries followed by the lines of the given file; comment lines are skipped and
     * a leading and trailing slash are stripped. */
    private static List<String> mergeExcludes(String[] base, String filename) {
        List<String> tmp = new ArrayList<String>();

        for (String ex : base) {
            tmp.add(ex);
        }

        // If the shell run returns null, only the base entries are kept.
        List<String> lines = ShellCompat.run("cat " + filename);
        if (lines != null) {
            for (String line : lines) {
                // Trimming first means an indented "#" line is still skipped, and " /TWRP/ " ends
                // up as "TWRP".
                String ex = line.trim();
                if (!ex.startsWith("#")) {
                    // Only one slash is stripped from each end, so "//x//" becomes "/x/".
                    if (ex.startsWith("/")) {
                        ex = ex.substring(1);
                    }
                    if (ex.endsWith("/")) {
                        ex = ex.substring(0, ex.length() - 1);
                    }
                    // A line holding only "/" or spaces becomes empty and is dropped.
                    if (ex.length() > 0) {
                        tmp.add(ex);
                    }
                }
            }
        }

        // The cached list is shared by every caller, so it is wrapped to prevent changes.
        return Collections.unmodifiableList(tmp);
    }
}
