// Stand-in of the host's enode.common library.
package enode.common.events;

import enode.common.datapoint.AENodeDataPoint;

import java.util.ArrayList;

public class ENodeModuleDataPointRemoveEvent extends ENodeModuleEvent {
	private final ArrayList<AENodeDataPoint> pointList;
	
	public ENodeModuleDataPointRemoveEvent(Object source, ArrayList<AENodeDataPoint> pointList, boolean flag) {
		super(source, ENodeModuleEventType.DATA_POINT_REMOVE);
		this.pointList = pointList;
	}
	
	public ArrayList<AENodeDataPoint> getPointList() {
		return pointList;
	}
}
