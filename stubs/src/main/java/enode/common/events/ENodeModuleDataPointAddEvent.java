// Stand-in of the host's enode.common library.
package enode.common.events;

import enode.common.datapoint.ENodeDataPoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ENodeModuleDataPointAddEvent extends ENodeModuleEvent {
	private final Map<ENodeDataPoint, Integer> points = new LinkedHashMap<>();
	
	public ENodeModuleDataPointAddEvent(Object source) {
		super(source, ENodeModuleEventType.DATA_POINT_ADD);
	}
	
	public void addPoint(ENodeDataPoint point, Integer objectNumber) {
		points.put(point, objectNumber);
	}
	
	public Map<ENodeDataPoint, Integer> getPoints() {
		return points;
	}
	
	public ArrayList<ENodeDataPoint> getPointList() {
		return new ArrayList<>(points.keySet());
	}
}
