// Stand-in of the host's enode.common library.
package enode.common.events;

import java.util.EventObject;

public class ENodeModuleEvent extends EventObject {
	private final ENodeModuleEventType eventType;
	
	public ENodeModuleEvent(Object source, ENodeModuleEventType eventType) {
		super(source);
		this.eventType = eventType;
	}
	
	public ENodeModuleEventType getEventType() {
		return eventType;
	}
}
