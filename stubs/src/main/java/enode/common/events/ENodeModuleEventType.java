// Stand-in of the host's enode.common library.
package enode.common.events;

public enum ENodeModuleEventType {
	DATA_POINT_ADD, DATA_POINT_REMOVE, TREE_NODE_LOCATION_TEXT_CHANGED, TREE_UPDATE, FOCUS_REQUEST, LOG
}
