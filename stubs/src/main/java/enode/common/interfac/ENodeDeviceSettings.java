// Stand-in of the host's enode.common library.
package enode.common.interfac;

public class ENodeDeviceSettings {
	private int commandTimeout;
	private int commandArbitrationTimeout;
	private int timeSyncArbitrationTimeout;
	private boolean timeSyncUTC;
	private int cfeStartupTime;
	private final FtpLoginInformation ftpLoginInformation = new FtpLoginInformation();
	
	public static class FtpLoginInformation {
		private String baseDirectory;
		private String username;
		private String password;
		
		public String getBaseDirectory() {
			return baseDirectory;
		}
		
		public void setBaseDirectory(String baseDirectory) {
			this.baseDirectory = baseDirectory;
		}
		
		public String getUsername() {
			return username;
		}
		
		public void setUsername(String username) {
			this.username = username;
		}
		
		public String getPassword() {
			return password;
		}
		
		public void setPassword(String password) {
			this.password = password;
		}
	}
	
	public int getCommandTimeout() {
		return commandTimeout;
	}
	
	public void setCommandTimeout(int commandTimeout) {
		this.commandTimeout = commandTimeout;
	}
	
	public int getCommandArbitrationTimeout() {
		return commandArbitrationTimeout;
	}
	
	public void setCommandArbitrationTimeout(int commandArbitrationTimeout) {
		this.commandArbitrationTimeout = commandArbitrationTimeout;
	}
	
	public int getTimeSyncArbitrationTimeout() {
		return timeSyncArbitrationTimeout;
	}
	
	public void setTimeSyncArbitrationTimeout(int timeSyncArbitrationTimeout) {
		this.timeSyncArbitrationTimeout = timeSyncArbitrationTimeout;
	}
	
	public boolean isTimeSyncUTC() {
		return timeSyncUTC;
	}
	
	public void setTimeSyncUTC(boolean timeSyncUTC) {
		this.timeSyncUTC = timeSyncUTC;
	}
	
	public int getCFEStartupTime() {
		return cfeStartupTime;
	}
	
	public void setCFEStartupTime(int cfeStartupTime) {
		this.cfeStartupTime = cfeStartupTime;
	}
	
	public FtpLoginInformation getFtpLoginInformation() {
		return ftpLoginInformation;
	}
}
