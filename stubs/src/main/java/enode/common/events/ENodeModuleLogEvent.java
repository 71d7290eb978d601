// Stand-in of the host's enode.common library.
package enode.common.events;

import java.util.logging.LogRecord;

public class ENodeModuleLogEvent extends ENodeModuleEvent {
	private final LogRecord logRecord;
	
	public ENodeModuleLogEvent(Object source, LogRecord logRecord) {
		super(source, ENodeModuleEventType.LOG);
		this.logRecord = logRecord;
	}
	
	public LogRecord getLogRecord() {
		return logRecord;
	}
}
