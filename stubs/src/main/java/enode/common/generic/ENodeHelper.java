// Stand-in of the host's enode.common library.
package enode.common.generic;

import enode.common.comport.IENodeCommunicationPort;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleLogEvent;
import enode.common.treenode.ENodeTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class ENodeHelper {
	/**
	 * The ports that own any node below the given one, at any depth.
	 */
	public static ArrayList<IENodeCommunicationPort> getPortDescendants(ENodeTreeNode node) {
		ArrayList<IENodeCommunicationPort> ports = new ArrayList<>();
		for (Object descendant : Collections.list(node.preorderEnumeration())) {
			Object owner = ((ENodeTreeNode) descendant).getOwner();
			if (descendant != node && owner instanceof IENodeCommunicationPort) {
				ports.add((IENodeCommunicationPort) owner);
			}
		}
		return ports;
	}
	
	public static ENodeModuleEvent newLogEvent(Object source, Level level, String message, Throwable thrown) {
		LogRecord logRecord = new LogRecord(level, message);
		logRecord.setThrown(thrown);
		return new ENodeModuleLogEvent(source, logRecord);
	}
}
