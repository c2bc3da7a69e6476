/*
 * Writes error and status messages to standard output with an ERROR: or STATUS: prefix; nothing is
 * thrown or stored.
 */
package commonObjects;

public class ErrorCommand {
	// ////////////////////////////////////////////////////////////////////////////////////
	//
	// 致命的でないエラーメッセージ
	//
	// [引数]	message		メッセージ
	//
	// ////////////////////////////////////////////////////////////////////////////////////
	public static void put(String message){
		System.out.println("ERROR: " + message);
	}
	
	public static void put(Exception e){
		// Only toString is printed, so no stack trace appears.
		System.out.println("ERROR: " + e.toString());
	}
	
	
	/**
	 * Compile-time switch: setting it to false silences status lines while errors still print.
	 */
	private static final boolean OUTPUT_STATUS = true;
	
	// ////////////////////////////////////////////////////////////////////////////////////
	//
	// ステータスメッセージ
	//
	// [引数]	message		メッセージ
	//
	// ////////////////////////////////////////////////////////////////////////////////////	
	public static void status(String message){
		if(OUTPUT_STATUS){
			System.out.println("STATUS: " + message);
		}
	}
}
