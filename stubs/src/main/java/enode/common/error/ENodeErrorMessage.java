// Stand-in of the host's enode.common library.
package enode.common.error;

public class ENodeErrorMessage {
}
