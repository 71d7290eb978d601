// Stand-in of the host's enode.common library.
package enode.common.datapoint;

public class ENodeDataPointID {
	private final int objectNumber;
	
	public ENodeDataPointID(int objectNumber) {
		this.objectNumber = objectNumber;
	}
	
	public int getObjectNumber() {
		return objectNumber;
	}
}
