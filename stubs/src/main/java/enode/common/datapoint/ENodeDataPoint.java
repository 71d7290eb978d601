// Stand-in of the host's enode.common library.
package enode.common.datapoint;

import enode.common.interfac.IENodeModule;

public class ENodeDataPoint extends AENodeDataPoint {
	private String tagName;
	private String description;
	private ENodeDataPointID id;
	
	public ENodeDataPoint(IENodeModule owner, String tagName, ENodeDataPointExchangeType exchangeType, ENodeDataPointDataType dataType) {
		this.tagName = tagName;
	}
	
	public String getTagName() {
		return tagName;
	}
	
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public ENodeDataPointID getID() {
		return id;
	}
	
	public void setID(ENodeDataPointID id) {
		this.id = id;
	}
}
