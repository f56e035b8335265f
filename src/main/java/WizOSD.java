/*
 * Loads a native helper library on Windows NT and Windows 95 and uses its key lookup to find an
 * install directory and a listener.ora file. Each method derives a base directory from user.dir by
 * cutting the path one character before the first jre, found case-insensitively, so C:\App\jre\bin
 * becomes C:\App.
 */
import java.io.File;

public class WizOSD {

	public WizOSD() {
		String SystemPath = System.getProperty("user.dir");
		String lc_systempath = SystemPath.toLowerCase();
		int position = lc_systempath.indexOf("jre");
		if (position != -1) {
			SystemPath = SystemPath.substring(0, position - 1);
		}
		if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0)) {
			try {
				// The library is looked up in bin under that base, and if it cannot be linked the
				// process exits with status 0; on other systems nothing is loaded.
				System.load(SystemPath + "\\bin\\WizOSD.dll");
			} catch (UnsatisfiedLinkError e) {
                                System.exit(0);
			}
		}


	}
	/**
	 * Field initializers run before the constructor body, so OSName is already set when the
	 * constructor tests it.
	 */
	String OSName = System.getProperties().getProperty("os.name");

	public String CheckforOraclePath() {
		String OraPath = "";
		// QUERY THE ORACLE_HOME FOR THIS MACHINE
		String SystemPath = System.getProperty("user.dir");
		String lc_systempath = SystemPath.toLowerCase();
		int position = lc_systempath.indexOf("jre");
		if (position != -1) {
			SystemPath = SystemPath.substring(0, position - 1);
		}
		if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0)) {
			// On any other system the result stays the empty string.
			OraPath = DBQueryKeys(SystemPath, "ORACLE_HOME");
		}
		return OraPath;
	}

	public String CheckforListenerPath(String OraPath) {
		String FileName = null;
		boolean ListenerOraPresent;
		String SystemPath = System.getProperty("user.dir");
		String lc_systempath = SystemPath.toLowerCase();
		int position = lc_systempath.indexOf("jre");
		if (position != -1) {
			SystemPath = SystemPath.substring(0, position - 1);
		}
		// Check for TNS ADMIN environment variable
		if ((OSName.compareTo("Windows NT") == 0) || (OSName.compareTo("Windows 95") == 0)) {
			FileName = DBQueryKeys(SystemPath, "TNS_ADMIN");
		}
		// Check for listener.ora file in the TNS ADMIN directory
		String ListenerFileName = FileName + "\\listener.ora";
		ListenerOraPresent = CheckforExistingFile(ListenerFileName);

		if (!ListenerOraPresent) {
			FileName = OraPath + "\\net80\\admin";
		}

		FileName = FileName + "\\listener.ora";
		ListenerOraPresent = CheckforExistingFile(FileName);
		if (!ListenerOraPresent) {
			return null;
		}

		return FileName;
	}

	public boolean CheckforExistingFile(String FileName) {
		File listener = new File(FileName);
		return listener.exists();
	}
	///////////////////// Native Code Methods /////////////////////
	public native String DBEnumerateService(String computername);
	/**
	 * These methods resolve against the library loaded in the constructor, and calling one when no
	 * library is loaded throws UnsatisfiedLinkError.
	 */
	public native String DBQueryRegistry(String valuename, String info);
	public native boolean DBQueryServiceExist(String servicename, String computerName);
	
	public native long DBQueryDiskSpace(String filepath);	
	public native long DBQueryDriveType();
	public native boolean DBWriteRegistry(String valuename, String data, String info);
	public native boolean DBAddRegistry(String valuename, String name, String info);
	public native boolean DBDeleteRegistry(String valuename, String info);
	public native int DBQueryColors();
	public native String DBQueryKeys(String valuename, String info);
	public native boolean DBStartService(String ServiceName);
	public native boolean DBStopService(String ServiceName);
	public native boolean DBServiceStarted(String ServiceName);
	public native String DBBanner(String OracleHome);	
}
