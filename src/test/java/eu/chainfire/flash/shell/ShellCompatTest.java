/*
 * Checks that run discards output already read when the command exits non-zero.
 */
package eu.chainfire.flash.shell;

import org.junit.Test;

import static org.junit.Assert.assertNull;

public class ShellCompatTest {
    @Test
    public void commandThatFailsAfterWritingOutputGivesNull() {
        assertNull(ShellCompat.run("echo entry; exit 1"));
    }
}
