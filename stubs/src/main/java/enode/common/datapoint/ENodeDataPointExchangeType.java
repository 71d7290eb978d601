// Stand-in of the host's enode.common library.
package enode.common.datapoint;

public enum ENodeDataPointExchangeType {
	PROTCOL_NODE
}
