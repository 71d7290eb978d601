// Stand-in of the host's enode.common library.
package enode.common.comport;

public class ENodeSerial extends AENodeCommunicationPort {
	public enum CommunicationType {
		RS232, RS422, RS485, RS485_4WIRE
	}
	
	public ENodeSerial(String name) {
		super(name);
	}
}
