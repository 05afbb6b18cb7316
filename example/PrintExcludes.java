/*
 * Prints the internal storage and user data exclusion lists, one labelled line each.
 */
import eu.chainfire.flash.shell.perform.Exclusions;

public class PrintExcludes {
    public static void main(String[] args) {
        System.out.println("internal storage: " + Exclusions.getInternalStorageExcludes());
        System.out.println("userdata: " + Exclusions.getUserDataExcludes());
    }
}
