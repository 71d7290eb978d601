// Stand-in of the host's enode.common library.
package enode.common.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ENodeModuleEventHandler {
	private final List<ENodeModuleEventListener> listeners = new CopyOnWriteArrayList<>();
	
	public void addENodeModuleEventListener(ENodeModuleEventListener listener) {
		listeners.add(listener);
	}
	
	public void removeENodeModuleEventListener(ENodeModuleEventListener listener) {
		listeners.remove(listener);
	}
	
	public void fireENodeModuleEvent(ENodeModuleEvent event) {
		for (ENodeModuleEventListener listener : listeners) {
			listener.eNodeModuleEventOccurred(event);
		}
	}
}
