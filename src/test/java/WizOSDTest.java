/*
 * Checks WizOSD's lookups of the Oracle home and of listener.ora.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WizOSDTest {

	@Test
	void findsNoOracleHomeOffWindows() {
		// On the machine running the test, the lookup is expected to find nothing and return "".
		assertEquals("", new WizOSD().CheckforOraclePath());
	}

	@Test
	void findsListenerOraUnderOracleHomeOnlyWhenItExists(@TempDir Path dir) throws Exception {
		WizOSD osd = new WizOSD();
		String oraPath = dir.resolve("ora").toString();
		// Where the separator is '/', the backslashes are ordinary characters, so this names a
		// single file directly inside dir.
		String listener = oraPath + "\\net80\\admin\\listener.ora";
		// The lookup returns null until the file exists, and returns the full path afterwards.
		assertNull(osd.CheckforListenerPath(oraPath));
		assertFalse(osd.CheckforExistingFile(listener));

		Files.createFile(Path.of(listener));
		assertTrue(osd.CheckforExistingFile(listener));
		assertEquals(listener, osd.CheckforListenerPath(oraPath));
	}
}
