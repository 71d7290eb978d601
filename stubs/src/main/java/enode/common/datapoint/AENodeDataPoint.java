// Stand-in of the host's enode.common library.
package enode.common.datapoint;

public abstract class AENodeDataPoint {
	public boolean isRealPoint() {
		return this instanceof ENodeDataPoint;
	}
	
	public ENodeDataPoint asRealPoint() {
		return (ENodeDataPoint) this;
	}
}
