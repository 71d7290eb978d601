// Stand-in of the host's enode.common library.
package enode.common.events;

public interface ENodeModuleEventListener {
	void eNodeModuleEventOccurred(ENodeModuleEvent event);
}
